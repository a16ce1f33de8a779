// Stand-in for Material 3 for Compose (androidx.compose.material3): each component is a node of the
// screen tree with the text, state and handlers a caller can read or fire (Text, buttons, chips, list
// items, text fields, switches, checkboxes, radio buttons, sliders, dialogs, menus shown only when
// expanded, progress indicators, app bars with actions, Scaffold slots). Colours, shapes, elevation
// and typography are plain values and are ignored.
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.UiNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.emitNode
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.PopupProperties

@RequiresOptIn
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class ExperimentalMaterial3Api

/** Runs a slot as a child node named [slot] (so "label" or "title" text can be found under it). */
internal fun slot(slot: String, content: (() -> Unit)?) {
    if (content != null) emitNode(slot, content = content)
}

// ---- text and icons -------------------------------------------------------------------------

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = TextStyle.Default,
) {
    // Only the string reaches the node. Colour, font, alignment, overflow, maxLines and style are
    // dropped, while Material 3 applies them to layout and drawing.
    emitNode("Text", modifier, props = mapOf("text" to text))
}

@Composable
fun Text(
    text: androidx.compose.ui.text.AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle.Default,
) {
    // Only the plain text of the AnnotatedString is kept, so its span styles and annotations are
    // lost.
    emitNode("Text", modifier, props = mapOf("text" to text.text))
}

/** The compiled form's mangled Text. */
fun Text_Nvy7gAk(
    text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
    letterSpacing: Any?, textDecoration: Any?, textAlign: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
) {
    emitNode("Text", modifier, props = mapOf("text" to text))
}

object TextKt {
    @JvmStatic
    fun Text_Nvy7gAk(
        text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Any?, textDecoration: Any?, textAlign: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = androidx.compose.material3.Text_Nvy7gAk(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}

val LocalContentColor = androidx.compose.runtime.compositionLocalOf { Color.Black }
val LocalTextStyle = androidx.compose.runtime.compositionLocalOf { TextStyle.Default }

/**
 * This stub just runs content and never provides value through LocalTextStyle, while Material 3
 * merges it into LocalTextStyle for the text inside.
 */
@Composable
fun ProvideTextStyle(value: TextStyle, content: @Composable () -> Unit) = content()

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    // tint is ignored. The node holds only the description under "text" and the vector's name
    // under "icon".
    emitNode("Icon", modifier, props = mapOf("text" to contentDescription, "icon" to imageVector.name))
}

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    emitNode("Icon", modifier, props = mapOf("text" to contentDescription, "icon" to painter.name))
}

/** The compiled form's mangled Icon. */
fun Icon_ww6aTOc(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) {
    emitNode("Icon", modifier, props = mapOf("text" to contentDescription, "icon" to imageVector.name))
}

// ---- buttons --------------------------------------------------------------------------------

class ButtonColors
class ButtonElevation
class IconButtonColors
class CardColors
class CardElevation
class ChipColors
class SelectableChipColors
class ChipElevation
class SwitchColors
class CheckboxColors
class RadioButtonColors
class SliderColors
class TextFieldColors
class ListItemColors
class MenuItemColors
class TopAppBarColors
class SegmentedButtonColors
class NavigationBarItemColors

object ButtonDefaults {
    val ContentPadding: PaddingValues = PaddingValuesImpl()
    val TextButtonContentPadding: PaddingValues = PaddingValuesImpl()
    val IconSize: Dp = Dp(18f)
    val IconSpacing: Dp = Dp(8f)
    /**
     * This is a RectangleShape, while Material 3's default button shape comes from the theme and
     * is fully rounded.
     */
    val shape: Shape = androidx.compose.ui.graphics.RectangleShape
    /**
     * All colour arguments are dropped and an empty ButtonColors is returned, while Material 3's
     * ButtonColors carries the given colours.
     */
    fun buttonColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified, disabledContainerColor: Color = Color.Unspecified, disabledContentColor: Color = Color.Unspecified) = ButtonColors()
    fun textButtonColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified, disabledContainerColor: Color = Color.Unspecified, disabledContentColor: Color = Color.Unspecified) = ButtonColors()
    fun outlinedButtonColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified) = ButtonColors()
    fun filledTonalButtonColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified) = ButtonColors()
    fun buttonElevation(defaultElevation: Dp = Dp(0f)) = ButtonElevation()
}

object IconButtonDefaults {
    fun iconButtonColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified) = IconButtonColors()
}

