/*
 * Chooses one of four views by the state's type and keeps no state of its own apart from the
 * animation. A retry reaches the caller only through onErrorClick, which must start the new
 * request itself.
 */
package com.example.module_zqc_anime_commentary.ui_utils.lce

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.example.module_zqc_anime_commentary.R

/**
 * Draws a page's state: the loading animation, the error page whose reload calls [onErrorClick],
 * the empty page, or [successContent] with the data.
 */
@Composable
fun <T> LcePage(
    state: AnimeUiState<T>,
    onErrorClick: () -> Unit,
    successContent: @Composable (T) -> Unit
) {
    when (state) {
        is AnimeLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The composition loads asynchronously and is null until then, so the animation draws
            // nothing for its first frames.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.ui_loading))
            // IterateForever keeps the animation looping until the state leaves AnimeLoading and
            // this branch leaves composition.
            LottieAnimation(composition, Modifier.size(200.dp), iterations = LottieConstants.IterateForever)
        }
        is AnimeError -> ErrorContent(onErrorClick = onErrorClick)
        is AnimeNoContent -> NoContent(state)
        is AnimeSuccess -> successContent(state.data)
    }
}
