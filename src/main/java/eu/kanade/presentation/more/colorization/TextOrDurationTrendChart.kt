/*
 * Wraps either a plain text label or a duration trend chart as a composable Function2. The public
 * constructors fix classId and store the single payload in value, and invoke casts value back to
 * the type its id implies.
 */
package eu.kanade.presentation.more.colorization

import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Stack

class TextOrDurationTrendChart private constructor(
    private val classId: Int,
    private val value: Any?,
) : Function2<GapComposer, Int, Unit> {

    constructor(text: String) : this(0, text)

    /**
     * ignored is not stored; this overload only sets classId to 1, with the list as payload.
     */
    constructor(list: List<*>, ignored: Int) : this(1, list)

    override fun invoke(composer: GapComposer, changed: Int) {
        when (classId) {
            0 -> {
                val text = value as String
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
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
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val list = value as List<*>
                // The chart branch has no skip check of its own and hands the list straight to
                // DurationTrendChart.
                ColorizationAnalyticsContentKt.DurationTrendChart(list, composer, Stack.updateChangedFlags(1))
            }
        }
    }
}
