/*
 * Bundles several unrelated callbacks in one class and picks each method's behavior by the classId
 * fixed at construction. format pretty-prints JSON text or labels a thread by its name. get wraps
 * a fresh single-thread executor. getTime reads the boot clock. selectModule runs two version
 * queries and records which side wins. zza reads one measurement flag per id. No companion
 * instance has id 0 or 3, so every companion instance takes the else branch of format and
 * selectModule and one of the flag branches of zza.
 */
package com.google.android.gms.dynamite

import android.content.Context
import android.os.SystemClock
import com.elvishew.xlog.formatter.Formatter
import com.elvishew.xlog.internal.Platform
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.datatransport.runtime.time.Clock
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzagu
import com.google.android.gms.internal.measurement.zzagy
import com.google.android.gms.internal.measurement.zzagz
import com.google.android.gms.internal.measurement.zzaha
import com.google.android.gms.internal.measurement.zzahe
import com.google.android.gms.internal.measurement.zzahf
import com.google.android.gms.internal.measurement.zzahg
import com.google.android.gms.internal.measurement.zzahh
import com.google.android.gms.internal.measurement.zzahi
import com.google.android.gms.internal.measurement.zzahj
import com.google.android.gms.internal.measurement.zzwo
import com.google.android.gms.measurement.internal.zzak
import com.google.android.gms.measurement.internal.zzbo
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.tasks.zzu
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONObject

/**
 * classId is read by format, selectModule and zza alike, so one id selects a behavior in all three
 * at once; any id that is not matched falls to that method's else branch.
 */
class zzh(@JvmField val classId: Int) : Formatter<Any>, Factory<Any>, Clock, DynamiteModule.VersionPolicy, zzak, zzbo
{
    override fun format(data: Any?): String? 
    {
        when (classId)
        {
            3 -> 
            {
                // A non-null value that is not a String throws ClassCastException here, outside
                // the try, so it reaches the caller instead of being logged.
                var result: String? = data as String?

                if (result == null || result.trim { it <= ' ' }.isEmpty())
                {
                    // Null or blank input is replaced by an empty string, so callers never get
                    // null back from this branch.
                    result = ""

                    Platform.PLATFORM.warn("JSON empty.")
                }
                else
                {
                    try
                    {
                        // The prefix test runs on the untrimmed text, although the blank test
                        // above trims. Input with leading spaces therefore skips both parsers and
                        // is returned unchanged with a warning.
                        if (result.startsWith("{"))
                            // toString(4) indents each nesting level by four spaces, so {"a":1}
                            // becomes three lines with "a" indented four spaces.
                            result = JSONObject(result).toString(4)
                        else if (result.startsWith("["))
                            result = JSONArray(result).toString(4)
                        else
                            Platform.PLATFORM.warn("JSON should start with { or [")
                    }
                    catch (e: Exception)
                    {
                        // When parsing fails, result still holds the original text, so the input
                        // is returned as it was and only the exception message is logged.
                        Platform.PLATFORM.warn(e.message)
                    }
                }
                return result
            }
            else ->
                return "Thread: ${(data as Thread).name}"
        }
    }

    override fun get(): Any 
    {
        // Each call creates a new single-thread executor and a new wrapper around it, so no
        // executor is shared between results.
        return zzu(Executors.newSingleThreadExecutor(), 2)
    }

    /**
     *  Returns the number of milliseconds that have elapsed since the system was booted.
     */
    override fun getTime(): Long
    {
        return SystemClock.elapsedRealtime()
    }

    override fun selectModule(context: Context, dynamiteModuleName: String?, versions: DynamiteModule.VersionPolicy.IVersions): zzwo
    {
        when (classId)
        {
            0 ->
            {
                // zza holds the first query, zzb holds the second, and zzc holds the choice: -1
                // picks the first side and 1 picks the second.
                val selection = zzwo()

                selection.zza = versions.zzb(context, dynamiteModuleName)

                // A nonzero first answer wins outright, and the second query is never made.
                if (selection.zza != 0)
                {
                    selection.zzc = -1
                }
                else
                {
                    selection.zzb = versions.zza(context, dynamiteModuleName, true)
    
                    if (selection.zzb != 0)
                        // If both answers are 0, zzc keeps whatever value zzwo starts with.
                        selection.zzc = 1
                }
    
                return selection
            }
            else -> 
            {
                val selection = zzwo()
    
                selection.zza = versions.zzb(context, dynamiteModuleName)
    
                val thisVersion: Int
    
                // The flag passed to the second query is false when the first query returned a
                // version and true when it returned 0.
                if (selection.zza != 0)
                {
                    thisVersion = selection.zza
    
                    selection.zzb = versions.zza(context, dynamiteModuleName, false)
                }
                else
                {
                    selection.zzb = versions.zza(context, dynamiteModuleName, true)
    
                    // In this branch selection.zza is 0, so thisVersion is 0 and any nonzero
                    // second version wins.
                    thisVersion = selection.zza
                }
    
                val otherVersion = selection.zzb

                // Ties go to the first side. For example, 5 against 5 gives -1, 3 against 5 gives
                // 1, and 0 against 0 gives 0.
                if (thisVersion == 0 && otherVersion == 0)
                    selection.zzc = 0
                else
                    selection.zzc = if (thisVersion >= otherVersion) -1 else 1
    
                return selection
            }
        }
    }

