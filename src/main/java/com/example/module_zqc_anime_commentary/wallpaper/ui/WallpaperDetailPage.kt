package com.example.module_zqc_anime_commentary.wallpaper.ui

import androidx.compose.runtime.Composable
import com.example.module_zqc_anime_commentary.ui_utils.AnimeTopBar

/**
 * Detail screen top bar titled 壁纸详情; its back callback is an empty lambda.
 */
val wallpaperDetailLambda1: @Composable () -> Unit = {
    AnimeTopBar("壁纸详情", onBackClick = {})
}
