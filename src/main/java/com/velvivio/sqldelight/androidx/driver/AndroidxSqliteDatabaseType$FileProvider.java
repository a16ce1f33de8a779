/*
 * Wraps a single database file path provider as a value object whose equality, hash and text form
 * all come from that provider.
 */
package com.velvivio.sqldelight.androidx.driver;

import coil3.gif.AnimatedImageDecoder$$ExternalSyntheticLambda0;

public final class AndroidxSqliteDatabaseType$FileProvider {
    public final AnimatedImageDecoder$$ExternalSyntheticLambda0 databaseFilePathProvider;

    public AndroidxSqliteDatabaseType$FileProvider(AnimatedImageDecoder$$ExternalSyntheticLambda0 databaseFilePathProvider) {
        // Null is not rejected here, but equals and hashCode dereference the provider, so a null
        // provider makes them throw NullPointerException.
        this.databaseFilePathProvider = databaseFilePathProvider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AndroidxSqliteDatabaseType$FileProvider) && this.databaseFilePathProvider.equals(((AndroidxSqliteDatabaseType$FileProvider) obj).databaseFilePathProvider);
    }

    @Override
    public final int hashCode() {
        return this.databaseFilePathProvider.hashCode();
    }

    @Override
    public final String toString() {
        return "FileProvider(databaseFilePathProvider=" + this.databaseFilePathProvider + ")";
    }
}
