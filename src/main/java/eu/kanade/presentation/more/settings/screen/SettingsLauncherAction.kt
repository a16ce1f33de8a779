package eu.kanade.presentation.more.settings.screen

import androidx.activity.compose.ManagedActivityResultLauncher

// Launches the activity result launcher, with no input or with a match-all MIME type filter.
class SettingsLauncherAction(private val launcher: ManagedActivityResultLauncher<Any?, Any?>, private val classId: Int) : () -> Unit {
    override fun invoke() {
        when (classId) {
            // Id 0 launches with null input. Every other id passes one wildcard MIME type, which
            // matches any file type.
            0 -> launcher.launch(null)
            else -> launcher.launch(arrayOf("*/*"))
        }
    }
}
