/*
 * Gives typed access to the extension_repos table: three reads and one insert. Each read returns a
 * Query that runs its SQL on the driver and passes each cursor row to a caller-supplied mapper.
 * The mapper reads columns 0 to 4 in SELECT order, and only short_name may be null. All three
 * reads watch the "extension_repos" table. Insert notifies that table after writing, so anyone
 * observing these queries is told to re-run them.
 */
package tachiyomi.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class Extension_reposQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Reads every row with no WHERE or ORDER BY, so row order is whatever the database yields; an
   * empty table gives an empty result.
   */
  public fun <T : Any> findAll(mapper: (
    base_url: String,
    name: String,
    short_name: String?,
    website: String,
    signing_key_fingerprint: String,
  ) -> T): Query<T> = Query(633968516, arrayOf("extension_repos"), driver, "extension_repos.sq",
      "findAll", """
  |SELECT extension_repos.base_url, extension_repos.name, extension_repos.short_name, extension_repos.website, extension_repos.signing_key_fingerprint
  |FROM extension_repos
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  /**
   * Matches base_url by exact equality; when no row matches, the query yields no rows rather than
   * failing here.
   */
  public fun <T : Any> findOne(base_url: String, mapper: (
    base_url: String,
    name: String,
    short_name: String?,
    website: String,
    signing_key_fingerprint: String,
  ) -> T): Query<T> = FindOneQuery(base_url) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  /**
   * If several repos share a fingerprint, every matching row comes back, so a caller that expects
   * one row must handle more.
   */
  public fun <T : Any> findOneBySigningKeyFingerprint(fingerprint: String, mapper: (
    base_url: String,
    name: String,
    short_name: String?,
    website: String,
    signing_key_fingerprint: String,
  ) -> T): Query<T> = FindOneBySigningKeyFingerprintQuery(fingerprint) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  public fun insert(
    base_url: String,
    name: String,
    short_name: String?,
    website: String,
    signing_key_fingerprint: String,
  ): QueryResult<Long> {
    // The 5 is the parameter count, and bind indices 0 to 4 follow the INSERT column list;
    // changing the order of one without the other stores values in the wrong columns.
    val result = driver.execute(-1828555555, """
        |INSERT INTO extension_repos(base_url, name, short_name, website, signing_key_fingerprint)
        |VALUES (?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
          bindString(0, base_url)
          bindString(1, name)
          // A null short_name binds SQL NULL.
          bindString(2, short_name)
          bindString(3, website)
          bindString(4, signing_key_fingerprint)
        }
    // This runs only after the write, so listeners re-query and see the new row.
    notifyQueries(-1828555555) { emit ->
      emit("extension_repos")
    }
    return result
  }

  /**
   * Keeps the bound base_url so that every execution, including re-runs after a table
   * notification, binds the same value.
   */
  public inner class FindOneQuery<out T : Any>(
    public val base_url: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("extension_repos", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("extension_repos", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(633982025, """
    |SELECT extension_repos.base_url, extension_repos.name, extension_repos.short_name, extension_repos.website, extension_repos.signing_key_fingerprint
    |FROM extension_repos
    |WHERE base_url = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, base_url)
    }

    override fun toString(): String = "extension_repos.sq:findOne"
  }

  public inner class FindOneBySigningKeyFingerprintQuery<out T : Any>(
    public val fingerprint: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("extension_repos", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("extension_repos", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1455378742, """
    |SELECT extension_repos.base_url, extension_repos.name, extension_repos.short_name, extension_repos.website, extension_repos.signing_key_fingerprint
    |FROM extension_repos
    |WHERE signing_key_fingerprint = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, fingerprint)
    }

    override fun toString(): String = "extension_repos.sq:findOneBySigningKeyFingerprint"
  }
}
