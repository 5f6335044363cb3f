package zuper.libraries.core.providers;

import android.content.Context;

import zuper.libraries.data.prefs.AppPreferences;

/**
 * Each get() builds a new ServerUrlManager. The preferences come before the context here, matching
 * the constructor's order.
 */
public final class DataContextFactory implements i.a.d<ServerUrlManager> {
  private final m.a.a<AppPreferences> dataProvider;

  private final m.a.a<Context> contextProvider;

  public DataContextFactory(m.a.a<AppPreferences> dataProvider,
      m.a.a<Context> contextProvider) {
    this.dataProvider = dataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServerUrlManager get() {
    return newInstance(dataProvider.get(), contextProvider.get());
  }

  public static DataContextFactory create(m.a.a<AppPreferences> dataProvider,
      m.a.a<Context> contextProvider) {
    return new DataContextFactory(dataProvider, contextProvider);
  }

  public static ServerUrlManager newInstance(AppPreferences data, Context context) {
    return new ServerUrlManager(data, context);
  }
}
