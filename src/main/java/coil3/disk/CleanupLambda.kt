/*
 * Runs one of thirteen small task bodies as a two-argument suspend lambda, with classId choosing
 * the body and owner supplying the object it acts on. create makes a fresh instance with the same
 * classId and owner, and invoke runs that copy's invokeSuspend at once with a successful Unit
 * result. Each body casts owner to the type its branch expects. The larger bodies trim and rewrite
 * a disk cache journal under its lock, parse library metadata JSON from a raw resource, and load a
 * binary key-to-entry table from a file before releasing that table's mutex.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coil3.disk

import android.content.Context
import android.util.Log
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.material3.TooltipState
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedback
import androidx.compose.ui.text.`SaversKt$$ExternalSyntheticLambda5` as LicenseParser
import androidx.core.os.HandlerCompat
import androidx.paging.MulticastedPagingData
import androidx.recyclerview.widget.`DiffUtil$1` as LibraryComparator
import app.komikku.R
import coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0` as LibraryParser
import coil3.request.ViewTargetRequestManager
import com.google.firebase.sessions.settings.SessionConfigs
import com.hippo.unifile.Utils
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.entity.License
import com.mikepenz.aboutlibraries.util.Result as LibsResult
import com.mikepenz.markdown.model.MarkdownStateImpl
import com.mohamedrejeb.richeditor.model.RichTextState
import eu.kanade.core.preference.PreferenceMutableState
import exh.debug.DebugToggles
import exh.debug.SettingsDebugScreen
import exh.eh.GalleryEntry
import exh.eh.MemAutoFlushingLookupTable
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import okio.BufferedSource
import okio.blackholeSink
import okio.buffer
import okio.source
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import org.intellij.markdown.flavours.gfm.StrikeThroughDelimiterParser
import org.json.JSONObject
import rikka.sui.Sui

/**
 * Suspend lambda body shared by several owners; [classId] selects which body runs on [owner].
 */
