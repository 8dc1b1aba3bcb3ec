/*
 * A content-type function that always returns null, whatever Video it receives.
 */
package com.example.module_zqc_anime_commentary.home.ui

import com.example.module_zqc_anime_commentary.entity.Video

object AnimeVideoNoType : Function1<Video, Void?> {
    override fun invoke(item: Video): Void? {
        return null
    }
}
