/*
 * Runs only at class load: sets initialized to zero and wraps a
 * DomainModule$$ExternalSyntheticLambda45 built with argument 8 in a new LazyValueHolder.
 */
package com.mohamedrejeb.richeditor.ui.material3;

import androidx.compose.runtime.LazyValueHolder;

import eu.kanade.domain.DomainModule$$ExternalSyntheticLambda45;

public abstract class ShapesExtKt {
    public static final int initialized;

    static {
        initialized = 0;
        DomainModule$$ExternalSyntheticLambda45 lambda = new DomainModule$$ExternalSyntheticLambda45(8);
        new LazyValueHolder(lambda);
    }
}
