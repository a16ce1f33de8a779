/*
 * Keeps a username and password in private shared preferences, each encrypted with AES-GCM under a
 * key held in the Android Keystore. replace encrypts both values before opening an edit, so an
 * encryption failure leaves the stored pair unchanged. Any failure in replace surfaces as
 * CloudStorageException.CredentialStorage. The key is created on first use and found again by its
 * alias afterwards.
 */
package eu.kanade.tachiyomi.data.cloud.blomp

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import eu.kanade.tachiyomi.App
import eu.kanade.tachiyomi.data.cloud.CloudStorageException

import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class BlompCredentialStore(private val context: App) {
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PreferencesName, Context.MODE_PRIVATE)
    }

    /**
     * Checks only that both entries exist and does not decrypt or validate them.
     */
    fun hasCredentials(): Boolean =
        UsernameKey in preferences && PasswordKey in preferences

    fun replace(credentials: Credentials) {
        try {
            val encryptedUsername = credentials.username.encrypt()
            val encryptedPassword = credentials.password.encrypt()
            // Both entries go into one edit, and commit writes synchronously, returning false if
            // the write failed.
            val written = preferences.edit()
                .putString(UsernameKey, encryptedUsername)
                .putString(PasswordKey, encryptedPassword)
                .commit()
            if (!written) {
                throw CloudStorageException.CredentialStorage()
            }
        } catch (exception: CloudStorageException.CredentialStorage) {
            // Rethrown unchanged so the exception raised for a failed commit is not wrapped again
            // by the general handler below.
            throw exception
        } catch (exception: Exception) {
            throw CloudStorageException.CredentialStorage(exception)
        }
    }

    data class Credentials(val username: String, val password: String)

    internal companion object {
        private const val PreferencesName = "iroha_blomp_credentials"
        private const val UsernameKey = "username"
        private const val PasswordKey = "password"
        private const val KeyAlias = "app.komikku.iroha.blomp.credentials"
        /**
         * Written as the first field of every stored value, and decrypt rejects any other prefix.
         */
        private const val Version = "1"
        private const val GcmTagLengthBits = 128

        // Stored as "version:iv:ciphertext", with IV and ciphertext Base64-encoded without wrapping.
        fun String.encrypt(): String {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // No IV is passed, so the cipher generates a fresh random one, which the key's
            // randomized-encryption requirement demands.
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
            val ciphertext = cipher.doFinal(toByteArray(Charsets.UTF_8))
            return listOf(
                Version,
                Base64.encodeToString(cipher.iv, Base64.NO_WRAP),
                Base64.encodeToString(ciphertext, Base64.NO_WRAP),
            ).joinToString(":")
        }

        fun String.decrypt(): String {
            val parts = split(":")
            // Base64 output contains no colon, so a valid value splits into exactly three parts.
            // Any other shape or version fails with IllegalArgumentException.
            require(parts.size == 3 && parts[0] == Version)
            val iv = Base64.decode(parts[1], Base64.NO_WRAP)
            val ciphertext = Base64.decode(parts[2], Base64.NO_WRAP)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(
                Cipher.DECRYPT_MODE,
                getOrCreateKey(),
                GCMParameterSpec(GcmTagLengthBits, iv),
            )
            // doFinal checks the 128-bit GCM tag and throws if the IV or ciphertext was altered.
            return cipher.doFinal(ciphertext).toString(Charsets.UTF_8)
        }

        fun getOrCreateKey(): SecretKey {
            // load(null) must run before the Android Keystore can be queried.
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            val existingKey = keyStore.getKey(KeyAlias, null) as? SecretKey
            if (existingKey != null) return existingKey

            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore",
            )
            keyGenerator.init(
                KeyGenParameterSpec.Builder(
                    KeyAlias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(true)
                    .build(),
            )
            // The key material stays inside the Keystore and is later found only by its alias.
            return keyGenerator.generateKey()
        }
    }
}
