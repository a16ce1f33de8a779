package eu.kanade.tachiyomi.ui.main

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import cafe.adriel.voyager.navigator.Navigator
import eu.kanade.tachiyomi.ui.home.HomeScreen

/**
 * The launcher activity: a Voyager navigator rooted at the home screen.
 */
class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Navigator(HomeScreen)
        }
    }
}