internal fun button(type: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, content: () -> Unit) {
    // onClick is attached whether or not the control is enabled. Disabling shows only as an
    // "enabled" prop of false, which is left null when enabled.
    emitNode(type, modifier, onClick = onClick, props = mapOf("enabled" to enabled.takeIf { !it }), content = content)
}

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = button("Button", onClick, modifier, enabled) { RowScopeInstance.content() }

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = button("TextButton", onClick, modifier, enabled) { RowScopeInstance.content() }

@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = button("OutlinedButton", onClick, modifier, enabled) { RowScopeInstance.content() }

@Composable
fun FilledTonalButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    content: @Composable RowScope.() -> Unit,
) = button("FilledTonalButton", onClick, modifier, enabled) { RowScopeInstance.content() }

@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors? = null,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit,
) = button("IconButton", onClick, modifier, enabled, content)

@Composable
fun FloatingActionButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    button("FloatingActionButton", onClick, modifier, true, content)

@Composable
fun ExtendedFloatingActionButton(text: @Composable () -> Unit, icon: @Composable () -> Unit, onClick: () -> Unit, modifier: Modifier = Modifier, expanded: Boolean = true) =
    button("FloatingActionButton", onClick, modifier, true) {
        // The type is "FloatingActionButton" and expanded is ignored, so icon and text are always
        // emitted. In Material 3, expanded = false collapses the button and hides the text.
        icon()
        text()
    }

/** R8 host of the compiled form's buttons, snackbar host and more. */
object CardKt {
    @JvmStatic
    fun TextButton(onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, content: Any?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        compiledButton("TextButton", onClick, modifier, enabled, default, content)

    @JvmStatic
    fun Button(onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, contentPadding: Any?, content: Any?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        compiledButton("Button", onClick, modifier, enabled, default, content)

    @JvmStatic
    fun IconButton(onClick: Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) {
        @Suppress("UNCHECKED_CAST")
        button("IconButton", onClick as () -> Unit, modifier, enabled || default and 4 != 0) {
            androidx.compose.runtime.internal.callContent(content)
        }
    }

    @JvmStatic
    fun SnackbarHost(hostState: SnackbarHostState, modifier: Modifier?, snackbar: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        androidx.compose.material3.SnackbarHost(hostState, modifier ?: Modifier)

    @Suppress("UNCHECKED_CAST")
    private fun compiledButton(type: String, onClick: Any?, modifier: Modifier?, enabled: Boolean, default: Int, content: Any?) {
        // Bit 2 of the defaults mask says enabled was left at its default (true).
        button(type, onClick as () -> Unit, modifier, enabled || default and 4 != 0) {
            androidx.compose.runtime.internal.callContent(content, RowScopeInstance)
        }
    }
}

object ButtonKt {
    @JvmStatic
    fun Button(onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, contentPadding: Any?, content: Any?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        CardKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, default)
}

// ---- cards and surfaces ---------------------------------------------------------------------

object CardDefaults {
    fun cardColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified) = CardColors()
    fun outlinedCardColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified) = CardColors()
    fun cardElevation(defaultElevation: Dp = Dp(0f)) = CardElevation()
    val shape: Shape = androidx.compose.ui.graphics.RectangleShape
}

@Composable
fun Card(
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    colors: CardColors? = null,
    elevation: CardElevation? = null,
    border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // shape, colors, elevation and border are ignored, and the content goes under a plain "Card"
    // node.
    emitNode("Card", modifier) { ColumnScopeInstance.content() }
}

@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: CardColors? = null,
    elevation: CardElevation? = null,
    border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit,
) = button("Card", onClick, modifier, enabled) { ColumnScopeInstance.content() }

@Composable
fun OutlinedCard(modifier: Modifier = Modifier, shape: Shape? = null, colors: CardColors? = null, border: BorderStroke? = null, content: @Composable ColumnScope.() -> Unit) {
    emitNode("Card", modifier) { ColumnScopeInstance.content() }
}

@Composable
fun ElevatedCard(modifier: Modifier = Modifier, shape: Shape? = null, colors: CardColors? = null, content: @Composable ColumnScope.() -> Unit) {
    emitNode("Card", modifier) { ColumnScopeInstance.content() }
}

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    tonalElevation: Dp = Dp(0f),
    shadowElevation: Dp = Dp(0f),
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    emitNode("Surface", modifier, content = content)
}

