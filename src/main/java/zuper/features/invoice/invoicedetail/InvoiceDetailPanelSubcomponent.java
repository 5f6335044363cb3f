package zuper.features.invoice.invoicedetail;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Creates a members injector for InvoiceDetailFragment2, one per injected instance.
 */
@Subcomponent
public interface InvoiceDetailPanelSubcomponent extends AndroidInjector<InvoiceDetailFragment2> {
    @Subcomponent.Factory
    interface InvoiceDetailPanelSubcomponentBuilder extends AndroidInjector.Factory<InvoiceDetailFragment2> {
    }
}
