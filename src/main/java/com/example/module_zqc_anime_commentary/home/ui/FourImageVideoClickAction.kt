/*
 * Wraps the video callback as a no-argument click action.
 */
package com.example.module_zqc_anime_commentary.home.ui

class FourImageVideoClickAction(
    private val onVideoClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onVideoClick()
    }
}
