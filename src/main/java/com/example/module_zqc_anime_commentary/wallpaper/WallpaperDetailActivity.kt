/*
 * Shows a single wallpaper from a list and lets the user download it. Callers start it through the
 * companion go method, which packs the wallpaper list, start index and type into the intent.
 * onCreate reads those extras back, sets up the banner ad and downloader from the layout, and then
 * hosts a Compose page that gets the list through a view model. The download tap runs the
 * membership check, and its callback asks for permission before downloading. The banner loaded at
 * start is destroyed in onDestroy.
 */
package com.example.module_zqc_anime_commentary.wallpaper

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_anime_commentary.R
import com.example.module_zqc_anime_commentary.entity.Wallpaper
import com.example.module_zqc_anime_commentary.theme.ZqcAnimeCommentaryTheme
import com.example.module_zqc_anime_commentary.utils.ImageDownloader
import com.example.module_zqc_anime_commentary.utils.Permissions
import com.example.module_zqc_anime_commentary.wallpaper.ui.WallpaperDetailPage
import com.example.module_zqc_anime_commentary.wallpaper.vm.WallpaperViewModel
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.member.MemberUtils

class WallpaperDetailActivity : AppCompatActivity() {
    lateinit var imageDownloader: ImageDownloader

    var wallpaperIndex = 0

    private var wallpaperDetail: List<Wallpaper.SubItem> = emptyList()

    var wallpaperType = ""

    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_wallpaper_detail)

        // Order matters: the composable captures wallpaperDetail, wallpaperIndex and
        // wallpaperType, and composeView is lateinit, so both earlier calls must finish before
        // inflateCompose.
        receiveExtra()
        initViewId()
        inflateCompose()
    }

    private fun receiveExtra() {
        // API 33 and up use the typed overload, and older versions use the untyped one. The !!
        // throws when the list or type extra is absent, so the activity must be launched through
        // go.
        wallpaperDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(WALL_PAPER_DETAIL, Wallpaper.SubItem::class.java)!!
        } else {
            intent.getParcelableArrayListExtra(WALL_PAPER_DETAIL)!!
        }
        // A missing index falls back to 0, the first wallpaper.
        wallpaperIndex = intent.getIntExtra(WALL_PAPER_INDEX, 0)
        wallpaperType = intent.getStringExtra(WALL_PAPER_TYPE)!!
    }

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(this, findViewById(R.id.bannerContainer))
        // imageDownloader is lateinit and is read only inside the download callback, so it has to
        // be set before the page can be tapped.
        imageDownloader = ImageDownloader(this)

        composeView = findViewById(R.id.WallpaperDetailActivity_compose_view)
    }

    private fun inflateCompose() {
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            val viewModel: WallpaperViewModel = viewModel()
            // This runs on every recomposition of the content block, so the same list is pushed
            // into the view model each time.
            viewModel.setWallpaperDetail(wallpaperDetail)
            ZqcAnimeCommentaryTheme {
                WallpaperDetailPage(
                    viewModel,
                    wallpaperIndex,
                    wallpaperType,
                    onBackClick = { finish() },
                    onDownloadClick = {
                        // Download is gated by the membership check, then by the storage permission
                        MemberUtils.checkFuncEnableV2(
                            this,
                            "wallpaper_detail_activity"
                        ) {
                            // The permission callback's argument is passed straight to
                            // downloadImage.
                            Permissions.getPermission(this) { imageDownloader.downloadImage(it) }
                        }
                    },
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner that initViewId loaded into bannerContainer.
        AdUtils.getInstance().destroyBannerAd()
    }

    companion object {
        private const val WALL_PAPER_DETAIL = "wall_paper_detail"
        private const val WALL_PAPER_INDEX = "wall_paper_index"
        private const val WALL_PAPER_TYPE = "wall_paper_type"
        fun go(
            context: Context,
            wallpapers: List<Wallpaper.SubItem>,
            index: Int,
            type: String
        ) {
            val intent = Intent(context, WallpaperDetailActivity::class.java)
            // The list is copied into an ArrayList because putParcelableArrayListExtra takes that
            // type.
            intent.putParcelableArrayListExtra(
                WALL_PAPER_DETAIL, ArrayList(
                    wallpapers
                )
            )
            intent.putExtra(WALL_PAPER_INDEX, index)
            intent.putExtra(WALL_PAPER_TYPE, type)
            context.startActivity(intent)
        }
    }
}
