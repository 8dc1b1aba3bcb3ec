/*
 * Checks what each view model keeps from the served JSON and how the network layer decodes it,
 * using files that each test writes into the ServedData folder. Requests finish asynchronously, so
 * each result is polled through await before it is asserted.
 */
package com.example.module_zqc_anime_commentary

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_zqc_anime_commentary.entity.Wallpaper
import com.example.module_zqc_anime_commentary.game.vm.GameViewModel
import com.example.module_zqc_anime_commentary.home.vm.AnimeMainViewModel
import com.example.module_zqc_anime_commentary.home.vm.CommentaryViewModel
import com.example.module_zqc_anime_commentary.network.AnimeAppNetwork
import com.example.module_zqc_anime_commentary.ui_utils.lce.AnimeError
import com.example.module_zqc_anime_commentary.ui_utils.lce.AnimeSuccess
import com.example.module_zqc_anime_commentary.video.vm.VideoDetailModel
import com.example.module_zqc_anime_commentary.video.vm.VideoMainModel
import com.example.module_zqc_anime_commentary.wallpaper.vm.WallpaperViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The rules the pages rest on: what the view models keep of the served lists, and decoding. */
@RunWith(AndroidJUnit4::class)
class RulesTest {
    /**
     * No files are written up front, so a request made before a test writes its file fails.
     */
    @get:Rule
    val data = ServedData()

    /** Waits for a view model's request, which runs off the main thread. */
    private fun <T> await(value: () -> T, done: (T) -> Boolean): T {
        // Polls every 20 ms for at most ten seconds and returns the last value either way, so a
        // timeout shows up as a failed assertion rather than a hang.
        val end = System.currentTimeMillis() + 10_000
        while (!done(value()) && System.currentTimeMillis() < end) Thread.sleep(20)
        return value()
    }

    @Test
    fun listsKeepTitledCommentariesAndTheirCounts() {
        // Seven titled commentaries and one with an empty title.
        data.commentaries(*Array(7) { "解说$it" }, "")
        data.videos("anime_video.json", *Array(20) { "动漫$it" })
        data.videos("voice_actor_video.json", *Array(40) { "声优$it" })

        val home = AnimeMainViewModel().apply { getCommentaryData(); getAnimeVideo(); getVoiceActorVideo() }
        // Home keeps exactly five titled commentaries of the seven, ten of twenty anime videos and
        // twenty-one of forty voice-actor videos.
        assertEquals(5, await({ home.commentary.value }) { it.isNotEmpty() }.count { it.title.isNotEmpty() })
        assertEquals(10, await({ home.animeVideo.value }) { it.isNotEmpty() }.size)
        assertEquals(21, await({ home.voiceActorVideo.value }) { it.isNotEmpty() }.size)

        val commentaries = CommentaryViewModel().apply { getCommentaryData() }
        // The commentary page keeps every titled entry and drops the untitled one, because the
        // empty title is absent from the compared set.
        assertEquals((0 until 7).map { "解说$it" }.toSet(),
            await({ commentaries.commentaryResponse.value }) { it.isNotEmpty() }.map { it.title }.toSet())

        val videos = VideoMainModel().apply { getAnimeVideo() }
        assertEquals(20, await({ videos.getAnimeVideoFlow().value }) { it.isNotEmpty() }.size)
        // Type 0 loads anime videos and keeps 16 of 20; type 1 loads voice-actor videos and keeps
        // 32 of 40.
        val anime = VideoDetailModel().apply { getAnimeVideo(0) }
        assertTrue(await({ anime.getAnimeVideo().value }) { it.isNotEmpty() }.let { list -> list.size == 16 && list.all { it.title.startsWith("动漫") } })
        val voice = VideoDetailModel().apply { getAnimeVideo(1) }
        assertTrue(await({ voice.getAnimeVideo().value }) { it.isNotEmpty() }.let { list -> list.size == 32 && list.all { it.title.startsWith("声优") } })
    }

