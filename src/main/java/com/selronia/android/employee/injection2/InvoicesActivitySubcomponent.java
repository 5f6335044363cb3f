/*
 * Injector contract for InvoicesActivity, created through the nested Builder, its
 * AndroidInjector.Factory.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.invoice.invoices.InvoicesActivity;

public interface InvoicesActivitySubcomponent extends AndroidInjector<InvoicesActivity> {

    interface Builder extends AndroidInjector.Factory<InvoicesActivity> {
    }
}
