/*
 * Declares the member injector for EstimateInvoiceActivity, with a nested Builder acting as the
 * AndroidInjector.Factory that creates it.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.estimate_invoice_common.estimateinvoice.EstimateInvoiceActivity;

public interface EstimateInvoiceActivitySubcomponent extends AndroidInjector<EstimateInvoiceActivity> {

    interface Builder extends AndroidInjector.Factory<EstimateInvoiceActivity> {
    }
}
