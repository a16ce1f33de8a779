/*
 * Holds one class that implements many callback, animation, shape, typeface, SQLite factory and
 * log formatter interfaces, most of whose members do nothing or return zero or false. An id passed
 * to the constructor decides what format() does (JSON pretty-printing or a thread name) and what
 * toString() returns. The companion holds static helpers: two vertical LinearGradient builders
 * that pack offsets as two float bit patterns, and a typeface resolver used by both typeface
 * overrides. It also holds a delete-surrounding-text handler that widens the deleted range over
 * emoji spans. The only shared state is the nullable companion field zza.
 */
package androidx.work.impl

import android.graphics.Typeface
import android.text.Editable
import android.text.Selection
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.collection.EmptyGroup
import androidx.collection.LruCache
import androidx.collection.MutableScatterMap
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.PlatformTypefaces
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.util.ObjectsCompat
import androidx.core.view.ScrollFeedbackProviderCompat.ScrollFeedbackProviderImpl
import androidx.customview.widget.FocusStrategy.CollectionAdapter
import androidx.emoji2.text.TypefaceEmojiSpan
import androidx.emoji2.viewsintegration.EmojiInputConnection
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.elvishew.xlog.formatter.Formatter
import com.elvishew.xlog.internal.Platform
import org.json.JSONArray
import org.json.JSONObject

