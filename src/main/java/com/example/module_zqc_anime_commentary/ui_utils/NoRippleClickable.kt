/*
 * A click modifier that runs onClick but draws no ripple or other press indication.
 */
package com.example.module_zqc_anime_commentary.ui_utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

//无波纹效果
fun Modifier.noRippleClickable(
    onClick: () -> Unit
): Modifier = composed {
    // composed lets remember run inside composition, so one interaction source survives
    // recompositions instead of being recreated on each one.
    val interactionSource = remember { MutableInteractionSource() }
    this.then(
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null // 移除波纹效果
        ) { onClick() }
    )
}
