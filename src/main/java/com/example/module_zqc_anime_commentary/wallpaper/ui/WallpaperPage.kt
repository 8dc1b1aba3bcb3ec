package com.example.module_zqc_anime_commentary.wallpaper.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Section header for computer wallpapers, built as a lazy list item. Padding is 20dp on start and
 * top only.
 */
val wallpaperPageLambda1: @Composable LazyItemScope.() -> Unit = {
    Text(
        "电脑壁纸",
        modifier = Modifier.padding(
            start = 20.dp,
            top = 20.dp
        ),
        fontSize = 18.sp
    )
}
