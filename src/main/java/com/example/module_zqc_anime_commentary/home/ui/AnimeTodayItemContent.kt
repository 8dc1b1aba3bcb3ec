/*
 * Composes one entry of a lazy list of Videos. It looks up the Video by index, builds a remembered
 * click callback for it and draws it with AnimeTodayItem. The skip check works on bit flags, with
 * bits for each parameter. Those bits come from the caller's changed value or, when that value
 * leaves them unknown, from asking the composer.
 */
package com.example.module_zqc_anime_commentary.home.ui

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.example.module_zqc_anime_commentary.entity.Video

class AnimeTodayItemContent(
    private val items: List<Video>,
    private val context: Context,
    private val onVideoDetailClick: (Video) -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        sourceInformation(composer, "C145@6530L22:LazyDsl.kt#428nma")
        var dirty = changed

        // Only ask the composer about arguments whose change state is not already known
        if (changed and 0xe == 0) {
            dirty = dirty or if (composer.changed(scope)) 0x4 else 0x2
        }
        if (changed and 0x70 == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // For example, changed = 0 with scope and index both unchanged gives dirty = 0x12. That
        // masks to 0x12, not 0x92, so the body still runs. Skipping also needs bit 0x80 set in the
        // caller's changed value.
        if (dirty and 0x2db == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                -632812321,
                dirty,
                -1,
                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)"
            )
        }

        // index must lie within items, or this lookup throws.
        val item = items[index]
        composer.startReplaceableGroup(1973294790)
        // The remembered callback is rebuilt only when the callback instance or the item changes.
        // Otherwise AnimeTodayItem gets the same callback object across recompositions.
        val invalid = composer.changedInstance(onVideoDetailClick) or composer.changed(item)
        var remembered = composer.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
            remembered = AnimeTodayVideoDetailClick(onVideoDetailClick, item)
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onDetailClick = remembered as () -> Unit
        composer.endReplaceableGroup()

        AnimeTodayItem(
            context = context,
            video = item,
            onDetailClick = onDetailClick
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
