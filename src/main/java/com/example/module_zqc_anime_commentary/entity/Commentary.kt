/*
 * Holds title, img and text strings; serializable, and Parcelable so instances can go in Android
 * Bundles.
 */
package com.example.module_zqc_anime_commentary.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Commentary(
    val title: String,
    val img: String,
    val text: String,
) : Parcelable
