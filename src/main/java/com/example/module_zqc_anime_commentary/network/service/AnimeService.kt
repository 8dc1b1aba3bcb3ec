/*
 * Retrofit interface for four JSON files under the base URL; each suspend call fetches one file
 * and decodes its top-level array into a list, throwing on a network or decoding failure.
 */
package com.example.module_zqc_anime_commentary.network.service

import com.example.module_zqc_anime_commentary.entity.Commentary
import com.example.module_zqc_anime_commentary.entity.Video
import com.example.module_zqc_anime_commentary.entity.Wallpaper
import retrofit2.http.GET

/** The static JSON files the app reads, one file a list. */
interface AnimeService {
    @GET("commentary.json")
    suspend fun getCommentary(): List<Commentary>

    @GET("wallpaper.json")
    suspend fun getWallpaperInfo(): List<Wallpaper>

    @GET("anime_video.json")
    suspend fun getAnimeVideo(): List<Video>

    @GET("voice_actor_video.json")
    suspend fun getVoiceActorVideo(): List<Video>
}
