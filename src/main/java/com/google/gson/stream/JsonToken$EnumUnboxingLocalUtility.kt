/*
 * Holds a companion of stateless static overloads named m, each folding a short, fixed run of
 * calls into one. These cover string building, Compose group start/end pairs, putting fresh lists
 * into maps, registering serializer elements, named colour pairs and releasing resources. Several
 * overloads take arguments they never read, such as expression, responseName, store and
 * functionName, so only the argument types tell the overloads apart. The other helpers map a
 * TreeMultiset aggregate code to node counts, and an int code to a Status entry or an upper-case
 * status name.
 */
package com.google.gson.stream

import android.content.res.TypedArray
import android.database.Cursor
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.compose.material3.`CaretType$EnumUnboxingSharedUtility`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import cafe.adriel.voyager.core.model.ScreenModelStore
import com.google.android.gms.internal.measurement.zzlj
import com.google.common.collect.TreeMultiset
import dev.icerock.moko.resources.StringResource
import eu.kanade.tachiyomi.data.backup.models.`BackupManga$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0`
import exh.log.asLog
import io.opencensus.trace.Status
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.ReflectionFactory
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import okhttp3.Response
import tachiyomi.presentation.core.i18n.stringResource
import tachiyomi.presentation.core.screens.LoadingScreen

