/*
 * Static helper that stores the given ViewModelProvider.Factory in an InvoiceDetailActivity's
 * appViewModelFactory field.
 */
package zuper.features.invoice.invoicedetail;

import androidx.lifecycle.ViewModelProvider;

public final class InvoiceDetailActivityMembersInjector {
    public static void injectViewModelFactory(InvoiceDetailActivity detailActivity, ViewModelProvider.Factory factory) {
        detailActivity.appViewModelFactory = factory;
    }
}
