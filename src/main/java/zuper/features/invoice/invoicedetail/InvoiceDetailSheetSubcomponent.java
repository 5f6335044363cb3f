/*
 * Dagger subcomponent that injects a RecordPaymentDialog; its nested factory takes a dialog
 * instance and creates the injector for it.
 */
package zuper.features.invoice.invoicedetail;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface InvoiceDetailSheetSubcomponent extends AndroidInjector<RecordPaymentDialog> {
    @Subcomponent.Factory
    public interface InvoiceDetailSheetSubcomponentBuilder extends AndroidInjector.Factory<RecordPaymentDialog> {
    }
}
