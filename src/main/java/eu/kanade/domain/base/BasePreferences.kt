package eu.kanade.domain.base

import tachiyomi.core.common.preference.PreferenceStore

/** The app's general settings and its own stored state. */
class BasePreferences(
    val preferenceStore: PreferenceStore,
)
