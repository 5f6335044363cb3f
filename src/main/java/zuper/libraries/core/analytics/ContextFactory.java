/*
 * Dagger factory that turns a Context provider into a fresh EstimateLineItem on each get(). It
 * builds through the static newInstance, so injected and direct callers share one construction
 * path.
 */
package zuper.libraries.core.analytics;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<EstimateLineItem> {
  private final javax.inject.Provider<Context> contextProvider;

  public ContextFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EstimateLineItem get() {
    return newInstance(contextProvider.get());
  }

  public static ContextFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static EstimateLineItem newInstance(Context context) {
    return new EstimateLineItem(context);
  }
}
