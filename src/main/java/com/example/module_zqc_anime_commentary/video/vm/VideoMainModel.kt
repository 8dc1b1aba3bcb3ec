/*
 * Loads the anime video list from AnimeAppNetwork on the IO dispatcher and publishes it, shuffled,
 * through a read-only StateFlow. Callers start a load with getAnimeVideo and observe the result
 * through getAnimeVideoFlow. Each successful load replaces the whole list.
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

class VideoMainModel : ViewModel() {

    private val animeAppNetwork = AnimeAppNetwork()

    /**
     * Starts as an empty list, so observers see nothing until a request succeeds. A failed request
     * is only logged, so the previous list stays in place.
     */
    private val _animeVideo = MutableStateFlow<List<Video>>(emptyList())
    private val animeVideo = _animeVideo.asStateFlow()
    fun getAnimeVideo() {
        viewModelScope.launch(Dispatchers.IO) {
            // 捕获请求异常并记录日志
            flow { emit(animeAppNetwork.getAnimeVideo()) }
                .catch {
                    // "it" 即捕获到的异常
                    Log.e("NetRequest", "动漫视频解说数据请求异常: ${it.message}", it)
                }
                .collect {
                    // 打乱顺序后更新数据
                    _animeVideo.value = it.shuffled()
                }
        }
    }

    fun getAnimeVideoFlow(): StateFlow<List<Video>> {
        return animeVideo
    }

}
