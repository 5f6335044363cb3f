package zuper.features.invoice.invoicedetail;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Creates a members injector for InvoiceDetailsFragment, one per injected instance.
 */
@Subcomponent
public interface InvoiceDetailPanelSubcomponent extends AndroidInjector<InvoiceDetailsFragment> {
    @Subcomponent.Factory
    interface InvoiceDetailPanelSubcomponentBuilder extends AndroidInjector.Factory<InvoiceDetailsFragment> {
    }
}
