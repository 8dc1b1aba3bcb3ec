/*
 * Plays one video, given by URL and title, in a Compose VideoDetailPage under a banner ad. go
 * packs the url, title and type into extras. onCreate reads them, binds the banner and ComposeView
 * from the layout, builds the page with a VideoDetailModel and a close callback, and then
 * registers a back handler. The back handler and onPause both call the Jzvd player's static
 * methods, and onDestroy releases the banner.
 */
package com.example.module_zqc_anime_commentary.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.jzvd.Jzvd
import com.example.module_zqc_anime_commentary.R
import com.example.module_zqc_anime_commentary.theme.ZqcAnimeCommentaryTheme
import com.example.module_zqc_anime_commentary.video.ui.VideoDetailPage
import com.example.module_zqc_anime_commentary.video.vm.VideoDetailModel
import com.torvato.lib_ad.AdUtils

class VideoDetailActivity : ComponentActivity() {

    private lateinit var composeView : ComposeView

    companion object{
        private const val VIDEO_URL = "video_url"
        private const val VIDEO_TITLE = "video_title"
        private const val VIDEO_TYPE = "video_type"

        fun go(context: Context, url: String, title: String, type: Int) {
            val intent = Intent(context, VideoDetailActivity::class.java)
            intent.putExtra(VIDEO_URL, url)
            intent.putExtra(VIDEO_TITLE, title)
            intent.putExtra(VIDEO_TYPE, type)
            context.startActivity(intent)
        }

    }

    var videoUrl: String = ""
    var videoTitle: String = ""
    /**
     * Passed unchanged to VideoDetailPage; VideoActivity always sends 0, and a missing extra also
     * gives 0.
     */
    var videoType = 0//加载视频类型
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_video_detail)
        //接收传参
        receiveExtra()
        //初始化控件
        initViewId()
        //初始化Composable
        inflateCompose()
        // The callback is bound to this activity's lifecycle, so the dispatcher removes it when
        // the activity is destroyed.
        setupOnBackPressed()
    }

    private fun receiveExtra() {
        // Both strings must be present. go always adds them because its parameters are non-null,
        // but an intent built without them makes !! throw a NullPointerException during onCreate.
        videoUrl = intent.getStringExtra(VIDEO_URL)!!
        videoTitle = intent.getStringExtra(VIDEO_TITLE)!!
        videoType = intent.getIntExtra(VIDEO_TYPE,0)
    }

    private fun initViewId() {

        //设置banner广告
        AdUtils.getInstance().loadBannerAd(this,findViewById<FrameLayout>(R.id.bannerContainer))

        //初始化composeView顶层view
        composeView = findViewById<ComposeView>(R.id.VideoDetailActivity_compose_view)
    }
    private fun inflateCompose() {

        composeView.apply{
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent{
                // viewModel() here gets the activity-scoped instance, so the same model survives
                // recomposition and configuration changes.
                var videoDetailModel : VideoDetailModel= viewModel()
                ZqcAnimeCommentaryTheme {
                    VideoDetailPage(videoDetailModel,videoUrl,videoTitle,videoType,
                        { finish() }, // 退出页面
                    )
                }
            }
        }

    }


    private fun setupOnBackPressed() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When Jzvd.backPress() returns true, the player has consumed the press (for
                    // example, by leaving full screen) and the activity stays open.
                    if (Jzvd.backPress()) {
                        return
                    }
                    finish()
                }
            },
        )
    }

    override fun onPause() {
        super.onPause()
        // All Jzvd players are released every time the activity leaves the foreground, so playback
        // stops when the screen is paused.
        Jzvd.releaseAllVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }
}
