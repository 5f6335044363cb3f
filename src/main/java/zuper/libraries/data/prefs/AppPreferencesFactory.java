package zuper.libraries.data.prefs;

import android.content.Context;

/**
 * Each get() returns a new AppPreferences for the provider's Context. Instances in one process
 * still read and write the same named preference files.
 */
public final class AppPreferencesFactory implements i.a.d<AppPreferences> {
    private final m.a.a<Context> contextProvider;

    public AppPreferencesFactory(m.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AppPreferencesFactory create(m.a.a<Context> contextProvider) {
        return new AppPreferencesFactory(contextProvider);
    }

    public static AppPreferences newInstance(Context context) {
        return new AppPreferences(context);
    }

    @Override
    public AppPreferences get() {
        return newInstance(this.contextProvider.get());
    }
}
