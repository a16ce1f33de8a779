package eu.kanade.tachiyomi

import android.app.Application
import eu.kanade.tachiyomi.data.cloud.backup.ColoredChapterBackupManager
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
        Injekt.addSingletonFactory { ColoredChapterBackupManager(this, Injekt.get(), Injekt.get(), Injekt.get(), Injekt.get(), Injekt.get()) }
    }
}
