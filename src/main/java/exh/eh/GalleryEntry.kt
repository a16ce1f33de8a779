/*
 * Holds a gallery as an ID and token pair, and nests a Serializer whose companion gathers preset
 * instances and stateless static helpers. The helpers pick contrast curves, map characters to
 * markdown delimiter tokens, choose neutral chroma from rotated hues, search tones for chroma,
 * look up lexer character classes and map numeric node codes to NodeType. The neutral chroma
 * helpers call the matching hue rotation helpers, and tMaxC and tMinC both call
 * findBestToneForChroma. At run time, zza reads one flag or setting picked by the instance's
 * classId.
 */
package exh.eh

import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzagu
import com.google.android.gms.internal.measurement.zzaht
import com.google.android.gms.internal.measurement.zzahu
import com.google.android.gms.internal.measurement.zzahv
import com.google.android.gms.internal.measurement.zzaif
import com.google.android.gms.internal.measurement.zzaih
import com.google.android.gms.internal.measurement.zzail
import com.google.android.gms.internal.measurement.zzaim
import com.google.android.gms.internal.measurement.zzain
import com.google.android.gms.internal.measurement.zzaio
import com.google.android.gms.internal.measurement.zzaip
import com.google.android.gms.internal.measurement.zzaiq
import com.google.android.gms.measurement.internal.zzbo
import com.google.android.gms.measurement.internal.zzfy
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorHandle
import com.hippo.unifile.Utils
import com.materialkolor.dynamiccolor.ContrastCurve
import com.materialkolor.hct.Hct
import com.materialkolor.hct.HctSolver
import com.materialkolor.palettes.TonalPalette
import com.materialkolor.scheme.DynamicScheme
import nl.adaptivity.xmlutil.dom2.NodeType
import org.intellij.markdown.MarkdownElementType
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.flavours.gfm.lexer._GFMLexer

/**
 *  @param gId       The gallery ID
 *  @param gToken    The token of the gallery with gallery ID <code>gId</code>.
 */
data class GalleryEntry(val gId: String, val gToken: String) {

    /** Dispatches to one of several flag readers, chosen by [classId]. */
    class Serializer(val classId: Int) : zzbo, AnalyticsConnectorHandle {

