/*
 * A Dagger factory that creates a new AppPreferences from the injected Context each time get is
 * called; newInstance offers the same construction without a provider.
 */
package zuper.libraries.data.prefs;

import android.content.Context;

public final class AppPreferencesFactory implements dagger.internal.Factory<AppPreferences> {
    private final javax.inject.Provider<Context> contextProvider;

    public AppPreferencesFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AppPreferencesFactory create(javax.inject.Provider<Context> contextProvider) {
        return new AppPreferencesFactory(contextProvider);
    }

    public static AppPreferences newInstance(Context context) {
        return new AppPreferences(context);
    }

    /**
     * The Context is used only in the AppPreferences constructor to open the two files, and
     * AppPreferences keeps no field referring to it.
     */
    @Override
    public AppPreferences get() {
        return newInstance(this.contextProvider.get());
    }
}
