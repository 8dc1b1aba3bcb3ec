package com.example.module_zqc_anime_commentary.network

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

object AnimeServiceCreator {
    /** Set to point the app at another server, such as the stand-in on this machine. */
    const val BASE_URL_PROPERTY = "anime.base.url"

    fun <T> createRequest(service: Class<T>, baseUrl: String): T = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: baseUrl)
        .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(service)
}
