package zuper.libraries.core.analytics;

import android.content.Context;

/**
 * Each get() returns a new EstimateLineItem built from the current context. No instance is reused.
 */
public final class ContextFactory implements i.a.d<EstimateLineItem> {
  private final m.a.a<Context> contextProvider;

  public ContextFactory(m.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EstimateLineItem get() {
    return newInstance(contextProvider.get());
  }

  public static ContextFactory create(m.a.a<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static EstimateLineItem newInstance(Context context) {
    return new EstimateLineItem(context);
  }
}
