/*
 * Builds the anime home screen as one vertical list of four sections: a commentary banner
 * carousel, a row of four shortcut images, a horizontal "today" video strip and a three-column
 * grid of popular videos. AnimeMainPage asks the view model to load its data once, collects the
 * three lists as lifecycle-aware state and passes each list down to a stateless section
 * composable. The banner's pager state is shared by two effects that cooperate through one flag:
 * one watches finger drags and the other advances the page every three seconds unless the flag is
 * set. Clicks are not handled here; every tap is forwarded to one of the navigation callbacks,
 * with the tapped Commentary or Video where one applies.
 */
package com.example.module_zqc_anime_commentary.home.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.module_zqc_anime_commentary.R
import com.example.module_zqc_anime_commentary.entity.Commentary
import com.example.module_zqc_anime_commentary.entity.Video
import com.example.module_zqc_anime_commentary.home.vm.AnimeMainViewModel
import com.example.module_zqc_anime_commentary.ui_utils.AnimeAsyncImage
import com.example.module_zqc_anime_commentary.ui_utils.HorizontalPagerIndicator
import com.example.module_zqc_anime_commentary.ui_utils.noRippleClickable
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AnimeMainPage(
    animeMainViewModel: AnimeMainViewModel,
    onCommentaryClick: () -> Unit,
    onVideoClick: () -> Unit,
    onGameClick: () -> Unit,
    onWallpaperClick: () -> Unit,
    onCommentaryDetailClick: (Commentary) -> Unit,
    onVideoDetailClick: (Video) -> Unit,
    onVoiceDetailClick: (Video) -> Unit
) {
    // The context is only passed down to AnimeAsyncImage in each section that loads remote images.
    val context = LocalContext.current
    // Keyed on Unit, so the three load requests run once when the page enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        animeMainViewModel.getCommentaryData()
        animeMainViewModel.getAnimeVideo()
        animeMainViewModel.getVoiceActorVideo()
    }
    // Because no initial value is given, these properties must be StateFlows; collection pauses
    // while the lifecycle is below STARTED and resumes with the latest value.
    val commentaryState = animeMainViewModel.commentary.collectAsStateWithLifecycle()
    val animeVideoState = animeMainViewModel.animeVideo.collectAsStateWithLifecycle()
    val voiceActorVideoState = animeMainViewModel.voiceActorVideo.collectAsStateWithLifecycle()
    // The page count is read through a lambda, so the pager follows the commentary list as it
    // loads, and the banner reads its pages from the same state. It shows zero pages while the
    // list is empty.
    val pagerState = rememberPagerState(pageCount = { commentaryState.value.size })
    // The flag is shared by the drag watcher, which writes it, and the auto-advance loop, which
    // reads it; remember keeps it across recompositions.
    val isUserInteracting = remember { mutableStateOf(false) }
    // 检测用户交互: only a finger drag counts, not the automatic advances below.
    val isDragged = pagerState.interactionSource.collectIsDraggedAsState()
    // The delay runs inside the collector, so a new drag state is handled only after the pending
    // three-second wait has finished.
    LaunchedEffect(pagerState) {
        snapshotFlow { isDragged.value }
            .collect { isScrolling ->
                if (isScrolling) {
                    isUserInteracting.value = true
                } else {
                    // 用户停止滚动后3秒恢复自动轮播
                    delay(3000)
                    isUserInteracting.value = false
                }
            }
    }
    // 自动轮播
    LaunchedEffect(Unit) {
        // The loop has no exit of its own; it stops only when the page leaves composition and the
        // effect's coroutine is cancelled.
        while (true) {
            delay(3000)
            // The pageCount check skips the empty list, which also keeps the modulo below from
            // dividing by zero.
            if (!isUserInteracting.value && pagerState.pageCount > 0) {
                // The modulo wraps the last page back to the first: with 5 pages, page 4 gives (4
                // + 1) % 5 = 0.
                val nextPage = (pagerState.currentPage + 1) % pagerState.pageCount
                // animateScrollToPage suspends until the animation ends, so the next three-second
                // wait starts after the page has settled.
                pagerState.animateScrollToPage(nextPage)
            }
        }
    }
    // The topBar is empty, and the Scaffold's padding is applied to the list so the content clears
    // any system insets it reports.
    Scaffold(topBar = {}, containerColor = Color(0xFFF6F7F9)) { paddingValues->
        LazyColumn(
            modifier = Modifier.padding(paddingValues),
            contentPadding = PaddingValues(15.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // The banner reports only a page index; it is mapped back to a Commentary by reading
            // the current list, whose size is the pager's page count.
            item { TopBannerContent(pagerState, context, commentaryState) { onCommentaryDetailClick(commentaryState.value[it]) } }
            item { FourImageContent(onCommentaryClick, onVideoClick, onGameClick, onWallpaperClick) }
            item { AnimeTodayContent(context, animeVideoState.value, onVideoDetailClick) }
            // The popular-video grid is fed from the voice-actor list and reports taps through
            // onVoiceDetailClick.
            item { AnimeVideoContent(context, voiceActorVideoState.value,  onVoiceDetailClick) }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun TopBannerContent(
    state: PagerState,
    context: Context,
    list: State<List<Commentary>>,
    onDetailClick: (Int) -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The 5 dp side padding and 10 dp spacing leave a narrow edge of the neighbouring pages
        // visible around the current one.
        HorizontalPager(
            state          = state,
            contentPadding = PaddingValues(horizontal = 5.dp),
            pageSpacing    = 10.dp
        ) { page -> BannerItem(context, list.value[page]) {
            onDetailClick(page)
        } }
        // The indicator gets the pager state and its current page count, so it tracks the same
        // list as the pages.
        HorizontalPagerIndicator(state, state.pageCount, modifier = Modifier.padding(top = 8.dp))
    }
}

@Composable
private fun BannerItem(context: Context, commentary: Commentary, onDetailClick: () -> Unit) {
    // The whole 150 dp box is the click target, covering both the image and the title strip.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(150.dp)
        .noRippleClickable { onDetailClick() }
    ) {
        AnimeAsyncImage(
            context,
            commentary.img,
            Modifier.fillMaxSize().clip(RoundedCornerShape(10.dp))
        )
        // The 50 dp strip is anchored to the bottom with only its bottom corners rounded at 10 dp,
        // matching the clipped image so the overlay does not stick out past it.
        Surface(modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .align(Alignment.BottomCenter), shape = RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)
        ) {
            Text(commentary.title, modifier = Modifier.padding(start = 10.dp, top = 5.dp), color = Color.White, fontSize = 16.sp)
        }
    }
}

