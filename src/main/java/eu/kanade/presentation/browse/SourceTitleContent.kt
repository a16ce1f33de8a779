/*
 * Draws a source's title inside a composition, showing either the plain name or the source icon, a
 * small gap and the manga info name. Both branches skip their content when the changed flags and
 * the composer allow it.
 */
package eu.kanade.presentation.browse

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier

import eu.kanade.presentation.browse.components.BrowseIconsKt
import eu.kanade.tachiyomi.source.Source
import eu.kanade.tachiyomi.source.getNameForMangaInfo

import kotlin.jvm.functions.Function2

import tachiyomi.presentation.core.components.material.Padding
import tachiyomi.presentation.core.components.material.topSmallPaddingValues

/**
 * Composable content showing a source's name; [kind] 0 shows only the name,
 * any other value the source icon followed by its manga info name.
 */
class SourceTitleContent(val source: Source, val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // Bit 1 of changed, and whether the low two bits differ from 2, decide whether the
                // body runs. Otherwise the whole group is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(source.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    // The icon is given a domain Source built from this source's id, language,
                    // name and latest-support flag.
                    BrowseIconsKt.SourceIcon(
                        tachiyomi.domain.source.model.Source(source.id, source.lang, source.name, source.supportsLatest, false),
                        null,
                        composer,
                        0,
                    )
                    val paddingValues = topSmallPaddingValues
                    val extraSmall = Padding().extraSmall
                    // Places a spacer as wide as the extra-small padding between the icon and the
                    // name.
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(Modifier, extraSmall.value))
                    TextKt.Text_Nvy7gAk(source.getNameForMangaInfo(null), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
