/*
 * Creates, once at class load, the shared static composition local LocalImageLoader, whose default
 * value comes from a DomainModule$$ExternalSyntheticLambda45 built with argument 6.
 */
package com.mohamedrejeb.richeditor.model;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import eu.kanade.domain.DomainModule$$ExternalSyntheticLambda45;

public abstract class ImageLoaderKt {
    public static final StaticProvidableCompositionLocal LocalImageLoader;

    static {
        DomainModule$$ExternalSyntheticLambda45 lambda = new DomainModule$$ExternalSyntheticLambda45(6);
        LocalImageLoader = new StaticProvidableCompositionLocal(lambda);
    }
}
