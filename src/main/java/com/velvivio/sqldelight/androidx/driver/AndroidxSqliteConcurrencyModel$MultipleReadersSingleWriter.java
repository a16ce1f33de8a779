/*
 * Holds the reader pool sizes for WAL and non-WAL journaling and fixes the active reader count at
 * construction from the isWal flag. Equality and hashing use only the three constructor inputs;
 * the derived readerCount is left out because it always follows from them.
 */
package com.velvivio.sqldelight.androidx.driver;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import androidx.compose.runtime.OpaqueKey$$ExternalSyntheticOutline0;

public final class AndroidxSqliteConcurrencyModel$MultipleReadersSingleWriter implements AndroidxSqliteConcurrencyModel {
    public final boolean isWal;
    public final int nonWalCount;
    public final int readerCount;
    public final int walCount;

    public AndroidxSqliteConcurrencyModel$MultipleReadersSingleWriter(int nonWalCount, int walCount, boolean isWal) {
        this.isWal = isWal;
        this.nonWalCount = nonWalCount;
        this.walCount = walCount;
        // Chosen once and never updated: nonWalCount 4, walCount 8 and isWal true give 8, and the
        // same counts with isWal false give 4.
        this.readerCount = isWal ? walCount : nonWalCount;
    }

    @Override
    public final int getReaderCount() {
        return this.readerCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidxSqliteConcurrencyModel$MultipleReadersSingleWriter)) {
            return false;
        }
        AndroidxSqliteConcurrencyModel$MultipleReadersSingleWriter other = (AndroidxSqliteConcurrencyModel$MultipleReadersSingleWriter) obj;
        return this.isWal == other.isWal && this.nonWalCount == other.nonWalCount && this.walCount == other.walCount;
    }

    @Override
    public final int hashCode() {
        // Starts from the isWal hash times 31, passes nonWalCount, that result and 31 to the
        // helper, then adds the walCount hash, so it covers the same fields that equals compares.
        int result = Boolean.hashCode(this.isWal) * 31;
        int combined = IntIntPair$$ExternalSyntheticOutline0.m(this.nonWalCount, result, 31);
        return Integer.hashCode(this.walCount) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MultipleReadersSingleWriter(isWal=").append(this.isWal)
                .append(", nonWalCount=").append(this.nonWalCount).append(", walCount=");
        return OpaqueKey$$ExternalSyntheticOutline0.m(this.walCount, ")", builder);
    }
}
