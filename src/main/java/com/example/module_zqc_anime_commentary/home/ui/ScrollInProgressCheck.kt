/*
 * Exposes a PagerState's scrolling flag as a function, reading it anew on each call.
 */
package com.example.module_zqc_anime_commentary.home.ui

import androidx.compose.foundation.pager.PagerState

/** 每次求值都返回当前滚动状态 */
internal class ScrollInProgressCheck(
    private val pagerState: PagerState
) : () -> Boolean {
    override fun invoke() = pagerState.isScrollInProgress
}
