/*
 * Exposes each AnimeService endpoint as a suspend function that returns the service's list
 * unchanged. Nothing is caught here, so request failures surface in the caller, such as the catch
 * in CommentaryViewModel.
 */
package com.example.module_zqc_anime_commentary.network

import com.example.module_zqc_anime_commentary.entity.Commentary
import com.example.module_zqc_anime_commentary.entity.Video
import com.example.module_zqc_anime_commentary.entity.Wallpaper
import com.example.module_zqc_anime_commentary.network.service.AnimeService

class AnimeAppNetwork {
    /**
     * The service is built when this object is constructed, against this fixed base URL, so each
     * AnimeAppNetwork holds its own instance.
     */
    private val animeService = AnimeServiceCreator.createRequest(AnimeService::class.java, "https://static.app.example/app-static/")

    suspend fun getCommentary():List<Commentary>{
        return animeService.getCommentary()
    }

    suspend fun getWallpaper():List<Wallpaper>{
        return animeService.getWallpaperInfo()
    }

    suspend fun getAnimeVideo():List<Video>{
        return animeService.getAnimeVideo()
    }

    suspend fun getVoiceActorVideo():List<Video>{
        return animeService.getVoiceActorVideo()
    }
}
