/*
 * Renders one of four click targets for the colorization analytics screen, picked by classId. Id 0
 * builds a filled Button, and ids 1, 2 and any other value build a TextButton. Every variant calls
 * the stored onClick when pressed and fills its content with a fixed composable lambda from
 * ComposableSingletons$ColorizationAnalyticsContentKt. Each branch asks the composer whether to
 * run before it emits anything, and otherwise skips to the end of its group so an unchanged call
 * keeps the previous output.
 */
package eu.kanade.presentation.more.colorization

import androidx.compose.material3.CardKt
import androidx.compose.runtime.GapComposer

/**
 * onClick is shared by every variant, and classId is read again on each invoke, so one instance
 * always renders the same kind of button.
 */
class FilledOrTextButton(
    private val onClick: () -> Unit,
    private val classId: Int,
) : Function2<GapComposer, Int, Unit> {
    override fun invoke(composer: GapComposer, changed: Int) {
        when (classId) {
            0 -> {
                // shouldExecute gets the lowest bit of changed and whether its low two bits differ
                // from 2. For changed = 2 the second argument is false, and for changed = 3 it is
                // true.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.Button(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        `ComposableSingletons$ColorizationAnalyticsContentKt`.`lambda$2016430735`,
                        composer,
                        805306368,
                        510,
                    )
                } else {
                    // Skipping leaves the button emitted by the last run in place.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        `ComposableSingletons$ColorizationAnalyticsContentKt`.`lambda$1356146206`,
                        composer,
                        805306368,
                        510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        `ComposableSingletons$ColorizationAnalyticsContentKt`.`lambda$1689802143`,
                        composer,
                        805306368,
                        510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any classId other than 0, 1 or 2 lands here rather than failing.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    CardKt.TextButton(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        `ComposableSingletons$ColorizationAnalyticsContentKt`.`_lambda$_1011448243`,
                        composer,
                        805306368,
                        510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
