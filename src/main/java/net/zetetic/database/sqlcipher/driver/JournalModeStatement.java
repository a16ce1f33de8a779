/*
 * Wraps another SQLite statement and forwards every bind, read, reset and close to it unchanged,
 * with one exception: each step that yields a row also reads column 0 as text and switches the
 * database's write-ahead logging on or off to match. The extra int, float and boolean helpers
 * convert their values and route through the forwarding methods, so the delegate does all the
 * work.
 */
package net.zetetic.database.sqlcipher.driver;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

class JournalModeStatement implements SQLiteStatement {
    private final SQLiteDatabase database;
    private final SQLiteStatement delegate;

    public JournalModeStatement(SQLiteDatabase database, SQLiteStatement statement) {
        this.database = database;
        this.delegate = statement;
    }

    @Override
    public void bindLong(int index, long value) {
        this.delegate.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        this.delegate.bindDouble(index, value);
    }

    @Override
    public void bindText(int index, String value) {
        this.delegate.bindText(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.delegate.bindBlob(index, value);
    }

    @Override
    public void bindNull(int index) {
        this.delegate.bindNull(index);
    }

    @Override
    public int getColumnCount() {
        return this.delegate.getColumnCount();
    }

    @Override
    public String getColumnName(int index) {
        return this.delegate.getColumnName(index);
    }

    @Override
    public int getColumnType(int index) {
        return this.delegate.getColumnType(index);
    }

    @Override
    public long getLong(int index) {
        return this.delegate.getLong(index);
    }

    @Override
    public double getDouble(int index) {
        return this.delegate.getDouble(index);
    }

    @Override
    public String getText(int index) {
        return this.delegate.getText(index);
    }

    @Override
    public byte[] getBlob(int index) {
        return this.delegate.getBlob(index);
    }

    @Override
    public boolean isNull(int index) {
        return this.delegate.isNull(index);
    }

    @Override
    public boolean step() {
        // The delegate steps first, so column 0 holds the row just produced before it is read.
        boolean hasMoreRows = this.delegate.step();
        // A step past the last row has no column 0 to read and leaves the flag as it is.
        if (!hasMoreRows) {
            return false;
        }
        // Keep the database's WAL flag in line with the journal mode the statement reported.
        if ("wal".equalsIgnoreCase(this.delegate.getText(0))) {
            this.database.enableWriteAheadLogging();
        } else {
            this.database.disableWriteAheadLogging();
        }
        return hasMoreRows;
    }

    @Override
    public void reset() {
        this.delegate.reset();
    }

    @Override
    public void clearBindings() {
        this.delegate.clearBindings();
    }

    @Override
    public void close() throws Exception {
        this.delegate.close();
    }

    /**
     * Builds the list in column index order from the forwarding getters; with zero columns it
     * returns an empty list.
     */
    public List<String> getColumnNames() {
        int count = getColumnCount();
        List<String> columnNames = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            columnNames.add(getColumnName(i));
        }
        return columnNames;
    }

    public float getFloat(int index) {
        // Narrows to float, so values beyond float precision are rounded.
        return (float) getDouble(index);
    }

    @Override
    public int getInt(int index) {
        // The cast keeps the low 32 bits, so 4294967297L reads as 1.
        return (int) getLong(index);
    }

    public void bindInt(int index, int value) {
        bindLong(index, value);
    }

    public void bindFloat(int index, float value) {
        bindDouble(index, value);
    }

    public void bindBoolean(int index, boolean value) {
        // Stores booleans as integers: true binds 1 and false binds 0.
        bindLong(index, value ? 1L : 0L);
    }
}
