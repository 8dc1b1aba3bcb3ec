package com.example.module_zqc_anime_commentary.game.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsGamePageKt {
    // Content of the "previous question" button
    internal val previousButtonContent: @Composable RowScope.() -> Unit = {
        Text("上一题", fontSize = 16.sp)
    }

    // Content of the "next question" button
    internal val nextButtonContent: @Composable RowScope.() -> Unit = {
        Text("下一题", fontSize = 16.sp)
    }
}
