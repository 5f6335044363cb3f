/*
 * Static setters that write the view model factory and a ConfigManager into the
 * appViewModelFactory and configManager fields of an EstimatesActivity; they touch separate
 * fields, so call order doesn't matter.
 */
package zuper.features.estimate.estimates;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.config.ConfigManager;

public final class EstimatesActivityInjector {
  public static void injectViewModelFactory(
      EstimatesActivity instance,
      ViewModelProvider.Factory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }

  public static void injectConfigManager(
      EstimatesActivity instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
