/*
 * Draws a row of dots for a pager and enlarges and darkens the dot whose index matches the pager's
 * current page.
 */
package com.example.module_zqc_anime_commentary.ui_utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** One dot a page; the current page's dot is the larger, darker one. */
@Composable
fun HorizontalPagerIndicator(state: PagerState, pageCount: Int, modifier: Modifier = Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // The dot count comes from pageCount, not from the state, so the caller must keep the two
        // in step; with pageCount 3 and currentPage 1 the dots are 6, 8 and 6 dp.
        repeat(pageCount) { page ->
            val current = page == state.currentPage
            // Reading state.currentPage here makes the row recompose when the page changes.
            Box(
                Modifier
                    .size(if (current) 8.dp else 6.dp)
                    .background(if (current) Color.DarkGray else Color.LightGray, CircleShape)
            )
        }
    }
}
