/*
 * Gives each cloud storage failure its own subclass under one sealed base, so a when over the type
 * is exhaustive and each case carries a fixed message. Only the network, timeout,
 * credential-storage and invalid-response cases can wrap an underlying cause.
 */
package eu.kanade.tachiyomi.data.cloud

import java.io.IOException

sealed class CloudStorageException(
    message: String,
    cause: Throwable? = null,
) : Exception(message, cause) {
    class NotConfigured : CloudStorageException("Cloud storage is not configured")

    class Authentication : CloudStorageException("Authentication failed")

    class InvalidCredentials : CloudStorageException("Cloud storage credentials are invalid")

    class CredentialStorage(cause: Exception? = null) :
        CloudStorageException("Secure credential storage failed", cause)

    class AccessDenied : CloudStorageException("Storage access was denied")

    class NotFound : CloudStorageException("Cloud object was not found")

    class Conflict : CloudStorageException("Cloud object changed concurrently")

    class QuotaExceeded : CloudStorageException("Cloud storage quota was exceeded")

    class Network(cause: IOException? = null) : CloudStorageException("Cloud storage is unavailable", cause)

    class Timeout(cause: Exception? = null) : CloudStorageException("Cloud storage request timed out", cause)

    class UnsafeEndpoint : CloudStorageException("Blomp returned an untrusted storage endpoint")

    class InvalidResponse(cause: Exception? = null) :
        CloudStorageException("Cloud storage returned an invalid response", cause)

    /**
     * Keeps the numeric status so callers can branch on it; the status also appears in the
     * message, so code 503 gives "Cloud storage request failed with HTTP 503".
     */
    class Http(val code: Int) : CloudStorageException("Cloud storage request failed with HTTP $code")
}
