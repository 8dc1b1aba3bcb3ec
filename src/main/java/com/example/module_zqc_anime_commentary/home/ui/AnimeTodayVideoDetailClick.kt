/*
 * Binds one Video to the detail callback, so invoking this calls onVideoDetailClick with that
 * item.
 */
package com.example.module_zqc_anime_commentary.home.ui

import com.example.module_zqc_anime_commentary.entity.Video

internal class AnimeTodayVideoDetailClick(
    private val onVideoDetailClick: (Video) -> Unit,
    private val item: Video
) : Function0<Unit> {
    override fun invoke() {
        onVideoDetailClick(item)
    }
}
