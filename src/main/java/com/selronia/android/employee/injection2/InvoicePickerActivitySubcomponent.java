/*
 * Member injector contract for InvoicePickerActivity; the nested Builder is the
 * AndroidInjector.Factory that builds this injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.invoice.invoicepicker.InvoicePickerActivity;

public interface InvoicePickerActivitySubcomponent extends AndroidInjector<InvoicePickerActivity> {

    interface Builder extends AndroidInjector.Factory<InvoicePickerActivity> {
    }
}