        /**
         * Each preset wraps the classId that zza switches on; zza has no branch for 8 or 10, so
         * FLAG_READER_8 and FLAG_READER_10 both take its else branch.
         */
        companion object {
            /**
             * Used with zza branch 1, which yields a Boolean read with default true.
             */
            @JvmField
            val RB_ATTRIBUTION_SERVICE = Serializer(1)

            @JvmField
            val RB_ATTRIBUTION_UUID_GENERATION = Serializer(2)

            @JvmField
            val RB_ATTRIBUTION_MAX_TRIGGER_URIS = Serializer(3)

            @JvmField
            val RB_ATTRIBUTION_TRIGGER_URIS_HIGH_PRIORITY = Serializer(4)

            /**
             * Used with zza branch 5, which yields a Boolean from zzain.zza.
             */
            @JvmField
            val FLAG_READER_5 = Serializer(5)

            /**
             * Used with zza branch 6, the only branch that yields a Long, with default 10000L.
             */
            @JvmField
            val AD_ID_CACHE_TIME = Serializer(6)

            @JvmField
            val FLAG_READER_7 = Serializer(7)

            @JvmField
            val FLAG_READER_8 = Serializer(8)

            @JvmField
            val FLAG_READER_10 = Serializer(10)

            /**
             * Levels are matched by exact Double equality, so only the eight listed values get
             * their own curve. Any other level, say 5.0, gives ContrastCurve(5.0, 5.0, 7.0, 21.0);
             * a level of 4.49 also takes that path.
             */
            @JvmStatic
            fun getContrastCurve(contrastLevel: Double): ContrastCurve =
                when (contrastLevel) {
                    1.5 -> ContrastCurve(1.5, 1.5, 3.0, 5.5)
                    3.0 -> ContrastCurve(3.0, 3.0, 4.5, 7.0)
                    4.5 -> ContrastCurve(4.5, 4.5, 7.0, 11.0)
                    6.0 -> ContrastCurve(6.0, 6.0, 7.0, 11.0)
                    7.0 -> ContrastCurve(7.0, 7.0, 11.0, 21.0)
                    9.0 -> ContrastCurve(9.0, 9.0, 11.0, 21.0)
                    11.0 -> ContrastCurve(11.0, 11.0, 21.0, 21.0)
                    21.0 -> ContrastCurve(21.0, 21.0, 21.0, 21.0)
                    else -> ContrastCurve(contrastLevel, contrastLevel, 7.0, 21.0)
                }

            /**
             * Only the eight listed delimiter characters get a dedicated token, and every other
             * character maps to BAD_CHARACTER rather than throwing.
             */
            @JvmStatic
            fun getDelimiterTokenType(c: Char): MarkdownElementType =
                when (c) {
                    '"' -> MarkdownTokenTypes.DOUBLE_QUOTE
                    '\'' -> MarkdownTokenTypes.SINGLE_QUOTE
                    '(' -> MarkdownTokenTypes.LPAREN
                    ')' -> MarkdownTokenTypes.RPAREN
                    '[' -> MarkdownTokenTypes.LBRACKET
                    ']' -> MarkdownTokenTypes.RBRACKET
                    '<' -> MarkdownTokenTypes.LT
                    '>' -> MarkdownTokenTypes.GT
                    else -> MarkdownTokenTypes.BAD_CHARACTER
                }

            @JvmStatic
            fun getExpressiveNeutralChroma(
                sourceHct: Hct,
                isDark: Boolean,
                platform: DynamicScheme.Platform,
            ): Double {
                // The rotated hue, not the source hue, picks the band below.
                val expressiveNeutralHue = getExpressiveNeutralHue(sourceHct)
                // Phone in dark mode gives 6.0 when the rotated hue lies in [105, 125) and 14.0
                // otherwise, phone in light mode always gives 18.0, and any other platform gives
                // 12.0 whatever the mode or hue. A rotated hue of 110 on a dark phone gives 6.0.
                return if (platform == DynamicScheme.Platform.PHONE) {
                    if (isDark) {
                        if (expressiveNeutralHue >= 105.0 && expressiveNeutralHue < 125.0) 6.0 else 14.0
                    } else {
                        18.0
                    }
                } else {
                    12.0
                }
            }

            @JvmStatic
            fun getVibrantNeutralChroma(sourceHct: Hct, platform: DynamicScheme.Platform): Double {
                val vibrantNeutralHue = getVibrantNeutralHue(sourceHct)
                // Only a non-phone platform with the rotated hue outside [250, 270) gets 20.0. A
                // phone always gets 28.0, and so does a non-phone at hue 260.
                return if (platform != DynamicScheme.Platform.PHONE &&
                    !(vibrantNeutralHue >= 250.0 && vibrantNeutralHue < 270.0)
                ) {
                    20.0
                } else {
                    28.0
                }
            }

            /** Whether [value] lies between [start] and [end], wrapping around when [start] is not below [end]. */
            @JvmStatic
            fun isBetween(value: Double, start: Double, end: Double): Boolean =
                if (start < end) {
                    // Both ends are inclusive in each case. In the wrapped case, isBetween(350.0,
                    // 300.0, 20.0) is true because 350 >= 300.
                    start <= value && value <= end
                } else {
                    start <= value || value <= end
                }

            @JvmStatic
            fun zzCMap(input: Int): Int {
                // The low byte of input. It equals input only for 0..255, and those values index
                // ZZ_CMAP_BLOCKS directly.
                val offset = input and 0xff
                return if (offset == input) {
                    _GFMLexer.ZZ_CMAP_BLOCKS[offset]
                } else {
                    // Larger values first look up a block base in ZZ_CMAP_TOP by input shr 8 and
                    // OR in the low byte. For 0x1F600 that is ZZ_CMAP_TOP[0x1F6] or 0x00.
                    _GFMLexer.ZZ_CMAP_BLOCKS[_GFMLexer.ZZ_CMAP_TOP[input shr 8] or offset]
                }
            }

            /**
             * Steps the tone until a tone with at least the intended chroma is found or the tone
             * leaves 0..100, and returns the tone that gave the highest chroma on the way.
             */
            @JvmStatic
            fun findBestToneForChroma(hue: Double, chroma: Double, tone: Double, byDecreasingTone: Boolean): Double {
                // If the starting tone already reaches the chroma, the loop never runs and the
                // starting tone is returned unchanged.
                var answer = tone
                var currentTone = tone
                var closestToChroma = HctSolver.from(hue, chroma, currentTone)
                while (closestToChroma.chroma < chroma && 0.0 <= currentTone && currentTone <= 100.0) {
                    // One tone unit per step, downward or upward as requested.
                    currentTone += if (byDecreasingTone) -1.0 else 1.0
                    val nextAnswer = HctSolver.from(hue, chroma, currentTone)
                    // Strictly greater, so a tie keeps the earlier tone. If chroma never improves,
                    // answer stays at the starting tone.
                    if (closestToChroma.chroma < nextAnswer.chroma) {
                        answer = currentTone
                        closestToChroma = nextAnswer
                    }
                }
                return answer
            }

            /** Hue rotations for NEUTRAL variant palettes */
            @JvmStatic
            fun getExpressiveNeutralHue(constantSourceHct: Hct): Double =
                Utils.getRotatedHue(
                    constantSourceHct,
                    doubleArrayOf(0.0, 71.0, 124.0, 253.0, 278.0, 300.0, 360.0), // HUE_BREAKPOINTS
                    doubleArrayOf(10.0, 0.0, 10.0, 0.0, 10.0, 0.0) // HUE_ROTATIONS
                )

            /** Hue rotations for NEUTRAL variant palettes */
            @JvmStatic
            fun getVibrantNeutralHue(constantSourceHct: Hct): Double =
                Utils.getRotatedHue(
                    constantSourceHct,
                    doubleArrayOf(0.0, 38.0, 105.0, 140.0, 333.0, 360.0), // HUE_BREAKPOINTS
                    doubleArrayOf(-14.0, 10.0, -14.0, 10.0, -14.0) // HUE_ROTATIONS
                )

            /**
             * Codes 1 through 12 each map to one NodeType, and any other code throws
             * IllegalArgumentException naming the value.
             */
            @JvmStatic
            fun invoke(type: Short): NodeType =
                when (type) {
                    1.toShort() -> NodeType.ELEMENT_NODE
                    2.toShort() -> NodeType.ATTRIBUTE_NODE
                    3.toShort() -> NodeType.TEXT_NODE
                    4.toShort() -> NodeType.CDATA_SECTION_NODE
                    5.toShort() -> NodeType.ENTITY_REFERENCE_NODE
                    6.toShort() -> NodeType.ENTITY_NODE
                    7.toShort() -> NodeType.PROCESSING_INSTRUCTION_NODE
                    8.toShort() -> NodeType.COMMENT_NODE
                    9.toShort() -> NodeType.DOCUMENT_NODE
                    10.toShort() -> NodeType.DOCUMENT_TYPE_NODE
                    11.toShort() -> NodeType.DOCUMENT_FRAGMENT_NODE
                    12.toShort() -> NodeType.NOTATION_NODE
                    else -> throw IllegalArgumentException("Unsupported node type: $type")
                }

            // Tone with the best chroma, searched down from 100 (tMaxC) or up from 0 (tMinC),
            // clamped to the given bounds.

            @JvmStatic
            fun tMaxC(palette: TonalPalette, lowerBound: Double, upperBound: Double): Double {
                // The tone search starts at 100 and steps down. coerceIn throws
                // IllegalArgumentException if lowerBound exceeds upperBound.
                return findBestToneForChroma(palette.hue, palette.chroma * 1.0, 100.0, true)
                    .coerceIn(lowerBound, upperBound)
            }

            @JvmStatic
            fun tMinC(palette: TonalPalette, lowerBound: Double, upperBound: Double): Double {
                // The tone search starts at 0 and steps up, and the result is clamped the same way
                // as in tMaxC.
                return findBestToneForChroma(palette.hue, palette.chroma, 0.0, false)
                    .coerceIn(lowerBound, upperBound)
            }
        }

