/*
 * Empty-result state of AnimeUiState that carries a text reason.
 */
package com.example.module_zqc_anime_commentary.ui_utils.lce

data class AnimeNoContent(val reason: String) : AnimeUiState<Nothing>()
