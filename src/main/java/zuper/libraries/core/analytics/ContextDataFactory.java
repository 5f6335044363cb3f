/*
 * Supplies EstimateStatusHistory instances to Dagger. It takes a Context and a ConfigManager from
 * two providers and passes them to the constructor. get() delegates to the static newInstance, so
 * injected and direct construction follow one path.
 */
package zuper.libraries.core.analytics;

import android.content.Context;

import zuper.libraries.data.config.ConfigManager;

public final class ContextDataFactory implements dagger.internal.Factory<EstimateStatusHistory> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<ConfigManager> dataProvider;

  public ContextDataFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ConfigManager> dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public EstimateStatusHistory get() {
    // Each call asks both providers again and returns a new object; nothing is cached here.
    return newInstance(contextProvider.get(), dataProvider.get());
  }

  public static ContextDataFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ConfigManager> dataProvider) {
    return new ContextDataFactory(contextProvider, dataProvider);
  }

  public static EstimateStatusHistory newInstance(Context context, ConfigManager data) {
    return new EstimateStatusHistory(context, data);
  }
}
