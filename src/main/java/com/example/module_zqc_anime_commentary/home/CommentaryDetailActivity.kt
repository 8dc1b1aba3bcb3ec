/*
 * Shows the detail of commentaries passed in through an intent. go() packs the list as a
 * parcelable ArrayList extra, and onCreate reads it back before loading the banner and building
 * the Compose content. That content hands the list to a CommentaryViewModel and renders
 * CommentaryDetailPage, and back finishes the activity. The banner is destroyed in onDestroy.
 */
package com.example.module_zqc_anime_commentary.home

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_anime_commentary.R
import com.example.module_zqc_anime_commentary.entity.Commentary
import com.example.module_zqc_anime_commentary.home.ui.CommentaryDetailPage
import com.example.module_zqc_anime_commentary.home.vm.CommentaryViewModel
import com.example.module_zqc_anime_commentary.theme.ZqcAnimeCommentaryTheme
import com.torvato.lib_ad.AdUtils

class CommentaryDetailActivity : ComponentActivity() {

    private lateinit var composeView: ComposeView

    /**
     * Holds an empty list until receiveExtra replaces it in onCreate, before the content is built.
     */
    private var commentaryDetail =  listOf<Commentary>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commentary_detail)
        // Runs before inflateCompose, because the setContent lambda reads commentaryDetail.
        receiveExtra()
        initViewId()
        inflateCompose()
    }

    private fun receiveExtra() {
        // On API 33 (TIRAMISU) and above, the typed overload is used; the older untyped overload
        // is deprecated there.
        commentaryDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The !! throws NullPointerException if the activity is started without the extra, for
            // example not through go().
            intent.getParcelableArrayListExtra(COMMENTARY_DETAIL, Commentary::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra(COMMENTARY_DETAIL)!!
        }
    }

    private fun initViewId() {
        AdUtils.getInstance()
            .loadBannerAd(
                this,
                findViewById(R.id.bannerContainer)
            )
        composeView = findViewById(R.id.CommentaryDetailActivity_compose_view)
    }

    private fun inflateCompose() {
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            val viewModel: CommentaryViewModel = viewModel()
            // This call sits in the composable lambda, so it runs again whenever this content
            // recomposes, passing the same list each time.
            viewModel.setCommentaryDetail(commentaryDetail)
            ZqcAnimeCommentaryTheme {
                CommentaryDetailPage(viewModel, onBackClick = { finish() })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }

    companion object{
        private const val COMMENTARY_DETAIL = "commentary_detail"

        fun go(context: Context, commentaryDetail: List<Commentary>){
            val intent = Intent(context,CommentaryDetailActivity::class.java)
            // The list is copied into an ArrayList because this extra accepts only ArrayList, and
            // Commentary must be Parcelable to be stored in it.
            intent.putParcelableArrayListExtra(COMMENTARY_DETAIL, ArrayList(commentaryDetail))
            context.startActivity(intent)
        }
    }
}
