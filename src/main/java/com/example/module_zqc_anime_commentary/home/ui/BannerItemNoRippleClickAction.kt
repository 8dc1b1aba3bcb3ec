/*
 * Wraps the banner detail callback as a no-argument click action.
 */
package com.example.module_zqc_anime_commentary.home.ui

class BannerItemNoRippleClickAction(
    private val onDetailClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDetailClick()
    }
}
