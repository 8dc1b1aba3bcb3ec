/*
 * The server rule and the compose rule are chained so that the file server is running and its url
 * is set as a system property before MainActivity launches, and the server is closed after the
 * activity. The test then samples the home page's texts on the compose rule's own clock.
 */
package com.torvato.app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_zqc_anime_commentary.network.AnimeServiceCreator
import com.torvato.stub.StaticFileServer
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.nio.file.Path

/**
 * The start command of the README, not a test: serves sample/ on 127.0.0.1:8900 with the stand-in
 * server, points the app at it, starts the launcher and prints the texts the home page shows
 * while its banner turns.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1600dp")
class StartApp {
    private val server = object : ExternalResource() {
        lateinit var server: StaticFileServer
        override fun before() {
            server = StaticFileServer(Path.of("sample"), 8900)
            // Set before the activity launches, under the key that AnimeServiceCreator names.
            System.setProperty(AnimeServiceCreator.BASE_URL_PROPERTY, server.url())
        }
        override fun after() = server.close()
    }
    private val rule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(server).around(rule)

    /**
     * Collects every text of every node that has a Text property, flattened into one list.
     */
    private fun texts() = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text))
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    @Test
    fun start() {
        rule.waitUntil(20_000) { texts().size > 2 }
        val shown = LinkedHashSet<String>()
        // Four steps of 3.5 s on the test clock cover 14 s; the LinkedHashSet keeps first-seen
        // order and drops repeats.
        repeat(4) {
            rule.mainClock.advanceTimeBy(3_500)
            rule.waitForIdle()
            shown += texts()
        }
        println("The home page shows:")
        shown.forEach { println("  $it") }
    }
}
