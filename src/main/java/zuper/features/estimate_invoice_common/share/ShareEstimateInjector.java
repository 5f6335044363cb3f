package zuper.features.estimate_invoice_common.share;

import androidx.lifecycle.l0;

import zuper.libraries.core.util.AppUtils;

/**
 * Assigns ShareEstimateInvoiceActivity fields directly; injectShareHelper fills commonUtils, so
 * both fields need package visibility.
 */
public final class ShareEstimateInjector {
  public static void injectShareHelper(ShareEstimateInvoiceActivity instance,
      AppUtils commonUtils) {
    instance.commonUtils = commonUtils;
  }

  public static void injectViewModelFactory(ShareEstimateInvoiceActivity instance,
      l0.b viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
