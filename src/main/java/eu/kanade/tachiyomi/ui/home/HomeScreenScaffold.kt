/*
 * Hosts the home scaffold and a navigation-icon wrapper as one two-argument composable function
 * chosen by kind. Kind 0 builds a Scaffold whose bottom and start bars come from
 * HomeScreenNavigationBars sharing one preference state. Its content comes from
 * HomeScreenTabContent driven by the TabNavigator. Kind 1 draws the stored HomeScreen's
 * NavigationIconItem for the stored tab.
 */
package eu.kanade.tachiyomi.ui.home

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Stack
import androidx.compose.runtime.internal.Expect_jvmKt

import cafe.adriel.voyager.navigator.tab.TabNavigator

import eu.kanade.core.preference.PreferenceMutableState
import eu.kanade.presentation.util.Tab

import kotlin.Unit

import tachiyomi.presentation.core.components.material.Scaffold

class HomeScreenScaffold : Function2<Any?, Any?, Any> {
    val kind: Int
    val first: Any?
    val second: Any?
    constructor(screen: HomeScreen, tab: Tab, unused: Int) {
        kind = 1
        first = screen
        second = tab
    }
    /**
     * Sets kind 0, the scaffold branch.
     */
    constructor(mutableState: PreferenceMutableState<Boolean>, navigator: TabNavigator) {
        kind = 0
        first = mutableState
        second = navigator
    }
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val mutableState = first as PreferenceMutableState<Boolean>
                val navigator = second as TabNavigator
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // Bit 0 of changed and whether the low two bits differ from 2 decide whether the
                // composer may skip. A skipped pass keeps the previously composed scaffold.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Two slots share one preference state through HomeScreenNavigationBars kinds 0
                    // and 1. The content slot uses the navigator. The fixed keys let
                    // rememberComposableLambda keep the same lambdas across recompositions.
                    Scaffold(
                        bottomBar = Expect_jvmKt.rememberComposableLambda(492385796, HomeScreenNavigationBars(mutableState, 0), composer),
                        startBar = Expect_jvmKt.rememberComposableLambda(1758456581, HomeScreenNavigationBars(mutableState, 1), composer),
                        content = Expect_jvmKt.rememberComposableLambda(1044472822, HomeScreenTabContent(navigator, 0), composer),
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // This branch has no shouldExecute check, so the icon is composed on every invoke.
                // Any kind other than 0 lands here.
                val screen = first as HomeScreen
                val tab = second as Tab
                val composer = composerArg as GapComposer
                changedArg as Int
                screen.NavigationIconItem(tab, composer, Stack.updateChangedFlags(49))
                return Unit
            }
        }
    }
}
