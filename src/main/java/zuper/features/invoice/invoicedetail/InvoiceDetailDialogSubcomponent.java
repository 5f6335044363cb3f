/*
 * Dagger subcomponent that injects an InvoiceDetailDialog; its nested factory takes a dialog
 * instance and creates the injector for it.
 */
package zuper.features.invoice.invoicedetail;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface InvoiceDetailDialogSubcomponent extends AndroidInjector<InvoiceDetailDialog> {
    @Subcomponent.Factory
    public interface InvoiceDetailDialogSubcomponentBuilder extends AndroidInjector.Factory<InvoiceDetailDialog> {
    }
}
