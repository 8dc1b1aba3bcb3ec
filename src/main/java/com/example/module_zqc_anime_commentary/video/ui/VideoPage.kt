/*
 * Shows a two-column grid of anime videos from a VideoMainModel. On first composition the page
 * asks the model to load, then collects the model's flow as lifecycle-aware state, so each new
 * list it emits rebuilds the grid. The source argument picks a top bar with or without a back
 * button. Each cell draws a cover with an icon centred over it and a one-line title, and a tap
 * passes that cell's Video to onDetailClick. The preview draws only the top bar.
 */
package com.example.module_zqc_anime_commentary.video.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.module_zqc_anime_commentary.R
import com.example.module_zqc_anime_commentary.entity.Video
import com.example.module_zqc_anime_commentary.ui_utils.AnimeNoNavIconTopBar
import com.example.module_zqc_anime_commentary.ui_utils.AnimeTopBar
import com.example.module_zqc_anime_commentary.ui_utils.AnimeAsyncImage
import com.example.module_zqc_anime_commentary.video.vm.VideoMainModel

@Composable
fun VideoPage(
    videoMainViewModel: VideoMainModel,
    source: Int, //来源，0：顶栏不显示返回按钮，其他：显示返回按钮
    onBackClick:()->Unit ={},
    onDetailClick:(Video)->Unit
) {
    val context = LocalContext.current
    // The Unit key makes this run once each time the page enters composition, not on every
    // recomposition. Leaving and returning to the page calls getAnimeVideo again.
    LaunchedEffect(Unit) {
        videoMainViewModel.getAnimeVideo()
    }
    // Collection pauses while the lifecycle is below STARTED. Until the flow emits, the grid shows
    // whatever initial list the model's state holds.
    val animeVideo by videoMainViewModel.getAnimeVideoFlow().collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            if (source == 0) {
                AnimeNoNavIconTopBar(title = "视频")
            } else {
                AnimeTopBar(
                    title = "视频",
                    onBackClick = onBackClick
                )
            }
        },
        containerColor = Color.White
    ) { paddingValues ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentPadding = PaddingValues(vertical = 10.dp, horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // With key null, items are identified by position, so inserting or removing a video
            // shifts the state of every later cell. The contentType is the cover string, so only
            // cells with equal cover URLs share a reuse pool.
            items(
                count = animeVideo.size,
                contentType = { index ->
                    animeVideo[index].cover
                },
                key = null
            ) { index ->
                val video = animeVideo[index]
                // The lambda captures the video read for this index, so the callback reports the
                // item that was drawn in this cell.
                VideoItem(context, video) {
                    onDetailClick(video)
                }
            }
        }
    }
}

@Composable
private fun VideoItem(
    context: Context,
    video: Video,
    onDetailClick: () -> Unit
) {
    // The fixed 125dp height leaves 25dp under the 100dp cover for the title.
    Column(
        modifier = Modifier
            .height(125.dp)
            // 无水波纹点击
            .composed {
                // Wrapping in composed lets remember keep one MutableInteractionSource per cell
                // across recompositions. Passing a null indication removes the ripple while
                // keeping the click.
                then(
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onDetailClick()
                    }
                )
            }
    ) {
        Box(contentAlignment = Alignment.Center) {
            AnimeAsyncImage(
                context = context,
                imageUrl = video.cover,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .clip(RoundedCornerShape(size = 10.dp))
            )
            // Inside the Box this image is drawn after the cover, so it sits on top of it,
            // centred.
            Image(
                painter = painterResource(R.mipmap.module_zqc_anime_img7),
                contentDescription = null
            )
        }
        // Long titles are cut to one line ending in an ellipsis, which keeps every cell the same
        // height.
        Text(
            text = video.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
@Preview
fun VideoPagePreview() {
    // The preview shows only the top bar, since the full page needs a VideoMainModel to supply
    // data.
    AnimeNoNavIconTopBar(
        title = "视频"
    )
}
