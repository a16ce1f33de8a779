package eu.kanade.tachiyomi.data.connections

/**
 * The outside services the app connects to. Only the Discord connection the settings handler
 * reads.
 */
class ConnectionsManager {
    val discord = ConnectionsService(id = 1L, name = "Discord")
}

open class ConnectionsService(val id: Long, val name: String)