    @Test
    fun gameKeepsShortLetterTitlesAndBuildsTheAnswer() {
        // Only 火影 and 海贼王 survive: the seven-letter title, the one with a Latin letter and a
        // digit, the empty one and the one with a space are dropped.
        data.commentaries("火影", "A1", "一二三四五六七", "", "海 王", "海贼王")
        val game = GameViewModel().apply { getAnswerData() }
        val titles = await({ game.commentary.value }) { it.isNotEmpty() }.map { it.title }
        assertEquals(setOf("火影", "海贼王"), titles.toSet())
        // The hint steps below work from this question's index in the kept list.
        val index = titles.indexOf("海贼王")

        game.onCardClicked(4, "贼", 3)
        game.onCardClicked(4, "贼", 3)
        assertEquals(listOf("贼"), game.selectedAnswers.value)
        game.onCardClicked(7, "王", 3)
        game.onCardClicked(9, "海", 3)
        // A repeated click on card 4 adds nothing. The fourth click is ignored because three
        // letters, the answer length passed in, are already chosen.
        game.onCardClicked(2, "火", 3)
        assertEquals(listOf("贼", "王", "海"), game.selectedAnswers.value)
        assertTrue(game.isSelectionComplete(3))

        // Removing the last answer also frees its card index, 9.
        game.removeLastAnswer()
        assertEquals(listOf("贼", "王"), game.selectedAnswers.value)
        assertEquals(setOf(4, 7), game.selectedIndices.value)
        assertFalse(game.isSelectionComplete(3))

        game.resetSelectedData()
        val cards = listOf("王", "海", "贼", "海")
        // Each hint appends the answer's next letter and marks the first unmarked card holding it:
        // 海 at 1, then 贼 at 2.
        game.addCharAndMarkIndex(index, cards)
        game.addCharAndMarkIndex(index, cards)
        assertEquals(listOf("海", "贼"), game.selectedAnswers.value)
        assertEquals(setOf(1, 2), game.selectedIndices.value)
        // A card list without the next letter 王 still appends it but marks no card; once all three
        // letters are chosen, a further hint changes nothing.
        game.addCharAndMarkIndex(index, listOf("甲"))
        game.addCharAndMarkIndex(index, cards)
        assertEquals(listOf("海", "贼", "王"), game.selectedAnswers.value)
        assertEquals(setOf(1, 2), game.selectedIndices.value)

        game.resetSelectedData()
        game.onCardClicked(2, "贼", 3)
        // The hint takes the answer letter at the current selection length (贼, with one letter
        // chosen), skips card 2 because it is already marked and lands on card 3.
        game.addCharAndMarkIndex(index, listOf("王", "海", "贼", "贼"))
        assertEquals(setOf(2, 3), game.selectedIndices.value)

        game.resetSelectedData()
        game.addCharAndMarkIndex(index, listOf("甲"))
        game.onCardClicked(2, "贼", 3)
        // The last answer, 贼 from card 2, is removed together with its index, leaving the hint's
        // unmarked 海.
        game.removeLastAnswer()
        assertEquals(listOf("海"), game.selectedAnswers.value)
        assertEquals(emptySet<Int>(), game.selectedIndices.value)
    }

    @Test
    fun wallpapersSplitBySectionTitleOrReportAFailedRequest() {
        val failed = WallpaperViewModel().apply { getWallpaperData() }
        // No wallpaper.json exists yet, so the model settles on AnimeError.
        assertTrue(await({ failed.wallpapers.value }) { it is AnimeError } is AnimeError)

        data.write("wallpaper.json", """[
            {"title":"手机壁纸","sub_list":[{"name":"p","cover":"c","img":"i","width":1,"height":2}]},
            {"title":"其他","sub_list":[{"name":"o","cover":"c","img":"i","width":1,"height":2}]},
            {"title":"电脑壁纸","sub_list":[{"name":"c1","cover":"c","img":"i","width":1,"height":2},
                                          {"name":"c2","cover":"c","img":"i","width":1,"height":2}]}]""")
        val model = WallpaperViewModel().apply { getWallpaperData() }
        val all = await({ model.wallpapers.value }) { it is AnimeSuccess }.successOrNull()!!
        assertEquals(setOf("p", "o", "c1", "c2"), all.map { it.name }.toSet())
        // Only the 手机壁纸 section feeds the mobile list and only the 电脑壁纸 section feeds the computer
        // list; the full list holds all four items, including the other section's.
        assertEquals(listOf("p"), model.mobileWallpapers.value.map { it.name })
        assertEquals(setOf("c1", "c2"), model.computerWallpapers.value.map { it.name }.toSet())
    }

    @Test
    fun decodingFillsSubListAndFailsOnAMissingField() = runBlocking {
        data.write("wallpaper.json", """[{"title":"手机壁纸","sub_list":[{"name":"n","cover":"c","img":"i","width":3,"height":4}]}]""")
        // The sub_list array decodes into SubItems, and width and height decode as numbers.
        assertEquals(listOf(Wallpaper("手机壁纸", listOf(Wallpaper.SubItem("n", "c", "i", 3, 4)))), AnimeAppNetwork().getWallpaper())

        data.write("commentary.json", """[{"title":"火影","img":"i"}]""")
        // A commentary without its text field fails decoding with SerializationException instead
        // of taking a default.
        assertThrows(SerializationException::class.java) { runBlocking { AnimeAppNetwork().getCommentary() } }
        // Makes the runBlocking block, and so the test method, return Unit instead of
        // assertThrows's exception, because JUnit runs only void methods.
        Unit
    }
}
