package eu.kanade.presentation.more.settings.screen.debug
