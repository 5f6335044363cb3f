/*
 * Dagger factory with no dependencies for EstimateInvoiceIntentFactory. Only the factory is
 * shared, built lazily through InstanceHolder on the first instance() call, while every get()
 * returns a newly constructed EstimateInvoiceIntentFactory.
 */
package zuper.features.estimate_invoice_common.navigation;

public final class EstimateSingletonProvider implements dagger.internal.Factory<EstimateInvoiceIntentFactory> {
  @Override
  public EstimateInvoiceIntentFactory get() {
    return newInstance();
  }

  public static EstimateSingletonProvider instance() {
    return InstanceHolder.INSTANCE;
  }

  public static EstimateInvoiceIntentFactory newInstance() {
    return new EstimateInvoiceIntentFactory();
  }

  private static final class InstanceHolder {
    private static final EstimateSingletonProvider INSTANCE = new EstimateSingletonProvider();
  }
}
