/*
 * Tests the commentary list page and its detail page on Robolectric. The list loads from served
 * data and passes a tapped entry to the detail page through an intent; that intent is then
 * launched on its own to check what the detail page shows.
 */
package com.example.module_zqc_anime_commentary.home

import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_zqc_anime_commentary.ServedData
import com.example.module_zqc_anime_commentary.entity.Commentary
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class CommentaryTest {
    private val data = ServedData { commentaries("甲", "", "乙") }
    private val rule = createAndroidComposeRule<CommentaryActivity>(StandardTestDispatcher())

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(data).around(rule)

    @Test
    fun listShowsEveryTitledCommentaryOpensItsDetailAndGoesBack() {
        // Once loaded there are three clickable nodes, the back arrow among them, and 甲 is shown.
        rule.waitUntil(10_000) { rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().size == 3 }
        rule.onNodeWithText("甲").assertExists()

        rule.onNodeWithText("乙").performClick()
        // Robolectric records the started activity instead of launching it. The intent carries the
        // whole tapped entry as a one-item list under commentary_detail.
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(CommentaryDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(
            listOf(Commentary("乙", data.url + "c.png", "正文乙")),
            intent.getParcelableArrayListExtra("commentary_detail", Commentary::class.java)
        )

        rule.onNodeWithContentDescription("返回").performClick()
        // The back arrow finishes the list activity.
        assertTrue(rule.activity.isFinishing)
    }
}

@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class CommentaryDetailTest {
    /**
     * An empty compose rule is used because the activity is launched by hand from the intent that
     * go builds.
     */
    @get:Rule
    val rule = createEmptyComposeRule(StandardTestDispatcher())

    @Test
    fun detailShowsTheTitleAndTextHandedIn() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        CommentaryDetailActivity.go(context, listOf(Commentary("进击的巨人", "http://127.0.0.1:1/x.png", "墙内与墙外")))
        // The intent go started is taken from Robolectric's record and launched through
        // ActivityScenario, which use closes at the end.
        val intent: Intent = shadowOf(context).nextStartedActivity
        ActivityScenario.launch<CommentaryDetailActivity>(intent).use {
            rule.onNodeWithText("进击的巨人").assertExists()
            rule.onNodeWithText("墙内与墙外").assertExists()
            // The title and text come from the passed entry; 详情 is the page's own bar title.
            rule.onNodeWithText("详情").assertExists()
        }
    }
}
