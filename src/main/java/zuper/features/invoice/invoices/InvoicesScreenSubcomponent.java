/*
 * Dagger subcomponent that injects an InvoiceSortDialog; its nested factory creates the injector
 * for a given dialog instance.
 */
package zuper.features.invoice.invoices;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface InvoicesScreenSubcomponent extends AndroidInjector<InvoiceSortDialog> {
    @Subcomponent.Factory
    public interface InvoicesScreenSubcomponentBuilder extends AndroidInjector.Factory<InvoiceSortDialog> {
    }
}
