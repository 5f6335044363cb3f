/*
 * Dagger factory with no dependencies for EstimateInvoiceEditIntentFactory. The factory itself is
 * one lazily created instance held in InstanceHolder, but each get() call still constructs a new
 * EstimateInvoiceEditIntentFactory.
 */
package zuper.features.estimate_invoice_common.navigation;

public final class EstimateProvider implements dagger.internal.Factory<EstimateInvoiceEditIntentFactory> {
  @Override
  public EstimateInvoiceEditIntentFactory get() {
    return newInstance();
  }

  public static EstimateProvider instance() {
    return InstanceHolder.INSTANCE;
  }

  public static EstimateInvoiceEditIntentFactory newInstance() {
    return new EstimateInvoiceEditIntentFactory();
  }

  private static final class InstanceHolder {
    private static final EstimateProvider INSTANCE = new EstimateProvider();
  }
}
