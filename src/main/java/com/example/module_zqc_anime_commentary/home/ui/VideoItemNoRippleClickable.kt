/*
 * Adds a ripple-free click that reports the captured video to the detail callback;
 * AnimeVideoItemContent applies it to each grid cell through composed.
 */
package com.example.module_zqc_anime_commentary.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.example.module_zqc_anime_commentary.entity.Video

/** Makes a video item clickable without a ripple indication. */
class VideoItemNoRippleClickable(
    private val onVoiceDetailClick: (Video) -> Unit,
    private val item: Video
) {
    @Composable
    fun invoke(modifier: Modifier): Modifier {
        // remember keeps this source across recompositions, so the method must run inside
        // composition.
        val interactionSource = remember { MutableInteractionSource() }
        // A null indication turns off the ripple.
        return modifier then Modifier.clickable(
            interactionSource,
            null,
            onClick = VideoItemClickAction(onVoiceDetailClick, item)
        )
    }
}
