/*
 * Dagger subcomponent that injects the NoteDialogFragment from the shared notes package; its
 * nested factory takes a fragment instance and creates the injector for it.
 */
package zuper.features.invoice.invoicedetail;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zuper.features.estimate_invoice_common.notes.NoteDialogFragment;

@Subcomponent
public interface InvoiceDetailLineSubcomponent extends AndroidInjector<NoteDialogFragment> {
    @Subcomponent.Factory
    public interface InvoiceDetailLineSubcomponentBuilder extends AndroidInjector.Factory<NoteDialogFragment> {
    }
}
