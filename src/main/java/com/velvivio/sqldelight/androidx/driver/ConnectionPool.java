/*
 * Pool contract that can be closed: a reader is released by passing that connection back, the
 * writer release takes no argument, and the journal mode is set through a given action.
 */
package com.velvivio.sqldelight.androidx.driver;

import androidx.compose.material3.DatePickerKt$$ExternalSyntheticLambda31;
import androidx.sqlite.SQLiteConnection;

public interface ConnectionPool extends AutoCloseable {
    SQLiteConnection acquireReaderConnection();

    SQLiteConnection acquireWriterConnection();

    void releaseReaderConnection(SQLiteConnection connection);

    void releaseWriterConnection();

    Object setJournalMode_0iQ1_z0(DatePickerKt$$ExternalSyntheticLambda31 action);
}
