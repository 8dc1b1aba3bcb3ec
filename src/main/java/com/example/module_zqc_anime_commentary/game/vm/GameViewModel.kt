/*
 * Runs the state for a word game built from character cards: the answers picked so far, the card
 * indices already used, and a shuffled list of commentary items loaded from the network. The UI
 * appends answers through onCardClicked or the hint path addCharAndMarkIndex, undoes them with
 * removeLastAnswer and clears everything with resetSelectedData. answerIndices runs parallel to
 * the answers so that an undo frees the right card. The hint path reads commentary, so
 * getAnswerData must have filled it first; otherwise the hint target is empty and nothing is
 * added.
 */
package com.example.module_zqc_anime_commentary.game.vm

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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class GameViewModel : ViewModel() {
    private val appNetwork: AnimeAppNetwork by lazy {
        AnimeAppNetwork()
    }
    private val _selectedAnswers = MutableStateFlow<List<String>>(emptyList())
    val selectedAnswers: StateFlow<List<String>> = _selectedAnswers.asStateFlow()

    private val _selectedIndices = MutableStateFlow<Set<Int>>(emptySet())
    val selectedIndices: StateFlow<Set<Int>> = _selectedIndices.asStateFlow()

    // The card index behind each answer, in answer order; null for a hint answer no free card held.
    private val answerIndices = mutableListOf<Int?>()

    /**
     * Appends only while there are fewer answers than expectedLength and the card is unused. For
     * example, with expectedLength 3 and two answers, one more click is accepted and a fourth is
     * ignored; clicking an index already in use is ignored too. The answers, the used indices and
     * answerIndices all grow together, which keeps answerIndices aligned with the answers.
     */
    fun onCardClicked(index: Int, character: String, expectedLength: Int) {
        val current = _selectedAnswers.value
        if (current.size < expectedLength && !_selectedIndices.value.contains(index)) {
            val newIndices = _selectedIndices.value.toMutableSet()
            val newAnswers = current.toMutableList()

            newIndices.add(index)
            newAnswers.add(character)
            answerIndices.add(index)

            _selectedIndices.value = newIndices
            _selectedAnswers.value = newAnswers
        }
    }

    fun removeLastAnswer() {
        val current = _selectedAnswers.value
        if (current.isNotEmpty()) {
            val newAnswers = current.toMutableList()
            newAnswers.removeAt(current.lastIndex)

            // The last answer's own card is freed; a hint answer with no card frees none.
            val newIndices = _selectedIndices.value.toMutableSet()
            answerIndices.removeLastOrNull()?.let { newIndices.remove(it) }

            _selectedAnswers.value = newAnswers
            _selectedIndices.value = newIndices
        }
    }

    fun isSelectionComplete(expectedLength: Int): Boolean {
        return _selectedAnswers.value.size >= expectedLength
    }

    fun resetSelectedData() {
        _selectedAnswers.value = emptyList()
        _selectedIndices.value = emptySet()
        answerIndices.clear()
    }

    fun addCharAndMarkIndex(currentIndex: Int, characters: List<String>) {
        // An out-of-range currentIndex gives an empty target, so nothing is added. The next
        // character is chosen by the current answer count: with the title "abc" and one answer,
        // target[1] gives 'b'.
        val target = commentary.value.getOrNull(currentIndex)?.title ?: ""
        if (_selectedAnswers.value.size < target.length) {
            val char = target[_selectedAnswers.value.size]
            // Marks the first unused card holding that character; if none matches, the answer is
            // still appended without a card index.
            val cardIndex = characters.indices.firstOrNull { characters[it] == char.toString() && it !in _selectedIndices.value }
            if (cardIndex != null) {
                val newIndices = _selectedIndices.value.toMutableSet()
                newIndices.add(cardIndex)
                _selectedIndices.value = newIndices
            }
            answerIndices.add(cardIndex)
            _selectedAnswers.value += char.toString()
        }
    }

    private val _commentary = MutableStateFlow<List<Commentary>>(emptyList())
    val commentary: StateFlow<List<Commentary>> = _commentary.asStateFlow()

    /**
     * 获取解说答案数据
     */
    fun getAnswerData() {
        // Runs the request on the IO dispatcher. On failure the error is logged and the flow
        // completes without emitting, so commentary keeps its previous value.
        viewModelScope.launch(Dispatchers.IO) {
            flow { emit(appNetwork.getCommentary()) }
                .catch { e ->
                    Log.e("NetRequest", "动漫解说数据请求异常: ${e.message}", e)
                }
                .map { list: List<Commentary> ->
                    // Keep only titles of 1 to 6 letters without digits, in random order
                    list.filter { note: Commentary ->
                        note.title.isNotEmpty() && note.title.length <= 6 && note.title.all { it.isLetter() && !it.isDigit() }
                    }.shuffled()
                }
                .collect { filteredList: List<Commentary> ->
                    _commentary.value = filteredList
                }
        }
    }
}
