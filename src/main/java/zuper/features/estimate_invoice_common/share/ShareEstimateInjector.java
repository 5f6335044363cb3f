/*
 * Helpers that write a ShareEstimateInvoiceActivity's fields directly: injectShareHelper stores
 * the AppUtils in commonUtils, and injectViewModelFactory stores the factory, both before the
 * activity uses them.
 */
package zuper.features.estimate_invoice_common.share;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.core.util.AppUtils;

public final class ShareEstimateInjector {
  public static void injectShareHelper(ShareEstimateInvoiceActivity instance,
      AppUtils commonUtils) {
    instance.commonUtils = commonUtils;
  }

  public static void injectViewModelFactory(ShareEstimateInvoiceActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
