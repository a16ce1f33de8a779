/*
 * Stores the arguments of one RichText call in final fields so that the call can be made again as
 * a two-argument function. invoke takes the composer and an Integer from its caller and derives
 * the changed flags itself. It then forwards the thirteen stored values, plus the composer and
 * those flags, to Sui.RichText_IFx5cF0 and returns Unit. No field changes after construction, so
 * each invocation passes the same stored values.
 */
package com.mohamedrejeb.richeditor.ui.material3;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Stack;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.mohamedrejeb.richeditor.model.DefaultImageLoader;
import com.mohamedrejeb.richeditor.model.RichTextState;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rikka.sui.Sui;

public final class RichTextKt$$ExternalSyntheticLambda1 implements Function2 {
    public final RichTextState state;
    public final Modifier modifier;
    public final long color;
    public final long background;
    public final long lineHeight;
    public final long fontSize;
    public final int maxLines;
    public final boolean enabled;
    public final int minLines;
    public final Map inlineContent;
    public final Function1 onValueChange;
    public final TextStyle textStyle;
    public final DefaultImageLoader imageLoader;

    /**
     * The four long values are forwarded in the order color, background, lineHeight, fontSize; all
     * four share the type long, so swapping two arguments here would silently swap them in the
     * forwarded call.
     */
    public RichTextKt$$ExternalSyntheticLambda1(RichTextState state, Modifier modifier, long color, long background,
            long lineHeight, long fontSize, int maxLines, boolean enabled, int minLines, Map inlineContent,
            Function1 onValueChange, TextStyle textStyle, DefaultImageLoader imageLoader, int flags) {
        this.state = state;
        this.modifier = modifier;
        this.color = color;
        this.background = background;
        this.lineHeight = lineHeight;
        this.fontSize = fontSize;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.minLines = minLines;
        this.inlineContent = inlineContent;
        this.onValueChange = onValueChange;
        this.textStyle = textStyle;
        this.imageLoader = imageLoader;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a GapComposer; anything else throws ClassCastException before
        // RichText is called.
        GapComposer composer = (GapComposer) o;
        ((Integer) o1).getClass();
        // The flags come from the fixed argument 9, not from the incoming Integer, which is only
        // cast and checked for null.
        int updateChangedFlags = Stack.updateChangedFlags(9);
        Sui.RichText_IFx5cF0(state, modifier, color, background, lineHeight, fontSize, maxLines, enabled, minLines,
                inlineContent, onValueChange, textStyle, imageLoader, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
