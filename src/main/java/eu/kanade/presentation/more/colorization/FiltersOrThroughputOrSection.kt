/*
 * Supplies three composable bodies for the colorization analytics screen, selected by classId: the
 * filter section built from screen state, a throughput panel for upload and download speed, and a
 * titled column that hosts caller content. Each body is gated by shouldExecute and skips to its
 * group end when nothing needs to run. The throughput panel remembers its semantics and drawing
 * blocks in composer slots and draws a Canvas chart. It then builds a Row node by hand for the two
 * speed labels and closes that node with end(true). The section body builds a Column node the same
 * way and invokes the supplied content inside it.
 */
package eu.kanade.presentation.more.colorization

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Stack
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import eu.kanade.tachiyomi.ui.colorization.ColorizationAnalyticsScreenModel

import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.i18n.LocalizeKt

/**
 * first and second hold the branch's two arguments untyped. Their real types depend on classId,
 * and a mismatch fails at the cast in invoke.
 */
class FiltersOrThroughputOrSection(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?,
) : Function3<Any?, GapComposer, Int, Unit> {
    /**
     * Every branch passes shouldExecute the lowest bit of changed and whether changed and 0x11
     * differs from 16. For example, 16 gives false and 17 gives true.
     */
    override fun invoke(scope: Any?, composer: GapComposer, changed: Int) {
        when (classId) {
            0 -> {
                val state = first as ColorizationAnalyticsScreenModel.State
                val onFilterChange = second as Function1<*, *>
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Filters and manga titles both come from the captured state, so the section
                    // shows whatever state instance this block was built with.
                    ColorizationAnalyticsContentKt.FilterSection(
                        state.filters,
                        state.analytics.mangaTitles,
                        onFilterChange,
                        composer,
                        8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Either speed may be null; the nullable casts accept that, and the code below
                // handles each combination.
                val uploadSpeed = first as Double?
                val downloadSpeed = second as Double?
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The not-recorded message, in onSurfaceVariant, appears only when both speeds
                    // are null. With one speed present the chart still draws, and the missing
                    // speed's label shows a dash.
                    if (uploadSpeed == null && downloadSpeed == null) {
                        // Each outcome opens a replace group under its own key, so switching
                        // between the message and the chart replaces the group's contents instead
                        // of matching slots across the two layouts.
                        composer.startReplaceGroup(1611391434)
                        TextKt.Text_Nvy7gAk(
                            LocalizeKt.stringResource(KMR.strings.colorization_analytics_not_recorded, composer),
                            null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant,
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
                        // The group must be closed before the early return, or the composer's
                        // groups would be left unbalanced.
                        composer.end(false)
                        return
                    }
                    // The chart path opens and at once closes its own keyed group, which marks
                    // which branch ran. The chart itself is emitted after it, outside any replace
                    // group.
                    composer.startReplaceGroup(1611560570)
                    composer.end(false)
                    val colorSchemeLocal = ColorSchemeKt.LocalColorScheme
                    // Both theme colors feed the draw block below, so a theme change rebuilds that
                    // block through the changed checks.
                    val primaryColor = (composer.consume(colorSchemeLocal) as ColorScheme).primary
                    val tertiaryColor = (composer.consume(colorSchemeLocal) as ColorScheme).tertiary
                    val chartDesc = LocalizeKt.stringResource(
                        KMR.strings.colorization_analytics_throughput_chart_description,
                        composer,
                    )
                    // maxSpeed is the larger speed, with a null speed counted as 0.0. Upload 2.5
                    // with download null gives 2.5. Both null cannot reach this point, but both
                    // 0.0 gives 0.0, which is raised to 0.001 below.
                    var maxSpeed = maxOf(uploadSpeed ?: 0.0, downloadSpeed ?: 0.0)
                    // Keep the chart scale above zero
                    if (maxSpeed < 0.001) {
                        maxSpeed = 0.001
                    }
                    // The chart spans the full width at a fixed height of 80 dp.
                    val chartModifier = Modifier.fillMaxWidth(1.0f).height(80.dp)
                    val descChanged = composer.changed(chartDesc)
                    // Remembered values are read in slot order, so the semantics block must stay
                    // the first remembered value and the draw block the second; swapping them
                    // would hand each the other's stored object. Composer.Empty marks a slot with
                    // nothing stored yet.
                    var semanticsBlock = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (descChanged || semanticsBlock === empty) {
                        // Built from chartDesc alone, so it is rebuilt only when the localized
                        // description changes or on first composition.
                        semanticsBlock = ColorizationAnalyticsContentKtExternalSyntheticLambda39(chartDesc, 3)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val semanticsModifier = chartModifier.semantics(
                        false,
                        semanticsBlock as SemanticsPropertyReceiver.() -> Unit,
                    )
                    // The non-short-circuit or makes all five changed calls run every time. With
                    // ||, a true first result would skip the rest and shift the composer's slots
                    // on the next pass.
                    val inputsChanged = composer.changed(uploadSpeed) or composer.changed(primaryColor) or
                        composer.changed(maxSpeed) or composer.changed(downloadSpeed) or
                        composer.changed(tertiaryColor)
                    var drawBlock = composer.rememberedValue()
                    if (inputsChanged || drawBlock === empty) {
                        // The draw block captures both speeds, both colors and maxSpeed, so a
                        // change in any of them creates a new block. Otherwise the stored block is
                        // reused and the Canvas keeps the same lambda.
                        val onDraw = ColorizationAnalyticsContentKtExternalSyntheticLambda69(
                            uploadSpeed,
                            downloadSpeed,
                            primaryColor,
                            maxSpeed,
                            tertiaryColor,
                        )
                        composer.updateRememberedValue(onDraw)
                        drawBlock = onDraw
                    }
                    @Suppress("UNCHECKED_CAST")
                    ImageKt.Canvas(semanticsModifier, drawBlock as (DrawScope) -> Unit, composer, 0)

                    // Row with the upload and download speed labels
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    // These lines emit a Row node by hand. startReusableNode comes first, then
                    // createNode while inserting or useNode on recomposition, and then the measure
                    // policy, composition locals, key hash and modifier are written onto the node.
                    // The node stays open for the two labels until end(true).
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    // The row gets the bare Modifier, so it has no padding or size of its own.
                    val rowModifier = AbsoluteAlignment.materializeModifier(composer, Modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Stack.set_impl(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Stack.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Stack.set_impl(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Stack.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Stack.set_impl(composer, rowModifier, ComposeUiNode.SetModifier)
                    // Each label reads as the localized name, a colon and the value. A null speed
                    // shows an em dash instead of a formatted number, while the chart counts that
                    // speed as 0.0.
                    val uploadText = LocalizeKt.stringResource(KMR.strings.colorization_analytics_upload_speed, composer) +
                        ": " +
                        (
                            if (uploadSpeed != null) {
                                ColorizationAnalyticsContentKt.formatNumber("MB/s", uploadSpeed)
                            } else {
                                "\u2014"
                            }
                        )
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Both labels get weight 1 with fill set to true, so they split the row width
                    // evenly.
                    val uploadWeight = LayoutWeightElement(
                        if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f,
                        true,
                    )
                    val typographyLocal = TypographyKt.LocalTypography
                    // bodySmall is read from the current typography and used for both labels.
                    val bodySmall = (composer.consume(typographyLocal) as Typography).bodySmall
                    TextKt.Text_Nvy7gAk(
                        uploadText,
                        uploadWeight,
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
                        bodySmall,
                        composer,
                        0,
                        0,
                        131068,
                    )
                    val downloadText = LocalizeKt.stringResource(KMR.strings.colorization_analytics_download_speed, composer) +
                        ": " +
                        (
                            if (downloadSpeed != null) {
                                ColorizationAnalyticsContentKt.formatNumber("MB/s", downloadSpeed)
                            } else {
                                "\u2014"
                            }
                        )
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    TextKt.Text_Nvy7gAk(
                        downloadText,
                        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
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
                        (composer.consume(typographyLocal) as Typography).bodySmall,
                        composer,
                        0,
                        0,
                        131068,
                    )
                    // Closes the Row node opened above; it must follow both labels so that they
                    // become its children.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // A titled section, with the title placed above caller content in a padded column.
                val title = first as String
                val body = second as ComposableLambdaImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val columnModifier = Modifier.padding(16.dp)
                    // Children are spaced 10 dp apart and aligned to the start, inside 16 dp of
                    // padding on every side.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy(10.dp),
                        Alignment.Start,
                        composer,
                        6,
                    )
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = AbsoluteAlignment.materializeModifier(composer, columnModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Stack.set_impl(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Stack.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Stack.set_impl(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Stack.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Stack.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
                    // The title uses the titleMedium style, with SemiBold weight passed
                    // separately.
                    val titleMedium = (composer.consume(TypographyKt.LocalTypography) as Typography).titleMedium
                    TextKt.Text_Nvy7gAk(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        FontWeight.SemiBold,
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
                        titleMedium,
                        composer,
                        1572864,
                        0,
                        131006,
                    )
                    // body runs with ColumnScopeInstance as its receiver, so its content is
                    // emitted as children of the column node and can use column modifiers.
                    body.invoke(ColumnScopeInstance, composer, 6)
                    // Closes the column node; everything body emitted before this point belongs to
                    // it.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
