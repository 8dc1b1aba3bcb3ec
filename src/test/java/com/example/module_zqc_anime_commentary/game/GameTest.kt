/*
 * Drives the guessing game's page on served data. Tapping cards fills the answer, which is judged
 * once it is full; the next and previous buttons move between the kept titles, and the hint button
 * works only for members.
 */
package com.example.module_zqc_anime_commentary.game

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_zqc_anime_commentary.ServedData
import com.example.module_zqc_anime_commentary.game.vm.GameViewModel
import com.torvato.lib_base.member.MemberUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1600dp")
class GameTest {
    /**
     * Of these five, only 火影 and 海贼王 are kept as questions.
     */
    private val data = ServedData { commentaries("火影", "A1", "七个字的标题啊", "", "海贼王") }
    private val rule = createAndroidComposeRule<GameMainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(data).around(rule)

    @After
    fun notAMember() {
        // MemberUtils.isMember is process-wide, so it is reset after each test for the tests that
        // follow.
        MemberUtils.isMember = false
    }

    private val inGrid = hasParent(hasScrollAction())
    /**
     * The hint is the one clickable node outside the grid with no text that is not the back arrow;
     * hasText with an empty substring matches any node that has text.
     */
    private val hint = hasClickAction() and !inGrid and !hasText("", substring = true) and !hasContentDescription("返回")
    /**
     * Returns the activity's own view model, because the provider hands back the stored instance.
     */
    private val vm get() = ViewModelProvider(rule.activity)[GameViewModel::class.java]

    private fun pick(title: String) {
        // Taps the first grid card carrying each letter in turn.
        title.forEach { rule.onAllNodes(hasText("$it") and inGrid)[0].performClick() }
        rule.waitForIdle()
    }

    @Test
    fun cardsFillTheAnswerWhichIsJudgedAndTheHintNeedsMembership() {
        rule.waitUntil(10_000) { vm.commentary.value.size == 2 }
        val (first, second) = vm.commentary.value.map { it.title }
        rule.waitUntil(5_000) { rule.onAllNodes(hasClickAction() and inGrid).fetchSemanticsNodes().size == 15 }

        // The reversed title is a wrong answer and shows the wrong-answer toast; tapping the
        // answer row's letter then leaves the selection empty.
        pick(first.reversed())
        assertEquals("回答错误，再试一次", ShadowToast.getTextOfLatestToast())
        rule.onNode(hasClickAction() and !inGrid and hasText(first.first().toString())).performClick()
        assertEquals(emptyList<String>(), vm.selectedAnswers.value)

        pick(first)
        rule.onNodeWithText("恭喜你答对啦").assertExists()
        rule.onNodeWithText("正确答案: $first").assertExists()
        // The match is limited to the dialog's button.
        rule.onNode(hasText("下一题") and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText("恭喜你答对啦").assertDoesNotExist()
        assertEquals(emptyList<String>(), vm.selectedAnswers.value)

        rule.onNode(hint).performClick()
        assertEquals("该功能需要开通会员", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), vm.selectedAnswers.value)
        // A member's hint adds the current question's first letter; after the dialog's next step,
        // the current question is the second title.
        MemberUtils.isMember = true
        rule.onNode(hint).performClick()
        assertEquals(listOf(second.take(1)), vm.selectedAnswers.value)

        // Going back to the previous question clears the selection, and the hint then gives the
        // first title's first letter.
        rule.onNodeWithText("上一题").performClick()
        assertEquals(emptyList<String>(), vm.selectedAnswers.value)
        rule.onNode(hint).performClick()
        assertEquals(listOf(first.take(1)), vm.selectedAnswers.value)
    }
}
