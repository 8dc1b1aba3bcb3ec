/*
 * Renders a lazy list item from the voice-actor videos held in a State, sending the chosen Video
 * to the detail callback.
 */
package com.example.module_zqc_anime_commentary.home.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.example.module_zqc_anime_commentary.entity.Video

/** 声优视频 */
internal class AnimeVoiceItem(
    private val context: Context,
    private val onVoiceDetailClick: (Video) -> Unit,
    private val voiceActorVideo: State<List<Video>>
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // The list is read from the State here, so a new value recomposes this item.
        AnimeVideoContent(
            context = context,
            voiceActor = voiceActorVideo.value
        ) {
            onVoiceDetailClick(it)
        }
    }
}
