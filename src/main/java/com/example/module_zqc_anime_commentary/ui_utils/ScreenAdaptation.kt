/*
 * Two wrappers replace LocalDensity for their content so dp sizes scale with the screen. One maps
 * the screen height to 859 dp, and the other maps the width to 411.5 dp. The font scale is carried
 * over, so the user's text size setting still applies on top.
 */
package com.example.module_zqc_anime_commentary.ui_utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/**
 * 使用 [AdaptationPixelHeight] 包裹的界面将会以高度为基准等比例缩放以达到适配的效果。
 * @param [content] 使用本方法适配效果布局
 */
@Composable
fun AdaptationPixelHeight(
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val fontScale = density.fontScale
    val localContext = LocalContext.current
    //获取页面高度用作基准
    val screenHeightPixel = localContext.resources.displayMetrics.heightPixels
    val customDensity = Density(
        //基准值
        density = screenHeightPixel / 859f,
        fontScale = fontScale
    )
    CompositionLocalProvider(
        LocalDensity provides customDensity
    ) {
        // Only composables inside content see the custom density; everything outside keeps the
        // device density.
        content()
    }
}


/**
 * 使用 [AdaptationPixelWidth] 包裹的界面将会以宽度为基准等比例缩放以达到适配的效果。
 * @param [content] 使用本方法适配效果布局
 */
@Composable
fun AdaptationPixelWidth(
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val fontScale = density.fontScale
    val localContext = LocalContext.current
    //获取页面宽度用作基准
    val screenWidthPixel = localContext.resources.displayMetrics.widthPixels
    val customDensity = Density(
        //基准值
        density = screenWidthPixel / 411.5f,
        fontScale = fontScale
    )
    CompositionLocalProvider(
        LocalDensity provides customDensity
    ) {
        content()
    }
}
