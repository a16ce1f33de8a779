/*
 * Declares a statement contract: bind parameters by index with boxed values that can be null, then
 * execute, run a query through a mapper, reset, or close.
 */
package com.velvivio.sqldelight.androidx.driver;

import kotlin.jvm.functions.Function1;

public interface AndroidxStatement {
    void bindBoolean(int index, Boolean value);

    void bindBytes(int index, byte[] value);

    void bindDouble(int index, Double value);

    void bindLong(int index, Long value);

    void bindString(int index, String value);

    void close();

    void execute();

    Object executeQuery(Function1 mapper);

    void reset();
}
