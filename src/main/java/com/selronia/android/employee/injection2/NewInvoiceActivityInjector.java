/*
 * Declares the dagger.android injector for NewInvoiceActivity, with a nested Factory creating one
 * for a given activity.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.invoice.newinvoice.NewInvoiceActivity;

public interface NewInvoiceActivityInjector extends AndroidInjector<NewInvoiceActivity> {
    interface Factory extends AndroidInjector.Factory<NewInvoiceActivity> {
    }
}
