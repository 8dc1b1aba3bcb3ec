package com.torvato.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_zqc_anime_commentary.network.AnimeServiceCreator
import com.torvato.stub.StaticFileServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.nio.file.Files

@RunWith(AndroidJUnit4::class)
class SmokeTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun home() {
        rule.onNodeWithText("今日动漫").assertExists()
    }
}
