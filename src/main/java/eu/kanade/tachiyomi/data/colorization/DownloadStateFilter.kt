package eu.kanade.tachiyomi.data.colorization

import eu.kanade.tachiyomi.data.download.model.Download

/**
 * Download states at which waiting for the original chapter stops.
 */
internal val READY_DOWNLOAD_STATES = setOf(
    Download.State.DOWNLOADED,
    Download.State.ERROR,
    Download.State.NOT_DOWNLOADED,
)
