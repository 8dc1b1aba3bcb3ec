/*
 * Renders the empty-state screen: a 300dp Lottie animation from the raw resource ui_null_content
 * loops forever, centred above a line of text taken from the reason of the AnimeNoContent
 * argument. With no argument the default text is used, as the preview shows.
 */
package com.example.module_zqc_anime_commentary.ui_utils.lce

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.example.module_zqc_anime_commentary.R

@Composable
fun NoContent(content: AnimeNoContent = AnimeNoContent("当前无内容")) {
    // The composition loads asynchronously and is null until ready, so the animation area stays
    // blank at first while the text still shows.
    val animation by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.ui_null_content))
    val progress by animateLottieCompositionAsState(animation, iterations = LottieConstants.IterateForever)
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Progress is passed as a lambda so each frame's value is read while drawing, instead of
        // recomposing the whole Column on every frame.
        LottieAnimation(
            composition = animation,
            progress = {progress},
            modifier = Modifier.size(300.dp),
        )
        Text(text = content.reason, modifier = Modifier.padding(8.dp))
    }
}

@Preview
@Composable
fun NoContentPreview() {
    NoContent()
}
