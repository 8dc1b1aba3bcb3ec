/*
 * Adds a ripple-free click to a given modifier and sends each tap to the commentary callback
 * through FourImageCommentaryClickAction.
 */
package com.example.module_zqc_anime_commentary.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** Makes the commentary image clickable without a ripple indication. */
class FourImageCommentaryNoRipple(
    private val onCommentaryClick: () -> Unit
) {
    @Composable
    fun invoke(
        modifier: Modifier
    ): Modifier {
        val interactionSource =
            remember { MutableInteractionSource() }
        // A null indication turns off the ripple, and the remembered source is kept across
        // recompositions.
        return modifier then Modifier.clickable(
            interactionSource,
            null,
            onClick = FourImageCommentaryClickAction(onCommentaryClick)
        )
    }
}
