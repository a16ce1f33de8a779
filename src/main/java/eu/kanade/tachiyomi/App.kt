package eu.kanade.tachiyomi

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import eu.kanade.domain.connections.service.ConnectionsPreferences
import eu.kanade.tachiyomi.data.colorization.ColorizationConnectionService
import eu.kanade.tachiyomi.data.colorization.ColorizationJobQueue
import eu.kanade.tachiyomi.data.colorization.ColorizationRepository
import eu.kanade.tachiyomi.data.colorization.OptimizedColorizationArchive
import eu.kanade.tachiyomi.data.download.DownloadManager
import eu.kanade.tachiyomi.ui.more.QueueSummaryProvider
import eu.kanade.tachiyomi.data.cloud.blomp.BlompAccountService
import eu.kanade.tachiyomi.data.cloud.blomp.BlompCloudStorageClient
import eu.kanade.tachiyomi.data.cloud.blomp.BlompCredentialStore
import eu.kanade.tachiyomi.network.NetworkHelper
import keystore.AndroidKeyStoreProvider
import kotlinx.serialization.json.Json
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.addSingletonFactory
import uy.kohesive.injekt.api.get

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Cloud backup (Blomp); the keystore stand-in is added only where the platform has none
        AndroidKeyStoreProvider.installIfMissing()
        Injekt.addSingletonFactory { NetworkHelper(this) }
        Injekt.addSingletonFactory { BlompCredentialStore(this) }
        Injekt.addSingletonFactory { BlompCloudStorageClient(Injekt.get(), Json { ignoreUnknownKeys = true }, Injekt.get()) }
        Injekt.addSingletonFactory { BlompAccountService(Injekt.get(), Injekt.get()) }
        // Colorization: the queue recovers unfinished jobs at start
        Injekt.addSingletonFactory { ConnectionsPreferences(Injekt.get()) }
        Injekt.addSingletonFactory { DownloadManager() }
        Injekt.addSingletonFactory { ColorizationRepository(Injekt.get()) }
        Injekt.addSingletonFactory {
            val preferences = Injekt.get<ConnectionsPreferences>()
            ColorizationConnectionService(Injekt.get<NetworkHelper>().client, Json { ignoreUnknownKeys = true }) {
                preferences.colorizationServerUrl().get() to preferences.colorizationApiToken().get()
            }
        }
        Injekt.addSingletonFactory {
            ColorizationJobQueue(
                this, Injekt.get(), Injekt.get(), OptimizedColorizationArchive(this, Json { ignoreUnknownKeys = true }),
                Injekt.get(), Injekt.get(), Injekt.get(), Injekt.get(), Injekt.get(), Injekt.get(),
            )
        }
        Injekt.addSingletonFactory { QueueSummaryProvider(Injekt.get(), Injekt.get(), Injekt.get()) }
        getSystemService(NotificationManager::class.java)?
            .createNotificationChannel(NotificationChannel("colorization_progress_channel", "Colorization", NotificationManager.IMPORTANCE_LOW))
        Injekt.get<ColorizationJobQueue>().startRecovery()
    }
}
