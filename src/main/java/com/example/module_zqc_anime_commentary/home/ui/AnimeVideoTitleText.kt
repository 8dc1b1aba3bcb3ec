/*
 * Draws a Video's title as a single line of white 12sp text. The text is padded 10dp at the start
 * and 5dp at the top, and it is cut with an ellipsis when too long. invoke follows the composer's
 * skip-and-trace pattern: it may skip to the group end, and otherwise it traces around the Text
 * call.
 */
package com.example.module_zqc_anime_commentary.home.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.module_zqc_anime_commentary.entity.Video

internal class AnimeVideoTitleText(
    private val item: Video
) {
    @Composable
    fun invoke(composer: Composer, changed: Int) {
        // Skipping needs changed masked with 0xb to be exactly 0x2 and the composer to be
        // skipping. For example, changed = 0 masks to 0, so the Text is drawn.
        if (changed and 0xb == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                -542230620,
                changed,
                -1,
                "com.example.module_zqc_anime_commentary.home.ui.AnimeVideoContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AnimeMainPage.kt:372)"
            )
        }

        Text(
            text = item.title,
            modifier = Modifier.padding(
                start = 10.dp,
                top = 5.dp
            ),
            color = Color.White,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

/** The title strip of a grid cell: the title as AnimeVideoTitleText draws it. */
@Composable
internal fun AnimeVideoSurfaceContent(item: Video) {
    // Passing 0 as changed means the skip check at the top of invoke never matches for this call.
    AnimeVideoTitleText(item).invoke(currentComposer, 0)
}