@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    tonalElevation: Dp = Dp(0f),
    shadowElevation: Dp = Dp(0f),
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) = button("Surface", onClick, modifier, enabled, content)

@Composable
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = Dp(1f), color: Color = Color.Unspecified) {}

/**
 * This emits nothing either, unlike Material 3's vertical rule.
 */
@Composable
fun VerticalDivider(modifier: Modifier = Modifier, thickness: Dp = Dp(1f), color: Color = Color.Unspecified) {}

// ---- lists and chips ------------------------------------------------------------------------

object ListItemDefaults {
    fun colors(containerColor: Color = Color.Unspecified, headlineColor: Color = Color.Unspecified, leadingIconColor: Color = Color.Unspecified, supportingColor: Color = Color.Unspecified, trailingIconColor: Color = Color.Unspecified) = ListItemColors()
}

@Composable
fun ListItem(
    headlineContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    overlineContent: (@Composable () -> Unit)? = null,
    supportingContent: (@Composable () -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    colors: ListItemColors? = null,
    tonalElevation: Dp = Dp(0f),
    shadowElevation: Dp = Dp(0f),
) {
    // The slots run straight into one node in a fixed order: leading, overline, headline,
    // supporting, trailing. None is wrapped in a named slot, so the text of one slot can't be told
    // from another by name.
    emitNode("ListItem", modifier) {
        leadingContent?.invoke()
        overlineContent?.invoke()
        headlineContent()
        supportingContent?.invoke()
        trailingContent?.invoke()
    }
}

object FilterChipDefaults {
    fun filterChipColors(selectedContainerColor: Color = Color.Unspecified, selectedLabelColor: Color = Color.Unspecified) = SelectableChipColors()
    val IconSize: Dp = Dp(18f)
}

object AssistChipDefaults {
    fun assistChipColors() = ChipColors()
}

@Composable
fun FilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    shape: Shape? = null,
    colors: SelectableChipColors? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
) {
    // The chip keeps "selected", and an "enabled" prop only when disabled. onClick stays attached
    // either way. colors, elevation and border are ignored.
    emitNode("FilterChip", modifier, onClick = onClick, props = mapOf("selected" to selected, "enabled" to enabled.takeIf { !it })) {
        leadingIcon?.invoke()
        label()
        trailingIcon?.invoke()
    }
}

@Composable
fun AssistChip(
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) = button("AssistChip", onClick, modifier, enabled) {
    leadingIcon?.invoke()
    label()
    trailingIcon?.invoke()
}

@Composable
fun SuggestionChip(onClick: () -> Unit, label: @Composable () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    button("SuggestionChip", onClick, modifier, enabled, label)

// ---- selection controls ---------------------------------------------------------------------

object SwitchDefaults {
    fun colors(checkedThumbColor: Color = Color.Unspecified, checkedTrackColor: Color = Color.Unspecified) = SwitchColors()
}

object CheckboxDefaults {
    fun colors(checkedColor: Color = Color.Unspecified, uncheckedColor: Color = Color.Unspecified) = CheckboxColors()
}

object RadioButtonDefaults {
    fun colors(selectedColor: Color = Color.Unspecified, unselectedColor: Color = Color.Unspecified) = RadioButtonColors()
}

/**
 * Clicking hands the handler the flipped state, so checked=true clicks through to false.
 * onValueChange passes a set Boolean straight on. With a null handler neither is attached, so the
 * control can't be changed, as in Material 3.
 */
private fun toggle(type: String, checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean): UiNode =
    emitNode(
        type,
        modifier,
        onClick = onCheckedChange?.let { { it(!checked) } },
        onValueChange = onCheckedChange?.let { h -> { v -> h(v as Boolean) } },
        props = mapOf("checked" to checked, "enabled" to enabled.takeIf { !it }),
    )

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    thumbContent: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    colors: SwitchColors? = null,
    interactionSource: MutableInteractionSource? = null,
) {
    toggle("Switch", checked, onCheckedChange, modifier, enabled)
}

@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors? = null,
    interactionSource: MutableInteractionSource? = null,
) {
    toggle("Checkbox", checked, onCheckedChange, modifier, enabled)
}

@Composable
fun RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: RadioButtonColors? = null,
    interactionSource: MutableInteractionSource? = null,
) {
    // onClick is attached even when the button is disabled. Only the "enabled" prop records that
    // state.
    emitNode("RadioButton", modifier, onClick = onClick, props = mapOf("selected" to selected, "enabled" to enabled.takeIf { !it }))
}

