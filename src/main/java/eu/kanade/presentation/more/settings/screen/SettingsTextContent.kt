/*
 * Composable content lambda that, by classId, draws the given text as plain Text, as a centered
 * full-width logout title built from the text, or as an Error icon that uses the text as its
 * description. Each branch first asks the composer whether it must run. When it need not,
 * skipToGroupEnd keeps the content emitted earlier. The run and the skip stay paired in every
 * branch, which keeps the group structure consistent.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon_ww6aTOc
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.i18n.stringResource

internal class SettingsTextContent(
    private val text: String,
    private val classId: Int,
) : (GapComposer, Int) -> Unit {

    override fun invoke(composer: GapComposer, changed: Int) {
        when (classId) {
            // Execution is required unless the low two bits of changed equal 2, the caller's
            // signal that nothing this lambda reads has changed.
            0 -> if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                Text_Nvy7gAk(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 262142,
                )
            } else {
                composer.skipToGroupEnd()
            }

            1 -> if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The text is passed as the single format argument of the logout title resource,
                // and the line spans the full width with centered alignment.
                Text_Nvy7gAk(
                    stringResource(MR.strings.logout_title, arrayOf<Any>(text), composer),
                    Modifier.fillMaxWidth(1.0f), 0L, 0L, null, null,
                    null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 48, 0,
                    261116,
                )
            } else {
                composer.skipToGroupEnd()
            }

            2 -> if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                Text_Nvy7gAk(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 262142,
                )
            } else {
                composer.skipToGroupEnd()
            }

            else -> if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The text is not displayed here. It becomes the icon's content description.
                Icon_ww6aTOc(Icons.Filled.Error, text, null, 0L, composer, 0, 12)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
