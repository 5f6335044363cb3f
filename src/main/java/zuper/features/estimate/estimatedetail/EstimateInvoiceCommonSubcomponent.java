/*
 * Dagger Android injector for NoteDialogFragment from the shared estimate_invoice_common notes
 * package, created for each fragment through its Builder factory.
 */
package zuper.features.estimate.estimatedetail;

import dagger.android.AndroidInjector;

import zuper.features.estimate_invoice_common.notes.NoteDialogFragment;

public interface EstimateInvoiceCommonSubcomponent extends AndroidInjector<NoteDialogFragment> {

  public interface Builder extends AndroidInjector.Factory<NoteDialogFragment> {
  }
}
