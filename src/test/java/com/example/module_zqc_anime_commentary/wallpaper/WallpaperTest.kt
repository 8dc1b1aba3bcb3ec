/*
 * Two Robolectric classes test the wallpaper list and detail screens. Each launches its activity
 * from the intent its go helper recorded and drives it through an empty compose rule whose effects
 * run on a StandardTestDispatcher. The list test begins with nothing served and expects the screen
 * to recover through its reload button, then checks what each tapped item hands to the detail
 * screen. The detail test prepares one image, external storage and permissions, then checks that
 * downloading depends on the static member flag, which it resets after each test.
 */
package com.example.module_zqc_anime_commentary.wallpaper

import android.Manifest
import android.app.Application
import android.os.Environment
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_zqc_anime_commentary.ServedData
import com.example.module_zqc_anime_commentary.entity.Wallpaper
import com.example.module_zqc_anime_commentary.wallpaper.vm.WallpaperViewModel
import com.torvato.lib_base.member.MemberUtils
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1600dp")
class WallpaperTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val data = ServedData()

    @get:Rule
    val rule = createEmptyComposeRule(StandardTestDispatcher())

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Matches clickable nodes whose direct parent defines the given scroll-axis key.
     * HorizontalScrollAxisRange therefore picks the items of the horizontal phone list, and
     * VerticalScrollAxisRange picks those of the vertical computer list.
     */
    private fun inList(axis: SemanticsPropertyKeyOfRange) = hasClickAction() and hasParent(SemanticsMatcher.keyIsDefined(axis))

    @Test
    fun listReloadsAfterAnErrorAndOpensTheTappedWallpaperWithItsSection() {
        WallpaperActivity.go(context, 1)
        ActivityScenario.launch<WallpaperActivity>(shadowOf(context).nextStartedActivity).onActivity { activity ->
            waitForText("重新加载")
            // Because the wallpapers are added only now, the reload click is what fetches them.
            data.wallpapers(phone = 3, computer = 2)
            rule.onNodeWithText("重新加载").performClick()
            waitForText("手机壁纸")
            rule.onNodeWithText("电脑壁纸").assertExists()

            val vm = ViewModelProvider(activity)[WallpaperViewModel::class.java]
            val phones = rule.onAllNodes(inList(SemanticsProperties.HorizontalScrollAxisRange))
            val computers = rule.onAllNodes(inList(SemanticsProperties.VerticalScrollAxisRange))
            assertEquals(3, phones.fetchSemanticsNodes().size)
            assertEquals(2, computers.fetchSemanticsNodes().size)

            // Tapping the second computer item gives the detail screen the whole computer list,
            // index 1 and the section title 电脑壁纸.
            computers[1].performClick()
            shadowOf(activity).nextStartedActivity.let {
                assertEquals(WallpaperDetailActivity::class.java.name, it.component!!.className)
                assertEquals(vm.computerWallpapers.value, it.getParcelableArrayListExtra("wall_paper_detail", Wallpaper.SubItem::class.java))
                assertEquals(1, it.getIntExtra("wall_paper_index", -1))
                assertEquals("电脑壁纸", it.getStringExtra("wall_paper_type"))
            }
            // Tapping the third phone item gives the phone list with index 2, so the index counts
            // positions within the item's own section.
            phones[2].performClick()
            shadowOf(activity).nextStartedActivity.let {
                assertEquals(vm.mobileWallpapers.value, it.getParcelableArrayListExtra("wall_paper_detail", Wallpaper.SubItem::class.java))
                assertEquals(2, it.getIntExtra("wall_paper_index", -1))
                assertEquals("手机壁纸", it.getStringExtra("wall_paper_type"))
            }
        }
    }
}

@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1600dp")
class WallpaperDetailTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val data = ServedData()

    @get:Rule
    val rule = createEmptyComposeRule(StandardTestDispatcher())

    @After
    fun notAMember() {
        MemberUtils.isMember = false
    }

    @Test
    fun detailDownloadsTheShownWallpaperOnlyForAMemberWithStorageAccess() {
        // There are three items, p0 to p2, but data.image serves only p2.png. The detail opens at
        // index 2, so the download must fetch the item on screen.
        val items = (0 until 3).map { Wallpaper.SubItem("p$it", "", data.url + "p$it.png", 4, 6) }
        data.image("p2.png")
        // Places external storage under the data directory, so the public DCIM directory resolves
        // there and can be created and listed.
        ShadowEnvironment.addExternalDir(data.dir.resolve("storage").path)
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }
        // Granted up front so the download does not stop to ask for storage access.
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.MANAGE_EXTERNAL_STORAGE)

        WallpaperDetailActivity.go(context, items, 2, "手机壁纸")
        ActivityScenario.launch<WallpaperDetailActivity>(shadowOf(context).nextStartedActivity).use {
            // onNode expects a single match, so the download control is found as the one clickable
            // node that is not the back button.
            val download = rule.onNode(hasClickAction() and !hasContentDescription("返回"))
            download.performClick()
            assertEquals("该功能需要开通会员", ShadowToast.getTextOfLatestToast())

            MemberUtils.isMember = true
            download.performClick()
            // The image arrives on the main looper, which the compose rule does not run by itself.
            rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); dcim.list()!!.isNotEmpty() }
            assertEquals("下载保存成功, 可前往手机相册查看", ShadowToast.getTextOfLatestToast())
            // The saved file ends in .jpg even though the served file is p2.png.
            assertTrue(dcim.listFiles()!!.single().name.endsWith(".jpg"))
        }
    }
}

/**
 * Shortens the scroll-axis key type that inList takes.
 */
private typealias SemanticsPropertyKeyOfRange =
    androidx.compose.ui.semantics.SemanticsPropertyKey<androidx.compose.ui.semantics.ScrollAxisRange>
