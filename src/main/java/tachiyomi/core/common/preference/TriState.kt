package tachiyomi.core.common.preference

/**
 * A three-way filter: off, include, exclude.
 */
enum class TriState {
    DISABLED,
    ENABLED_IS,
    ENABLED_NOT,
    ;

    fun next(): TriState = entries[(ordinal + 1) % entries.size]
}
