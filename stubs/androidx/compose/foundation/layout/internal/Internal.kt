// Stand-in for Compose foundation layout's internal error helper (androidx.compose.foundation.layout.internal).
package androidx.compose.foundation.layout.internal

fun throwIllegalArgumentException(message: String): Nothing = throw IllegalArgumentException(message)