    /**
     * Calculates the similarity of two strings. 1.0 means a perfect match, 0 will mean complete dissimilarity
     */
    fun similarity(str1: CharSequence, str2: String): Double
    {
        // Dividing by the longer length keeps the score between 0.0 and 1.0.
        val maxLength = max(str1.length, str2.length)

        if (maxLength == 0)
            return 1.0 // both strings are empty

        if (str1 == str2)
            return 1.0

        var res: Int

        // When exactly one string is empty, the distance is the other string's length, so the
        // score is 0.0. For example, "" against "abc" gives 1 - 3/3.
        if (str1.isEmpty())
        {
            res = str2.length
        }
        else if (str2.isEmpty())
        {
            res = str1.length
        }
        else
        {
            val m = str1.length
            val n = str2.length
            // cost starts as row 0, where reaching the first i characters of str1 from an empty
            // prefix of str2 takes i edits.
            var cost = IntArray(m + 1) { it } // calculate only two rows at a time
            var nCost = IntArray(m + 1)

            // Each pass fills row j from the previous row only, which keeps memory at two arrays
            // of m + 1 entries.
            for (j in 1 .. n)
            {
                nCost[0] = j
                var rowMin = j

                for (i in 1..m)
                {
                    // Matching characters make the diagonal step free, while a mismatch costs one
                    // substitution.
                    val replacement = if (str1[i - 1] == str2[j - 1]) 0 else 1
                    val top = nCost[i - 1] + 1
                    val upper = cost[i] + 1
                    val aux = cost[i - 1] + replacement

                    // Each cell takes the cheapest of three moves: the cell to its left plus one,
                    // the cell above plus one, or the diagonal plus the substitution cost.
                    nCost[i] = min(upper, min(top, aux))
                    rowMin = min(rowMin, nCost[i])
                }

                // the distance has reached the limit
                if (rowMin >= Int.MAX_VALUE)
                    return 1.0 - Int.MAX_VALUE.toDouble() / (maxLength).toDouble()

                // swap cost/nCost arrays
                val swp = cost
                // After the swap, cost holds the row just finished and nCost is reused as scratch
                // space for the next row.
                cost = nCost
                nCost = swp
            }

            // After the last swap, cost is row n, so its last cell is the edit distance. For
            // example, "kitten" against "sitting" gives 3, and the score is 1 - 3/7, about 0.571.
            res = cost.last()
        }

        return 1.0 - res.toDouble() / (maxLength).toDouble()
    }

    override fun zza(str: String?, str2: String?): String? 
    {
        // This method ignores both arguments and always returns null.
        return null
    }

