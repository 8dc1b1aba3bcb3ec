/*
 * Hosts the wallpaper browsing screen inside a data-bound fragment. The base class inflates
 * fragment_main_wallpaper and binds BR.data, and then initView loads a banner ad and mounts a
 * Compose WallpaperPage. Tapping a wallpaper sends the list, index and type to
 * WallpaperDetailActivity.go. The banner is destroyed in onDestroy.
 */
package com.example.module_zqc_anime_commentary.wallpaper

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_anime_commentary.BR
import com.example.module_zqc_anime_commentary.R
import com.example.module_zqc_anime_commentary.databinding.FragmentMainWallpaperBinding
import com.example.module_zqc_anime_commentary.theme.ZqcAnimeCommentaryTheme
import com.example.module_zqc_anime_commentary.wallpaper.ui.WallpaperPage
import com.example.module_zqc_anime_commentary.wallpaper.vm.WallpaperViewModel
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel

class WallpaperMainFragment :
    BaseMvvmFragment<FragmentMainWallpaperBinding, BaseViewModel>() {

    override fun initLayout(): Int {
        return R.layout.fragment_main_wallpaper
    }

    override fun initBR(): Int {
        return BR.data
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // binding and mContext come from BaseMvvmFragment.
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer)

        inflateCompose()
    }

    private fun inflateCompose() {
        binding.WallpaperMainComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // This view model is not shared with WallpaperDetailActivity, which runs in its
                // own activity, so wallpaper data reaches the detail screen only through the
                // intent extras built by go.
                val viewModel: WallpaperViewModel = viewModel()
                ZqcAnimeCommentaryTheme {
                    WallpaperPage(
                        viewModel,
                        0,
                        onWallpaperDetailClick = { list, index, type ->
                            WallpaperDetailActivity.go(requireContext(), list, index, type)
                        },
                    )
                }
            }
        }
    }

    /**
     * This uses the same AdUtils singleton whose destroyBannerAd the detail activity also calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }
}
