/*
 * Shows a vertical list of commentary cards and reports which one the user picks. On first
 * composition the page asks CommentaryViewModel to load its data. It then collects the view
 * model's commentaryResponse flow and builds one CommentaryItem per entry. A tap on a card sends
 * that Commentary up through onDetailClick, and the top bar's back button calls onBackClick.
 */
package com.example.module_zqc_anime_commentary.home.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.module_zqc_anime_commentary.entity.Commentary
import com.example.module_zqc_anime_commentary.home.vm.CommentaryViewModel
import com.example.module_zqc_anime_commentary.ui_utils.AnimeAsyncImage
import com.example.module_zqc_anime_commentary.ui_utils.AnimeTopBar
import com.example.module_zqc_anime_commentary.ui_utils.noRippleClickable

@Composable
fun CommentaryPage(
    commentaryViewModel: CommentaryViewModel,
    onBackClick: () -> Unit,
    onDetailClick: (Commentary) -> Unit
) {
    // The context is read once here and passed to every card, where AnimeAsyncImage uses it to
    // load the picture.
    val context = LocalContext.current
    // Keying on Unit starts the load once when the page enters composition, not on every
    // recomposition; leaving and re-entering the composition loads again.
    LaunchedEffect(Unit) {
        commentaryViewModel.getCommentaryData()
    }
    // Collection pauses while the lifecycle is below STARTED, and the list stays empty or stale
    // until the view model emits.
    val commentaryState = commentaryViewModel.commentaryResponse.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            AnimeTopBar(
                title = "解说",
                titleColor = Color.Black,
                onBackClick = onBackClick
            )
        },
        containerColor = Color.White
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // Entries with the same img value share a content type, so the lazy list may reuse
            // their layouts for one another.
            itemsIndexed(
                commentaryState.value,
                contentType = { _, item ->
                    item.img
                }
            ) { _, commentary ->
                CommentaryItem(context, commentary) {
                    onDetailClick(commentary)
                }
            }
        }
    }
}

@Composable
private fun CommentaryItem(context: Context, commentary: Commentary, onDetailClick: () -> Unit) {
    // The card has a fixed 190dp height; the image fills it, and the title strip sits on top of
    // its bottom edge.
    Box(
        modifier = Modifier.fillMaxWidth()
            .height(190.dp)
            .noRippleClickable {
                onDetailClick()
            }
    ) {
        AnimeAsyncImage(
            context, commentary.img,
            modifier = Modifier.fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
        )
        // The strip's bottom corners use the same 10dp radius as the image clip, and the
        // half-transparent color keeps the image visible behind the white title.
        Surface(
            modifier = Modifier.fillMaxWidth()
                .height(50.dp)
                .align(Alignment.BottomCenter),
            shape = RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp),
            color = MaterialTheme.colorScheme.onBackground.copy(0.5f)
        ) {
            Text(
                text = commentary.title,
                modifier = Modifier.padding(start = 10.dp, top = 5.dp),
                fontSize = 16.sp,
                color = Color.White
            )
        }
    }
}

@Preview
@Composable
fun CommentaryPagePreview() {
    // Only the top bar is previewed, because the full page needs a view model.
    AnimeTopBar(title = "解说", onBackClick = {})
}
