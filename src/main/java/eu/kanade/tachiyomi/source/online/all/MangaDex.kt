package eu.kanade.tachiyomi.source.online.all

/**
 * The MangaDex source. Its owner is not in this tree; only the logout the settings handler calls
 * is declared, and there is no MangaDex account here to log out of.
 */
class MangaDex {
    suspend fun logout() {
        throw UnsupportedOperationException("MangaDex login is not part of this build")
    }
}
