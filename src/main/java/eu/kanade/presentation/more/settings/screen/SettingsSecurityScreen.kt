/*
 * Lock-after delay choices in minutes, where 0 locks at once and -1 never locks.
 */
package eu.kanade.presentation.more.settings.screen

import kotlinx.collections.immutable.persistentListOf

val LockAfterValues = persistentListOf(
    0,   // Instantly
    1,   // 1 minute
    2,   // 2 minutes
    5,   // 5 minutes
    10,  // 10 minutes
    -1,  // Never
)

/**
 * The security settings; only the day choice of the biometric time ranges its handler reads.
 */
object SettingsSecurityScreen {
    /**
     * A weekday as its bit in the stored day mask.
     */
    data class DayOption(val day: Int, val label: String)
}
