package eu.kanade.tachiyomi.source

/**
 * A manga source as the app's screens and storage know it: an id, a display name and a language.
 */
interface Source {
    val id: Long
    val name: String
    val lang: String get() = ""
    val supportsLatest: Boolean get() = false
}

/**
 * The name shown on a manga's info header: the source name with its language in parentheses,
 * followed by the other sources the manga is merged from, if any.
 */
fun Source.getNameForMangaInfo(mergeSources: List<Source>?): String =
    (listOf(this) + mergeSources.orEmpty()).joinToString { source ->
        if (source.lang.isEmpty()) source.name else "${source.name} (${source.lang.uppercase()})"
    }
