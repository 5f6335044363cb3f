/*
 * Static setter that writes a ViewModelProvider.Factory into the viewModelFactory field of an
 * EstimatePickerActivity.
 */
package zuper.features.estimate.estimatepicker;

import androidx.lifecycle.ViewModelProvider;

public final class EstimatePickerActivityInjector {
  public static void injectViewModelFactory(
      EstimatePickerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
