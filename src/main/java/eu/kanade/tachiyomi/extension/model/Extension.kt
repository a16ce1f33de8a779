package eu.kanade.tachiyomi.extension.model

/**
 * An installed source extension. Only the untrusted kind the trust dialog reports.
 */
sealed class Extension {
    abstract val name: String
    abstract val pkgName: String

    data class Untrusted(
        override val name: String,
        override val pkgName: String,
        val versionName: String,
        val versionCode: Long,
        val signatureHash: String,
    ) : Extension()
}
