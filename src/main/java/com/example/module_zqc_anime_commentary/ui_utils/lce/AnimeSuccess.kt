/*
 * Success state of AnimeUiState that wraps the loaded data of type T.
 */
package com.example.module_zqc_anime_commentary.ui_utils.lce

data class AnimeSuccess<T>(val data: T) : AnimeUiState<T>()
