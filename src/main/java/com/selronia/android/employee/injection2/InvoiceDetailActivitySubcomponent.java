/*
 * Declares the injector that fills an InvoiceDetailActivity, plus a nested factory type that
 * builds that injector for one.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.invoice.invoicedetail.InvoiceDetailActivity;

public interface InvoiceDetailActivitySubcomponent extends AndroidInjector<InvoiceDetailActivity>
{
    interface Builder extends AndroidInjector.Factory<InvoiceDetailActivity>
    {

    }
}
