/*
 * Robolectric tests for the module's small helpers, run with the launcher activity up and the
 * served folder set as the base URL. Composable helpers are checked by putting them in a fresh
 * ComposeView; the others are called directly, and their results or Robolectric's toast records
 * are compared.
 */
package com.example.module_zqc_anime_commentary

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_zqc_anime_commentary.ui_utils.AdaptationPixelHeight
import com.example.module_zqc_anime_commentary.ui_utils.AdaptationPixelWidth
import com.example.module_zqc_anime_commentary.ui_utils.AnswerDialog
import com.example.module_zqc_anime_commentary.ui_utils.lce.AnimeError
import com.example.module_zqc_anime_commentary.ui_utils.lce.AnimeLoading
import com.example.module_zqc_anime_commentary.ui_utils.lce.AnimeNoContent
import com.example.module_zqc_anime_commentary.ui_utils.lce.AnimeSuccess
import com.example.module_zqc_anime_commentary.ui_utils.lce.ErrorContent
import com.example.module_zqc_anime_commentary.ui_utils.lce.NoContent
import com.example.module_zqc_anime_commentary.utils.AnimeUtil
import com.example.module_zqc_anime_commentary.utils.ToastUtils
import com.torvato.app.MainActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class HelpersTest {
    /**
     * The StandardTestDispatcher queues effect coroutines instead of running them at once; the
     * rule itself is applied through the chain below.
     */
    private val rule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    /**
     * ServedData is the outermost rule, so the server and the base URL property exist before
     * MainActivity starts and are removed only after it closes.
     */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(ServedData()).around(rule)

    /** Shows [content] in place of the launcher's page. */
    private fun show(content: @Composable () -> Unit) = rule.runOnUiThread {
        // View changes must run on the main thread; this replaces whatever the launcher's fragment
        // had drawn.
        rule.activity.setContentView(ComposeView(rule.activity).apply { setContent(content) })
    }

    @Test
    fun characterListHoldsTheTitlePaddedWithRandomChineseLetters() {
        // For a two-letter title and count 15, both title letters must be present, the size must
        // be exactly 15 and every card must be a single Han character.
        val cards = AnimeUtil.generateCharacterList("火影", 15)
        assertEquals(15, cards.size)
        assertTrue(cards.containsAll(listOf("火", "影")))
        assertTrue(cards.all { it.length == 1 && Character.UnicodeScript.of(it[0].code) == Character.UnicodeScript.HAN })
        // When the title has more letters than the count (seven against 5), the list is exactly
        // the title's letters in some order and is not cut to 5.
        assertEquals("一二三四五六七".map { "$it" }.sorted(), AnimeUtil.generateCharacterList("一二三四五六七", 5).sorted())
    }

    @Test
    fun uiStatesDescribeThemselvesAndOnlySuccessCarriesData() {
        assertEquals("Success[data=[1]]", AnimeSuccess(listOf(1)).toString())
        assertEquals("NoContent[reason=空]", AnimeNoContent("空").toString())
        assertEquals("Loading", AnimeLoading.toString())
        assertEquals("Error[exception=断网]", AnimeError(Exception("断网")).toString())
        // A null exception prints as unknown error, and successOrNull yields data only for a
        // success.
        assertEquals("Error[exception=unknown error]", AnimeError(null).toString())
        assertEquals(listOf(1), AnimeSuccess(listOf(1)).successOrNull())
        assertNull(AnimeError(null).successOrNull())
    }

    @Test
    fun aToastReplacesTheOneBefore() {
        ToastUtils.showShortToast(rule.activity, "一")
        ToastUtils.showLongToast(rule.activity, "二")
        // Destructuring takes the first two recorded toasts. The first must be cancelled once the
        // second shows, and the second keeps the long duration.
        val (first, second) = shadowOf(rule.activity.application).shownToasts
        assertTrue(shadowOf(first).isCancelled)
        assertEquals("二", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, second.duration)
    }

    @Test
    fun answerDialogErrorAndEmptyPagesCallBack() {
        // This is snapshot state, so setting open to false later recomposes the dialog away.
        var open by mutableStateOf(true)
        var dismissed = 0
        var next = 0
        var reloads = 0
        show {
            AnswerDialog(open, LocalContext.current, "火影", "", onDismissRequest = { dismissed++ }, onNext = { next++ })
            ErrorContent { reloads++ }
            NoContent()
        }
        rule.onNodeWithText("恭喜你答对啦").assertExists()
        // The answer line is built from the title argument.
        rule.onNodeWithText("正确答案: 火影").assertExists()
        rule.onNodeWithText("自己想办法").performClick()
        rule.onNodeWithText("下一题").performClick()
        // After both buttons are tapped, each callback has run exactly once.
        assertEquals(1 to 1, dismissed to next)
        open = false
        rule.onNodeWithText("恭喜你答对啦").assertDoesNotExist()

        // The error page's reload tap reaches the lambda given to ErrorContent; NoContent called
        // with no arguments still shows its default text.
        rule.onNodeWithText("重新加载").performClick()
        assertEquals(1, reloads)
        rule.onNodeWithText("当前无内容").assertExists()
    }

    @Test
    fun adaptationScalesDpToTheScreensHeightOrWidth() {
        var byHeight = 0f
        var byWidth = 0f
        show {
            AdaptationPixelHeight { byHeight = LocalDensity.current.density }
            AdaptationPixelWidth { byWidth = LocalDensity.current.density }
        }
        val metrics = rule.activity.resources.displayMetrics
        // Density is the screen's pixel height over 859 or its pixel width over 411.5. An
        // 823-pixel-wide screen therefore gets density 2, so 411.5 dp span its width.
        assertEquals(metrics.heightPixels / 859f, byHeight)
        assertEquals(metrics.widthPixels / 411.5f, byWidth)
    }
}