        /**
         * The branch is chosen by classId alone. In each branch, every expression before the last
         * one is evaluated only for its side effects, and its value is discarded. The last value
         * is cast, so a mismatched type throws ClassCastException.
         */
        override fun zza(): Any? {
            return when (classId) {
                // Branches 1 to 4 share one shape: touch zzfy.zzbk, call zzaif.zza.get(), then
                // read zzaih.zza.zza with an int, a flag name and a default of true. Only the int
                // and the name differ between them.
                1 -> {
                    zzfy.zzbk
                    zzaif.zza.get()
                    zzaih.zza.zza(6, "measurement.rb.attribution.service", true).get() as Boolean
                }
                2 -> {
                    zzfy.zzbk
                    zzaif.zza.get()
                    zzaih.zza.zza(8, "measurement.rb.attribution.uuid_generation", true).get() as Boolean
                }
                3 -> {
                    zzfy.zzbk
                    zzaif.zza.get()
                    zzaih.zza.zza(
                        4,
                        "measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once",
                        true
                    ).get() as Boolean
                }
                4 -> {
                    zzfy.zzbk
                    zzaif.zza.get()
                    zzaih.zza.zza(2, "measurement.rb.attribution.service.trigger_uris_high_priority", true)
                        .get() as Boolean
                }
                // Reads through zzain.zza after casting zzail.zza.zzb.instance to zzaim. That cast
                // throws if the instance is of another type.
                5 -> {
                    zzfy.zzbk
                    zzail.zza.zzb.instance as zzaim
                    zzain.zza.get() as Boolean
                }
                // Uses zzags and zzagu instead of zzaif and zzaih, and reads with zzb and a Long
                // default.
                6 -> {
                    zzfy.zzbk
                    zzags.zza.get()
                    zzagu.zza.zzb(0, "measurement.ad_id_cache_time", 10000L).get() as Long
                }
                // This branch skips zzfy.zzbk and reads through zzahv.zzb.
                7 -> {
                    zzaht.zza.zzb.instance as zzahu
                    zzahv.zzb.get() as Boolean
                }
                else -> {
                    zzaio.zza.zzb.instance as zzaip
                    zzaiq.zza.get() as Boolean
                }
            }
        }
    }
}
