/*
 * Shows a video detail screen: an embedded JzvdStd player on top, the current title under it, and
 * a two-row horizontally scrolling grid of recommended videos. The video list comes from
 * VideoDetailModel, which is first asked to load with the given type and then read through its
 * no-argument getter as lifecycle-aware state. The current url and title live in local remembered
 * state, seeded from the initial arguments. Tapping a recommendation overwrites both values, which
 * recomposes the player and title so the chosen video plays in place.
 */
package com.example.module_zqc_anime_commentary.video.ui

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cn.jzvd.JzvdStd
import com.example.module_zqc_anime_commentary.R
import com.example.module_zqc_anime_commentary.entity.Video
import com.example.module_zqc_anime_commentary.ui_utils.AnimeAsyncImage
import com.example.module_zqc_anime_commentary.ui_utils.AnimeTopBar
import com.example.module_zqc_anime_commentary.ui_utils.noRippleClickable
import com.example.module_zqc_anime_commentary.video.vm.VideoDetailModel

@Composable
fun VideoDetailPage(
    videoDetailModel: VideoDetailModel,
    initialUrl: String, initialTitle: String, initialType: Int,
    onBackClick: () -> Unit,
) {
    // Keyed on Unit, so the load runs once when the page enters composition; later recompositions,
    // including a different initialType, do not trigger it again.
    LaunchedEffect(Unit) {
        videoDetailModel.getAnimeVideo(initialType)
    }
    val context = LocalContext.current
    // The initial values are read only on first composition; after that, only grid clicks change
    // url and title.
    var url by remember { mutableStateOf(initialUrl) }
    var title by remember { mutableStateOf(initialTitle) }
    // Collection pauses while the lifecycle is below STARTED, and the grid recomposes whenever the
    // model emits a new list.
    val videos by videoDetailModel.getAnimeVideo().collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            AnimeTopBar("视频详情", titleColor = Color.Black, onBackClick = { onBackClick() })
        },
        containerColor = Color.White
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(it),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The player is the only consumer that restarts playback; it reacts to new url and
            // title values passed in here.
            PlayerContent(context, url, title)
            Spacer(Modifier.height(20.dp))
            Text(title, modifier = Modifier.padding(horizontal = 20.dp), fontSize = 16.sp)
            Spacer(Modifier.height(50.dp))
            Text("猜你喜欢", modifier = Modifier.padding(start = 20.dp), fontSize = 16.sp)
            // Both values are set together, so the player and the title Text always describe the
            // same video.
            GuessWhatYouLike(context, videos) { video ->
                url = video.video
                title = video.title
            }
        }
    }

}

@Composable
private fun PlayerContent(
    context: Context, url: String,
    title: String
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The factory creates the JzvdStd view once for this slot; the update lambda is remembered
        // with url and title as keys, so a new lambda instance exists only when one of them
        // changes, and setup and playback then run again for the new video.
        AndroidView(
            factory = {
                JzvdStd(context).apply {
                    // MATCH_PARENT makes the player fill the 240dp-high Box.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            },//创建实例对象的lambda
            modifier = Modifier.align(Alignment.Center),
            //可选,Modifier用来设置UI组件的外观和行为
            update = remember(url, title) { //更新组件状态的lambda，可选
                { player: JzvdStd ->
                    player.setUp(url, title) //初始化播放器
                    // Called on the class rather than the player instance, so the setting is not
                    // tied to this one view.
                    JzvdStd.setVideoImageDisplayType(0) //设置视频展示类型
                    // Because this runs inside update, picking a recommendation starts the new
                    // video immediately.
                    player.startVideo() //开始播放视频
                }
            },
        )
    }
}

@Composable
private fun GuessWhatYouLike(
    context: Context,
    list: List<Video>,
    onDetailClick: (Video) -> Unit
) {
    // Two fixed rows, so items fill column by column and the grid scrolls sideways; fillMaxSize
    // lets it take the rest of the Column.
    LazyHorizontalGrid(
        rows = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
    ) {
        items(list, contentType = { it }) { video ->
            FavoriteItem(context, video) {
                // Each cell passes its own Video up, so the page can swap both url and title.
                onDetailClick.invoke(video)
            }
        }
    }
}

@Composable
private fun FavoriteItem(context: Context, video: Video, onDetailClick: () -> Unit) {
    // The whole 165dp-wide card is the tap target, with no ripple shown.
    Column(
        modifier = Modifier
            .width(165.dp)
            .wrapContentHeight()
            .noRippleClickable {
                onDetailClick.invoke()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            // The cover is 100dp high and clipped to 10dp rounded corners.
            AnimeAsyncImage(
                context, video.cover,
                Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .clip(RoundedCornerShape(10.dp))
            )
            // This image is drawn after the cover and centered by the Box, so it sits on top of
            // the cover.
            Image(
                painter = painterResource(R.mipmap.module_zqc_anime_img7),
                contentDescription = null
            )
        }
        // Long titles are cut to one line ending in an ellipsis, which keeps the card heights
        // even.
        Text(
            text = video.title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * The preview renders only the top bar, since the full page needs a VideoDetailModel instance.
 */
@Preview
@Composable
fun VideoDetailPagePreview() {
    AnimeTopBar("视频详情", onBackClick = {})
}
