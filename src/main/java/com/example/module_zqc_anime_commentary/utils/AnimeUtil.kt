/*
 * Builds a shuffled list of single-character strings that holds every character of a title plus
 * random GBK level-one Chinese characters as filler. generateCharacterList calls getRandomChar
 * once for each missing slot.
 */
package com.example.module_zqc_anime_commentary.utils

import android.util.Log

import java.io.UnsupportedEncodingException

import kotlin.random.Random

object AnimeUtil {


    /**
     * If the title already has at least totalCharacters characters, no filler is added and nothing
     * is trimmed. Example: a 2-character title and totalCharacters 5 give 2 title characters plus
     * 3 random ones, shuffled, and repeats are possible.
     */
    fun generateCharacterList( title: String, totalCharacters: Int): List<String> {
        val characterList = mutableListOf<String>()

        // 添加标题中的文字
        val titleChars = title.map { it.toString() }
        characterList.addAll(titleChars)

        // 生成其他汉字
        while (characterList.size < totalCharacters) {
            val randomChar = getRandomChar()
            characterList.add(randomChar)
        }

        // 打乱顺序
        return characterList.shuffled()
    }

    private fun generateRandomChineseCharacter(): String {
        val unicode = (19968..20352).random()
        val char = Character.toChars(unicode)
        return String(char)
    }

    private fun getRandomChar(): String {
        // GBK 一级汉字区: 高位 0xB0-0xD6, 低位 0xA1-0xFD
        val high = Random.nextInt(39) + 0xB0
        val low = Random.nextInt(93) + 0xA1
        val bytes = byteArrayOf(high.toByte(), low.toByte())
        var ret = ""
        try {
            // The two-byte pair decodes to one character; if decoding throws, the error is logged
            // and an empty string is returned, which still counts toward the list size.
            ret = String(bytes, charset("GBK"))
        } catch (e: UnsupportedEncodingException) {
            Log.e("randomChar", "getRandomChar: ", e )
        }
        return ret
    }
}