    override fun zza(): Any?
    {
        // some reads below are kept only for their side effects
        when (classId)
        {
            11 ->
            {
                // The cast checks the runtime type of the instance and throws if it does not
                // match; the result itself is unused.
                zzagy.zza.zzb.instance as zzagz
                // The flag value is cast to Boolean, so a value of another type throws
                // ClassCastException.
                val value = zzaha.zzb.get() as Boolean

                return value
            }
            12 ->
            {
                zzahh.zza.zzb.instance as zzahi
                val value = zzahj.zza.get() as Boolean

                return value
            }
            13 ->
            {
                zzfy.zzbk
                zzags.zza.get()
                val flags = zzagu.zza
                // The third argument is the default given with the flag name; the result must be a
                // Long or the cast throws.
                val longValue = flags.zzb(1, "measurement.app_uninstalled_additional_ad_id_cache_time", 3600000L).get() as Long

                return longValue
            }
            14 ->
            {
                zzfy.zzbk
                zzags.zza.get()
                val flags = zzagu.zza
                // For String flags, zzd takes the same arguments as zzb but with a text default,
                // here a comma-separated list.
                val stringValue = flags.zzd(14, "measurement.edpb.events_cached_in_no_data_mode", "_f,_v,_cmp").get() as String

                return stringValue
            }
            15 ->
            {
                zzfy.zzbk
                zzahe.zza.zzb.instance as zzahf
                // Unlike the branches that build a flag through zzagu.zza, this branch reads a
                // value already held in zzahg.zzb.
                val value = zzahg.zzb.get() as String

                return value
            }
            16 ->
            {
                zzfy.zzbk
                zzags.zza.get()
                val flags = zzagu.zza
                val longValue = flags.zzb(69, "measurement.upload.max_error_events_per_day", 1000L).get() as Long

                // toInt keeps only the low 32 bits, so a flag value beyond the Int range would
                // wrap around instead of being capped.
                return longValue.toInt()
            }
            17 ->
            {
                zzfy.zzbk
                zzags.zza.get()
                val flags = zzagu.zza
                val longValue = flags.zzb(68, "measurement.upload.max_conversions_per_day", 10000L).get() as Long

                return longValue.toInt()
            }
            18 ->
            {
                zzfy.zzbk
                zzags.zza.get()
                val flags = zzagu.zza
                val longValue = flags.zzb(20, "measurement.store.max_stored_events_per_app", 100000L).get() as Long

                return longValue.toInt()
            }
            19 ->
            {
                zzfy.zzbk
                zzags.zza.get()
                val flags = zzagu.zza
                val stringValue = flags.zzd(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d").get() as String

                return stringValue
            }
            20 ->
            {
                zzfy.zzbk
                zzags.zza.get()
                val flags = zzagu.zza
                val stringValue = flags.zzd(45, "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get() as String

                return stringValue
            }
            21 ->
            {
                zzfy.zzbk
                zzags.zza.get()
                val flags = zzagu.zza
                // This branch returns the Long as it is, while branches 16, 17, 18, 23 and 24
                // narrow their result to Int. Callers must cast to the matching type.
                val longValue = flags.zzb(29, "measurement.monitoring.sample_period_millis", 86400000L).get() as Long

                return longValue
            }
            22 ->
            {
                zzfy.zzbk
                zzags.zza.get()
                val flags = zzagu.zza
                val longValue = flags.zzb(41, "measurement.sgtm.batch.retry_interval", 1800000L).get() as Long

                return longValue
            }
            23 ->
            {
                zzfy.zzbk
                zzags.zza.get()
                val flags = zzagu.zza
                val longValue = flags.zzb(42, "measurement.sgtm.batch.retry_max_count", 10L).get() as Long

                return longValue.toInt()
            }
            24 ->
            {
                zzfy.zzbk
                zzags.zza.get()
                val flags = zzagu.zza
                val longValue = flags.zzb(46, "measurement.sgtm.upload.batches_retrieval_limit", 5L).get() as Long

                return longValue.toInt()
            }
            25 ->
            {
                zzfy.zzbk
                zzags.zza.get()
                val flags = zzagu.zza
                val longValue = flags.zzb(49, "measurement.sgtm.upload.min_delay_after_broadcast", 1000L).get() as Long

                return longValue
            }
            26 ->
            {
                zzfy.zzbk
                zzags.zza.get()
                val flags = zzagu.zza
                val longValue = flags.zzb(40, "measurement.sgtm.batch.long_queuing_threshold", 240000L).get() as Long

                return longValue
            }
            27 ->
            {
                zzfy.zzbk
                zzags.zza.get()
                val flags = zzagu.zza
                val longValue = flags.zzb(63, "measurement.upload.backoff_period", 43200000L).get() as Long

                return longValue
            }
            28 ->
            {
                zzfy.zzbk
                zzags.zza.get()
                val flags = zzagu.zza
                val longValue = flags.zzb(65, "measurement.upload.interval", 3600000L).get() as Long

                return longValue
            }
            else ->
            {
                zzfy.zzbk
                zzags.zza.get()
                val flags = zzagu.zza
                // Every classId not listed above lands here, including companion ids 10 and 29 and
                // any id such as 0 or 3.
                val longValue = flags.zzb(9, "measurement.upload.debug_upload_interval", 1000L).get() as Long

                return longValue
            }
        }
    }

    companion object
    {
        // Ids 10 through 29 run in order, so zza$N has id 10 + N. For example, zza$8 has id 18 and
        // reads the stored-events flag.
        @JvmField val zza = zzh(10)
        @JvmField val `zza$1` = zzh(11)
        @JvmField val `zza$2` = zzh(12)
        @JvmField val `zza$3` = zzh(13)
        @JvmField val `zza$4` = zzh(14)
        @JvmField val `zza$5` = zzh(15)
        @JvmField val `zza$6` = zzh(16)
        @JvmField val `zza$7` = zzh(17)
        @JvmField val `zza$8` = zzh(18)
        @JvmField val `zza$9` = zzh(19)
        @JvmField val `zza$10` = zzh(20)
        @JvmField val `zza$11` = zzh(21)
        @JvmField val `zza$12` = zzh(22)
        @JvmField val `zza$13` = zzh(23)
        @JvmField val `zza$14` = zzh(24)
        @JvmField val `zza$15` = zzh(25)
        @JvmField val `zza$16` = zzh(26)
        @JvmField val `zza$17` = zzh(27)
        @JvmField val `zza$18` = zzh(28)
        @JvmField val `zza$19` = zzh(29)
    }
}
