package eu.kanade.presentation.manga

/**
 * What the cover dialog asks to do with a manga's cover.
 */
enum class EditCoverAction {
    EDIT,
    DELETE,
}
