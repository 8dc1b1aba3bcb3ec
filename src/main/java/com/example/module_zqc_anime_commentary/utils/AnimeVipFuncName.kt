/*
 * Feature-name keys for screens that need VIP access, kept as plain string constants so callers
 * share one spelling.
 */
package com.example.module_zqc_anime_commentary.utils

/**************************** 需要vip权限的功能名 ****************************/
/**
 * 视频播放页
 */
const val VIDEO_ACTIVITY1 = "video_activity1"
const val VIDEO_ACTIVITY2 = "video_activity2"
/**
 * 背景详情页
 */
const val WALLPAPER_DETAIL_ACTIVITY = "wallpaper_detail_activity"

/**
 * 游戏页
 */
const val GAME_MAIN_ACTIVITY = "game_main_activity"
