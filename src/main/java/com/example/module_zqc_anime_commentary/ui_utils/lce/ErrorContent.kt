/*
 * Draws a full-screen error view: a looping Lottie animation from a raw resource, centred above a
 * text button that hands clicks to onErrorClick so the caller can retry. The composition loads
 * asynchronously and drives the animation's progress, so both are remembered across
 * recompositions.
 */
package com.example.module_zqc_anime_commentary.ui_utils.lce

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.example.module_zqc_anime_commentary.R

@Composable
fun ErrorContent(
    modifier: Modifier = Modifier,
    onErrorClick: () -> Unit
) {
    // composition.value stays null until the raw resource has been parsed, so at first the
    // animation draws nothing.
    val composition = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.ui_error)
    )
    // IterateForever keeps progress cycling from 0 to 1 for as long as this view stays shown.
    val progress = animateLottieCompositionAsState(
        composition.value,
        iterations = LottieConstants.IterateForever
    )

    Column(
        modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Progress goes in as a lambda, so each frame's value is read while drawing rather than
        // during this composition.
        LottieAnimation(
            modifier = Modifier.size(200.dp),
            composition = composition.value,
            progress = { progress.value }
        )
        Spacer(Modifier.height(8.dp))
        // The label comes from a string resource, and each click goes straight to onErrorClick.
        TextButton(onErrorClick) {
            Text(text = stringResource(id = R.string.lce_reload_text))
        }
    }
}

@Preview
@Composable
fun ErrorContentPreview() {
    // Preview that uses a click handler which does nothing.
    ErrorContent {}
}
