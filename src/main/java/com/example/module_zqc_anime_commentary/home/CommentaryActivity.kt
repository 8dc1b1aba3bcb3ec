/*
 * Shows the commentary list screen: an XML layout holds a banner ad container and a ComposeView
 * that renders the Compose page. onCreate inflates the layout, loads the banner, looks up the
 * ComposeView and then sets its content. The page gets a CommentaryViewModel and two callbacks:
 * back finishes the activity, and a detail click opens CommentaryDetailActivity with a one-item
 * list. The banner is destroyed in onDestroy.
 */
package com.example.module_zqc_anime_commentary.home

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_anime_commentary.R
import com.example.module_zqc_anime_commentary.home.ui.CommentaryPage
import com.example.module_zqc_anime_commentary.home.vm.CommentaryViewModel
import com.example.module_zqc_anime_commentary.theme.ZqcAnimeCommentaryTheme
import com.torvato.lib_ad.AdUtils

class CommentaryActivity : ComponentActivity() {

    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commentary)
        // This must run before inflateCompose, because reading the lateinit composeView before it
        // is assigned throws UninitializedPropertyAccessException.
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        AdUtils.getInstance()
            .loadBannerAd(
                this,
                findViewById(R.id.bannerContainer)
            )
        composeView = findViewById(R.id.CommentaryActivity_compose_view)
    }

    private fun inflateCompose() {
        // The composition is disposed when the view tree's lifecycle owner, this activity, is
        // destroyed.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            // viewModel() is scoped to this activity, so the same instance is returned across
            // recompositions and configuration changes.
            val viewModel: CommentaryViewModel = viewModel()
            ZqcAnimeCommentaryTheme {
                CommentaryPage(
                    viewModel,
                    onBackClick = { finish() },
                    onDetailClick = { commentary ->
                            CommentaryDetailActivity.go(this@CommentaryActivity, listOf(commentary))
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }
}
