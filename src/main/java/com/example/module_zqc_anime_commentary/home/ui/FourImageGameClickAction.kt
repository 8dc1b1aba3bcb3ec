/*
 * Wraps the game callback as a no-argument click action.
 */
package com.example.module_zqc_anime_commentary.home.ui

class FourImageGameClickAction(
    private val onGameClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onGameClick()
    }
}
