/*
 * Captures a fixed page index so each invoke passes it to the detail callback.
 */
package com.example.module_zqc_anime_commentary.home.ui

internal class TopBannerDetailClick(
    private val onDetailClick: (Int) -> Unit,
    private val page: Int,
) : () -> Unit {
    override fun invoke() {
        onDetailClick(page)
    }
}
