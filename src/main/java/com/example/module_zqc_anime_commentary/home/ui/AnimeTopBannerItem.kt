package com.example.module_zqc_anime_commentary.home.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.example.module_zqc_anime_commentary.entity.Commentary

/** 顶部轮播图模块 */
internal class AnimeTopBannerItem(
    private val pagerState: PagerState,
    private val context: Context,
    private val onCommentaryDetailClick: (Commentary) -> Unit,
    private val commentary: State<List<Commentary>>
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // The banner reads its pages from the state itself, the one its page count comes from.
        TopBannerContent(state = pagerState, context = context, list = commentary) {
            // The banner reports a position, and the item is looked up in the list as it is at
            // click time.
            onCommentaryDetailClick(commentary.value[it])
        }
    }
}
