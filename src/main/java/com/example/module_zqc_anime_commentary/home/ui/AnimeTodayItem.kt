/*
 * Renders a lazy list item by passing the current video list from a State and the detail callback
 * to AnimeTodayContent.
 */
package com.example.module_zqc_anime_commentary.home.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.example.module_zqc_anime_commentary.entity.Video

/** 今日动漫视频 */
internal class AnimeTodayItem(
    private val context: Context,
    private val onVideoDetailClick: (Video) -> Unit,
    private val animeVideo: State<List<Video>>
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // Reading animeVideo.value during composition makes this item recompose when the list
        // changes.
        AnimeTodayContent(context = context, list = animeVideo.value) {
            onVideoDetailClick(it)
        }
    }
}
