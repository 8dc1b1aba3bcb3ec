/*
 * Applies one fixed light Material 3 colour scheme to any content passed in; there is no dark
 * variant and no system-theme check.
 */
package com.example.module_zqc_anime_commentary.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Roles not named here keep lightColorScheme's defaults.
 */
private val LightColors = lightColorScheme(
    primary = Color(0xFFFFB800),
    onPrimary = Color.White,
    background = Color.White,
    onBackground = Color.Black,
)

/** The Material 3 theme every page of the module is drawn in. */
@Composable
fun ZqcAnimeCommentaryTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = LightColors, content = content)
}