abstract class `JsonToken$EnumUnboxingLocalUtility` {
  companion object {
    @JvmStatic
    fun m(n: Int, a: Int, v: Int): Int {
      return zzlj.zzz(n) + a + v
    }

    @JvmStatic
    fun m(n: Int, b: Int, c: Int, v: Int): Int {
      return zzlj.zzz(n) + b + c + v
    }

    @JvmStatic
    fun m(start: Int, end: Int, text: String): TextRange {
      // end becomes the range start and start plus the text length becomes its end. For example,
      // start 3, end 5 and text "ab" give TextRange(5, 5).
      return TextRange(end, text.length + start)
    }

    @JvmStatic
    fun m(modifier: Modifier, composer: ComposerImpl, changed: Int, defaults: Int, isNode: Boolean): RecomposeScopeImpl {
      LoadingScreen(changed, defaults, composer, modifier)
      // end(isNode) closes the group the caller opened before endRestartGroup closes the restart
      // group, so the caller must have started both.
      composer.end(isNode)
      return composer.endRestartGroup()
    }

    @JvmStatic
    fun m(composer: ComposerImpl, key: Int, res: StringResource, resourceComposer: ComposerImpl, isNode: Boolean): String {
      // Opens a replace group under key and closes it after the lookup, so the composer's groups
      // stay balanced.
      composer.startReplaceGroup(key)
      val stringResource = stringResource(res, resourceComposer)
      composer.end(isNode)
      return stringResource
    }

    @JvmStatic
    fun m(exception: Exception, builder: StringBuilder, expression: String): String {
      // The expression argument is ignored; only the exception's log text is appended.
      builder.append(exception.asLog())
      return builder.toString()
    }

    @JvmStatic
    fun m(expression: String, builder: StringBuilder, throwable: Throwable): String {
      builder.append(throwable.asLog())
      return builder.toString()
    }

    @JvmStatic
    fun m(prefix: String, parts: List<*>, suffix: String): String {
      // The list is appended through its own toString, so "x", [a, b], "y" gives "x[a, b]y".
      return StringBuilder(prefix).append(parts).append(suffix).toString()
    }

    @JvmStatic
    fun m(message: StringBuilder, prefix: String): String {
      return StringBuilder(prefix).append(message as Any).toString()
    }

    @JvmStatic
    fun m(factory: ReflectionFactory, clazz: Class<*>, builder: StringBuilder, suffix: String): String {
      // A class with no qualified name appends the text "null".
      builder.append(factory.getOrCreateKotlinClass(clazz).qualifiedName)
      builder.append(suffix)
      return builder.toString()
    }

    @JvmStatic
    fun m(factory: ReflectionFactory, clazz: Class<*>, builder: StringBuilder, suffix: String, store: ScreenModelStore): String {
      builder.append(factory.getOrCreateKotlinClass(clazz).qualifiedName)
      builder.append(suffix)
      return builder.toString()
    }

    @JvmStatic
    fun m(id: Long, prefix: String, middle: String, suffix: String): StringBuilder {
      // Returns the builder itself, so the caller can keep appending.
      return StringBuilder(prefix).append(id).append(middle).append(suffix)
    }

    @JvmStatic
    fun m(response: Response, responseName: String, message: String): UnsupportedOperationException {
      return UnsupportedOperationException(message)
    }

    @JvmStatic
    fun <T> m(map: LinkedHashMap<Long?, ArrayList<T>>, id: Long?): ArrayList<T> {
      val arrayList: ArrayList<T> = ArrayList()
      // Replaces any list already stored under id and returns the new empty list for the caller to
      // fill.
      map.put(id, arrayList)
      return arrayList
    }

    @JvmStatic
    fun <K, T> m(map: LinkedHashMap<K, ArrayList<T>>, key: K): ArrayList<T> {
      val arrayList: ArrayList<T> = ArrayList()
      map.put(key, arrayList)
      return arrayList
    }

    @JvmStatic
    fun <K, T> m(map: MutableMap<K, ArrayList<T>>, key: K): ArrayList<T> {
      val arrayList: ArrayList<T> = ArrayList()
      map.put(key, arrayList)
      return arrayList
    }

    @JvmStatic
    fun <T> m(iterable: Iterable<T>, iterableName: String, function: Function1<*, *>, functionName: String): Iterator<T> {
      // Both names and the function are ignored; only the iterator is returned.
      return iterable.iterator()
    }

    @JvmStatic
    fun m(key: Int, composer: ComposerImpl, isNode: Boolean): NoWhenBranchMatchedException {
      composer.startReplaceGroup(key)
      composer.end(isNode)
      // Returns the exception instead of throwing it, so the caller throws it after the group is
      // closed.
      return NoWhenBranchMatchedException()
    }

    @JvmStatic
    fun m(num: Long, prefix: String, suffix: String, builder: StringBuilder) {
      builder.append(prefix)
      builder.append(num)
      builder.append(suffix)
    }

    @JvmStatic
    fun m(value: Long, options: ArrayList<Long>) {
      options.add(value)
    }

    // Releases the resource the way its type requires
    @JvmStatic
    @Throws(Exception::class)
    fun m(cursor: Cursor) {
      // Each type is tested in turn, and the first that matches decides how the resource is
      // released.
      val resource: Any = cursor
      if (resource is AutoCloseable) {
        resource.close()
        return
      }
      if (resource is ExecutorService) {
        // The common pool is never shut down. Other executors wait in one-day slices; the first
        // interrupt triggers shutdownNow, and the thread's interrupt flag is set again after
        // waiting ends.
        if (resource != ForkJoinPool.commonPool()) {
          var terminated = resource.isTerminated
          if (!terminated) {
            resource.shutdown()
            var interrupted = false
            while (!terminated) {
              try {
                terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
              } catch (e: InterruptedException) {
                if (!interrupted) {
                  resource.shutdownNow()
                  interrupted = true
                }
              }
            }
            if (interrupted) {
              Thread.currentThread().interrupt()
            }
          }
        }
        return
      }
      if (resource is TypedArray) {
        resource.recycle()
        return
      }
      if (resource is MediaMetadataRetriever) {
        resource.release()
        return
      }
      if (resource !is MediaDrm) {
        // A type matching none of the checks throws IllegalArgumentException.
        throw IllegalArgumentException()
      }
      resource.release()
    }

    @JvmStatic
    fun m(b: StringBuilder, first: Boolean, firstSuffix: String, second: Boolean, secondSuffix: String) {
      b.append(first)
      b.append(firstSuffix)
      b.append(second)
      b.append(secondSuffix)
    }

    @JvmStatic
    fun m(serialDesc: PluginGeneratedSerialDescriptor, name: String, optional: Boolean, protoNumber: Int) {
      serialDesc.addElement(name, optional)
      // The annotation is pushed right after addElement so that it attaches to the element just
      // added.
      serialDesc.pushAnnotation(`BackupManga$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0`(protoNumber))
    }

    @JvmStatic
    fun m(firstKey: String, firstValue: String, pairs: ArrayList<Pair<String, String>>, secondKey: String, secondValue: String) {
      pairs.add(Pair(firstKey, firstValue))
      pairs.add(Pair(secondKey, secondValue))
    }

    @JvmStatic
    fun m(name: String, red: Int, green: Int, blue: Int): Pair<String, Color> {
      // Alpha is always 255, so ("red", 255, 0, 0) pairs the name with opaque red.
      return Pair(name, Color(red, green, blue, 255))
    }

    @JvmStatic
    fun _dispatch_nodeAggregate(aggregate: Int, node: TreeMultiset.AvlNode<*>?): Int {
      // Code 1 returns the node's element count and needs a non-null node. Any other code counts
      // each node as 1.
      if (aggregate != 1) {
        return 1
      }
      return node!!.elemCount
    }

    @JvmStatic
    fun _dispatch_treeAggregate(aggregate: Int, node: TreeMultiset.AvlNode<*>?): Long {
      if (aggregate != 1) {
        // A null subtree counts as 0. Code 1 sums total occurrences; any other code counts
        // distinct elements.
        return if (node == null) 0L else node.distinctElements.toLong()
      }
      return if (node == null) 0L else node.totalCount
    }

    @JvmStatic
    fun _toStatus(code: Int): Status {
      // The code is turned into an ordinal, which indexes STATUS_LIST.
      return Status.STATUS_LIST.get(`CaretType$EnumUnboxingSharedUtility`.ordinal(code)) as Status
    }

    @JvmStatic
    fun name(code: Int): String {
      // Codes 1 to 17 map to fixed names, so 5 gives "DEADLINE_EXCEEDED". Any other code throws
      // NullPointerException.
      return when (code) {
        1 -> "OK"
        2 -> "CANCELLED"
        3 -> "UNKNOWN"
        4 -> "INVALID_ARGUMENT"
        5 -> "DEADLINE_EXCEEDED"
        6 -> "NOT_FOUND"
        7 -> "ALREADY_EXISTS"
        8 -> "PERMISSION_DENIED"
        9 -> "RESOURCE_EXHAUSTED"
        10 -> "FAILED_PRECONDITION"
        11 -> "ABORTED"
        12 -> "OUT_OF_RANGE"
        13 -> "UNIMPLEMENTED"
        14 -> "INTERNAL"
        15 -> "UNAVAILABLE"
        16 -> "DATA_LOSS"
        17 -> "UNAUTHENTICATED"
        else -> throw NullPointerException()
      }
    }
  }
}
