/*
 * Dagger factory that builds a new ServerUrlManager on every get() from an AppPreferences and a
 * Context, each read from its provider at that moment.
 */
package zuper.libraries.core.providers;

import android.content.Context;

import zuper.libraries.data.prefs.AppPreferences;

public final class DataContextFactory implements dagger.internal.Factory<ServerUrlManager> {
  private final javax.inject.Provider<AppPreferences> dataProvider;

  private final javax.inject.Provider<Context> contextProvider;

  public DataContextFactory(javax.inject.Provider<AppPreferences> dataProvider,
      javax.inject.Provider<Context> contextProvider) {
    this.dataProvider = dataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServerUrlManager get() {
    return newInstance(dataProvider.get(), contextProvider.get());
  }

  public static DataContextFactory create(javax.inject.Provider<AppPreferences> dataProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new DataContextFactory(dataProvider, contextProvider);
  }

  /**
   * Preferences come first, then Context, matching the ServerUrlManager constructor; since the
   * types differ, a swap would not compile.
   */
  public static ServerUrlManager newInstance(AppPreferences data, Context context) {
    return new ServerUrlManager(data, context);
  }
}
