/*
 * Dagger Android injector for EstimateNotesFragment; its Builder is the factory Dagger calls with
 * each fragment instance.
 */
package zuper.features.estimate.estimatedetail;

import dagger.android.AndroidInjector;

public interface EstimateDetailDialogSubcomponent extends AndroidInjector<EstimateNotesFragment> {

  public interface Builder extends AndroidInjector.Factory<EstimateNotesFragment> {
  }
}
