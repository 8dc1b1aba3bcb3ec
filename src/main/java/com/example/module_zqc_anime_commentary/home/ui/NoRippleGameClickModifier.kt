/*
 * Extension that turns any modifier chain into a tap target that runs the stored game callback
 * with no visual feedback.
 */
package com.example.module_zqc_anime_commentary.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class NoRippleGameClickModifier(
    private val onGameClick: () -> Unit,
) {
    // Clickable without a ripple indication.
    @Composable
    fun Modifier.noRippleGameClick(): Modifier {
        // remember keeps one interaction source across recompositions of the caller, so click
        // state is not recreated each time it redraws.
        val interactionSource = remember { MutableInteractionSource() }
        return then(
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onGameClick,
            ),
        )
    }
}
