package eu.kanade.presentation.more.settings.screen

import eu.kanade.tachiyomi.data.colorization.ColorizationConnectionService

import uy.kohesive.injekt.api.FullTypeReference

/**
 * A concrete subclass of Injekt's FullTypeReference, giving a reusable type token for
 * ColorizationConnectionService.
 */
class ColorizationConnectionServiceTypeReference : FullTypeReference<ColorizationConnectionService>()
