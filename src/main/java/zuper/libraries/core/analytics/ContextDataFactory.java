package zuper.libraries.core.analytics;

import android.content.Context;

import zuper.libraries.data.config.ConfigManager;

/**
 * Each get() builds a new EstimateStatusHistory from the current context and config. The arguments
 * are passed in constructor order, context first.
 */
public final class ContextDataFactory implements i.a.d<EstimateStatusHistory> {
  private final m.a.a<Context> contextProvider;

  private final m.a.a<ConfigManager> dataProvider;

  public ContextDataFactory(m.a.a<Context> contextProvider,
      m.a.a<ConfigManager> dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public EstimateStatusHistory get() {
    return newInstance(contextProvider.get(), dataProvider.get());
  }

  public static ContextDataFactory create(m.a.a<Context> contextProvider,
      m.a.a<ConfigManager> dataProvider) {
    return new ContextDataFactory(contextProvider, dataProvider);
  }

  public static EstimateStatusHistory newInstance(Context context, ConfigManager data) {
    return new EstimateStatusHistory(context, data);
  }
}
