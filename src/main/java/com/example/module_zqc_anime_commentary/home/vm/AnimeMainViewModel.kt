/*
 * Loads three lists through AnimeAppNetwork and exposes them as read-only StateFlows that start
 * empty. Each loader launches its own IO coroutine in viewModelScope, wraps one network call in a
 * single-value flow, logs failures and publishes a random subset. No call order is required, and
 * calling a loader again starts another request.
 */
package com.example.module_zqc_anime_commentary.home.vm

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.module_zqc_anime_commentary.entity.Commentary
import com.example.module_zqc_anime_commentary.entity.Video
import com.example.module_zqc_anime_commentary.network.AnimeAppNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Description 动漫主页的viewmodel
 */
class AnimeMainViewModel : ViewModel() {
    /**
     * One client instance shared by all three loaders.
     */
    private val animeAppNetwork = AnimeAppNetwork()//动漫应用网络请求
    /**
     * Only this class writes it; observers read the commentary flow.
     */
    private val _commentary = MutableStateFlow<List<Commentary>>(emptyList())
    val commentary: StateFlow<List<Commentary>> = _commentary.asStateFlow()
    private val _animeVideo = MutableStateFlow<List<Video>>(emptyList())
    val animeVideo: StateFlow<List<Video>> = _animeVideo.asStateFlow()
    private val _voiceActorVideo = MutableStateFlow<List<Video>>(emptyList())
    val voiceActorVideo: StateFlow<List<Video>> = _voiceActorVideo.asStateFlow()

    fun getCommentaryData() {
        // 在协程上下文中执行网络请求
        viewModelScope.launch(Dispatchers.IO) {
            // 创建并收集Flow数据
            flow {
                // An exception here goes to the catch below, so the previous list stays published.
                emit(animeAppNetwork.getCommentary())
            }.catch { e ->
                // 错误处理
                Log.e("NetRequest", "动漫解说数据请求异常: ${e.message}", e)
            }.collect { commentary ->
                // 从网络数据源获取的数据
                _commentary.value = commentary.filter { it.title.isNotEmpty() }.shuffled().take(5)
            }
        }
    }

    fun getAnimeVideo() {
        viewModelScope.launch(Dispatchers.IO) {
            // 创建并收集Flow数据
            flow {
                emit(animeAppNetwork.getAnimeVideo())
            }.catch { e ->
                // 错误处理
                Log.e("NetRequest", "动漫视频解说数据请求异常: ${e.message}", e)
            }.collect { it ->
                _animeVideo.value = it.shuffled().take(10)
            }
        }
    }

    /**
     * Same pattern, publishing at most 21 randomly chosen videos.
     */
    fun getVoiceActorVideo() {
        viewModelScope.launch(Dispatchers.IO) {
            // 创建并收集Flow数据
            flow {
                emit(animeAppNetwork.getVoiceActorVideo())
            }.catch { e ->
                // 错误处理
                Log.e("NetRequest", "动漫声优视频数据请求异常: ${e.message}", e)
            }.collect { it ->
                _voiceActorVideo.value = it.shuffled().take(21)
            }
        }
    }
}
