package eu.kanade.tachiyomi.ui.manga

import cafe.adriel.voyager.core.model.StateScreenModel
import kotlinx.coroutines.flow.update
import tachiyomi.domain.manga.model.Manga

/**
 * The manga screen's related-titles state; only what FetchRelatedMangasFromSource calls. The
 * related titles come from the manga's source, and this build installs no source, so a fetch
 * finds none.
 */
class MangaScreenModel(val mangaId: Long) : StateScreenModel<MangaScreenModel.State>(State()) {

    suspend fun fetchRelatedMangasFromSource(onDemand: Boolean = false) {
        mutableState.update { it.copy(relatedMangas = emptyList(), relatedMangasFetched = true) }
    }

    data class State(
        val relatedMangas: List<Manga>? = null,
        val relatedMangasFetched: Boolean = false,
    )
}
