/*
 * Sealed state for loading, success, empty and error screens, with type checks, a fixed text form
 * and a way to read success data.
 */
package com.example.module_zqc_anime_commentary.ui_utils.lce

sealed class AnimeUiState<out R> {

    fun isLoading() = this is AnimeLoading

    fun isSuccessful() = this is AnimeSuccess

    fun isNoContent() = this is AnimeNoContent

    fun isError() = this is AnimeError

    /**
     * Because this is final, it replaces the toString that the data subclasses would otherwise
     * generate. A null error, or a null message, prints as unknown error.
     */
    final override fun toString(): String {
        return when (this) {
            is AnimeSuccess -> {
                "Success[data=$data]"
            }

            is AnimeNoContent -> {
                "NoContent[reason=$reason]"
            }

            is AnimeLoading -> {
                "Loading"
            }

            is AnimeError -> {
                "Error[exception=${error?.localizedMessage ?: "unknown error"}]"
            }
        }
    }

    /**
     * Yields data only for AnimeSuccess, and every other state gives null.
     */
    fun successOrNull(): R? {
        return (this as? AnimeSuccess<R>)?.data
    }
}
