/*
 * Sets up the dependency registry when the process starts. onCreate installs a new Injekt scope
 * and registers the data layer, then the network, cloud backup and colorization services as
 * singleton factories. It next creates the notification channel and finally blocks to run
 * preference migrations and recover colorization jobs. A factory resolves its Injekt.get()
 * arguments only when first requested, so order matters only for the eager reads: the cache at the
 * end of registerData and the blocking block at the end of onCreate. Everything these pull in must
 * already be registered.
 */
package eu.kanade.tachiyomi

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import eu.kanade.domain.connections.service.ConnectionsPreferences
import eu.kanade.tachiyomi.data.colorization.ColorizationConnectionService
import eu.kanade.tachiyomi.data.colorization.ColorizationJobQueue
import eu.kanade.tachiyomi.data.colorization.recoverJobs
import eu.kanade.tachiyomi.data.colorization.ColorizationRepository
import eu.kanade.tachiyomi.data.colorization.OptimizedColorizationArchive
import eu.kanade.tachiyomi.data.download.DownloadManager
import eu.kanade.tachiyomi.ui.more.QueueSummaryProvider
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager
import com.velvivio.sqldelight.androidx.driver.AndroidxSqliteDriver
import eu.kanade.domain.base.BasePreferences
import eu.kanade.tachiyomi.data.cloud.blomp.BlompAccountService
import eu.kanade.tachiyomi.data.cloud.blomp.BlompCloudStorageClient
import eu.kanade.tachiyomi.data.cloud.blomp.BlompCredentialStore
import eu.kanade.tachiyomi.data.colorizedChapter.ColorizedChapterCache
import eu.kanade.tachiyomi.data.colorizedChapter.ColorizedChapterStorage
import eu.kanade.tachiyomi.data.download.DownloadProvider
import eu.kanade.tachiyomi.network.NetworkHelper
import eu.kanade.tachiyomi.ui.reader.setting.ReaderPreferences
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import priverix.core.migration.Migrator
import tachiyomi.core.common.preference.AndroidPreferenceStore
import tachiyomi.core.common.preference.PreferenceStore
import tachiyomi.data.AndroidDatabaseHandler
import tachiyomi.data.Database
import tachiyomi.data.DatabaseHandler
import tachiyomi.data.DateColumnAdapter
import tachiyomi.data.History
import tachiyomi.data.Mangas
import tachiyomi.data.MemoColumnAdapter
import tachiyomi.data.StringListColumnAdapter
import tachiyomi.data.UpdateStrategyColumnAdapter
import tachiyomi.data.colorizedChapter.ColorizedChapterRepositoryImpl
import tachiyomi.domain.chapter.interactor.GetChaptersByMangaId
import tachiyomi.domain.colorizedChapter.repository.ColorizedChapterRepository
import tachiyomi.domain.manga.interactor.GetManga
import tachiyomi.domain.source.service.AndroidSourceManager
import tachiyomi.domain.source.service.SourceManager
import tachiyomi.domain.storage.service.StorageManager
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.InjektScope
import uy.kohesive.injekt.api.addSingleton
import uy.kohesive.injekt.registry.default.DefaultRegistrar
import uy.kohesive.injekt.api.addSingletonFactory
import uy.kohesive.injekt.api.get

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // A fresh registry for each app instance: Injekt keeps created singletons otherwise.
        Injekt = InjektScope(DefaultRegistrar())
        // registerData ends with an eager read of ColorizedChapterCache while only the data layer
        // exists. Every type that read pulls in must therefore be registered inside registerData.
        registerData()
        // Cloud backup (Blomp); the keystore stand-in is added only where the platform has none
        AndroidKeyStoreProvider.installIfMissing()
        Injekt.addSingletonFactory { NetworkHelper(this) }
        Injekt.addSingletonFactory { BlompCredentialStore(this) }
        // The Json here ignores unknown keys, so extra fields in server replies do not fail
        // decoding.
        Injekt.addSingletonFactory { BlompCloudStorageClient(Injekt.get(), Json { ignoreUnknownKeys = true }, Injekt.get()) }
        Injekt.addSingletonFactory { BlompAccountService(Injekt.get(), Injekt.get()) }
        // Colorization: the queue recovers unfinished jobs at start
        Injekt.addSingletonFactory { ConnectionsPreferences(Injekt.get()) }
        Injekt.addSingletonFactory { DownloadManager() }
        Injekt.addSingletonFactory { ColorizationRepository(Injekt.get()) }
        Injekt.addSingletonFactory {
            val preferences = Injekt.get<ConnectionsPreferences>()
            // The client supplier and the url-and-token lambda read NetworkHelper and preferences
            // each time the service invokes them. A changed server url or token therefore reaches
            // later calls without rebuilding this singleton.
            ColorizationConnectionService({ Injekt.get<NetworkHelper>().client }, Json { ignoreUnknownKeys = true }) {
                preferences.colorizationServerUrl().get() to preferences.colorizationApiToken().get()
            }
        }
        Injekt.addSingletonFactory {
            // The archive is not registered in Injekt, so it is built here and handed to the queue
            // together with nine registry lookups.
            ColorizationJobQueue(
                this, Injekt.get(), Injekt.get(), OptimizedColorizationArchive(this, Json { ignoreUnknownKeys = true }),
                Injekt.get(), Injekt.get(), Injekt.get(), Injekt.get(), Injekt.get(), Injekt.get(),
            )
        }
        Injekt.addSingletonFactory { QueueSummaryProvider(Injekt.get(), Injekt.get(), Injekt.get()) }
        // getSystemService may return null, and then no channel is created. Creating the channel
        // again on a later start with the same id does not add a second channel.
        getSystemService(NotificationManager::class.java)
            ?.createNotificationChannel(NotificationChannel("colorization_progress_channel", "Colorization", NotificationManager.IMPORTANCE_LOW))
        Injekt.addSingletonFactory { ColoredChapterBackupManager(this, Injekt.get(), Injekt.get(), Injekt.get(), Injekt.get(), Injekt.get()) }

        // runBlocking holds onCreate until both steps finish. Migrations run to completion before
        // jobs are recovered, and a slow step delays app start.
        runBlocking {
            Migrator.migrate(Injekt.get<PreferenceStore>())
            Injekt.get<ColorizationJobQueue>().recoverJobs()
        }
    }

    /** The data layer: database, preferences, storage and colorized chapters. */
    private fun registerData() {
        // Registers this instance itself, so factories asking the registry for App receive this
        // object.
        Injekt.addSingleton<App>(this)
        Injekt.addSingletonFactory<PreferenceStore> { AndroidPreferenceStore(this) }
        Injekt.addSingletonFactory { BasePreferences(Injekt.get<PreferenceStore>()) }
        Injekt.addSingletonFactory { ReaderPreferences(Injekt.get<PreferenceStore>()) }
        Injekt.addSingletonFactory {
            Database(
                AndroidxSqliteDriver(Database.Schema, this, "tachiyomi.db"),
                History.Adapter(last_readAdapter = DateColumnAdapter),
                Mangas.Adapter(StringListColumnAdapter, UpdateStrategyColumnAdapter, MemoColumnAdapter),
            )
        }
        // This handler is registered under the DatabaseHandler type, so only requests for that
        // type find it. PreferenceStore, SourceManager and ColorizedChapterRepository are
        // registered the same way.
        Injekt.addSingletonFactory<DatabaseHandler> { AndroidDatabaseHandler(Injekt.get()) }
        Injekt.addSingletonFactory { GetManga(Injekt.get()) }
        Injekt.addSingletonFactory { GetChaptersByMangaId(Injekt.get()) }
        Injekt.addSingletonFactory { StorageManager(this) }
        Injekt.addSingletonFactory { DownloadProvider() }
        Injekt.addSingletonFactory<SourceManager> { AndroidSourceManager() }
        Injekt.addSingletonFactory<ColorizedChapterRepository> { ColorizedChapterRepositoryImpl(Injekt.get()) }
        Injekt.addSingletonFactory { ColorizedChapterStorage(this, Injekt.get(), Injekt.get(), Injekt.get()) }
        Injekt.addSingletonFactory { ColorizedChapterCache(Injekt.get(), Injekt.get(), Injekt.get(), Injekt.get()) }
        // Created at start so that it follows every storage change.
        Injekt.get<ColorizedChapterCache>()
    }
}
