/*
 * A no-op callback object that does nothing when it is invoked.
 */
package com.example.module_zqc_anime_commentary.home.ui

internal object AnimeMainPreviewAction1 : Function0<Unit> {
    override fun invoke() = Unit
}
