/*
 * Tests the launcher's home page. Once the served lists load, the banner must turn on the clock,
 * and the banner, four shortcuts and the video lists must each start the expected activity with
 * the expected extras. A second test lays the page out while its list is still empty and forces a
 * layout pass before recomposition, then checks that the banner still draws from the loaded list.
 */
package com.example.module_zqc_anime_commentary.home

import android.content.Intent
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_zqc_anime_commentary.ServedData
import com.example.module_zqc_anime_commentary.entity.Commentary
import com.example.module_zqc_anime_commentary.game.GameMainActivity
import com.example.module_zqc_anime_commentary.home.ui.AnimeMainPage
import com.example.module_zqc_anime_commentary.home.vm.AnimeMainViewModel
import com.example.module_zqc_anime_commentary.video.VideoActivity
import com.example.module_zqc_anime_commentary.video.VideoDetailActivity
import com.example.module_zqc_anime_commentary.wallpaper.WallpaperActivity
import com.torvato.app.MainActivity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class, ExperimentalComposeUiApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1600dp")
class HomeTest {
    /**
     * Six titled commentaries plus one untitled, twelve anime videos and twenty-five voice-actor
     * videos.
     */
    private val titled = listOf("甲", "乙", "丙", "丁", "戊", "己")
    private val data = ServedData {
        commentaries(*titled.toTypedArray(), "")
        videos("anime_video.json", *Array(12) { "动漫$it" })
        videos("voice_actor_video.json", *Array(25) { "声优$it" })
    }
    /**
     * Effect coroutines run on this dispatcher, so the second test can release them at a chosen
     * moment through its scheduler.
     */
    private val effects = StandardTestDispatcher()
    private val rule = createAndroidComposeRule<MainActivity>(effects)

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(data).around(rule)

    /**
     * Pager pages are children of the node with a horizontal scroll range; grid items are children
     * of the node with a vertical one.
     */
    private val inPager = hasParent(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
    private val inGrid = hasParent(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

    /** The banner page in view; its neighbours may be composed too. */
    private fun bannerTitle() = rule.onAllNodes(hasClickAction() and inPager).fetchSemanticsNodes()
        .maxBy { it.boundsInRoot.width }.config[SemanticsProperties.Text].single().text

    /**
     * Consumes the next intent Robolectric recorded; the non-null return type fails the test if no
     * activity was started.
     */
    private fun opened(): Intent = shadowOf(rule.activity).nextStartedActivity

    @Test
    fun homeShowsTheListsTurnsTheBannerAndOpensEachPage() {
        // Waits for 21 clickable grid items and at least one banner page.
        rule.waitUntil(10_000) {
            rule.onAllNodes(hasClickAction() and inGrid).fetchSemanticsNodes().size == 21 &&
                rule.onAllNodes(hasClickAction() and inPager).fetchSemanticsNodes().isNotEmpty()
        }
        // With the clock held, each 3.5 s advance must show a different banner title.
        rule.mainClock.autoAdvance = false
        val first = bannerTitle()
        assertTrue(first in titled)
        rule.mainClock.advanceTimeBy(3_500)
        val second = bannerTitle()
        rule.mainClock.advanceTimeBy(3_500)
        assertNotEquals(first, second)
        assertNotEquals(second, bannerTitle())
        rule.mainClock.autoAdvance = true

        val banner = bannerTitle()
        // Tapping the banner opens the detail page with a one-item list holding that commentary.
        rule.onNode(hasClickAction() and inPager and hasText(banner)).performClick()
        opened().let {
            assertEquals(CommentaryDetailActivity::class.java.name, it.component!!.className)
            val list = it.getParcelableArrayListExtra("commentary_detail", Commentary::class.java)!!
            assertEquals(banner, list.single().title)
        }

        // Shortcuts are clickable nodes outside the pager and the grid whose siblings carry no
        // text; their tree order is taken as commentary, video, game, wallpaper.
        val shortcuts = rule.onAllNodes(
            hasClickAction() and !inPager and !inGrid and !hasAnySibling(hasText("", substring = true))
        )
        val pages = listOf(CommentaryActivity::class.java, VideoActivity::class.java, GameMainActivity::class.java, WallpaperActivity::class.java)
        pages.forEachIndexed { index, page ->
            shortcuts[index].performClick()
            val intent = opened()
            assertEquals(page.name, intent.component!!.className)
            // Video and wallpaper shortcuts must pass position_source 1; the other two are not
            // checked for it.
            if (page != CommentaryActivity::class.java && page != GameMainActivity::class.java) {
                assertEquals(1, intent.getIntExtra("position_source", 0))
            }
        }

        // The first text starting with 动漫 names the anime entry whose clickable sibling is tapped.
        // That entry must pass its title, the served URL plus the title and .mp4, and type 0.
        val today = rule.onAllNodesWithText("动漫", substring = true).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.Text].single().text }.first { it.startsWith("动漫") }
        rule.onNode(hasClickAction() and hasAnySibling(hasText(today))).performClick()
        opened().let {
            assertEquals(today, it.getStringExtra("video_title"))
            assertEquals(data.url + "$today.mp4", it.getStringExtra("video_url"))
            assertEquals(0, it.getIntExtra("video_type", -1))
        }

        // The 21st grid item is clicked through its semantics action, which needs no touch
        // position; it must open a voice-actor video of type 1.
        rule.onAllNodes(hasClickAction() and inGrid)[20].performSemanticsAction(SemanticsActions.OnClick)
        opened().let {
            assertEquals(VideoDetailActivity::class.java.name, it.component!!.className)
            assertTrue(it.getStringExtra("video_title")!!.startsWith("声优"))
            assertEquals(1, it.getIntExtra("video_type", -1))
        }
    }

    @Test
    fun bannerLaidOutBeforeItRecomposesDrawsItsPagesFromTheListItCounts() {
        // A fresh view model not tied to the activity; the page's loads fill it.
        val home = AnimeMainViewModel()
        rule.mainClock.autoAdvance = false
        // The seven callback parameters are no-ops.
        val page = ComposeView(rule.activity).apply { setContent { AnimeMainPage(home, {}, {}, {}, {}, {}, {}, {}) } }
        rule.runOnUiThread { rule.activity.setContentView(page) }
        // One frame composes the page with the empty list.
        rule.mainClock.advanceTimeByFrame()
        // Laid out once with the empty list, as the page is while the loads run.
        val size = View.MeasureSpec.makeMeasureSpec(2_000, View.MeasureSpec.EXACTLY)
        page.measure(size, size)
        page.layout(0, 0, 2_000, 2_000)
        // Polls for roughly ten seconds at most until the commentary list has arrived.
        repeat(1_000) { if (home.commentary.value.isEmpty()) Thread.sleep(10) }
        // The list reaches the page's state, and a layout pass runs before the next recomposition.
        effects.scheduler.runCurrent()
        // Notifies observers of the change so a recomposition is scheduled; with the clock held it
        // does not run before the forced layout.
        Snapshot.sendApplyNotifications()
        (page.getChildAt(0) as RootForTest).measureAndLayoutForTest()

        rule.mainClock.autoAdvance = true
        // Releasing the clock lets recomposition run; the banner must then show a title from the
        // loaded list.
        rule.waitUntil(10_000) { rule.onAllNodes(hasClickAction() and inPager).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(bannerTitle() in titled)
    }
}
