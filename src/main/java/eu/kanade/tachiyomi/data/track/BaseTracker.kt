package eu.kanade.tachiyomi.data.track

/**
 * A tracking service known by its id. Only the member the library settings call.
 */
abstract class BaseTracker(val id: Long, val name: String)
