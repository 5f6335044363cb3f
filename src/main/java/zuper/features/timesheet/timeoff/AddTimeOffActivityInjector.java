/*
 * Two setters put a ConfigManager and a ViewModelProvider.Factory straight into an
 * AddTimeOffActivity's package-visible fields.
 */
package zuper.features.timesheet.timeoff;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.config.ConfigManager;

/**
* Injector class for {@link AddTimeOffActivity}
*
*/
public final class AddTimeOffActivityInjector {
  /**
   * Despite the method name, the ConfigManager is stored in the configManager field.
   */
  public static void injectRepository(AddTimeOffActivity instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectViewModelFactory(AddTimeOffActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
