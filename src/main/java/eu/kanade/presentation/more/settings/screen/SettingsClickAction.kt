/*
 * Runs one of twelve settings-screen click handlers, picked by classId, and reads its two untyped
 * arguments, first and second, through casts that must match that branch. Depending on the branch,
 * it clears stored preferences or cookies, starts a Google Drive sign-in in the browser, launches
 * a scanner, fills a dialog state, or builds a value and hands it to the callback held in first. A
 * caller builds the object with a matching id and argument pair and invokes it on click. A
 * mismatched pair fails with a ClassCastException only when invoke runs.
 */
package eu.kanade.presentation.more.settings.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.AndroidUriHandler
import com.google.api.client.googleapis.auth.oauth2.GoogleAuthorizationCodeFlow
import com.google.api.client.googleapis.auth.oauth2.GoogleClientSecrets
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.journeyapps.barcodescanner.ScanOptions
import eu.kanade.domain.extension.interactor.TrustExtension
import eu.kanade.tachiyomi.core.security.SecurityPreferences
import eu.kanade.tachiyomi.data.connections.ConnectionsManager
import eu.kanade.tachiyomi.data.sync.service.GoogleDriveService
import eu.kanade.tachiyomi.network.RemoveAllCookiesCallback
import eu.kanade.tachiyomi.network.NetworkHelper
import eu.kanade.tachiyomi.util.system.toast
import java.io.InputStreamReader
import tachiyomi.core.common.preference.Preference
import tachiyomi.i18n.MR

/**
 * The meaning of first and second differs for each classId, as each branch below shows.
 */
internal class SettingsClickAction(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (classId) {
            0 -> {
                val state = this.second as SettingsEhScreen.FrontPageCategoriesDialogState
                // Joins the ten category states in this fixed order with commas, each turned into
                // text by SettingsEntryText(2), so list position decides each category's place in
                // the string passed to the callback.
                val categories = listOf(
                    state.doujinshi,
                    state.manga,
                    state.artistCg,
                    state.gameCg,
                    state.western,
                    state.nonH,
                    state.imageSet,
                    state.cosplay,
                    state.asianPorn,
                    state.misc,
                ).joinToString(
                    ",",
                    transform = SettingsEntryText(2),
                )
                (this.first as Function1<Any, Unit>).invoke(categories)
            }

            1 -> {
                val trustExtension = this.first as TrustExtension
                val context = this.second as Context
                // Deleting the stored trusted_extensions set, keyed as app state, empties the
                // trusted list, and the toast asks the user to restart.
                trustExtension.preferences.preferenceStore
                    .getStringSet(Preference.appStateKey("trusted_extensions"), emptySet())
                    .delete()
                context.toast(MR.strings.requires_app_restart)
            }

            // Runs the callback in first before opening the download page through the URI handler.
            2 -> {
                (this.first as Function0<Unit>).invoke()
                (this.second as AndroidUriHandler).openUri("https://shizuku.rikka.app/download")
            }

            // The callback in first runs before the encryptDatabase preference is switched on.
            3 -> {
                (this.first as Function0<Unit>).invoke()
                (this.second as SecurityPreferences).encryptDatabase().set(true)
            }

            4 -> {
                val networkHelper = this.first as NetworkHelper
                val context = this.second as Context
                // The toast is shown right after the removal request, without waiting for
                // RemoveAllCookiesCallback.
                networkHelper.cookieJar.manager.removeAllCookies(RemoveAllCookiesCallback())
                context.toast(MR.strings.cookies_cleared)
            }

            // Deletes the preference held in first, then asks for an app restart.
            5 -> {
                (this.first as Preference<Any>).delete()
                (this.second as Context).toast(MR.strings.requires_app_restart)
            }

            6 -> {
                val googleDriveService = this.first as GoogleDriveService
                val context = this.second as Context
                val jsonFactory = GsonFactory.getDefaultInstance()
                // The client secrets come from a JSON asset read as UTF-8 and feed an
                // authorization-code flow for the two Drive scopes.
                val secretsStream = googleDriveService.context.assets.open("client_secrets.json")
                val clientSecrets = GoogleClientSecrets.load(jsonFactory, InputStreamReader(secretsStream, charset("UTF-8")))
                // Offline access asks Google for a refresh token along with the access token.
                val flow = GoogleAuthorizationCodeFlow.Builder(
                    NetHttpTransport(),
                    jsonFactory,
                    clientSecrets,
                    listOf(
                        "https://www.googleapis.com/auth/drive.file",
                        "https://www.googleapis.com/auth/drive.appdata",
                    ),
                ).setAccessType("offline").build()
                // A forced approval prompt shows the consent screen on every sign-in, and the
                // redirect URI is the custom-scheme address the code is returned to.
                val authorizationUrl = flow.newAuthorizationUrl()
                    .setRedirectUri("eu.kanade.google.oauth:/oauth2redirect")
                    .setApprovalPrompt("force")
                    .build()
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(Uri.parse(authorizationUrl))
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

            // The scanned string comes back through the launcher's own result callback, not
            // through this method.
            7 -> (this.first as ManagedActivityResultLauncher<ScanOptions, String>).launch(this.second as ScanOptions)
            // Deletes the preference and resets the text field state to an empty string.
            8 -> {
                (this.first as Preference<Any>).delete()
                (this.second as MutableState<Any>).value = ""
            }

            9 -> {
                // Stores a LogoutConnectionDialog for the Discord connection in the dialog state
                // held in second.
                val connectionsManager = this.first as ConnectionsManager
                (this.second as MutableState<Any>).value = LogoutConnectionDialog(connectionsManager.discord)
            }

            10 -> {
                // Works like branch 0, but covers the seventeen language rows, joined by newlines
                // and formatted by SettingsEntryText(3).
                val state = this.second as SettingsEhScreen.LanguageDialogState
                val languages = listOf(
                    state.japanese,
                    state.english,
                    state.chinese,
                    state.dutch,
                    state.french,
                    state.german,
                    state.hungarian,
                    state.italian,
                    state.korean,
                    state.polish,
                    state.portuguese,
                    state.russian,
                    state.spanish,
                    state.thai,
                    state.vietnamese,
                    state.notAvailable,
                    state.other,
                ).joinToString(
                    "\n",
                    transform = SettingsEntryText(3),
                )
                (this.first as Function1<Any, Unit>).invoke(languages)
            }

            else -> {
                // An empty selection yields 0, and days with bits 1 and 4 yield 5. Duplicate
                // entries change nothing, because OR is idempotent.
                val iterator = (this.second as SnapshotStateList<SettingsSecurityScreen.DayOption>).listIterator()
                // Combine the selected days into one bit mask
                var days = 0
                while (iterator.hasNext()) {
                    days = days or iterator.next().day
                }
                (this.first as Function1<Any, Unit>).invoke(days)
            }
        }
    }
}
