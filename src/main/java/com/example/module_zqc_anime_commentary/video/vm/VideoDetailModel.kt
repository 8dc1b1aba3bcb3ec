/*
 * Loads a list of commentary videos from the network on the IO dispatcher and publishes a
 * shuffled, size-capped subset through a StateFlow. Callers trigger a load with
 * getAnimeVideo(videoType) and observe the result via the no-argument getAnimeVideo(). Results
 * start as an empty list.
 */
package com.example.module_zqc_anime_commentary.video.vm

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.module_zqc_anime_commentary.entity.Video
import com.example.module_zqc_anime_commentary.network.AnimeAppNetwork

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class VideoDetailModel : ViewModel() {

    // 初始化动漫应用服务器网络请求类
    private val animeAppNetwork = AnimeAppNetwork()

    // 创建 MutableStateFlow 来持有视频解说数据
    // MutableStateFlow 是 StateFlow 的可变版本，初始为空列表。
    private val _animeVideo = MutableStateFlow<List<Video>>(listOf())

    // 将 _animeVideo 转换为 StateFlow，提供给外部观察，但不可修改
    private val animeVideo: StateFlow<List<Video>> = _animeVideo.asStateFlow()

    /**
     * 0 selects getAnimeVideo and every other value selects getVoiceActorVideo. Each call launches
     * a new coroutine, so overlapping calls each overwrite the state when they finish.
     */
    fun getAnimeVideo(videoType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            flow {
                val list = if (videoType != 0) {
                    animeAppNetwork.getVoiceActorVideo()
                } else {
                    animeAppNetwork.getAnimeVideo()
                }
                emit(list)
            }.catch { exception ->
                // 错误处理
                Log.e("NetRequest", "动漫视频解说数据请求异常: ${exception.message}", exception)
            }.collect { list ->
                _animeVideo.value = if (videoType == 0) {
                    list.shuffled().take(16)
                } else {
                    list.shuffled().take(32)
                }
            }
        }
    }

    fun getAnimeVideo(): StateFlow<List<Video>> = animeVideo
}
