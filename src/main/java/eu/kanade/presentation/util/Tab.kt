package eu.kanade.presentation.util

/**
 * A tab of the home screen: a Voyager tab with its options (title, icon) and content.
 */
interface Tab : cafe.adriel.voyager.navigator.tab.Tab
