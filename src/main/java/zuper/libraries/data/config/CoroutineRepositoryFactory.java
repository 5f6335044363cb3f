package zuper.libraries.data.config;

import kotlinx.coroutines.k0;

import zuper.libraries.data.prefs.AppPreferences;

/**
 * Builds a LocationCache from preferences and a k0, in that argument order.
 */
public final class CoroutineRepositoryFactory implements i.a.d<LocationCache> {
    private final m.a.a<AppPreferences> prefsProvider;
    private final m.a.a<k0> scopeProvider;

    public CoroutineRepositoryFactory(m.a.a<AppPreferences> prefsProvider, m.a.a<k0> scopeProvider) {
        this.prefsProvider = prefsProvider;
        this.scopeProvider = scopeProvider;
    }

    public static CoroutineRepositoryFactory create(m.a.a<AppPreferences> prefsProvider, m.a.a<k0> scopeProvider) {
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
