/*
 * Hosts the wallpaper screen: a banner ad inside the XML layout plus a Compose page driven by
 * WallpaperViewModel. onCreate must read the source extra before building the Compose content,
 * because WallpaperPage is given that value when the content is set. The compose container must
 * also be found before inflateCompose uses it, since it is lateinit. The page's back callback
 * finishes the activity, and its item callback opens WallpaperDetailActivity. The banner is
 * destroyed in onDestroy.
 */
package com.example.module_zqc_anime_commentary.wallpaper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_anime_commentary.R
import com.example.module_zqc_anime_commentary.theme.ZqcAnimeCommentaryTheme
import com.example.module_zqc_anime_commentary.wallpaper.ui.WallpaperPage
import com.example.module_zqc_anime_commentary.wallpaper.vm.WallpaperViewModel
import com.torvato.lib_ad.AdUtils

class WallpaperActivity : ComponentActivity() {

    private lateinit var composeView: ComposeView

    /**
     * Filled from the launch intent, and 0 when the extra is absent.
     */
    var source = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_wallpaper)
        receiveExtra()
        initViewId()
        inflateCompose()
    }

    private fun receiveExtra() {
        source = intent.getIntExtra(POSITION_SOURCE, 0)
    }

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(this, findViewById(R.id.bannerContainer))
        //初始化添加compose的容器View
        composeView = findViewById(R.id.WallpaperActivity_compose_view)
    }
    private fun inflateCompose() {
        // Disposes the composition when the view tree's lifecycle is destroyed, so it ends
        // together with this activity.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            val viewModel: WallpaperViewModel = viewModel()
            ZqcAnimeCommentaryTheme {
                WallpaperPage(viewModel, source, {
                    finish()
                }, { data, pos, type ->
                    WallpaperDetailActivity.go(this, data, pos, type)
                })
            }
        }
    }

    companion object {
        private const val POSITION_SOURCE = "position_source"
        /**
         * Stores source under POSITION_SOURCE, which receiveExtra reads back in the new activity.
         */
        fun go(context: Context, source: Int) {
            val intent = Intent(context, WallpaperActivity::class.java)
            intent.putExtra(POSITION_SOURCE, source)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }
}
