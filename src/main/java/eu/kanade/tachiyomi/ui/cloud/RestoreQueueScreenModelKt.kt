package eu.kanade.tachiyomi.ui.cloud
