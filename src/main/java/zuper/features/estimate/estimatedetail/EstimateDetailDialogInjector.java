/*
 * Static setter that writes the given view model factory into the appViewModelFactory field of an
 * EstimateNotesFragment.
 */
package zuper.features.estimate.estimatedetail;

import androidx.lifecycle.ViewModelProvider;

public final class EstimateDetailDialogInjector {
  public static void injectViewModelFactory(
      EstimateNotesFragment instance,
      ViewModelProvider.Factory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }
}
