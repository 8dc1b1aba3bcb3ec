/*
 * A composed-modifier factory that appends a clickable to the incoming modifier. The clickable
 * calls onDetailClick and shows no visual indication. The body runs inside a replaceable group. It
 * remembers one MutableInteractionSource per composition slot, so the clickable keeps the same
 * source across recompositions.
 */
package com.example.module_zqc_anime_commentary.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

class AnimeTodayItemNoRippleClickable(
    private val onDetailClick: () -> Unit
) : Function3<Modifier, Composer?, Int, Modifier> {
    override fun invoke(composed: Modifier, composer: Composer?, changed: Int): Modifier {

        // composer must be non-null, or !! throws. This group is closed at the very end, after the
        // trace ends.
        composer!!.startReplaceableGroup(-1300092093)
        if (isTraceInProgress()) {
            traceEventStart(
                -1300092093,
                changed,
                -1,
                "com.example.module_zqc_anime_commentary.ui_utils.noRippleClickable.<anonymous> (NoRippleClickable.kt:14)"
            )
        }

        // Remembered interaction source, created once per composition slot
        composer.startReplaceableGroup(1016494004)
        var remembered = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = MutableInteractionSource()
            composer.updateRememberedValue(remembered)
        }
        val source = remembered as MutableInteractionSource
        composer.endReplaceableGroup()

        // Setting indication to null is what removes the ripple. The click is wrapped in a new
        // forwarding object on every call.
        val modifier = composed.then(
            Modifier.clickable(
                interactionSource = source,
                indication = null,
                onClick = AnimeTodayItemNoRippleClick(onDetailClick)
            )
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return modifier
    }
}
