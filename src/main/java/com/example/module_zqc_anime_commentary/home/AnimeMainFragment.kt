/*
 * Hosts the anime home screen: initView loads a banner ad into the bound layout's container, then
 * fills a ComposeView with AnimeMainPage under the module's theme. Each click callback the page
 * exposes starts an Activity, either through a generic Intent helper or through the target
 * activity's go method. The banner loaded in initView is released in onDestroy.
 */
package com.example.module_zqc_anime_commentary.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_anime_commentary.BR
import com.example.module_zqc_anime_commentary.R
import com.example.module_zqc_anime_commentary.databinding.FragmentMainAnimeBinding
import com.example.module_zqc_anime_commentary.game.GameMainActivity
import com.example.module_zqc_anime_commentary.home.ui.AnimeMainPage
import com.example.module_zqc_anime_commentary.home.vm.AnimeMainViewModel
import com.example.module_zqc_anime_commentary.theme.ZqcAnimeCommentaryTheme
import com.example.module_zqc_anime_commentary.video.VideoActivity
import com.example.module_zqc_anime_commentary.video.VideoDetailActivity
import com.example.module_zqc_anime_commentary.wallpaper.WallpaperActivity
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel

class AnimeMainFragment : BaseMvvmFragment<FragmentMainAnimeBinding, BaseViewModel>() {
    override fun initLayout(): Int = R.layout.fragment_main_anime
    override fun initBR(): Int = BR.data
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Loading happens before the Compose content is set, so the ad request does not wait on
        // the page's composition.
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer)
        initViewId()
        inflateCompose()
    }

    private fun inflateCompose() {
        binding.AnimeMainComposeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // viewModel() resolves from the composition's ViewModelStoreOwner, so
                // recomposition reuses the same instance instead of creating a new one.
                val animeMainViewModel = viewModel<AnimeMainViewModel>()
                ZqcAnimeCommentaryTheme {
                    AnimeMainPage(animeMainViewModel = animeMainViewModel,
                        onCommentaryClick = {navigateActivity<CommentaryActivity>()},
                        onVideoClick = {VideoActivity.go(requireContext(),1)},
                        onGameClick = {navigateActivity<GameMainActivity>()},
                        onWallpaperClick = {WallpaperActivity.go(requireContext(),1)},
                        onCommentaryDetailClick = {
                            commentary->
                            CommentaryDetailActivity.go(requireContext(), listOf(commentary)) },
                        onVideoDetailClick = {
                            VideoDetailActivity.go(
                            requireContext(),
                            it.video,
                            it.title,
                            0
                        )
                        },
                        onVoiceDetailClick = {
                        VideoDetailActivity.go(
                        requireContext(),
                        it.video,
                        it.title,
                            1
                    )
                    }
                        )
                }
            }
        }
    }

    /**
     * The function must be inline so that T can be reified, which makes T::class.java available to
     * build the Intent.
     */
    private inline fun <reified T : Activity> navigateActivity() {
        startActivity(Intent(this.requireContext(), T::class.java))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the loadBannerAd call in initView.
        AdUtils.getInstance().destroyBannerAd()
    }

    private fun initViewId() {

    }



}
