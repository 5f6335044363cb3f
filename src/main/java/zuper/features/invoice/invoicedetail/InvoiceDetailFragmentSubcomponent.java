/*
 * Dagger subcomponent that injects an InvoiceDetailFragment; its nested factory takes a fragment
 * instance and creates the injector for it.
 */
package zuper.features.invoice.invoicedetail;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface InvoiceDetailFragmentSubcomponent extends AndroidInjector<InvoiceDetailFragment> {
    @Subcomponent.Factory
    public interface InvoiceDetailFragmentSubcomponentBuilder extends AndroidInjector.Factory<InvoiceDetailFragment> {
    }
}
