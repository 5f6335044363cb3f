/*
 * Dagger subcomponent that injects an InvoiceNotesFragment; its nested factory takes a fragment
 * instance and creates the injector for it.
 */
package zuper.features.invoice.invoicedetail;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface InvoiceDetailEditorSubcomponent extends AndroidInjector<InvoiceNotesFragment> {
    @Subcomponent.Factory
    public interface InvoiceDetailEditorSubcomponentBuilder extends AndroidInjector.Factory<InvoiceNotesFragment> {
    }
}