@Composable
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
    colors: SliderColors? = null,
    interactionSource: MutableInteractionSource? = null,
) {
    // Every set value goes straight to onValueChange and is then followed at once by
    // onValueChangeFinished. The value is not clamped to valueRange or snapped to steps here.
    // Material 3 coerces the value and calls onValueChangeFinished only when a drag ends.
    emitNode(
        "Slider",
        modifier,
        onValueChange = { v ->
            onValueChange((v as Number).toFloat())
            onValueChangeFinished?.invoke()
        },
        props = mapOf("value" to value, "range" to valueRange, "steps" to steps, "enabled" to enabled.takeIf { !it }),
    )
}

// ---- text fields ----------------------------------------------------------------------------

object TextFieldDefaults {
    fun colors(focusedContainerColor: Color = Color.Unspecified, unfocusedContainerColor: Color = Color.Unspecified) = TextFieldColors()
}

object OutlinedTextFieldDefaults {
    fun colors(focusedBorderColor: Color = Color.Unspecified, unfocusedBorderColor: Color = Color.Unspecified) = TextFieldColors()
}

internal fun textField(
    type: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    readOnly: Boolean,
    label: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    supportingText: (@Composable () -> Unit)?,
    isError: Boolean,
) {
    // The label is reduced to its first text string. prefix, suffix, visualTransformation,
    // singleLine and the keyboard options are ignored. The handler is left off when disabled or
    // readOnly, so the field can't then be set.
    val labelText = label?.let { textOf(it) }
    emitNode(
        type,
        modifier,
        onValueChange = if (enabled && !readOnly) { v -> onValueChange(v as String) } else null,
        props = mapOf("label" to labelText, "value" to value, "error" to isError.takeIf { it }),
    ) {
        leadingIcon?.invoke()
        // The placeholder slot is emitted even when value is non-empty. Material 3 shows the
        // placeholder only while the text is empty.
        slot("placeholder", placeholder)
        trailingIcon?.invoke()
        slot("supporting", supportingText)
    }
}

/** The text a slot shows, found by running it into a detached node. */
internal fun textOf(content: @Composable () -> Unit): String? {
    // The slot runs into a fresh "label" node, which is then removed from its parent so it leaves
    // nothing in the tree. The result is the first non-null text that all() yields, or null when
    // the slot shows no text.
    val n = emitNode("label", content = content)
    n.parent?.children?.remove(n)
    return n.all().mapNotNull { it.text }.firstOrNull()
}

@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape? = null,
    colors: TextFieldColors? = null,
) = textField("OutlinedTextField", value, onValueChange, modifier, enabled, readOnly, label, placeholder, leadingIcon, trailingIcon, supportingText, isError)

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape? = null,
    colors: TextFieldColors? = null,
) = textField("TextField", value, onValueChange, modifier, enabled, readOnly, label, placeholder, leadingIcon, trailingIcon, supportingText, isError)

// ---- dialogs and menus ----------------------------------------------------------------------

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    shape: Shape? = null,
    containerColor: Color = Color.Unspecified,
    iconContentColor: Color = Color.Unspecified,
    titleContentColor: Color = Color.Unspecified,
    textContentColor: Color = Color.Unspecified,
    tonalElevation: Dp = Dp(0f),
    properties: DialogProperties = DialogProperties(),
) {
    // onDismissRequest is added to the composer's back handlers on every composition of the
    // dialog. properties is ignored, and the slots are emitted in the order icon, title, text,
    // dismiss button, confirm button.
    currentComposer.backHandlers.add(onDismissRequest)
    emitNode("AlertDialog", modifier) {
        icon?.invoke()
        slot("title", title)
        slot("text", text)
        dismissButton?.invoke()
        confirmButton()
    }
}

@Composable
fun BasicAlertDialog(onDismissRequest: () -> Unit, modifier: Modifier = Modifier, properties: DialogProperties = DialogProperties(), content: @Composable () -> Unit) {
    currentComposer.backHandlers.add(onDismissRequest)
    emitNode("AlertDialog", modifier, content = content)
}

@Composable
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset.Zero,
    scrollState: androidx.compose.foundation.ScrollState? = null,
    properties: PopupProperties = PopupProperties(),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Nothing is emitted and no back handler is registered while collapsed. offset and properties
    // are ignored.
    if (!expanded) return
    currentComposer.backHandlers.add(onDismissRequest)
    emitNode("DropdownMenu", modifier) { ColumnScopeInstance.content() }
}

