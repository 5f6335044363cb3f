/*
 * A Dagger factory for AppUtils. It holds one provider per constructor dependency and pulls a
 * fresh value from each on every get call. It then passes them to provideInstance, which calls the
 * AppUtils constructor. The static create method builds the factory from the same four providers.
 */
package zuper.libraries.core.util;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.config.ConfigManager;

public final class AppUtilsFactory implements Factory<AppUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> sessionRepoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ConfigManager> attendanceRepoProvider;

  public AppUtilsFactory(Provider<Context> contextProvider,
      Provider<AppPreferences> sessionRepoProvider, Provider<Gson> gsonProvider,
      Provider<ConfigManager> attendanceRepoProvider) {
    this.contextProvider = contextProvider;
    this.sessionRepoProvider = sessionRepoProvider;
    this.gsonProvider = gsonProvider;
    this.attendanceRepoProvider = attendanceRepoProvider;
  }

  @Override
  public AppUtils get() {
    // No caching happens here, so each get builds a new AppUtils; any scoping must come from the
    // component that owns the factory.
    return provideInstance(contextProvider.get(), sessionRepoProvider.get(), gsonProvider.get(), attendanceRepoProvider.get());
  }

  public static AppUtilsFactory create(Provider<Context> contextProvider,
      Provider<AppPreferences> sessionRepoProvider, Provider<Gson> gsonProvider,
      Provider<ConfigManager> attendanceRepoProvider) {
    return new AppUtilsFactory(contextProvider, sessionRepoProvider, gsonProvider, attendanceRepoProvider);
  }

  public static AppUtils provideInstance(Context context,
      AppPreferences sessionRepo, Gson gson,
      ConfigManager attendanceRepo) {
    return new AppUtils(context, sessionRepo, gson, attendanceRepo);
  }
}
