/*
 * Fills a lazy list scope with the home page's sections. Each section is wrapped in its own
 * scope.item call, so each one is a separate list entry. The constructor only stores the pager
 * state, the context, the click callbacks and the State-wrapped lists. invoke hands each section
 * the subset it needs and calls that section's invoke with the item scope. The State objects are
 * passed on unread, so reading their values, and any recomposition that follows, happens inside
 * the sections.
 */
package com.example.module_zqc_anime_commentary.home.ui

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

import com.example.module_zqc_anime_commentary.entity.Commentary
import com.example.module_zqc_anime_commentary.entity.Video

/**
 * Builds the home list as four fixed entries. Their order here is their order on screen, with
 * AnimeTopBannerItem first.
 */
internal class AnimeMainPageLazyContent(
    private val pagerState: PagerState,
    private val context: Context,
    private val onCommentaryDetailClick: (Commentary) -> Unit,
    private val commentary: State<List<Commentary>>,
    private val onCommentaryClick: () -> Unit,
    private val onVideoClick: () -> Unit,
    private val onGameClick: () -> Unit,
    private val onWallpaperClick: () -> Unit,
    private val onVideoDetailClick: (Video) -> Unit,
    private val animeVideo: State<List<Video>>,
    private val onVoiceDetailClick: (Video) -> Unit,
    private val voiceActorVideo: State<List<Video>>,
) : Function1<LazyListScope, Unit> {
    /**
     * Called with the LazyListScope of the list it fills. Entries are added in call order, so
     * moving a block moves its section.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            AnimeTopBannerItem(
                pagerState = pagerState,
                context = context,
                onCommentaryDetailClick = onCommentaryDetailClick,
                commentary = commentary
            ).invoke(this)
        }

        // This section gets only the four navigation callbacks and no data.
        scope.item {
            AnimeMainButtons(
                onCommentaryClick = onCommentaryClick,
                onVideoClick = onVideoClick,
                onGameClick = onGameClick,
                onWallpaperClick = onWallpaperClick
            ).invoke(this)
        }

        scope.item {
            AnimeTodayItem(
                context = context,
                onVideoDetailClick = onVideoDetailClick,
                animeVideo = animeVideo
            ).invoke(this)
        }

        scope.item {
            AnimeVoiceItem(
                context = context,
                onVoiceDetailClick = onVoiceDetailClick,
                voiceActorVideo = voiceActorVideo
            ).invoke(this)
        }
    }
}