// The class id selects which behaviour format() and toString() use.
class AutoMigration_19_20(@JvmField val `$r8$classId`: Int) : MenuPresenter.Callback, FloatDecayAnimationSpec, CornerSize, Shape, PlatformTypefaces, NestedScrollConnection, ScrollFeedbackProviderImpl,
  CollectionAdapter<Any?, Any?>, DiagnosticsCallback, Factory, Formatter<Any?> {
  /**
   * The no-argument constructor uses id 9, which reaches the else branches of format() and
   * toString(). The cache, group and map built here are not kept.
   */
  constructor() : this(9) {
    LruCache<Any, Any>(16)
    val emptyGroup = EmptyGroup
    MutableScatterMap<Any, Any>()
  }

  fun isPrecomputedText(charSequence: CharSequence): Boolean {
    return false
  }

  /**
   * Copies each Configuration field straight into a FrameworkSQLiteOpenHelper, with no checks of
   * its own.
   */
  override fun create(builder: Configuration): SupportSQLiteOpenHelper {
    return FrameworkSQLiteOpenHelper(
        builder.context, builder.name, builder.callback, builder.useNoBackupDirectory,
        builder.allowDataLossOnRecovery,
    )
  }

  override fun createDefault_FO1MlWM(
    weight: FontWeight,
    fontStyle: Int,
  ): Typeface {
    // Passing a null family makes the resolver start from Typeface.DEFAULT as the base typeface.
    return createAndroidTypefaceApi28_RetOiIg(null, weight, fontStyle)
  }

  override fun createNamed_RetOiIg(
    family: GenericFontFamily,
    weight: FontWeight,
    fontStyle: Int,
  ): Typeface {
    // If the family name is empty, weight is Normal and style is 0, the resolver returns
    // Typeface.DEFAULT unchanged.
    return createAndroidTypefaceApi28_RetOiIg(family.name, weight, fontStyle)
  }

  override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
  }

  override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
    return false
  }

  override fun onScrollProgress(dx: Int, dy: Int, axis: Int, type: Int) {
  }

  override fun onScrollLimit(dx: Int, dy: Int, axis: Int, isOnStart: Boolean) {
  }

  /**
   * All five decay members return zero, so an animation using this spec lasts no time and settles
   * at 0 whatever its start value and velocity.
   */
  override fun getTargetValue(initialValue: Float, initialVelocity: Float, ): Float {
    return 0.0f
  }

  override fun getValueFromNanos(
    initialValue: Float,
    initialVelocity: Float,
    playTimeNanos: Long,
  ): Float {
    return 0.0f
  }

  override fun getVelocityFromNanos(
    playTimeNanos: Long,
    initialVelocity: Float,
  ): Float {
    return 0.0f
  }

  override fun getDurationNanos(initialVelocity: Float, ): Long {
    return 0L
  }

  override fun getAbsVelocityThreshold(): Float {
    return 0.0f
  }

  override fun onDiagnosticReceived() {
  }

  override fun onResultReceived(resultCode: Int, result: Any?) {
  }

  override fun format(data: Any?): String {
    // Id 27 treats data as JSON text. Every other id casts data to Thread, so a value of any other
    // type makes the cast throw.
    when(`$r8$classId`) {
      27-> {
        var log = data as String?
        if(log != null && !log.trim().length.compareTo(0).equals(0)) {
          try {
            if (log.startsWith("{")) {
              // toString(4) indents by four spaces per level, so {"a":1} becomes three lines with
              // the middle one reading     "a": 1.
              log = JSONObject(log).toString(4)
            } else if (log.startsWith("[")) {
              log = JSONArray(log).toString(4)
            } else {
              Platform.PLATFORM.warn("JSON should start with { or [")
            }
          } catch(e: Exception) {
            // When parsing fails, the warning is logged and the input is returned as it was,
            // unformatted.
            Platform.PLATFORM.warn(e.message)
          }
          return log ?: ""
        } else {
          Platform.PLATFORM.warn("JSON empty.")
          return ""
        }
      }
      else-> return "Thread: ${(data as Thread).getName()}"
    }
  }

  override fun toPx_TmRCtEA(
    textSize: Long,
    density: Density,
  ): Float {
    return 0.0f
  }

  override fun createOutline_Pq9zytI(
    size: Long,
    layoutDirection: LayoutDirection,
    density: Density,
  ): Outline {
    // Builds a rectangle from the origin spanning the packed size. Layout direction and density
    // play no part in it.
    return Outline.Rectangle(
        ObjectsCompat.Rect_tz77jQw(0L, size))
  }

  override fun toString(): String {
    return when (`$r8$classId`) {
      // Only ids 5 and 7 have their own names; every other id falls back to the default Object
      // string.
      5 -> "ZeroCornerSize"
      7 -> "RectangleShape"
      else -> super.toString()
    }
  }

  companion object {
    @JvmField
    var zza: AutoMigration_19_20? = null

    @JvmStatic
    fun `verticalGradient_8A_3gB4$default`(
      colors: kotlin.Array<kotlin.Pair<Float, Color>>,
    ): LinearGradient {
      // The loops below read this copy, not the caller's array.
      val colorStopArray = colors.copyOf()

      // Offsets packed as two float bit patterns: x in the high half, y in the low half
      val start = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)
      // With x 0 and y positive infinity, the end point lies at the bottom of whatever area the
      // gradient fills, so the colours run top to bottom.
      val end = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() and 0xffffffffL)
      val shaderColors: MutableList<Color> = ArrayList(colorStopArray.size)
      for (colorStop in colorStopArray) {
        // Rebuilds each Color from its packed value.
        shaderColors.add(Color(colorStop.second.value))
      }

      val stops: MutableList<Float> = ArrayList(colorStopArray.size)
      for (colorStop in colorStopArray) {
        // Stops keep the same order as the colours, one per pair. For example, [0f to Red, 1f to
        // Blue] gives colours [Red, Blue] and stops [0, 1].
        stops.add(colorStop.first)
      }

      return LinearGradient(shaderColors, stops, start, end)
    }

    @JvmStatic
    fun `verticalGradient_8A_3gB4$default_2`(colors: List<Color>, startY: Float, mask: Int): LinearGradient {
      // Bit 2 of mask selects the default start. With mask 2, startY is ignored and 0 is used;
      // with mask 0, startY is used.
      val resolvedStartY = if ((mask and 2) != 0) 0.0f else startY
      val start = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(resolvedStartY).toLong() and 0xffffffffL)
      val end = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() and 0xffffffffL)
      // With null stops, the colours are spread evenly along the gradient.
      return LinearGradient(colors, null as List<Float>?, start, end)
    }

    @JvmStatic
    fun createAndroidTypefaceApi28_RetOiIg(
      familyName: String?,
      weight: FontWeight,
      style: Int,
    ): Typeface {
      // Plain style, Normal weight and no family name return the shared default typeface without
      // creating a new one.
      if (style == 0 && weight == FontWeight.Normal && (familyName == null || familyName.length == 0)) {
        return Typeface.DEFAULT
      }
      // A named family is first created with style 0, then weight and italic (style 1) are applied
      // through the three-argument create.
      return Typeface.create(
          if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0),
          weight.weight,
          style == 1)
    }

    @JvmStatic
    fun handleDeleteSurroundingText(
      inputConnection: EmojiInputConnection,
      editable: Editable?,
      beforeLength: Int,
      afterLength: Int,
      inCodePoints: Boolean,
    ): Boolean {
      // Rejects a missing editable or a negative length before reading the selection.
      if (editable == null || beforeLength < 0 || afterLength < 0) {
        return false
      }
      val selectionStart = Selection.getSelectionStart(editable)
      val selectionEnd = Selection.getSelectionEnd(editable)
      // Works only on a collapsed cursor; a missing or non-empty selection returns false.
      if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
        return false
      }

      var start: Int
      var end: Int
      if (inCodePoints) {
        // Step back over beforeLength code points; -1 when a surrogate pair is broken
        var remaining = Math.max(beforeLength, 0)
        val textLength = editable.length
        start = -1
        if (selectionStart >= 0 && textLength >= selectionStart && remaining >= 0) {
          var index = selectionStart
          var waitingHighSurrogate = false
          while (true) {
            if (remaining == 0) {
              start = index
              break
            }
            // Example: text "a" followed by one emoji, cursor at 3, beforeLength 1. Index 2 is a
            // low surrogate, so the loop waits; index 1 is a high surrogate, so remaining drops to
            // 0 and start becomes 1.
            index--
            if (index < 0) {
              // Reaching the text start while still waiting for a high surrogate leaves start at
              // -1.
              if (!waitingHighSurrogate) {
                start = 0
              }
              break
            }
            val cur = editable[index]
            if (waitingHighSurrogate) {
              if (!Character.isHighSurrogate(cur)) {
                break
              }
              remaining--
              waitingHighSurrogate = false
            } else if (!Character.isSurrogate(cur)) {
              remaining--
            } else if (Character.isHighSurrogate(cur)) {
              break
            } else {
              waitingHighSurrogate = true
            }
          }
        }

        // Step forward over afterLength code points; -1 when a surrogate pair is broken
        var remainingAfter = Math.max(afterLength, 0)
        val length = editable.length
        end = -1
        if (selectionEnd >= 0 && length >= selectionEnd && remainingAfter >= 0) {
          var index = selectionEnd
          var waitingLowSurrogate = false
          while (true) {
            if (remainingAfter == 0) {
              end = index
              break
            }
            // Reaching the end while a high surrogate still waits for its low half leaves end at
            // -1.
            if (index >= length) {
              if (!waitingLowSurrogate) {
                end = length
              }
              break
            }
            val cur = editable[index]
            if (waitingLowSurrogate) {
              if (!Character.isLowSurrogate(cur)) {
                break
              }
              remainingAfter--
              index++
              waitingLowSurrogate = false
            } else if (!Character.isSurrogate(cur)) {
              remainingAfter--
              index++
            } else if (Character.isLowSurrogate(cur)) {
              break
            } else {
              index++
              waitingLowSurrogate = true
            }
          }
        }

        // If either walk broke a surrogate pair, nothing is deleted.
        if (start == -1 || end == -1) {
          return false
        }
      } else {
        // Counts in UTF-16 units and clamps to the text. For example, a cursor at 2 with
        // beforeLength 5 gives start 0.
        start = Math.max(selectionStart - beforeLength, 0)
        end = Math.min(selectionEnd + afterLength, editable.length)
      }

      // Text is deleted only when the range touches a TypefaceEmojiSpan; otherwise the method
      // returns false and leaves the text unchanged.
      val spans = editable.getSpans(start, end, TypefaceEmojiSpan::class.java)
      if (spans != null && spans.size > 0) {
        // Widen the range so emoji spans are deleted whole
        for (span in spans) {
          val spanStart = editable.getSpanStart(span)
          val spanEnd = editable.getSpanEnd(span)
          start = Math.min(spanStart, start)
          end = Math.max(spanEnd, end)
        }

        // Clamps again because a span's bounds can reach past the edges of the range.
        start = Math.max(start, 0)
        end = Math.min(end, editable.length)
        // Wrapping the delete in a batch edit reports it as one edit.
        inputConnection.beginBatchEdit()
        editable.delete(start, end)
        inputConnection.endBatchEdit()
        return true
      }

      return false
    }
  }
}
