package eu.kanade.tachiyomi.data.sync.service

import android.content.Context

/**
 * Google Drive sync. Its owner is not in this tree; only the members the settings handlers call
 * are declared, and the Drive calls themselves are not available here.
 */
class GoogleDriveService(val context: Context)

class GoogleDriveSyncService(private val googleDriveService: GoogleDriveService) {
    suspend fun deleteSyncDataFromGoogleDrive() {
        throw UnsupportedOperationException("Google Drive sync is not part of this build")
    }
}
