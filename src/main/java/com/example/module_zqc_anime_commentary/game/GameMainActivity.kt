/*
 * Hosts the game screen: it inflates an XML layout holding a banner ad container and a
 * ComposeView, loads the banner, then renders GamePage with a GameViewModel inside the app theme.
 * GamePage's exit callback finishes the activity. The banner is destroyed in onDestroy.
 */
package com.example.module_zqc_anime_commentary.game

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_anime_commentary.R
import com.example.module_zqc_anime_commentary.game.ui.GamePage
import com.example.module_zqc_anime_commentary.game.vm.GameViewModel
import com.example.module_zqc_anime_commentary.theme.ZqcAnimeCommentaryTheme
import com.torvato.lib_ad.AdUtils

/**
 * 游戏主界面
 */
class GameMainActivity : ComponentActivity() {
    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 显示全局
        enableEdgeToEdge()
        setContentView(R.layout.activity_main_game)
        // Must follow setContentView, since both findViewById lookups need the inflated layout; it
        // must also precede inflateCompose, which reads the lateinit composeView assigned here.
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        // 加载广告
        AdUtils.getInstance()
            .loadBannerAd(this, findViewById<FrameLayout>(R.id.bannerContainer))
        // 初始化 ComposeView
        composeView = findViewById(R.id.GameMain_compose_view)
    }

    /**
     *  在XML布局的初始化完成之后加载Compose内容
     */
    private fun inflateCompose() {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view is detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // The view model is scoped to the activity, so its state survives recomposition and
            // configuration changes.
            val viewModel: GameViewModel = viewModel()
            ZqcAnimeCommentaryTheme {
                GamePage(viewModel) {
                    // 退出游戏
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 销毁广告
        AdUtils.getInstance().destroyBannerAd()
    }
}
