package exh.md.handlers

import eu.kanade.tachiyomi.source.model.Page

/**
 * Resolves image urls of pages MangaDex delegates to Bilibili. Only the call the tree makes.
 */
class BilibiliHandler {
    suspend fun getImageUrl(page: Page): String = page.imageUrl ?: page.url
}
