/*
 * Holds four click callbacks and, when invoked in a lazy list item, hands each one to
 * FourImageContent under the matching parameter name.
 */
package com.example.module_zqc_anime_commentary.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** 四个主要内容按钮 */
internal class AnimeMainButtons(
    private val onCommentaryClick: () -> Unit,
    private val onVideoClick: () -> Unit,
    private val onGameClick: () -> Unit,
    private val onWallpaperClick: () -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // Each wrapper lambda calls the stored callback at click time.
        FourImageContent(
            onCommentaryClick = { onCommentaryClick() },
            onVideoClick = { onVideoClick() },
            onGameClick = { onGameClick() },
            onWallpaperClick = { onWallpaperClick() }
        )
    }
}
