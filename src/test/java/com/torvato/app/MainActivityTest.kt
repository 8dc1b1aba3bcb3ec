/*
 * One Robolectric test launches MainActivity over served sample data and switches its tabs. It
 * checks each page's texts and that the fragment in tab_content holds the expected generated
 * binding class. The rules are ordered through the RuleChain, and the data rule's builder supplies
 * commentaries, two video lists and one wallpaper of each kind.
 */
package com.torvato.app

import android.view.View
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_zqc_anime_commentary.ServedData
import com.example.module_zqc_anime_commentary.databinding.FragmentMainAnimeBindingImpl
import com.example.module_zqc_anime_commentary.databinding.FragmentMainVideoBindingImpl
import com.example.module_zqc_anime_commentary.databinding.FragmentMainWallpaperBindingImpl
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    private val data = ServedData {
        commentaries("火影忍者")
        videos("anime_video.json", "今日一番")
        videos("voice_actor_video.json", "声优一")
        wallpapers(phone = 1, computer = 1)
    }
    // The rule's default effect dispatcher is unconfined, so a flow set on Dispatchers.IO would
    // resume its collector, and write the page's state, off the main thread, where a page
    // sometimes missed the write. A standard one resumes effects on the main thread, as the app does.
    private val rule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(data).around(rule)

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The cast fails if tab_content holds no fragment or holds a fragment of another type.
     */
    private fun shownFragment() =
        rule.activity.supportFragmentManager.findFragmentById(R.id.tab_content) as BaseMvvmFragment<*, *>

    @Test
    fun tabsShowTheModulePagesThroughTheirDataBindings() {
        waitForText("火影忍者")
        rule.onNodeWithText("今日一番").assertExists()
        assertTrue(shownFragment().binding is FragmentMainAnimeBindingImpl)
        // The anime page's data variable was set to a BaseViewModel.
        assertTrue((shownFragment().binding as FragmentMainAnimeBindingImpl).data is BaseViewModel)

        rule.activity.findViewById<View>(R.id.tab_video).performClick()
        waitForText("今日一番")
        rule.onNodeWithText("视频").assertExists()
        // The video tab shows no back button, unlike the list that VideoTest launches on its own.
        rule.onNodeWithContentDescription("返回").assertDoesNotExist()
        assertTrue(shownFragment().binding is FragmentMainVideoBindingImpl)

        rule.activity.findViewById<View>(R.id.tab_wallpaper).performClick()
        waitForText("手机壁纸")
        assertTrue(shownFragment().binding is FragmentMainWallpaperBindingImpl)
    }
}
