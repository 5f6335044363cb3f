/*
 * Declares the dagger.android injector for EstimateInvoiceNewAttachmentActivity, with a nested
 * Factory that creates such an injector when given an instance of that activity.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.estimate_invoice_common.estimateinvoiceattachment.EstimateInvoiceNewAttachmentActivity;

public interface EstimateInvoiceNewAttachmentActivityInjector extends AndroidInjector<EstimateInvoiceNewAttachmentActivity> {
    interface Factory extends AndroidInjector.Factory<EstimateInvoiceNewAttachmentActivity> {
    }
}
