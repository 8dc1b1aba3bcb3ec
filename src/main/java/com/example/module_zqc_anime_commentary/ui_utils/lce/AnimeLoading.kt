/*
 * Loading state, held as a single shared instance with no data.
 */
package com.example.module_zqc_anime_commentary.ui_utils.lce

object AnimeLoading : AnimeUiState<Nothing>()
