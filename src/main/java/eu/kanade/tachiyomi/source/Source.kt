package eu.kanade.tachiyomi.source

/** A place mangas come from, known by its id. */
interface Source {
    val id: Long
    val name: String
}
