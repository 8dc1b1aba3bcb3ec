package com.example.module_zqc_anime_commentary.home.ui

/** Resolves the content type of the grid item at the given index. */
class AnimeVideoItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index lies outside the items list.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
