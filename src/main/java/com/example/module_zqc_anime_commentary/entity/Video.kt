/*
 * Holds title, cover and video strings; serializable but, unlike Commentary, not Parcelable.
 */
package com.example.module_zqc_anime_commentary.entity

import kotlinx.serialization.Serializable

@Serializable
data class Video(
    val title: String,
    val cover: String,
    val video: String,
)
