/*
 * Gives a SqlDriver transaction support only, and declares no queries.
 */
package tachiyomi.data

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

class LibraryUpdateErrorQueries(
    driver: SqlDriver,
) : TransacterImpl(driver)
