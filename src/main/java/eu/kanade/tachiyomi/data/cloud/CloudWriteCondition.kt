/*
 * Holds optional write preconditions; by default ifMatch is null and ifNoneMatch is false.
 */
package eu.kanade.tachiyomi.data.cloud

data class CloudWriteCondition(
    val ifMatch: String? = null,
    val ifNoneMatch: Boolean = false,
)
