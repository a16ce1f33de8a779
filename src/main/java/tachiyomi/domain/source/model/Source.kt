package tachiyomi.domain.source.model

/**
 * A source as the browse screens list it.
 */
data class Source(
    val id: Long,
    val lang: String,
    val name: String,
    val supportsLatest: Boolean,
    val isStub: Boolean,
) {
    /**
     * The key that names this source in lists: its id.
     */
    val key: () -> String get() = { id.toString() }
}
