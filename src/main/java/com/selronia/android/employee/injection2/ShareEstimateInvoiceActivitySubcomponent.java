/*
 * Declares the injector that fills a ShareEstimateInvoiceActivity, plus a nested factory type that
 * builds that injector for it.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.estimate_invoice_common.share.ShareEstimateInvoiceActivity;

public interface ShareEstimateInvoiceActivitySubcomponent extends AndroidInjector<ShareEstimateInvoiceActivity> {
    interface Builder extends AndroidInjector.Factory<ShareEstimateInvoiceActivity> {
    }
}
