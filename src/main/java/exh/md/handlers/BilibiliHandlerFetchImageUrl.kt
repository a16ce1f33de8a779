/*
 * Holds a page and its handler, deferring the image URL lookup to one suspending call.
 */
package exh.md.handlers

import eu.kanade.tachiyomi.source.model.Page

class BilibiliHandlerFetchImageUrl(
    private val handler: BilibiliHandler,
    private val page: Page,
) {
    suspend fun getImageUrlStep(): String {
        return handler.getImageUrl(page)
    }
}
