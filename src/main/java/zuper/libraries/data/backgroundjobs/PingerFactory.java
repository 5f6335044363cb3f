package zuper.libraries.data.backgroundjobs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.repository.ping.PingRepository;
import zuper.libraries.data.settings.AppSettings;
import zuper.libraries.data.settings.Prefs;

/**
 * Dagger-style factory for Pinger. get() asks every provider again on each call, so each call
 * builds a new Pinger from whatever the providers return.
 */
public final class PingerFactory implements Factory<Pinger> {
    private final Provider<Context> contextProvider;
    private final Provider<Prefs> prefsProvider;
    private final Provider<AppSettings> settingsProvider;
    private final Provider<AppPreferences> databaseProvider;
    private final Provider<PingRepository> apiProvider;

    public PingerFactory(Provider<Context> contextProvider, Provider<Prefs> prefsProvider, Provider<AppSettings> settingsProvider, Provider<AppPreferences> databaseProvider, Provider<PingRepository> apiProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.settingsProvider = settingsProvider;
        this.databaseProvider = databaseProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public Pinger get() {
        // Argument order must match newPinger and the Pinger constructor: context, prefs,
        // settings, preferences, repository.
        return newPinger(contextProvider.get(), prefsProvider.get(), settingsProvider.get(), databaseProvider.get(), apiProvider.get());
    }

    public static PingerFactory create(Provider<Context> contextProvider, Provider<Prefs> prefsProvider, Provider<AppSettings> settingsProvider, Provider<AppPreferences> databaseProvider, Provider<PingRepository> apiProvider) {
        return new PingerFactory(contextProvider, prefsProvider, settingsProvider, databaseProvider, apiProvider);
    }

    /**
     * Builds a Pinger from ready instances, without going through providers.
     */
    public static Pinger newPinger(Context context, Prefs prefsAb, AppSettings appSettingsAb, AppPreferences appPreferences, PingRepository apiAb) {
        return new Pinger(context, prefsAb, appSettingsAb, appPreferences, apiAb);
    }
}
