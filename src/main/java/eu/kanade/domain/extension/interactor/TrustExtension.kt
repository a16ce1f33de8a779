package eu.kanade.domain.extension.interactor

import eu.kanade.domain.base.BasePreferences

/**
 * Which extensions the user trusts. Only the store the settings handler clears.
 */
class TrustExtension(val preferences: BasePreferences)
