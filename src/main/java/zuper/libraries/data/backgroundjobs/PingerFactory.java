/*
 * Supplies Pinger instances for Dagger injection. Five providers are held, one per constructor
 * dependency. Each get() call asks every provider for a value and builds a new Pinger from them.
 * create is the static way to build the factory, and newPinger builds a Pinger directly from ready
 * values, with the arguments in the same order as the Pinger constructor.
 */
package zuper.libraries.data.backgroundjobs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.SessionStore;
import zuper.libraries.data.misc.MiscRepository;

public final class PingerFactory implements Factory<Pinger> {
    private final Provider<Context> contextProvider;
    private final Provider<SessionStore> prefsProvider;
    private final Provider<ConfigManager> settingsProvider;
    private final Provider<AppPreferences> databaseProvider;
    private final Provider<MiscRepository> apiProvider;

    public PingerFactory(Provider<Context> contextProvider, Provider<SessionStore> prefsProvider, Provider<ConfigManager> settingsProvider, Provider<AppPreferences> databaseProvider, Provider<MiscRepository> apiProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.settingsProvider = settingsProvider;
        this.databaseProvider = databaseProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public Pinger get() {
        // Every call asks each provider again and constructs a new Pinger, so this factory itself
        // caches nothing.
        return newPinger(contextProvider.get(), prefsProvider.get(), settingsProvider.get(), databaseProvider.get(), apiProvider.get());
    }

    public static PingerFactory create(Provider<Context> contextProvider, Provider<SessionStore> prefsProvider, Provider<ConfigManager> settingsProvider, Provider<AppPreferences> databaseProvider, Provider<MiscRepository> apiProvider) {
        return new PingerFactory(contextProvider, prefsProvider, settingsProvider, databaseProvider, apiProvider);
    }

    /**
     * The parameter order here must match the Pinger constructor, because values are passed
     * straight through.
     */
    public static Pinger newPinger(Context context, SessionStore prefsAb, ConfigManager appSettingsAb, AppPreferences appPreferences, MiscRepository apiAb) {
        return new Pinger(context, prefsAb, appSettingsAb, appPreferences, apiAb);
    }
}
