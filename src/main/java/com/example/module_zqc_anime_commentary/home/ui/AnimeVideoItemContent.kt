/*
 * Draws one grid cell for the video at a given index in the captured list: it loads the cover,
 * lays a half-transparent bar with rounded bottom corners over its lower edge, and centers an icon
 * on top. A tap runs through VideoItemNoRippleClickable, which wraps VideoItemClickAction so the
 * callback receives the tapped video.
 */
package com.example.module_zqc_anime_commentary.home.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.example.module_zqc_anime_commentary.R
import com.example.module_zqc_anime_commentary.entity.Video
import com.example.module_zqc_anime_commentary.ui_utils.AnimeAsyncImage

/** Grid cell showing a video cover with a bottom bar and a centered play icon. */
class AnimeVideoItemContent(
    private val items: List<Video>,
    private val onVoiceDetailClick: (Video) -> Unit,
    private val context: Context
) {
    @Composable
    fun invoke(
        itemScope: LazyGridItemScope,
        index: Int
    ) {
        // The index must lie within items, or this lookup throws IndexOutOfBoundsException.
        val item = items[index]
        Box(
            Modifier
                .fillMaxWidth()
                .height(140.dp)
                .composed { VideoItemNoRippleClickable(onVoiceDetailClick, item).invoke(this) },
            contentAlignment = Alignment.TopStart
        ) {
            AnimeAsyncImage(
                context,
                item.cover,
                Modifier
                    .height(140.dp)
                    .clip(RoundedCornerShape(10.dp))
            )
            // Drawn after the cover so it sits on top; its 10dp bottom corners match the cover's
            // clip.
            Surface(
                Modifier
                    .fillMaxWidth()
                    .height(26.dp)
                    .align(Alignment.BottomCenter),
                RoundedCornerShape(0.dp, 0.dp, 10.dp, 10.dp),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = .5f)
            ) {
                AnimeVideoSurfaceContent(item)
            }
            // Drawn last, so the icon stays above both the cover and the bar.
            Image(
                painterResource(id = R.mipmap.module_zqc_anime_img7),
                null,
                Modifier.align(Alignment.Center)
            )
        }
    }
}
