/*
 * Turns a per-Video key function into an index lookup: invoke(i) returns key(items[i]).
 */
package com.example.module_zqc_anime_commentary.home.ui

import com.example.module_zqc_anime_commentary.entity.Video

class AnimeTodayKey(
    private val key: (Video) -> Any?,
    private val items: List<Video>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
