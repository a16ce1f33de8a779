/*
 * Supplies the icon and label content of a tab's navigation item as composable lambdas selected by
 * kind. Kinds 0 and 2 draw HomeScreen.NavigationIconItem for the tab, while kind 1 and any other
 * value draw the tab's title. Every branch first asks the composer whether it must run, and
 * otherwise skips to the end of its group.
 */
package eu.kanade.tachiyomi.ui.home

import androidx.compose.material3.TextKt
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.GapComposer

import eu.kanade.presentation.util.Tab

import kotlin.Unit

/**
 * Branches come in identical pairs, icon for 0 and 2 and title for 1 and anything else, so either
 * value of a pair gives the same result.
 */
class HomeScreenNavigationItemContent(val tab: Tab, val kind: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        when (kind) {
            0 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The fixed value 48 is passed as the changed argument rather than the
                    // incoming changed value.
                    HomeScreen.NavigationIconItem(tab, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The current typography is read from composition locals, so the label follows
                    // the theme's labelLarge style. The title comes from tab.getOptions, which is
                    // resolved during composition.
                    val typography = composer.consume(TypographyKt.LocalTypography)
                    TextKt.Text_Nvy7gAk(tab.getOptions(composer).title, null, 0.toLong(), 0.toLong(), null, null, null, 0.toLong(), null, null, 0.toLong(), 2, false, 1, 0, null, typography.labelLarge, composer, 0, 24960, 110590)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    HomeScreen.NavigationIconItem(tab, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val typography = composer.consume(TypographyKt.LocalTypography)
                    TextKt.Text_Nvy7gAk(tab.getOptions(composer).title, null, 0.toLong(), 0.toLong(), null, null, null, 0.toLong(), null, null, 0.toLong(), 2, false, 1, 0, null, typography.labelLarge, composer, 0, 24960, 110590)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
