/*
 * Static setters that write a ConfigManager and a view model factory into fields of an
 * EstimateDetailDialog; they are independent, and each must run before the dialog reads that
 * field.
 */
package zuper.features.estimate.estimatedetail;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.config.ConfigManager;

public final class EstimateDetailSheetInjector {
  public static void injectRepository(
      EstimateDetailDialog instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectViewModelFactory(
      EstimateDetailDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
