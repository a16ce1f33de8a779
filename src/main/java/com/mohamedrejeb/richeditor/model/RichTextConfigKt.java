/*
 * Holds two list-style defaults that are built once at class load. One is an unordered style over
 * a list of three symbol strings. The other is a Pool wrapping three ordered-list style instances
 * taken from ParagraphType$Companion.
 */
package com.mohamedrejeb.richeditor.model;

import com.mohamedrejeb.richeditor.paragraph.type.OrderedListStyleType;
import com.mohamedrejeb.richeditor.paragraph.type.ParagraphType$Companion;
import com.mohamedrejeb.richeditor.paragraph.type.UnorderedListStyleType;

import dev.chrisbanes.haze.Pool;

import kotlin.collections.ArraysKt;

public abstract class RichTextConfigKt {
    public static final UnorderedListStyleType DefaultUnorderedListStyleType;
    public static final Pool DefaultOrderedListStyleType;

    static {
        // ArraysKt.toList keeps the array order, so the style receives the symbols first to last.
        String[] symbols = {"\u2022", "\u25e6", "\u25aa"};
        DefaultUnorderedListStyleType = new UnorderedListStyleType(ArraysKt.toList(symbols));
        DefaultOrderedListStyleType = new Pool(new OrderedListStyleType[]{ParagraphType$Companion.INSTANCE,
                ParagraphType$Companion.INSTANCE$2, ParagraphType$Companion.INSTANCE$1});
    }
}
