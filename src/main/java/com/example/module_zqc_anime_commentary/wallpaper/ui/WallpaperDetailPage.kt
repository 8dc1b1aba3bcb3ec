/*
 * Shows a full-screen, swipeable view of the wallpaper list held in
 * WallpaperViewModel.wallpaperDetail. It starts at the wallpaper given by position and wraps
 * around the list. Each pager page maps to a list index as (position + page) modulo the list size,
 * and a snapshotFlow collector keeps currentPosition on that same index for the settled page. The
 * download button at the bottom reads currentPosition to pass the shown image's address to
 * onDownloadClick. The pager's scroll offset drives each page's scale and opacity.
 */
package com.example.module_zqc_anime_commentary.wallpaper.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.module_zqc_anime_commentary.R
import com.example.module_zqc_anime_commentary.theme.ZqcAnimeCommentaryTheme
import com.example.module_zqc_anime_commentary.ui_utils.AnimeAsyncImage
import com.example.module_zqc_anime_commentary.ui_utils.AnimeTopBar
import com.example.module_zqc_anime_commentary.wallpaper.vm.WallpaperViewModel

val wallpaperDetailTopBar: @Composable () -> Unit = {
    AnimeTopBar("壁纸详情", onBackClick = {})
}

//壁纸详情页
@Composable
fun WallpaperDetailPage(
    wallpaperViewModel: WallpaperViewModel,
    position: Int,
    wallpaperType: String = "",
    // 当点击返回按钮时的回调事件
    onBackClick: () -> Unit,
    // 点击下载按钮时的回调事件，传递图片地址
    onDownloadClick: (String) -> Unit
) {
    // 获取当前应用的上下文（用于加载图片等操作）
    val context = LocalContext.current

    // 壁纸详情
    val wallpaperDetail by wallpaperViewModel.wallpaperDetail.collectAsStateWithLifecycle()

    // 创建一个 PagerState 实例，记住翻页状态
    val pagerState = rememberPagerState(0) { wallpaperDetail.size }

    //创建一个 MutableState 实例，记住当前页
    val currentPosition = remember { mutableIntStateOf(0) }

    // Non-phone wallpapers take the full width at their natural height, and ContentScale.Inside
    // only shrinks an image that is larger than its bounds; the phone type below switches to
    // filling the whole page and cropping the overflow.
    var modifier = Modifier.fillMaxWidth().wrapContentHeight()
    var contentScale = ContentScale.Inside
    if (wallpaperType == "手机壁纸") {
        modifier = Modifier.fillMaxSize()
        contentScale = ContentScale.Crop
    }

    // Keyed on pagerState, so the collector starts once for this remembered state; snapshotFlow
    // emits whenever currentPage changes, including its starting value 0.
    LaunchedEffect(pagerState) {
        snapshotFlow {
            pagerState.currentPage
        }.collect {
            // Same mapping as wallpaperIndex in the pager, e.g. position 3 with 5 wallpapers and
            // page 4 gives (3 + 4) % 5 = 2, so the download button targets the wallpaper on
            // screen.
            currentPosition.intValue = (position + it) % wallpaperDetail.size

        }
    }

    // 构建基本页面结构（脚手架），包含顶部栏
    Scaffold(
        topBar = {
            AnimeTopBar(title = wallpaperType, backgroundColor = Color.Black, onBackClick = onBackClick)
        },
        containerColor = Color.Transparent
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center

        ) {
            // 创建一个水平分页器，用于翻页查看壁纸
            HorizontalPager(
                // 传入 PagerState 实例，用于管理翻页状态
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                val wallpaperIndex = (position + page) % wallpaperDetail.size
                // The offset is positive for pages left of the current one and is clamped to 0..1,
                // so pages to the right keep full size and opacity. Example: current page 2 with
                // fraction 0.4 gives page 2 an offset of 0.4, a lerp fraction of 0.6, scale 0.92
                // and alpha 0.8; page 1 then has offset 1.4, clamped to 1, giving scale 0.8 and
                // alpha 0.5.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer {
                            // 计算当前页面与中心页面的偏移量
                            val pageOffset =
                                (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
                            // 根据偏移量计算当前页面的缩放比例，最小为 0.8f，最大为 1.0f
                            val scale = lerp(
                                start = 0.8f, stop = 1.0f,
                                fraction = 1f - pageOffset.coerceIn(0f, 1f)
                            )
                            // 根据偏移量计算当前页面的透明度，最小为 0.5f，最大为 1.0f
                            val alpha = lerp(
                                start = 0.5f, stop = 1.0f,
                                fraction = 1f - pageOffset.coerceIn(0f, 1f)
                            )
                            // 设置当前页面的 X 轴缩放比例
                            scaleX = scale
                            // 设置当前页面的 Y 轴缩放比例
                            scaleY = scale
                            // 设置当前页面的透明度
                            this.alpha = alpha
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // Uses wallpaperIndex rather than page, so page 0 shows the wallpaper at
                    // position.
                    AnimeAsyncImage(context, wallpaperDetail[wallpaperIndex].img, modifier.align(Alignment.Center), contentScale)
                }
            }

            // Drawn after the pager inside the same Box, so this pill sits on top of the pages,
            // pinned to the bottom centre.
            Surface(
                modifier = Modifier
                    .height(50.dp)
                    .width(240.dp)
                    .align(Alignment.BottomCenter),
                shape = RoundedCornerShape(50.dp),
                color = Color.LightGray.copy(alpha = 0.5f)
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.module_zqc_anime_img6),
                    modifier = Modifier.clickable {
                        // Reads the index tracked by the snapshotFlow collector rather than the
                        // pager page, so the address sent matches the wallpaper currently shown.
                        onDownloadClick(wallpaperDetail[currentPosition.intValue].img)
                    },
                    contentDescription = null,
                    contentScale = ContentScale.None
                )
            }
        }
    }
}


@Preview
@Composable
fun WallpaperDetailPagePreView() {
    ZqcAnimeCommentaryTheme {
    }
}
