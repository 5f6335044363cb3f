/*
 * A Dagger factory that builds a LocationCache from an AppPreferences and a CoroutineScope, each
 * fetched from its provider when get runs. Nothing is cached here, so every get returns a new
 * LocationCache.
 */
package zuper.libraries.data.config;

import kotlinx.coroutines.CoroutineScope;

import zuper.libraries.data.prefs.AppPreferences;

/**
 * Builds a LocationCache from preferences and a CoroutineScope, in that argument order.
 */
public final class CoroutineRepositoryFactory implements dagger.internal.Factory<LocationCache> {
    private final javax.inject.Provider<AppPreferences> prefsProvider;
    private final javax.inject.Provider<CoroutineScope> scopeProvider;

    public CoroutineRepositoryFactory(javax.inject.Provider<AppPreferences> prefsProvider, javax.inject.Provider<CoroutineScope> scopeProvider) {
        this.prefsProvider = prefsProvider;
        this.scopeProvider = scopeProvider;
    }

    public static CoroutineRepositoryFactory create(javax.inject.Provider<AppPreferences> prefsProvider, javax.inject.Provider<CoroutineScope> scopeProvider) {
        return new CoroutineRepositoryFactory(prefsProvider, scopeProvider);
    }

    public static LocationCache newInstance(AppPreferences appPreferences, CoroutineScope scope) {
        return new LocationCache(appPreferences, scope);
    }

    /**
     * The providers are read in argument order, preferences first and then scope; swapping them
     * would not compile because the two types differ.
     */
    @Override
    public LocationCache get() {
        return newInstance(this.prefsProvider.get(), this.scopeProvider.get());
    }
}
