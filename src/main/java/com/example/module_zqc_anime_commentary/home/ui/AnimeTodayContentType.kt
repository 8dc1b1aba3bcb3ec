/*
 * Turns a per-Video content-type function into an index lookup: invoke(i) returns
 * contentType(items[i]).
 */
package com.example.module_zqc_anime_commentary.home.ui

import com.example.module_zqc_anime_commentary.entity.Video

class AnimeTodayContentType(
    private val contentType: (Video) -> Any?,
    private val items: List<Video>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