@Composable
fun DropdownMenuItem(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    colors: MenuItemColors? = null,
    contentPadding: PaddingValues = PaddingValuesImpl(),
    interactionSource: MutableInteractionSource? = null,
) = button("DropdownMenuItem", onClick, modifier, enabled) {
    leadingIcon?.invoke()
    text()
    trailingIcon?.invoke()
}

// ---- progress -------------------------------------------------------------------------------

object ProgressIndicatorDefaults {
    val CircularStrokeWidth: Dp = Dp(4f)
    val LinearStrokeCap: StrokeCap = StrokeCap.Round
}

@Composable
fun LinearProgressIndicator(progress: () -> Float, modifier: Modifier = Modifier, color: Color = Color.Unspecified, trackColor: Color = Color.Unspecified, strokeCap: StrokeCap = StrokeCap.Round) {
    // progress() is read once, while composing, and stored as given without coercion. Material 3
    // reads the lambda during drawing.
    emitNode("LinearProgressIndicator", modifier, props = mapOf("progress" to progress()))
}

@Composable
fun LinearProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, trackColor: Color = Color.Unspecified, strokeCap: StrokeCap = StrokeCap.Round) {
    emitNode("LinearProgressIndicator", modifier)
}

@Composable
fun CircularProgressIndicator(progress: () -> Float, modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = Dp(4f), trackColor: Color = Color.Unspecified, strokeCap: StrokeCap = StrokeCap.Round) {
    emitNode("CircularProgressIndicator", modifier, props = mapOf("progress" to progress()))
}

@Composable
fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = Dp(4f), trackColor: Color = Color.Unspecified, strokeCap: StrokeCap = StrokeCap.Round) {
    emitNode("CircularProgressIndicator", modifier)
}

// ---- app bars and scaffold ------------------------------------------------------------------

interface TopAppBarScrollBehavior

class PinnedScrollBehavior : TopAppBarScrollBehavior

class TopAppBarState

object TopAppBarDefaults {
    /**
     * Both behaviours return a PinnedScrollBehavior that does nothing. Material 3's enterAlways
     * behaviour hides and shows the bar as content scrolls, and neither of these reacts to
     * scrolling here.
     */
    fun pinnedScrollBehavior(state: TopAppBarState? = null, canScroll: () -> Boolean = { true }): TopAppBarScrollBehavior = PinnedScrollBehavior()
    fun enterAlwaysScrollBehavior(state: TopAppBarState? = null): TopAppBarScrollBehavior = PinnedScrollBehavior()
    fun topAppBarColors(containerColor: Color = Color.Unspecified, scrolledContainerColor: Color = Color.Unspecified, titleContentColor: Color = Color.Unspecified) = TopAppBarColors()
    val windowInsets: WindowInsets get() = WindowInsets()
}

@Composable
fun rememberTopAppBarState(): TopAppBarState = remember { TopAppBarState() }

@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    expandedHeight: Dp = Dp.Unspecified,
    windowInsets: WindowInsets = WindowInsets(),
    colors: TopAppBarColors? = null,
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    // colors, windowInsets and scrollBehavior are ignored. The actions are grouped under a child
    // node named "actions".
    emitNode("TopAppBar", modifier) {
        navigationIcon()
        slot("title", title)
        emitNode("actions") { RowScopeInstance.actions() }
    }
}

@Composable
fun CenterAlignedTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    colors: TopAppBarColors? = null,
    scrollBehavior: TopAppBarScrollBehavior? = null,
) = TopAppBar(title, modifier, navigationIcon, actions, Dp.Unspecified, WindowInsets(), colors, scrollBehavior)

enum class FabPosition { Start, Center, End, EndOverlay }

@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    contentWindowInsets: WindowInsets = WindowInsets(),
    content: @Composable (PaddingValues) -> Unit,
) {
    // Slots run in the fixed order top bar, content, FAB, bottom bar, snackbar host. content gets
    // a fresh PaddingValuesImpl instead of padding measured from the bars, and the FAB position is
    // ignored.
    emitNode("Scaffold", modifier) {
        topBar()
        content(PaddingValuesImpl())
        floatingActionButton()
        bottomBar()
        snackbarHost()
    }
}

@Composable
fun NavigationBar(modifier: Modifier = Modifier, containerColor: Color = Color.Unspecified, content: @Composable RowScope.() -> Unit) {
    emitNode("NavigationBar", modifier) { RowScopeInstance.content() }
}

