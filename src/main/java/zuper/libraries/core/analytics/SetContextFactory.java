/*
 * Builds an AnalyticsService for Dagger from a Context and a set of AnalyticsTracker instances,
 * each fetched from its provider at the moment get() runs.
 */
package zuper.libraries.core.analytics;

import android.content.Context;

import java.util.Set;

public final class SetContextFactory implements dagger.internal.Factory<AnalyticsService> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<Set<AnalyticsTracker>> setProvider;

  public SetContextFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Set<AnalyticsTracker>> setProvider) {
    this.contextProvider = contextProvider;
    this.setProvider = setProvider;
  }

  @Override
  public AnalyticsService get() {
    return newInstance(contextProvider.get(), setProvider.get());
  }

  public static SetContextFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Set<AnalyticsTracker>> setProvider) {
    return new SetContextFactory(contextProvider, setProvider);
  }

  /**
   * Takes ready values instead of providers, while create stores providers. Generated code can use
   * either without an instance of this factory; setArg1 is the tracker set, passed to the
   * constructor as received.
   */
  public static AnalyticsService newInstance(Context context,
      Set<AnalyticsTracker> setArg1) {
    return new AnalyticsService(context, setArg1);
  }
}
