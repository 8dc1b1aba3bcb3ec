/*
 * Forwards a click to the stored onDetailClick callback and adds nothing else.
 */
package com.example.module_zqc_anime_commentary.home.ui

class AnimeTodayItemNoRippleClick(
    private val onDetailClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onDetailClick()
    }
}
