/*
 * Keeps the main page's top bar as one composable lambda, created once and reused at each use.
 */
package com.example.module_zqc_anime_commentary.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import com.example.module_zqc_anime_commentary.ui_utils.AnimeNoNavIconTopBar

// Shared top bar content of the main page.
internal object ComposableSingletonsAnimeMainPage {
      /**
       * The integer keys this lambda's composition group, and false leaves it untracked.
       */
      internal val homeTopBar = composableLambdaInstance(1118650132, false) @Composable {
        AnimeNoNavIconTopBar(
            title = "首页"
        )
    }
}
