/*
 * Builds a CacheDataSourceFactory from a Context provider and a Cache provider, resolving both
 * only when get() runs.
 */
package zuper.features.notes.videoplayer;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.Factory;

public final class CacheDataSourceFactory_Factory implements Factory<CacheDataSourceFactory> {
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<Cache> cacheProvider;

    public CacheDataSourceFactory_Factory(javax.inject.Provider<Context> contextProvider,
                                          javax.inject.Provider<Cache> cacheProvider) {
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Each call resolves the context first, then the cache, and returns a new
     * CacheDataSourceFactory, so its upstream factory and bandwidth meter are rebuilt every time.
     */
    @Override
    public CacheDataSourceFactory get() {
        return newInstance(contextProvider.get(), cacheProvider.get());
    }

    public static CacheDataSourceFactory_Factory create(javax.inject.Provider<Context> contextProvider,
                                                        javax.inject.Provider<Cache> cacheProvider) {
        return new CacheDataSourceFactory_Factory(contextProvider, cacheProvider);
    }

    /**
     * Direct construction path that bypasses the providers.
     */
    public static CacheDataSourceFactory newInstance(Context context, Cache cache) {
        return new CacheDataSourceFactory(context, cache);
    }
}
