/*
 * Turns a per-Video span function into the index-based span lookup a lazy grid calls.
 * invoke(scope, i) passes the grid's span scope and items[i] to span. An index outside items
 * throws.
 */
package com.example.module_zqc_anime_commentary.home.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.example.module_zqc_anime_commentary.entity.Video

class AnimeVideoSpan(
    private val span: (LazyGridItemSpanScope, Video) -> GridItemSpan,
    private val items: List<Video>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, items[index])
    }
}
