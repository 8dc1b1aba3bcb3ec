/*
 * Binds one video to the detail callback, so a no-argument click handler can pass it on.
 */
package com.example.module_zqc_anime_commentary.home.ui

import com.example.module_zqc_anime_commentary.entity.Video

class VideoItemClickAction(
    private val onVoiceDetailClick: (Video) -> Unit,
    private val item: Video
) : () -> Unit {
    override fun invoke() {
        onVoiceDetailClick(item)
    }
}
