/*
 * Builds AuthInterceptor instances for Dagger. It keeps Providers for the Context, AppPreferences
 * and EventBus, and each get() pulls a current value from every Provider and passes them to the
 * AuthInterceptor constructor. The static create and newInstance serve graph code that holds
 * either the Providers or the three values themselves.
 */
package zuper.libraries.data.remote.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import zuper.libraries.data.config.EventBus;
import zuper.libraries.data.prefs.AppPreferences;

public final class ClientFactory implements Factory<AuthInterceptor> {
    private final Provider<Context> context;
    private final Provider<AppPreferences> cache;
    private final Provider<EventBus> client;

    public ClientFactory(Provider<Context> context,
                         Provider<AppPreferences> cache, Provider<EventBus> client) {
        this.context = context;
        this.cache = cache;
        this.client = client;
    }

    public static ClientFactory create(Provider<Context> context,
                                       Provider<AppPreferences> cache,
                                       Provider<EventBus> client) {
        return new ClientFactory(context, cache, client);
    }

    public static AuthInterceptor newInstance(
            Context context,
            AppPreferences cache,
            EventBus client) {
        return new AuthInterceptor(
                context,
                cache,
                client
        );
    }

    /**
     * A new interceptor is built on every call. This factory adds no caching, so any
     * single-instance scoping must come from whatever wraps it.
     */
    @Override
    public AuthInterceptor get() {
        return newInstance(
                context.get(),
                cache.get(),
                client.get());
    }
}
