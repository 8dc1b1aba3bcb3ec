/*
 * Wraps Coil's AsyncImage so callers pass only a context and URL. It builds an ImageRequest with
 * memory, disk and network caching turned on and a crossfade, shows the module's placeholder while
 * loading, and crops by default.
 */
package com.example.module_zqc_anime_commentary.ui_utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.example.module_zqc_anime_commentary.R

@Composable
fun AnimeAsyncImage(
    context: Context,
    imageUrl: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop
) {
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageUrl)
            .memoryCachePolicy(CachePolicy.ENABLED) // 启用内存缓存
            .diskCachePolicy(CachePolicy.ENABLED)  // 启用磁盘缓存
            .networkCachePolicy(CachePolicy.ENABLED)
            .crossfade(true) // 启用淡入淡出效果
            .build(),
        contentDescription = null,
        modifier = modifier,
        placeholder = painterResource(id = R.mipmap.module_zqc_ic_placeholder),
        contentScale = contentScale
    )
}
