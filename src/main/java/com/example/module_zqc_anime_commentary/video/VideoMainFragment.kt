/*
 * Shows a banner ad above a Compose video list inside a data-bound fragment. initView loads the
 * banner into bannerContainer, then fills the Compose view with VideoPage, which is backed by a
 * VideoMainModel. Tapping a video first goes through the MemberUtils check and only then opens
 * VideoDetailActivity. onDestroy tears the banner down again.
 */
package com.example.module_zqc_anime_commentary.video

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel

import com.example.module_zqc_anime_commentary.BR
import com.example.module_zqc_anime_commentary.R
import com.example.module_zqc_anime_commentary.databinding.FragmentMainVideoBinding
import com.example.module_zqc_anime_commentary.entity.Video
import com.example.module_zqc_anime_commentary.theme.ZqcAnimeCommentaryTheme
import com.example.module_zqc_anime_commentary.video.ui.VideoPage
import com.example.module_zqc_anime_commentary.video.vm.VideoMainModel
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.member.MemberUtils
import com.torvato.lib_base.viewModel.BaseViewModel

class VideoMainFragment : BaseMvvmFragment<FragmentMainVideoBinding, BaseViewModel>() {
    override fun initLayout(): Int {
        return R.layout.fragment_main_video
    }

    override fun initBR(): Int {
        return BR.data
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 加载banner广告
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer)
        // The banner is requested before the Compose content is set, so both are started in the
        // same initView pass.
        inflateCompose()
    }

    private fun inflateCompose() {
        binding.VideoMainComposeView.apply {
            setViewCompositionStrategy(
                // 当视图树被销毁时组合将被销毁
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // viewModel() takes the ViewModelStoreOwner of the view tree, so the same
                // VideoMainModel instance is returned on every recomposition instead of a new one.
                val viewModel: VideoMainModel = viewModel()
                ZqcAnimeCommentaryTheme {
                    // Keyed on the fragment, so the click lambda is built once and VideoPage
                    // receives the same callback object across recompositions.
                    val navigateToVideoPlayingScreen = remember(this@VideoMainFragment) {
                        { animeVideo: Video ->
                            // 动漫视频解说跳转会员验证
                            MemberUtils.checkFuncEnableV2(mContext, "video_activity1") {
                                // This only runs if MemberUtils invokes the callback for the
                                // "video_activity1" key, so the detail screen is never opened
                                // without going through that check.
                                VideoDetailActivity.go(requireContext(), animeVideo.video, animeVideo.title, 0)
                            }
                        }
                    }
                    VideoPage(viewModel, 0, onDetailClick = navigateToVideoPlayingScreen)
                }
            }
        }
    }

    /**
     * The banner is released in onDestroy, not onDestroyView, so it outlives a destroyed view
     * until the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 销毁Banner广告
        AdUtils.getInstance().destroyBannerAd()
    }
}
