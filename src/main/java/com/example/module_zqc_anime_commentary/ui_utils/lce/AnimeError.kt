/*
 * Failure state of AnimeUiState; the cause may be null.
 */
package com.example.module_zqc_anime_commentary.ui_utils.lce

data class AnimeError(val error: Throwable?): AnimeUiState<Nothing>()
