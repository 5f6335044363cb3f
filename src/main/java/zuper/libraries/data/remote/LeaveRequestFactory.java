package zuper.libraries.data.remote;

import zuper.libraries.data.remote.auth.AuthInterceptor;

import javax.inject.Provider;

import dagger.internal.Factory;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.SessionStore;

/**
 * Dagger factory that builds an AuthInterceptor from a ConfigManager, a SessionStore and a String.
 */
public final class LeaveRequestFactory implements Factory<AuthInterceptor> {

    private final Provider<ConfigManager> primaryProvider;

    private final Provider<SessionStore> secondaryProvider;

    private final Provider<String> mApiUrl;

    public LeaveRequestFactory(Provider<ConfigManager> provider,
                               Provider<SessionStore> provider2,
                               Provider<String> provider3) {
        primaryProvider = provider;
        secondaryProvider = provider2;
        mApiUrl = provider3;
    }

    public static LeaveRequestFactory create(Provider<ConfigManager> provider,
                                             Provider<SessionStore> provider2,
                          Provider<String> provider3) {
        return new LeaveRequestFactory(provider, provider2, provider3);
    }

    public static AuthInterceptor provide(ConfigManager tokenStore,
                                          SessionStore userStore,
                       String apiUrl) {
        return new AuthInterceptor(tokenStore, userStore, apiUrl);
    }

    @Override
    public AuthInterceptor get() {
        // All three providers are resolved on every call, so each get returns a new interceptor
        // built from their current values.
        return provide(primaryProvider.get(), secondaryProvider.get(), mApiUrl.get());
    }
}
