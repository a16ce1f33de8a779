package eu.kanade.tachiyomi.ui.reader.setting

/**
 * The reader's screen orientation choices.
 */
enum class ReaderOrientation {
    DEFAULT,
    FREE,
    PORTRAIT,
    LANDSCAPE,
    LOCKED_PORTRAIT,
    LOCKED_LANDSCAPE,
    REVERSE_PORTRAIT,
}

/**
 * The reader's page layout choices.
 */
enum class ReadingMode {
    DEFAULT,
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT,
    VERTICAL,
    WEBTOON,
    CONTINUOUS_VERTICAL,
}
