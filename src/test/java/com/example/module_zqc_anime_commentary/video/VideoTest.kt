/*
 * Robolectric tests drive the video list and video detail screens against data from the ServedData
 * rule, whose anime_video.json list holds the titles 动漫0 to 动漫19. Each test calls an activity's go
 * helper and takes the intent it recorded on the shadow application. It launches that intent with
 * ActivityScenario, and the empty compose rule then works on that activity's compose content.
 * Membership is the static MemberUtils.isMember, which a test turns on partway through and which
 * is reset after each test.
 */
package com.example.module_zqc_anime_commentary.video

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.example.module_zqc_anime_commentary.ServedData
import com.example.module_zqc_anime_commentary.video.vm.VideoDetailModel
import com.torvato.lib_base.member.MemberUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1600dp")
class VideoTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val data = ServedData { videos("anime_video.json", *Array(20) { "动漫$it" }) }

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun notAMember() {
        // The flag is static, so without this reset a test that turned on membership would leave
        // the next test a member.
        MemberUtils.isMember = false
    }

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Walks the view tree depth first and collects each JzvdStd it finds; single() below requires
     * exactly one.
     */
    private fun View.players(): List<JzvdStd> = when (this) {
        is JzvdStd -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).players() }
        else -> emptyList()
    }

    @Test
    fun listOpensAVideoOnlyForAMember() {
        VideoActivity.go(context, 1)
        ActivityScenario.launch<VideoActivity>(shadowOf(context).nextStartedActivity).onActivity { activity ->
            waitForText("动漫0")
            (1 until 20).forEach { rule.onNodeWithText("动漫$it").assertExists() }
            rule.onNodeWithContentDescription("返回").assertExists()

            rule.onNodeWithText("动漫5").performClick()
            // A tap by a non-member only shows the member notice toast; the null below confirms
            // that no activity was started.
            assertEquals("该功能需要开通会员", ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(activity).nextStartedActivity)

            MemberUtils.isMember = true
            rule.onNodeWithText("动漫5").performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(VideoDetailActivity::class.java.name, intent.component!!.className)
            // Tapping 动漫5 passes data.url + "动漫5.mp4" and the bare title, so the url and the title
            // come from the same list entry.
            assertEquals(data.url + "动漫5.mp4", intent.getStringExtra("video_url"))
            assertEquals("动漫5", intent.getStringExtra("video_title"))
            assertEquals(0, intent.getIntExtra("video_type", -1))
        }
    }

    @Test
    fun detailPlaysTheVideoSwitchesToALikedOneAndReleasesThePlayerOnPause() {
        // Jzvd checks this static flag before playing off wifi; setting it keeps the player from
        // stopping to show its tip dialog.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true
        VideoDetailActivity.go(context, data.url + "开场.mp4", "开场", 0)
        val scenario = ActivityScenario.launch<VideoDetailActivity>(shadowOf(context).nextStartedActivity)
        scenario.onActivity { activity ->
            val player = activity.window.decorView.players().single()
            assertEquals(data.url + "开场.mp4", player.jzDataSource.currentUrl)
            assertEquals("开场", player.titleTextView.text)
            assertSame(player, Jzvd.CURRENT_JZVD)
            rule.onNodeWithText("猜你喜欢").assertExists()
            // ViewModelProvider on the activity returns the model the screen already holds, so
            // this waits on the same list the page renders.
            rule.waitUntil(10_000) {
                ViewModelProvider(activity)[VideoDetailModel::class.java].getAnimeVideo().value.size == 16
            }

            val liked = rule.onAllNodesWithText("动漫", substring = true).fetchSemanticsNodes().first()
                .config[SemanticsProperties.Text].single().text
            rule.onNodeWithText(liked).performClick()
            rule.waitForIdle()
            // The same player object now carries the liked video's url and title, so the switch
            // happens in place.
            assertEquals(data.url + "$liked.mp4", player.jzDataSource.currentUrl)
            assertEquals(liked, player.titleTextView.text)
            assertEquals(2, rule.onAllNodesWithText(liked).fetchSemanticsNodes().size)
        }
        // Going from RESUMED back to STARTED pauses the activity; the null active player shows
        // that the pause released it.
        scenario.moveToState(Lifecycle.State.STARTED)
        assertNull(Jzvd.CURRENT_JZVD)
        scenario.onActivity { activity ->
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(activity.isFinishing)
        }
    }
}
