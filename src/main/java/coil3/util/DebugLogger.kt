/*
 * Each instance adapts one of many unrelated roles: r8ClassId records which role, and minLevel
 * holds the object that role works on. Each method casts minLevel to the type its role expects and
 * forwards to it, so calling a method on an instance built for another role throws
 * ClassCastException. The roles cover an SQLite driver and query binder, OkHttp and task callbacks
 * that resume a continuation or count down a latch, hardware-bitmap gating, pinch scaling, memory
 * and disk cache helpers, consent maps, and session and log helpers. The constructor fixes the
 * role, and minLevel is the only mutable state. For the memory-cache role, maxSizePercent must set
 * minLevel before build() reads it.
 */
package coil3.util

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import androidx.compose.runtime.Latch
import androidx.core.util.AtomicFile
import androidx.room.driver.SupportSQLiteConnection
import androidx.room.driver.SupportSQLiteStatement.SupportAndroidSQLiteStatement
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import coil3.Extras
import coil3.disk.DiskLruCache
import coil3.disk.RealDiskCache
import coil3.memory.`MemoryCache$Builder$$ExternalSyntheticLambda0`
import coil3.memory.RealMemoryCache
import coil3.memory.RealStrongMemoryCache
import coil3.memory.RealWeakMemoryCache
import coil3.network.okhttp.internal.`CallsKt$await$2$2$onResponse$1`
import coil3.size.Dimension
import coil3.size.Size
import com.aallam.similarity.Levenshtein
import com.github.chrisbanes.photoview.PhotoView
import com.github.chrisbanes.photoview.PhotoViewAttacher
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks
import com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener
import com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.service.zai
import com.google.android.gms.common.internal.service.zap
import com.google.android.gms.dynamite.zzh
import com.google.android.gms.measurement.internal.zzam
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.measurement.internal.zzht
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzji
import com.google.android.gms.measurement.internal.zzjk
import com.google.android.gms.measurement.internal.zzjl
import com.google.android.gms.measurement.internal.zzlj
import com.google.android.gms.measurement.internal.zzoc
import com.google.android.gms.measurement.internal.zzpo
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.zzw
import eu.kanade.tachiyomi.ui.reader.viewer.ReaderPageImageView
import java.io.IOException
import java.util.EnumMap
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CancellableContinuationImpl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DebugLogger :
    SQLiteDriver,
    SupportSQLiteQuery,
    Callback,
    HardwareBitmapService,
    Factory<Any>,
    ConnectionProgressReportCallbacks,
    RemoteCall<Any?, Any?>,
    BaseConnectionCallbacks,
    BaseOnConnectionFailedListener,
    zzpo,
    OnSuccessListener<Any?>,
    OnFailureListener,
    OnCanceledListener {

    /** Selects which role this instance plays. */
    @JvmField
    val r8ClassId: Int

    /** The object the current role works on. */
    @JvmField
    var minLevel: Any? = null

    /**
     * Sets only the role number and leaves minLevel null; the boolean is not read.
     */
    constructor(classId: Int, ignored: Boolean) {
        r8ClassId = classId
    }

    /**
     * Role 14 stores the callbacks object in minLevel; the listener key is not kept.
     */
    constructor(minLevel: AndroidSystemCallbacks, key: ListenerHolder.ListenerKey<*>) {
        r8ClassId = 14
        this.minLevel = minLevel
    }

    constructor(target: Any?, classId: Int) {
        r8ClassId = classId
        minLevel = target
    }

    /**
     * Role 26 keeps a second DebugLogger in minLevel, and onSuccess reaches through it to a
     * TaskCompletionSource.
     */
    constructor(logger: DebugLogger, minLevel: DebugLogger) {
        r8ClassId = 26
        this.minLevel = minLevel
    }

    constructor(minLevel: BaseGmsClient<*>) {
        r8ClassId = 15
        this.minLevel = minLevel
    }

    /**
     * Stores a new EnumMap and fills it from the argument, so later setConsentStatus or
     * setConsentFromCode calls change only this copy and not the caller's map.
     */
    constructor(map: EnumMap<zzjk, zzam>) {
        r8ClassId = 19
        val copy = EnumMap<zzjk, zzam>(zzjk::class.java)
        minLevel = copy
        copy.putAll(map)
    }

    constructor(openHelper: SupportSQLiteOpenHelper) {
        r8ClassId = 1
        minLevel = openHelper
    }

    /**
     * Gives role ids 6, 19, 27 and 28 a fresh default target; any other id leaves minLevel null,
     * so later methods that cast it without a null check would fail.
     */
    constructor(classId: Int) {
        r8ClassId = classId
        minLevel = when (classId) {
            6 -> SQLite.createAsync(Looper.getMainLooper())
            19 -> EnumMap<zzjk, zzam>(zzjk::class.java)
            // A count of one means the first onSuccess, onFailure or onCanceled call releases any
            // thread waiting on this latch.
            27 -> CountDownLatch(1)
            28 -> zzw<Any?>()
            else -> null
        }
    }

    /**
     * A dimension that is not Dimension.Pixels counts as Int.MAX_VALUE, so it never blocks. Both
     * sides must exceed 100 px: 200x300 passes, 50x300 fails, and 50 by undefined fails on the
     * width alone.
     */
    override fun allowHardwareMainThread(size: Size): Boolean {
        val width = (size.width as? Dimension.Pixels)?.px ?: Int.MAX_VALUE
        val height = (size.height as? Dimension.Pixels)?.px ?: Int.MAX_VALUE
        return width > 100 && height > 100
    }

    /**
     * The counter fields live in the shared FileDescriptorCounter and are read and written only
     * under its lock, so concurrent decodes see one consistent count and cached flag. Between
     * re-counts the cached flag is returned unchanged.
     */
    override fun allowHardwareWorkerThread(): Boolean {
        return synchronized(FileDescriptorCounter) {
            val files = minLevel as DebugLogger?
            // Re-count the open file descriptors every 30 decodes or every 30 seconds.
            if (FileDescriptorCounter.decodesSinceLastFileDescriptorCheck++ >= 30 ||
                SystemClock.uptimeMillis() > FileDescriptorCounter.lastFileDescriptorCheckTimestamp + 30000) {
                // Resets both triggers. Because the count test uses a post-increment, a re-count
                // runs on the call where the old value is already 30.
                FileDescriptorCounter.decodesSinceLastFileDescriptorCheck = 0
                FileDescriptorCounter.lastFileDescriptorCheckTimestamp = SystemClock.uptimeMillis()
                // A null directory listing counts as zero descriptors, so hardware bitmaps stay
                // allowed. Below 800 open descriptors they are allowed, and at 800 or more they
                // are refused.
                val count = FileDescriptorCounter.fileDescriptorList.list()?.size ?: 0
                FileDescriptorCounter.hasAvailableFileDescriptors = count < 800

                // The warning needs a logger in minLevel whose own minLevel is a Logger.Level at
                // or below Warn; without a logger the refusal is silent.
                if (!FileDescriptorCounter.hasAvailableFileDescriptors && files != null) {
                    val level = Logger.Level.Warn
                    if ((files.minLevel as Logger.Level) <= level) {
                        log(
                            tag = "FileDescriptorCounter",
                            level = level,
                            message = "Unable to allocate more hardware bitmaps. Number of used file descriptors: $count",
                            throwable = null,
                        )
                    }
                }
            }
            FileDescriptorCounter.hasAvailableFileDescriptors
        }
    }

    /**
     * Scales only while below mMaxScale or when zooming out (scaleDelta below 1), so a scale-up at
     * the limit does nothing. The change listener is told the attacher's scale, then the matrix is
     * scaled about the focus point and redisplayed.
     */
    fun onScale(scaleDelta: Float, focusX: Float, focusY: Float) {
        val photoViewAttacher = minLevel as PhotoViewAttacher
        if (photoViewAttacher.getScale() < photoViewAttacher.mMaxScale || scaleDelta < 1.0f) {
            val scaleChangeListener = photoViewAttacher.mScaleChangeListener
            if (scaleChangeListener != null) {
                val readerPageImageView = scaleChangeListener.`f$0` as ReaderPageImageView
                val view = scaleChangeListener.`f$1` as PhotoView
                readerPageImageView.onScaleChanged(view.attacher.getScale())
            }

            photoViewAttacher.mSuppMatrix.postScale(
                scaleDelta,
                scaleDelta,
                focusX,
                focusY,
            )
            photoViewAttacher.checkAndDisplayMatrix()
        }
    }

    /**
     * Forwards to the wrapped GoogleApiClient callbacks; the three callback methods need minLevel
     * to implement the matching interface.
     */
    override fun onConnected() {
        (minLevel as ConnectionCallbacks).onConnected()
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        (minLevel as OnConnectionFailedListener).onConnectionFailed(result)
    }

    override fun onConnectionSuspended(cause: Int) {
        (minLevel as ConnectionCallbacks).onConnectionSuspended(cause)
    }

    /**
     * When storage.zzo(timestamp) is true, sets the zzg flag. The timestamp is then stored in zzk,
     * and a set flag starts a session at once. startSession clears the flag again, so each flagged
     * update starts only one session.
     */
    fun updateSession(timestamp: Long, elapsed: Long) {
        val tracker = minLevel as zzoc
        tracker.zzg()
        tracker.`zzn$1`()
        val driver = tracker.driver as zzic
        val storage = driver.zzh_2
        zzic.zzN(storage)
        if (storage.zzo(timestamp)) {
            zzic.zzN(storage)
            storage.zzg.zzb(true)
            driver.zzv().`zzi$1`()
        }
        zzic.zzN(storage)
        storage.zzk.zzb(timestamp)
        if (storage.zzg.zza()) {
            startSession(timestamp, elapsed)
        }
    }

    /**
     * Codes map as -30 to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to INITIALIZATION. Any
     * other value, for example 10, stores UNSET rather than leaving the old entry.
     */
    fun setConsentFromCode(consent: zzjk, code: Int) {
        (minLevel as EnumMap<zzjk, zzam>)[consent] = when (code) {
            -30 -> zzam.TCF
            -20, 0 -> zzam.API
            -10 -> zzam.MANIFEST
            30 -> zzam.INITIALIZATION
            else -> zzam.UNSET
        }
    }

    override fun toString(): String {
        return when (this.r8ClassId) {
            19 -> {
                // Builds "1" followed by one zzk character per zzjk value in enum order. Consents
                // missing from the map use UNSET's character, so the string length is always one
                // plus the number of zzjk values.
                val sb = StringBuilder("1")
                val values = zzjk.values()
                val length = values.size
                var i = 0
                while (i < length) {
                    val consent = values[i]
                    val source = (minLevel as EnumMap<zzjk, zzam>)[consent]

                    sb.append((source ?: zzam.UNSET).zzk)
                    i++
                }
                sb.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Writes the interface token, then a 0 or 1 presence flag and, when present, the telemetry
     * data. It sends transaction code 1 with flag 1, which is IBinder.FLAG_ONEWAY, so the call
     * does not wait for a reply.
     */
    override fun accept(client: Any?, taskCompletionSource: Any?) {
        val service = client as zap
        val source = taskCompletionSource as TaskCompletionSource<Void?>
        val iGmsServiceBroker = service.getService() as zai
        val result = minLevel as TelemetryData?
        val obtain = Parcel.obtain()

        obtain.writeInterfaceToken(iGmsServiceBroker.zab)

        if (result == null) {
            obtain.writeInt(0)
        } else {
            obtain.writeInt(1)

            result.writeToParcel(obtain, 0)
        }
        try {
            iGmsServiceBroker.zaa.transact(1, obtain, null, 1)
        } finally {
            obtain.recycle()
        }
        source.zza.zza(null)
    }

    /**
     * Needs the size factory that maxSizePercent stores; without it this throws
     * IllegalStateException. The factory's result sets the strong cache's maximum size, and both
     * caches share the same weak cache.
     */
    fun build(): RealMemoryCache {
        val weakMemoryCache = RealWeakMemoryCache(0)
        val factory = minLevel as `MemoryCache$Builder$$ExternalSyntheticLambda0`?
            ?: throw IllegalStateException("maxSizeBytesFactory == null")
        val maxSize = (factory.invoke() as Number).toLong()
        val strongMemoryCache = RealStrongMemoryCache(maxSize, weakMemoryCache)
        return RealMemoryCache(strongMemoryCache, weakMemoryCache)
    }

    /**
     * Resumes the awaiting coroutine with the response; OkHttp calls onResponse or onFailure for
     * each enqueued call.
     */
    override fun onResponse(call: Call, response: Response) {
        val cancellableContinuationImpl = minLevel as CancellableContinuationImpl<Response>
        cancellableContinuationImpl.resume(response, `CallsKt$await$2$2$onResponse$1`.INSTANCE)
    }

    override fun onFailure(call: Call, e: IOException) {
        val cancellableContinuationImpl = minLevel as CancellableContinuationImpl<Response>
        // Resumes the coroutine exceptionally, so the IOException is rethrown at the await point.
        cancellableContinuationImpl.resumeWith(Result.failure(e))
    }

    override fun onFailure(e: Exception) {
        val countDownLatch = minLevel as CountDownLatch
        countDownLatch.countDown()
    }

    /**
     * Role 26 completes the TaskCompletionSource held by the inner DebugLogger, and every other
     * role counts down the latch.
     */
    override fun onSuccess(task: Any?) {
        when (r8ClassId) {
            26 -> ((minLevel as DebugLogger).minLevel as TaskCompletionSource<*>).zza.zze()
            else -> (minLevel as CountDownLatch).countDown()
        }
    }

    /**
     * Commits the editor and reads the entry back inside the same cache lock, so no other thread
     * can change the entry between the commit and the read. When get returns null, this returns
     * null.
     */
    fun commitAndOpenSnapshot(): RealDiskCache.RealSnapshot? {
        val editor = minLevel as Latch
        val cache = editor.spareList as DiskLruCache
        val snapshot = synchronized(cache.lock) {
            editor.complete(true)
            cache.get((editor.lock as DiskLruCache.Entry).key)
        }
        return snapshot?.let { RealDiskCache.RealSnapshot(it) }
    }

    override fun get(): Any {
        val context = (minLevel as Extras.Key<*>).default as Context
        return AtomicFile(context, Levenshtein(6), zzh(7), 27)
    }

    /**
     * Only a null or empty origin is accepted; the bundle is then forwarded under origin "auto"
     * and name "_err". Any non-empty origin throws IllegalStateException.
     */
    override fun zza(origin: String?, eventName: String?, bundle: Bundle?) {
        val events = minLevel as zzlj
        if (TextUtils.isEmpty(origin)) {
            events.zzA("auto", "_err", bundle)
        } else {
            throw IllegalStateException("Unexpected call on client side")
        }
    }

    override fun onCanceled() {
        val countDownLatch = minLevel as CountDownLatch
        countDownLatch.countDown()
    }

    override fun open(fileName: String): SQLiteConnection {
        // The file name is ignored. Each call wraps the helper's writable database, which is the
        // database the helper was built for.
        val db = (minLevel as SupportSQLiteOpenHelper).writableDatabase
        return SupportSQLiteConnection(db)
    }

    override fun getSql(): String {
        return (minLevel as SupportAndroidSQLiteStatement).sql
    }

    /**
     * SQLite parameter indices start at 1, so slot 0 of the binding arrays is skipped. Type codes
     * other than 1 to 5 are skipped, which leaves that parameter unbound. For example,
     * bindingTypes [0, 3, 1] binds a string at index 1 and a long at index 2.
     */
    override fun bindTo(statement: SupportSQLiteProgram) {
        val androidStatement = minLevel as SupportAndroidSQLiteStatement

        // Binding type codes: 1 long, 2 double, 3 string, 4 blob, 5 null.
        for (i in 1 until androidStatement.bindingTypes.size) {
            when (androidStatement.bindingTypes[i]) {
                1 -> statement.bindLong(i, androidStatement.longBindings[i])
                2 -> statement.bindDouble(i, androidStatement.doubleBindings[i])
                // The !! throws NullPointerException if a slot is marked as string or blob but
                // holds null.
                3 -> statement.bindString(i, androidStatement.stringBindings[i]!!)
                4 -> statement.bindBlob(i, androidStatement.blobBindings[i]!!)
                5 -> statement.bindNull(i)
            }
        }
    }

    /**
     * Does nothing unless driver.zzB() is true. The session id is the timestamp in whole seconds,
     * so 12,345 ms gives 12. The id is stored, the zzg flag cleared, and an "_s" event sent with
     * "_sid". A second "_ssr" event carries the stored referrer only when it is non-empty.
     */
    fun startSession(timestamp: Long, elapsed: Long) {
        val tracker = minLevel as zzoc
        tracker.zzg()
        val driver = tracker.driver as zzic
        if (driver.zzB()) {
            val storage = driver.zzh_2
            zzic.zzN(storage)
            storage.zzk.zzb(timestamp)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val logs = driver.zzi
            zzic.zzP(logs)
            logs.zzl.zzb(elapsedRealtime, "Session started, time")
            val sessionId = timestamp / 1000L
            val events = driver.zzp
            zzic.zzO(events)
            events.zzM(timestamp, sessionId, "auto", "_sid")
            zzic.zzN(storage)
            storage.zzl.zzb(sessionId)
            storage.zzg.zzb(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            zzic.zzO(events)
            events.zzF(timestamp, elapsed, bundle, "auto", "_s")
            val referrer = storage.zzq.zza()
            if (!TextUtils.isEmpty(referrer)) {
                val bundle2 = Bundle()
                bundle2.putString("_ffr", referrer)
                zzic.zzO(events)
                events.zzF(timestamp, elapsed, bundle2, "auto", "_ssr")
            }
        }
    }

    /**
     * Uses the wall clock for both the storage check and the session start. If the process is not
     * in the foreground, the zzg flag stays set, so the next updateSession call starts the
     * session.
     */
    fun startSessionIfForeground() {
        val tracker = minLevel as zzoc
        tracker.zzg()
        val driver = tracker.driver as zzic
        val storage = driver.zzh_2
        zzic.zzN(storage)
        if (storage.zzo(System.currentTimeMillis())) {
            val currentStorage = driver.zzh_2
            zzic.zzN(currentStorage)
            currentStorage.zzg.zzb(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            // 100 is the foreground importance.
            if (runningAppProcessInfo.importance == 100) {
                val logs = driver.zzi
                zzic.zzP(logs)
                logs.zzl.zza("Detected application was in foreground")

                val currentTimeMillis = System.currentTimeMillis()
                // The elapsed time passed on is the real elapsed time only when this driver check
                // is true, and 0 otherwise.
                if (driver.zzg.zzp(null, zzfy.zzbe)) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()

                    startSession(currentTimeMillis, elapsedRealtime)
                } else {
                    startSession(currentTimeMillis, 0L)
                }
            }
        }
    }

    fun logMessage(
        level: Int,
        message: String,
        args: List<*>,
        primary: Boolean,
        secondary: Boolean,
    ) {
        val tracker = minLevel as zzht
        val driver = tracker.driver as zzic
        // Selects the channel from level - 1. Level 1 uses zzk, level 4 uses zzl, and any other
        // level, such as 3 or 0, uses zzj. Levels 2 and 5 choose among three channels: primary
        // wins, otherwise secondary picks the third one.
        val logger = when (level - 1) {
            0 -> {
                val logs = driver.zzi
                zzic.zzP(logs)
                logs.zzk
            }
            1 -> {
                if (primary) {
                    val logs = driver.zzi
                    zzic.zzP(logs)
                    logs.zze
                } else if (!secondary) {
                    val logs = driver.zzi
                    zzic.zzP(logs)
                    logs.zzf
                } else {
                    val logs = driver.zzi
                    zzic.zzP(logs)
                    logs.zzd
                }
            }
            3 -> {
                val logs = driver.zzi
                zzic.zzP(logs)
                logs.zzl
            }
            4 -> {
                if (primary) {
                    val logs = driver.zzi
                    zzic.zzP(logs)
                    logs.zzh
                } else if (!secondary) {
                    val logs = driver.zzi
                    zzic.zzP(logs)
                    logs.zzi
                } else {
                    val logs = driver.zzi
                    zzic.zzP(logs)
                    logs.zzg
                }
            }
            else -> {
                val logs = driver.zzi
                zzic.zzP(logs)
                logs.zzj
            }
        }
        // One to three arguments use the matching overload, and the one-argument overload takes
        // the argument before the message. With no arguments or more than three, only the message
        // is logged and the arguments are dropped.
        when (args.size) {
            1 -> logger.zzb(args[0], message)
            2 -> logger.zzc(message, args[0], args[1])
            3 -> logger.zzd(message, args[0], args[1], args[2])
            else -> logger.zza(message)
        }
    }

    override fun onReportServiceBinding(connectionResult: ConnectionResult) {
        val dynamiteBootstrapService = minLevel as BaseGmsClient<*>

        // A status of 0, which is ConnectionResult.SUCCESS, requests the remote service with the
        // client's scopes. Any other result goes to the failure listener, or is dropped when none
        // is set.
        if (connectionResult.zzb == 0) {
            dynamiteBootstrapService.getRemoteService(null, dynamiteBootstrapService.getScopes())
        } else {
            val listener = dynamiteBootstrapService.zzx
            listener?.onConnectionFailed(connectionResult)
        }
    }

    fun setConsentStatus(consent: zzjk, source: zzam) {
        (minLevel as EnumMap<zzjk, zzam>)[consent] = source
    }

    companion object {
        @JvmStatic
        fun log(tag: String, level: Logger.Level, message: String?, throwable: Throwable?) {
            if (message != null) {
                level.println(tag, message)
            }
            if (throwable != null) {
                level.println(tag, throwable.stackTraceToString())
            }
        }

        @JvmStatic
        fun maxSizePercent(context: Context, logger: DebugLogger) {
            // Low-RAM devices get a smaller share; any failure keeps the default.
            var percent = 0.2
            try {
                if (context.getSystemService(ActivityManager::class.java)!!.isLowRamDevice) {
                    percent = 0.15
                }
            } catch (e: Exception) {
            }
            require(percent in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }
            logger.minLevel = `MemoryCache$Builder$$ExternalSyntheticLambda0`(percent, context)
        }

        @JvmStatic
        fun ofCharKey(value: String?): DebugLogger {
            // Exactly one character maps through zzjl.zzj. A null, empty or longer string gives
            // UNINITIALIZED, and the result is wrapped in role 20.
            val state: zzji = if (!TextUtils.isEmpty(value) && value!!.length <= 1) {
                zzjl.zzj(value[0])
            } else {
                zzji.UNINITIALIZED
            }

            return DebugLogger(state, 20)
        }
    }
}
