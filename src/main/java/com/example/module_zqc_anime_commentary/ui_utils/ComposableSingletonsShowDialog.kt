/*
 * Two fixed composable row contents for dialog buttons: a back label and a next-question label,
 * both drawn at 16 sp.
 */
package com.example.module_zqc_anime_commentary.ui_utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal val backButtonContent: @Composable RowScope.() -> Unit = {
    Text("返回", fontSize = 16.sp)
}

internal val nextButtonContent: @Composable RowScope.() -> Unit = {
    Text("下一题", fontSize = 16.sp)
}