@Composable
fun RowScope.NavigationBarItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: (@Composable () -> Unit)? = null,
    alwaysShowLabel: Boolean = true,
    colors: NavigationBarItemColors? = null,
) {
    // enabled and alwaysShowLabel are ignored, and onClick is attached whatever the state.
    emitNode("NavigationBarItem", modifier, onClick = onClick, props = mapOf("selected" to selected)) {
        icon()
        label?.invoke()
    }
}

@Composable
fun Tab(selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, text: (@Composable () -> Unit)? = null, icon: (@Composable () -> Unit)? = null) {
    // enabled is ignored, so a disabled tab still carries its onClick.
    emitNode("Tab", modifier, onClick = onClick, props = mapOf("selected" to selected)) {
        icon?.invoke()
        text?.invoke()
    }
}

@Composable
fun PrimaryTabRow(selectedTabIndex: Int, modifier: Modifier = Modifier, tabs: @Composable () -> Unit) {
    // selectedTabIndex is ignored and no indicator is emitted.
    emitNode("TabRow", modifier, content = tabs)
}

// ---- snackbars ------------------------------------------------------------------------------

enum class SnackbarDuration { Short, Long, Indefinite }
enum class SnackbarResult { Dismissed, ActionPerformed }

class SnackbarHostState {
    private val message = androidx.compose.runtime.mutableStateOf<String?>(null)
    val currentMessage: String? get() = message.value

    /**
     * This returns Dismissed at once, without suspending, and ignores actionLabel,
     * withDismissAction and duration. Material 3 suspends until the snackbar is dismissed or its
     * action is used. The message is never cleared, so it stays until the next call replaces it.
     */
    suspend fun showSnackbar(message: String, actionLabel: String? = null, withDismissAction: Boolean = false, duration: SnackbarDuration = SnackbarDuration.Short): SnackbarResult {
        this.message.value = message
        return SnackbarResult.Dismissed
    }
}

@Composable
fun SnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier, snackbar: @Composable (Any) -> Unit = {}) {
    // With no message set, nothing is emitted.
    val m = hostState.currentMessage ?: return
    emitNode("Snackbar", modifier) { Text(m) }
}

// ---- theme ----------------------------------------------------------------------------------

class ColorScheme(
    val primary: Color = Color(0xFF6750A4),
    val onPrimary: Color = Color.White,
    val primaryContainer: Color = Color(0xFFEADDFF),
    val onPrimaryContainer: Color = Color.Black,
    val secondary: Color = Color(0xFF625B71),
    val onSecondary: Color = Color.White,
    val secondaryContainer: Color = Color(0xFFE8DEF8),
    val onSecondaryContainer: Color = Color.Black,
    val tertiary: Color = Color(0xFF7D5260),
    val onTertiary: Color = Color.White,
    val tertiaryContainer: Color = Color(0xFFFFD8E4),
    val onTertiaryContainer: Color = Color.Black,
    val background: Color = Color.White,
    val onBackground: Color = Color.Black,
    val surface: Color = Color.White,
    val onSurface: Color = Color.Black,
    val surfaceVariant: Color = Color(0xFFE7E0EC),
    val onSurfaceVariant: Color = Color(0xFF49454F),
    val surfaceTint: Color = Color(0xFF6750A4),
    val inverseSurface: Color = Color.Black,
    val inverseOnSurface: Color = Color.White,
    val error: Color = Color(0xFFB3261E),
    val onError: Color = Color.White,
    val errorContainer: Color = Color(0xFFF9DEDC),
    val onErrorContainer: Color = Color.Black,
    val outline: Color = Color(0xFF79747E),
    val outlineVariant: Color = Color(0xFFCAC4D0),
    val scrim: Color = Color.Black,
    val surfaceContainer: Color = Color.White,
    val surfaceContainerHigh: Color = Color.White,
    val surfaceContainerHighest: Color = Color.White,
    val surfaceContainerLow: Color = Color.White,
    val surfaceContainerLowest: Color = Color.White,
)

/**
 * Both functions return the same default scheme and take no colour arguments, so the dark scheme
 * is not dark. Material 3's versions accept overrides and differ in their defaults.
 */
fun lightColorScheme(): ColorScheme = ColorScheme()
fun darkColorScheme(): ColorScheme = ColorScheme()

