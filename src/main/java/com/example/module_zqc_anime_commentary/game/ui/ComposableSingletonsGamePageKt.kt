package com.example.module_zqc_anime_commentary.game.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsGamePageKt {
    // Content of the "previous question" button
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text("上一题", fontSize = 16.sp)
    }

    // Content of the "next question" button
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text("下一题", fontSize = 16.sp)
    }
}
