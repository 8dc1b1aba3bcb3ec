/*
 * Wraps the commentary callback as a no-argument click action.
 */
package com.example.module_zqc_anime_commentary.home.ui

class FourImageCommentaryClickAction(
    private val onCommentaryClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCommentaryClick()
    }
}