class Typography(
    val displayLarge: TextStyle = TextStyle(),
    val displayMedium: TextStyle = TextStyle(),
    val displaySmall: TextStyle = TextStyle(),
    val headlineLarge: TextStyle = TextStyle(),
    val headlineMedium: TextStyle = TextStyle(),
    val headlineSmall: TextStyle = TextStyle(),
    val titleLarge: TextStyle = TextStyle(),
    val titleMedium: TextStyle = TextStyle(),
    val titleSmall: TextStyle = TextStyle(),
    val bodyLarge: TextStyle = TextStyle(),
    val bodyMedium: TextStyle = TextStyle(),
    val bodySmall: TextStyle = TextStyle(),
    val labelLarge: TextStyle = TextStyle(),
    val labelMedium: TextStyle = TextStyle(),
    val labelSmall: TextStyle = TextStyle(),
)

class Shapes(
    val extraSmall: Shape = androidx.compose.ui.graphics.RectangleShape,
    val small: Shape = androidx.compose.ui.graphics.RectangleShape,
    val medium: Shape = androidx.compose.ui.graphics.RectangleShape,
    val large: Shape = androidx.compose.ui.graphics.RectangleShape,
    val extraLarge: Shape = androidx.compose.ui.graphics.RectangleShape,
)

object ColorSchemeKt {
    @JvmField
    val LocalColorScheme = androidx.compose.runtime.staticCompositionLocalOf { ColorScheme() }
}

object TypographyKt {
    @JvmField
    val LocalTypography = androidx.compose.runtime.staticCompositionLocalOf { Typography() }
}

internal val LocalShapes = androidx.compose.runtime.staticCompositionLocalOf { Shapes() }

object MaterialTheme {
    val colorScheme: ColorScheme
        @Composable get() = ColorSchemeKt.LocalColorScheme.current
    val typography: Typography
        @Composable get() = TypographyKt.LocalTypography.current
    val shapes: Shapes
        @Composable get() = LocalShapes.current
}

@Composable
fun MaterialTheme(colorScheme: ColorScheme = MaterialTheme.colorScheme, shapes: Shapes = MaterialTheme.shapes, typography: Typography = MaterialTheme.typography, content: @Composable () -> Unit) {
    androidx.compose.runtime.CompositionLocalProvider(
        ColorSchemeKt.LocalColorScheme provides colorScheme,
        TypographyKt.LocalTypography provides typography,
        LocalShapes provides shapes,
        content = content,
    )
}

/**
 * This always returns surface. Material 3 blends surfaceTint into the surface by elevation.
 */
fun ColorScheme.surfaceColorAtElevation(elevation: Dp): Color = surface

// ---- ripple, interactive size ---------------------------------------------------------------

fun ripple(bounded: Boolean = true, radius: Dp = Dp.Unspecified, color: Color = Color.Unspecified): androidx.compose.foundation.Indication =
    object : androidx.compose.foundation.Indication {}

/** Internal modifier object of the compiled form. */
object MinimumInteractiveModifier : Modifier.Element

object InteractiveComponentSizeKt {
    @JvmField
    val MinimumInteractiveTopAlignmentLine = androidx.compose.ui.layout.AlignmentLine()
}

/**
 * This returns the modifier unchanged, while Material 3 enforces a minimum touch-target size.
 */
fun Modifier.minimumInteractiveComponentSize(): Modifier = this

// ---- badges ---------------------------------------------------------------------------------

@Composable
fun Badge(modifier: Modifier = Modifier, containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified, content: (@Composable RowScope.() -> Unit)? = null) {
    emitNode("Badge", modifier) { content?.invoke(RowScopeInstance) }
}

@Composable
fun BadgedBox(badge: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit, modifier: Modifier = Modifier, content: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit) {
    emitNode("BadgedBox", modifier) {
        androidx.compose.foundation.layout.BoxScopeInstance.content()
        // The badge is emitted after the content, as the last child of the node.
        androidx.compose.foundation.layout.BoxScopeInstance.badge()
    }
}

// ---- segmented buttons ----------------------------------------------------------------------

interface MultiChoiceSegmentedButtonRowScope : RowScope

/** The row scope handed to the compiled form's segmented buttons. */
class MultiChoiceSegmentedButtonScopeWrapper : MultiChoiceSegmentedButtonRowScope

object SegmentedButtonDefaults {
    @JvmStatic
    fun itemShape(index: Int, count: Int, composer: androidx.compose.runtime.Composer): Shape = androidx.compose.ui.graphics.RectangleShape

