package eu.kanade.tachiyomi.ui.category.biometric

/**
 * A time of day range (minutes from midnight) in which biometric lock is required.
 */
data class TimeRangeItem(val startMinutes: Int, val endMinutes: Int) {
    val formattedString: String
        get() = "%02d:%02d - %02d:%02d".format(startMinutes / 60, startMinutes % 60, endMinutes / 60, endMinutes % 60)
}
