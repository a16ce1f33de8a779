/*
 * Holds one row of library_updates_errors_messages: its _id and message text.
 */
package tachiyomi.data

data class LibraryUpdateErrorMessage(
    val _id: Long,
    val message: String,
)