    /** Compiled form: (active, activeContent, composer, changed). */
    fun Icon(active: Boolean, activeContent: Function2<*, *, *>?, composer: androidx.compose.runtime.Composer, changed: Int) {
        if (active && activeContent != null) androidx.compose.runtime.internal.callContent(activeContent)
    }
}

/** Compiled form of MultiChoiceSegmentedButtonRow(modifier, space, content). */
fun MultiChoiceSegmentedButtonRow_uFdPcIQ(modifier: Modifier?, space: Float, content: Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
    emitNode("SegmentedButtonRow", modifier) {
        androidx.compose.runtime.internal.callContent(content, MultiChoiceSegmentedButtonScopeWrapper())
    }
}

/** Compiled form of MultiChoiceSegmentedButtonRowScope.SegmentedButton. */
@Suppress("UNCHECKED_CAST")
fun SegmentedButton(
    scope: MultiChoiceSegmentedButtonRowScope, checked: Boolean, onCheckedChange: (Any?) -> Unit, shape: Shape?, modifier: Modifier?,
    enabled: Boolean, colors: Any?, border: Any?, contentPadding: Any?, interactionSource: Any?, label: Any?,
    composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
) {
    // Bit 4 of the defaults mask says enabled was left at its default (true).
    val on = enabled || default and 16 != 0
    // A click hands onCheckedChange the flipped state, so checked=false clicks through to true.
    // onClick is attached even when disabled.
    emitNode(
        "SegmentedButton",
        modifier,
        onClick = { onCheckedChange(!checked) },
        props = mapOf("checked" to checked, "enabled" to on.takeIf { !it }),
    ) { androidx.compose.runtime.internal.callContent(label) }
}

// ---- compiled-form fields, menus, pickers ---------------------------------------------------

object OutlinedTextFieldKt {
    /** Compiled form of the TextFieldState OutlinedTextField; the placeholder slot is shown inside. */
    @JvmStatic
    fun OutlinedTextField(
        state: androidx.compose.foundation.text.input.TextFieldState, modifier: Modifier?, a2: Boolean, a3: Boolean, a4: Any?, a5: Any?,
        label: Any?, placeholder: Any?, isError: Boolean, a9: Any?, a10: Any?, a11: Any?, a12: Any?, a13: Any?, a14: Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // Setting a value replaces the whole text of state and moves the cursor to the end. The
        // label and placeholder run into child nodes of those names, and the placeholder is
        // emitted even when the text is non-empty.
        emitNode(
            "OutlinedTextField",
            modifier,
            onValueChange = { state.setTextAndPlaceCursorAtEnd(it as String) },
            props = mapOf("value" to state.text.toString(), "error" to isError.takeIf { it }),
        ) {
            if (label != null) emitNode("label") { androidx.compose.runtime.internal.callContent(label) }
            if (placeholder != null) emitNode("placeholder") { androidx.compose.runtime.internal.callContent(placeholder) }
        }
    }
}

object ExposedDropdownMenuDefaults {
    /** Compiled form: (changed, composer, modifier, expanded). */
    fun TrailingIcon(changed: Int, composer: androidx.compose.runtime.Composer, modifier: Modifier?, expanded: Boolean) {
        // Only an icon name that follows expanded is recorded. No vector is drawn.
        emitNode("Icon", modifier, props = mapOf("icon" to if (expanded) "ArrowDropUp" else "ArrowDropDown"))
    }
}

object DatePickerKt {
    /** Compiled form of the year menu button: (onClick, expanded, modifier, content, composer, changed). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun YearPickerMenuButton(onClick: Function0<*>, expanded: Boolean, modifier: Modifier?, content: Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        emitNode("TextButton", modifier, onClick = { onClick() }, props = mapOf("expanded" to expanded)) {
            androidx.compose.runtime.internal.callContent(content, RowScopeInstance)
        }
    }
}

// ---- swipe to dismiss -----------------------------------------------------------------------

enum class SwipeToDismissBoxValue { StartToEnd, EndToStart, Settled }

class SwipeToDismissBoxState(
    initialValue: SwipeToDismissBoxValue,
    density: androidx.compose.ui.unit.Density,
    val confirmValueChange: (SwipeToDismissBoxValue) -> Boolean,
    positionalThreshold: (Float) -> Float,
) {
    /**
     * The class never changes currentValue, so it keeps initialValue. density and
     * positionalThreshold are dropped. In Material 3 the state follows the swipe.
     */
    var currentValue: SwipeToDismissBoxValue = initialValue
        private set
}
