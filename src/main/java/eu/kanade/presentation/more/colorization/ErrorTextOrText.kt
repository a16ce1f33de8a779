/*
 * Shows a string as text in one of two forms chosen by classId. Id 0 formats it into the localized
 * colorization analytics error message and colors it with the current theme's error color, which
 * it reads from LocalColorScheme through the composer. Any other id displays the string unchanged,
 * with no localization or color override and with its own fixed layout arguments. Both forms are
 * gated by shouldExecute and skip to the group end when the composer allows.
 */
package eu.kanade.presentation.more.colorization

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer

import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.i18n.LocalizeKt

class ErrorTextOrText(
    private val text: String,
    private val classId: Int,
) : Function3<Any?, GapComposer, Int, Unit> {
    override fun invoke(scope: Any?, composer: GapComposer, changed: Int) {
        when (classId) {
            0 -> {
                // The mask here is 0x11, so the second argument is false only when bits 0 and 4 of
                // changed read 0 and 1. For example, changed = 16 gives false and changed = 17
                // gives true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // text is passed as the only format argument of the error string resource.
                    TextKt.Text_Nvy7gAk(
                        LocalizeKt.stringResource(
                            KMR.strings.colorization_analytics_error,
                            arrayOf<Any?>(text),
                            composer,
                        ),
                        null,
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262138,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The raw string is shown as given, in the default text color.
                    TextKt.Text_Nvy7gAk(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        24960,
                        241662,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
