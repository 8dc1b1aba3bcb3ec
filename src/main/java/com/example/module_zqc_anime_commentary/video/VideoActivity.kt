/*
 * Hosts a Compose video list screen under a banner ad. onCreate reads the launch extra "source"
 * and binds the banner container and ComposeView from the XML layout. VideoPage then receives a
 * VideoMainModel, the source, a close callback and an item-click callback. A clicked item goes
 * through MemberUtils.checkFuncEnableV2 and, if that runs its lambda, opens VideoDetailActivity
 * with the item's video, title and type 0. The banner is released in onDestroy.
 */
package com.example.module_zqc_anime_commentary.video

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
import com.example.module_zqc_anime_commentary.video.ui.VideoPage
import com.example.module_zqc_anime_commentary.video.vm.VideoMainModel
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.member.MemberUtils
import android.widget.FrameLayout

class VideoActivity : ComponentActivity() {

    private lateinit var composeView: ComposeView

    companion object {
        private const val POSITION_SOURCE = "position_source"

        /**
         * Puts source into the intent as an Int extra; if a launch omits it, receiveExtra falls
         * back to 0.
         */
        fun go(context: Context, source: Int) {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra(POSITION_SOURCE, source)
            context.startActivity(intent)
        }
    }

    var source: Int = 0

    /**
     * setContentView must run before the findViewById calls. initViewId must set the lateinit
     * composeView before inflateCompose uses it. receiveExtra runs first so the composable gets
     * the intent's source, not the default 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_video)

        //接收传参
        receiveExtra()
        //初始化控件
        initViewId()
        //初始化Composable
        inflateCompose()
    }

    private fun receiveExtra() {
        source = intent.getIntExtra(POSITION_SOURCE, 0)
    }

    private fun initViewId() {
        //设置banner广告
        AdUtils.getInstance().loadBannerAd(this,findViewById<FrameLayout>(R.id.bannerContainer))

        //初始化composeView顶层view
        composeView = findViewById<ComposeView>(R.id.VideoActivity_compose_view)
    }

    private fun inflateCompose() {

        composeView.apply {
            // The composition is disposed when the activity's lifecycle is destroyed, not when the
            // view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // 使用viewModel()创建或获取已有ViewModel
                val videoMainModel: VideoMainModel = viewModel()
                ZqcAnimeCommentaryTheme {
                    VideoPage(
                        videoMainModel,
                        source,
                        { finish() },//退出页面
                        { item ->

                            MemberUtils.checkFuncEnableV2(this@VideoActivity,"video_activity2") {
                                //通过点击事件进行页面跳转
                                VideoDetailActivity.go(
                                    this@VideoActivity,
                                    item.video,
                                    item.title,
                                    0
                                )
                            }

                        })
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }

}
