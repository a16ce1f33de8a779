package tachiyomi.domain.source.service

import eu.kanade.tachiyomi.source.Source

interface SourceManager {
    fun get(sourceKey: Long): Source?

    /** The source of this id, or a stand-in carrying only the id when it is not installed. */
    fun getOrStub(sourceKey: Long): Source
}

/** The sources of this app: none is installed, so every source is known by its id only. */
class AndroidSourceManager : SourceManager {
    override fun get(sourceKey: Long): Source? = null

    override fun getOrStub(sourceKey: Long): Source = get(sourceKey) ?: StubSource(sourceKey)
}

data class StubSource(override val id: Long) : Source {
    override val name: String get() = id.toString()
    override fun toString(): String = name
}
