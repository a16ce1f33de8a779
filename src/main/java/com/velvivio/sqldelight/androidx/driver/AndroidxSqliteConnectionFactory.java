/*
 * Declares how SQLite connections are opened by file name, and gives access to a SQLiteDriver.
 */
package com.velvivio.sqldelight.androidx.driver;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;

public interface AndroidxSqliteConnectionFactory {
    SQLiteConnection createConnection(String fileName);

    SQLiteDriver getDriver();
}
