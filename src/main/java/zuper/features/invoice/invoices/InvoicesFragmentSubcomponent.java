/*
 * Dagger subcomponent that injects an InvoiceFilterDialog; its nested factory creates the injector
 * for a given dialog instance.
 */
package zuper.features.invoice.invoices;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface InvoicesFragmentSubcomponent extends AndroidInjector<InvoiceFilterDialog> {
    @Subcomponent.Factory
    public interface InvoicesFragmentSubcomponentBuilder extends AndroidInjector.Factory<InvoiceFilterDialog> {
    }
}
