/*
 * Shows one commentary's detail, drawing the first entry of the view model's commentaryDetail flow
 * as a bold title, a 190 dp rounded image and grey body text in a scrollable column below a top
 * bar. The back arrow only calls the caller's onBackClick, so the host that shows the page handles
 * navigation.
 */
package com.example.module_zqc_anime_commentary.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.example.module_zqc_anime_commentary.home.vm.CommentaryViewModel
import com.example.module_zqc_anime_commentary.ui_utils.AnimeAsyncImage
import com.example.module_zqc_anime_commentary.ui_utils.AnimeTopBar

@Composable
fun CommentaryDetailPage(
    commentaryViewModel: CommentaryViewModel,
    onBackClick: () -> Unit
) {

    // The Android context comes from the composition and is passed to AnimeAsyncImage to load the
    // image.
    val context = LocalContext.current

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and the
    // page recomposes each time the flow emits.
    val commentaryDetail by commentaryViewModel.commentaryDetail.collectAsStateWithLifecycle()

    // The Scaffold's paddingValues are applied before the 20 dp side margin and the scroll
    // modifier, so the content starts below the top bar and the whole column scrolls when the text
    // is longer than the screen.
    Scaffold(
        topBar = {
            AnimeTopBar(
                title = "详情",
                titleColor = Color.Black,
                onBackClick = { onBackClick() }
            )
        },
        containerColor = Color.White,
        content = {paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 20.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // All three views read only the first element, so the list must hold at least one
                // entry whenever the page composes, because first() throws NoSuchElementException
                // on an empty list.
                Text(
                    text = commentaryDetail.first().title,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(20.dp))
                AnimeAsyncImage(
                    context = context,
                    imageUrl = commentaryDetail.first().img,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(190.dp)
                        .clip(RoundedCornerShape(10.dp)),

                )
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = commentaryDetail.first().text,
                    fontSize = 16.sp,
                    color = Color.Gray
                )
            }
        }
    )
}

@Preview
@Composable
fun CommentaryDetailPagePreview() {
    // Renders only the top bar with an empty back action, so the preview needs no view model.
    AnimeTopBar(
        title = "解说详情",
        onBackClick = {}
    )
}
