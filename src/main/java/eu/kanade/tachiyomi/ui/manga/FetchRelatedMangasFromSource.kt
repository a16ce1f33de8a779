/*
 * Callable wrapper whose suspending invoke asks the held screen model to fetch related mangas,
 * passing false.
 */
package eu.kanade.tachiyomi.ui.manga

internal class FetchRelatedMangasFromSource(private val model: MangaScreenModel) {
    suspend operator fun invoke() {
        model.fetchRelatedMangasFromSource(false)
    }
}
