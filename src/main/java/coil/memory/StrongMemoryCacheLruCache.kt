/*
 * An LRU cache whose behaviour depends on which constructor set classId. With classId 1 it holds
 * up to 20 entries and fills a missing string key by having the owning service load data for it,
 * then reading that key from the service's other cache. With classId 0, each entry weighs its own
 * stored size, and any entry that leaves is handed to the owner's weak memory cache. Other classId
 * paths use the plain LruCache defaults.
 */
package coil.memory

import android.text.TextUtils
import androidx.collection.LruCache
import androidx.core.util.AtomicFile
import com.google.android.gms.common.internal.zzah
import com.google.android.gms.internal.measurement.zzb
import com.google.android.gms.internal.measurement.zzfz
import com.google.android.gms.measurement.internal.zzbl
import com.google.android.gms.measurement.internal.zzhz
import com.google.android.gms.measurement.internal.zzim

/** Shared LRU cache: classId 0 backs the strong memory cache, classId 1 the per-app config cache of [zzhz]. */
class `RealStrongMemoryCache$cache$1` : LruCache<Any, Any> {
	val classId: Int
	val owner: Any

	/**
	 * sizeOf counts each entry as 1 for this classId, so the 20 is an entry count.
	 */
	constructor(service: zzhz) : super(20) {
		classId = 1
		owner = service
	}

	/**
	 * maxSize is measured in InternalValue.size units, because sizeOf returns that size for
	 * classId 0.
	 */
	constructor(maxSize: Int, cache: RealStrongMemoryCache) : super(maxSize) {
		classId = 0
		owner = cache
	}

	/**
	 * LruCache calls this on a get miss. A null result stores nothing, and get returns null.
	 */
	override fun create(key: Any): Any? {
		when (classId) {
			1 -> {
				val appId = key as String
				zzah.checkNotEmpty(appId)
				val service = owner as zzhz
				val config = (service.driver as zzim).zzi
				val flag = zzbl.zzdn
				var result: zzb? = null
				// The flag check picks one of two loading paths. Both paths end by reading a
				// snapshot of service.zza_2, not by using a return value.
				val enabled = config.zzf(null, flag)
				val cache = service.zza_2
				if (enabled) {
					service.zzam()
					zzah.checkNotEmpty(appId)
					val file: AtomicFile? = service.zzh().zze(appId)
					// With no file for appId the result stays null.
					if (file != null) {
						service.zzj().zzl.zza(appId, "Populate EES config from database on cache miss. appId")
						service.zza(appId, service.zza(appId, file.readFully()))
						result = cache.snapshot()[appId] as zzb?
					}
				} else {
					service.zzam()
					zzah.checkNotEmpty(appId)
					if (!TextUtils.isEmpty(appId)) {
						val configs = service.zzf
						val entry = configs.get(appId) as zzfz.zzd?
						if (entry != null && entry.zza() != 0) {
							if (configs.containsKey(appId) && configs.get(appId) != null) {
								service.zza(appId, configs.get(appId) as zzfz.zzd)
							} else {
								service.zzu(appId)
							}
							result = cache.snapshot()[appId] as zzb?
						}
					}
				}
				return result
			}
			else -> return super.create(key)
		}
	}

	/**
	 * LruCache calls this for evictions and also for explicit removals and replacements. Every
	 * value that leaves the strong cache therefore moves to the weak cache.
	 */
	override fun entryRemoved(evicted: Boolean, key: Any, oldValue: Any, newValue: Any?) {
		when (classId) {
			0 -> {
				val cacheKey = key as MemoryCache.Key
				val value = oldValue as RealStrongMemoryCache.InternalValue
				((owner as RealStrongMemoryCache).weakMemoryCache as RealWeakMemoryCache)
					.set(cacheKey, value.bitmap, value.extras, value.size)
			}
			else -> super.entryRemoved(evicted, key, oldValue, newValue)
		}
	}

	override fun sizeOf(key: Any, value: Any): Int = when (classId) {
		0 -> (value as RealStrongMemoryCache.InternalValue).size
		else -> super.sizeOf(key, value)
	}
}
