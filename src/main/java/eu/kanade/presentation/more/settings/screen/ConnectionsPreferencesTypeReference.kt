package eu.kanade.presentation.more.settings.screen

import eu.kanade.domain.connections.service.ConnectionsPreferences

import uy.kohesive.injekt.api.FullTypeReference

/**
 * A concrete subclass of Injekt's FullTypeReference, giving a reusable type token for
 * ConnectionsPreferences.
 */
class ConnectionsPreferencesTypeReference : FullTypeReference<ConnectionsPreferences>()
