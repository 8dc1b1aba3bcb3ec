/*
 * Keeps two observable lists of Commentary for the UI, both starting empty. getCommentaryData
 * fills the first from a background network fetch, trimmed and reordered. setCommentaryDetail
 * replaces the second with whatever list the caller supplies. Observers read the read-only
 * StateFlow views, while only this class writes the mutable backing flows.
 */
package com.example.module_zqc_anime_commentary.home.vm

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.module_zqc_anime_commentary.entity.Commentary
import com.example.module_zqc_anime_commentary.network.AnimeAppNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class CommentaryViewModel :ViewModel(){
    private val animeAppNetwork = AnimeAppNetwork()
    private val _commentaryResponse = MutableStateFlow<List<Commentary>>(emptyList())
    val commentaryResponse: StateFlow<List<Commentary>> = _commentaryResponse.asStateFlow()
    private val _commentaryDetail = MutableStateFlow<List<Commentary>>(emptyList())
    val commentaryDetail: StateFlow<List<Commentary>> = _commentaryDetail.asStateFlow()
    fun getCommentaryData() {
        // The work runs on the IO dispatcher and is cancelled with viewModelScope when the
        // ViewModel is cleared, so a late response cannot write to a discarded instance.
        viewModelScope.launch(Dispatchers.IO) {
            flow {
                // The flow emits once. If the request throws, catch logs the error and nothing
                // reaches collect, so commentaryResponse keeps its previous value.
                emit(animeAppNetwork.getCommentary())
            }.catch { e ->
                Log.e("NetRequest", "动漫解说数据请求异常: ${e.message}", e)
            }.collect { commentary ->
                // Drop entries without a title, then present them in random order
                _commentaryResponse.value = commentary.filter { it.title.isNotEmpty() }.shuffled()
            }
        }
    }

    /**
     * The list is stored as given, without the empty-title filter or shuffle applied to fetched
     * data.
     */
    fun setCommentaryDetail(commentaryDetail: List<Commentary>){
        _commentaryDetail.value = commentaryDetail
    }
}
