package eu.kanade.tachiyomi.ui.reader.setting

import tachiyomi.core.common.preference.PreferenceStore

/** The reader's settings. */
class ReaderPreferences(
    val preferenceStore: PreferenceStore,
)
