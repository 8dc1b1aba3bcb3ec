/*
 * Holds a titled list of wallpaper entries, decoded from JSON by kotlinx.serialization with the
 * list read from the "sub_list" key.
 */
package com.example.module_zqc_anime_commentary.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Wallpaper(
    val title: String,
    @SerialName("sub_list")
    val subList: List<SubItem>
) : Parcelable {
    /**
     * The nested type is also Parcelable and Serializable, so the list can be written out along
     * with its parent.
     */
    @Parcelize
    @Serializable
    data class SubItem(
        val name: String,
        val cover: String,
        val img: String,
        val width: Int,
        val height: Int
    ) : Parcelable
}