@Composable
internal fun FourImageContent(
    onCommentaryClick: () -> Unit,
    onVideoClick: () -> Unit,
    onGameClick: () -> Unit,
    onWallpaperClick: () -> Unit
) {
    // The four shortcuts share a fixed 100 dp white card and are spread evenly across its width in
    // the order commentary, video, game, wallpaper.
    Surface(
        modifier = Modifier.fillMaxWidth().height(100.dp),
        shape = RoundedCornerShape(10.dp),
        color = Color.White
    ) {
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(R.mipmap.module_zqc_anime_img2), contentDescription = null, modifier = Modifier.noRippleClickable {  onCommentaryClick() }, contentScale = ContentScale.Crop)
            Image(painterResource(R.mipmap.module_zqc_anime_img3), contentDescription = null, modifier = Modifier.noRippleClickable { onVideoClick() }, contentScale = ContentScale.Crop)
            Image(painterResource(R.mipmap.module_zqc_anime_img4), contentDescription = null, modifier = Modifier.noRippleClickable { onGameClick() }, contentScale = ContentScale.Crop)
            Image(painterResource(R.mipmap.module_zqc_anime_img5), contentDescription = null, modifier = Modifier.noRippleClickable { onWallpaperClick() }, contentScale = ContentScale.Crop)
        }
    }
}

@Composable
internal fun AnimeTodayContent(context: Context, list: List<Video>, onVideoDetailClick: (Video) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text("今日动漫", fontSize = 18.sp)
        Spacer(modifier = Modifier.height(10.dp))
        // A horizontal LazyRow can sit inside the vertical LazyColumn because their scroll
        // directions differ.
        LazyRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            items(list) { video ->
                AnimeTodayItem(context, video) {
                    onVideoDetailClick(video)
                }
            }
        }
    }
}

@Composable
internal fun AnimeTodayItem(context: Context, video: Video, onDetailClick: () -> Unit) {
    Surface(
        shape = RoundedCornerShape(10.dp),
        color = Color.White
    ) {
        // Each card has a fixed 250 by 130 dp size, so the strip scrolls sideways whenever the
        // items are wider than the screen.
        Row(modifier = Modifier.width(250.dp).height(130.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly) {
            AnimeAsyncImage(context, video.cover, modifier = Modifier
                .width(82.dp).height(110.dp).padding(start = 4.dp).clip(RoundedCornerShape(4.dp)))
            // Inside a Row without weights, fillMaxSize takes only the width left after the cover
            // image, so the title and button share that remaining space.
            Box(modifier = Modifier.fillMaxSize()) {
                // Titles longer than two lines are cut with an ellipsis so they do not run into
                // the button below.
                Text(video.title, modifier = Modifier.padding(start = 8.dp, top = 10.dp, end = 8.dp), fontSize = 14.sp, textAlign = TextAlign.Left, overflow = TextOverflow.Ellipsis, maxLines = 2)
                // Only this button image opens the detail; tapping the cover or title does
                // nothing.
                Image(painterResource(R.mipmap.module_zqc_anime_img_btn1), contentDescription = null, modifier = Modifier.align(Alignment.BottomEnd).noRippleClickable { onDetailClick() }, contentScale = ContentScale.FillWidth)
            }
        }
    }
}

@Composable
internal fun AnimeVideoContent(context: Context, voiceActor: List<Video>,  onVoiceDetailClick: (Video) -> Unit) {
    Column {
        Text("热门动漫", fontSize = 18.sp)
        Spacer(modifier = Modifier.height(10.dp))
        // The fixed 500 dp height is required here: a vertically scrolling grid nested inside the
        // LazyColumn would otherwise be measured with unbounded height, which Compose rejects at
        // runtime.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.height(500.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Each cell is one cover image, and tapping it passes that Video to
            // onVoiceDetailClick.
            items(voiceActor) { video ->
                AnimeAsyncImage(context, video.cover, modifier = Modifier.padding(1.dp).clip(RoundedCornerShape(10.dp)).noRippleClickable { onVoiceDetailClick(video) })
            }
        }
    }
}

@Preview
@Composable
fun AnimeMainPreview() {
    // The preview renders only the shortcut card, which needs no view model, context or loaded
    // data.
    FourImageContent(
        onCommentaryClick = {},
        onVideoClick = {},
        onGameClick = {},
        onWallpaperClick = {}
    )
}