class CleanupLambda(
    val classId:Int,
    val owner:Any,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  /**
   * The value argument is ignored. Casting owner here makes a wrong owner type fail with
   * ClassCastException before any body runs, and any classId outside 0 to 11 yields an instance
   * with classId 12.
   */
  @Suppress("UNCHECKED_CAST")
  override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> = when(classId) {
    0 ->   CleanupLambda(0, owner as DiskLruCache, completion as Continuation<Any?>)
    1 ->   CleanupLambda(1, owner as PlatformSelectionBehaviorsImpl, completion as Continuation<Any?>)
    2 ->   CleanupLambda(2, owner as FocusRequester, completion as Continuation<Any?>)
    3 ->   CleanupLambda(3, owner as TooltipState, completion as Continuation<Any?>)
    4 ->   CleanupLambda(4, owner as MulticastedPagingData, completion as Continuation<Any?>)
    5 ->   CleanupLambda(5, owner as ViewTargetRequestManager, completion as Continuation<Any?>)
    6 ->   CleanupLambda(6, owner as SessionConfigs, completion as Continuation<Any?>)
    7 ->   CleanupLambda(7, owner as Context, completion as Continuation<Any?>)
    8 ->   CleanupLambda(8, owner as MarkdownStateImpl, completion as Continuation<Any?>)
    9 ->   CleanupLambda(9, owner as RichTextState, completion as Continuation<Any?>)
    10 ->   CleanupLambda(10, owner as CoroutineScope, completion as Continuation<Any?>)
    11 ->   CleanupLambda(11, owner as MemAutoFlushingLookupTable, completion as Continuation<Any?>)
    else -> CleanupLambda(12, owner as PlatformHapticFeedback, completion as Continuation<Any?>)
  } as Continuation<Unit>

  /**
   * Running the body on a new copy leaves this instance untouched. p2 must be the caller's
   * continuation.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p1, p2 as Continuation<*>) as CleanupLambda).invokeSuspend(kotlin.Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // A failure the lambda was resumed with is rethrown here, before any branch runs.
    result.getOrThrow()
    when(classId) {
      0 -> {
        val cache = owner as DiskLruCache
        synchronized(cache.lock) {
          // A cache that is not initialized yet or is already closed is left alone.
          if (!cache.initialized || cache.closed) {
            return Unit
          }
          try {
            cache.trimToSize()
          } catch (_: IOException) {
            // A trim failure is only recorded, so the journal rewrite below is still attempted.
            cache.mostRecentTrimFailed = true
          }
          try {
            // The journal is rebuilt once at least 2000 operations have piled up since the last
            // rewrite; 1999 skips it and 2000 rewrites it.
            if (cache.operationsSinceRewrite >= 2000) {
              cache.writeJournal()
            }
          } catch (_: IOException) {
            cache.mostRecentRebuildFailed = true
            // After a failed rewrite, journalWriter becomes a buffered sink that discards every
            // byte, so later journal writes go nowhere.
            cache.journalWriter = blackholeSink().buffer()
          }
        }
        return Unit
      }
      1 -> {
        val impl = owner as PlatformSelectionBehaviorsImpl
        // The new session is stored in impl and also returned, so the field and the result are the
        // same object.
        return HandlerCompat.Api28Impl.createTextClassificationSession(impl.context, impl.selectedTextType)
          .also { impl.textClassificationSession = it }
      }
      2 -> {
        val requester = owner as FocusRequester
        requester.requestFocus()
        return Unit
      }
      3 -> {
        val tooltipState = owner as TooltipState as TooltipStateImpl
        tooltipState.dismiss()
        return Unit
      }
      4 -> {
        owner as MulticastedPagingData
        return Unit
      }
      5 -> {
        val manager = owner as ViewTargetRequestManager
        // Disposing and then clearing the field means a later request never finds the disposed
        // one.
        manager.currentRequest?.dispose()
        manager.currentRequest = null
        return Unit
      }
      6 -> {
        return owner as SessionConfigs
      }
      7 -> {
        val context = owner as Context
        // The whole resource is read as UTF-8, and any failure to open or read it is logged and
        // turns into null.
        val json: String? = try {
          context.resources.openRawResource(R.raw.aboutlibraries)
            .bufferedReader(Charsets.UTF_8)
            .use { it.readText() }
        } catch (_: Throwable) {
          Log.e(
            "AboutLibraries",
            "Unable to retrieve library information given the `raw` resource identifier. \nPlease make sure either the gradle plugin is properly set up, or the file is manually provided. ",
          )
          println("Could not retrieve libraries")
          null
        }
        if (json == null) {
          // Missing data is fatal, while malformed data below only yields empty lists.
          throw IllegalStateException("Please provide the required library data via the available APIs.\nDepending on the platform this can be done for example via `Libs.Builder().withJson()`.\nFor Android there exists an `Libs.Builder().withContext(context).build()`, automatically loading the `aboutlibraries.json` file from the `raw` resources folder.\nWhen using compose or other parent modules, please check their corresponding APIs.")
        }
        val parsed = try {
          val root = JSONObject(json)
          val licenses: List<License> = Utils.forEachObject(root.getJSONObject("licenses"), LicenseParser(17))
          // If two licenses share a hash, the last one wins.
          val licensesByHash = licenses.associateBy { it.hash }
          // Libraries get the hash map so they can resolve their licenses against the ones parsed
          // just above.
          val libraries = Utils.forEachObject(root.getJSONArray("libraries"), LibraryParser(licensesByHash, 29))
          LibsResult(libraries, licenses)
        } catch (e: Throwable) {
          Log.e("AboutLibraries", "Failed to parse the meta data *.json file: $e")
          LibsResult(emptyList(), emptyList())
        }
        // Libraries are sorted before being frozen into an immutable list, and licenses keep no
        // particular order.
        return Libs(
          Sui.toImmutableList(parsed.libraries.sortedWith(LibraryComparator(14))),
          Sui.toImmutableSet(parsed.licenses),
        )
      }
      8 -> {
        val markdownState = owner as MarkdownStateImpl
        return markdownState.parseBlocking()
      }
      9 -> {
        val richTextState = owner as RichTextState
        richTextState.singleParagraphMode = false
        return Unit
      }
      10 -> {
        val coScope = owner as CoroutineScope
        // Builds one DebugToggle per entry in declaration order, each backed by a boolean
        // preference with the toggle's default and tied to coScope.
        val toggles = DebugToggles.entries.map { toggle ->
          val prefs = DebugToggles.preferenceStore.getBoolean(toggle.prefKey, toggle.default)
          SettingsDebugScreen.DebugToggle(toggle.name, PreferenceMutableState(prefs, coScope), toggle.default)
        }
        return Sui.toImmutableList(toggles)
      }
      11 -> {
        val table = owner as MemAutoFlushingLookupTable
        try {
          table.atomicFile.openRead().source().buffer().use { source ->
            // Each record: 4-byte key, 4-byte length, then that many bytes of "first:second" text
            val header = ByteBuffer.allocate(8)
            // Fewer than 8 bytes left for a header ends the load normally, as at the end of the
            // file.
            while (source.readExactly(header.array(), 8)) {
              // Absolute getInt reads big-endian without moving the buffer position, so one header
              // buffer serves every record.
              val key = header.getInt(0)
              val length = header.getInt(4)
              val entryBytes = ByteArray(length)
              // A truncated body, or a length of 0, stops the load, and records read so far are
              // kept.
              if (!source.readExactly(entryBytes, length)) break
              val text = entryBytes.decodeToString()
              val separator = text.indexOf(':')
              // The text is split at the first colon, so "a:b:c" gives "a" and "b:c". A later
              // record with the same key replaces the earlier one.
              table.table.put(key, GalleryEntry(text.substring(0, separator), text.substring(separator + 1, text.length)))
            }
          }
        } catch (e: FileNotFoundException) {
          try {
            // The missing file is logged at priority 3, falling back to android Log when the first
            // logger throws IllegalStateException. Other IOExceptions are not caught and propagate
            // after the finally block.
            StrikeThroughDelimiterParser.xLogStack(table).println(3, "Lookup table not found!", e)
          } catch (_: IllegalStateException) {
            Log.println(3, "MemAutoFlushingLookupTable", "Lookup table not found!\n" + Log.getStackTraceString(e))
          }
        } finally {
          // Releases the lock held for the load, whether or not the file existed or could be read.
          table.mutex.unlock()
        }
        return Unit
      }
      else -> {
        val hapticFeedback = owner as PlatformHapticFeedback
        hapticFeedback.performHapticFeedback(HapticFeedbackType(0))
        return Unit
      }
    }
  }
}

/**
 * Reads exactly [byteCount] bytes into [sink]; returns false if the source ends first.
 */
private fun BufferedSource.readExactly(sink: ByteArray, byteCount: Int): Boolean {
  // read may return fewer bytes than requested, so the loop keeps filling from offset. With 8
  // bytes needed, reads of 5 and 3 return true.
  var offset = 0
  while (true) {
    val read = read(sink, offset, byteCount - offset)
    // A read of 5 and then -1 returns false and leaves the 5 partial bytes in sink.
    if (read <= 0) return false
    offset += read
    if (offset == byteCount) return true
  }
}
