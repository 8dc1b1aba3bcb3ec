/*
 * Collects Boolean flow values into a MutableState, so the last emitted value becomes the current
 * interaction flag.
 */
package com.example.module_zqc_anime_commentary.home.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/** 极简收集器，直接把收到的值写入交互状态 */
internal class UserInteractionCollector(
    private val isUserInteracting: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        isUserInteracting.value = value
    }
}
