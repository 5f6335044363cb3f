package zuper.libraries.data.config;

import kotlinx.coroutines.k0;

import zuper.libraries.data.prefs.AppPreferences;

/**
 * Builds a LocationCache from preferences and a k0, in that argument order.
 */
public final class CoroutineRepositoryFactory implements dagger.internal.Factory<LocationCache> {
    private final javax.inject.Provider<AppPreferences> prefsProvider;
    private final javax.inject.Provider<k0> scopeProvider;

    public CoroutineRepositoryFactory(javax.inject.Provider<AppPreferences> prefsProvider, javax.inject.Provider<k0> scopeProvider) {
        this.prefsProvider = prefsProvider;
        this.scopeProvider = scopeProvider;
    }

    public static CoroutineRepositoryFactory create(javax.inject.Provider<AppPreferences> prefsProvider, javax.inject.Provider<k0> scopeProvider) {
        return new CoroutineRepositoryFactory(prefsProvider, scopeProvider);
    }

    public static LocationCache newInstance(AppPreferences appPreferences, k0 scope) {
        return new LocationCache(appPreferences, scope);
    }

    @Override
    public LocationCache get() {
        return newInstance(this.prefsProvider.get(), this.scopeProvider.get());
    }
}
