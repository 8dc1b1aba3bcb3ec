/*
 * Two centre-aligned Material 3 top bars: one whose back arrow calls the caller's onBackClick and
 * whose colours follow its background, and one plain white bar that shows only a title.
 */
package com.example.module_zqc_anime_commentary.ui_utils

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** The top bar with a back arrow and a centred title. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnimeTopBar(
    title: String,
    backgroundColor: Color = Color.White,
    titleColor: Color = if (backgroundColor.luminance() > 0.5f) Color.Black else Color.White,
    iconTint: Color = titleColor,
    onBackClick: () -> Unit
) {
    // The default arguments chain: titleColor depends on backgroundColor's luminance and iconTint
    // depends on titleColor, so passing only a background recolours all three. A white background
    // (luminance 1) gives a black title and arrow, and Color.Black (luminance 0) gives white ones.
    CenterAlignedTopAppBar(
        title = { Text(title, color = titleColor) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // Screen readers and the tests find the arrow by this content description.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = iconTint)
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = backgroundColor)
    )
}

/** The same bar without the back arrow, for a page that is a tab. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnimeNoNavIconTopBar(title: String) {
    CenterAlignedTopAppBar(
        title = { Text(title) },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.White)
    )
}
