/*
 * Each method assigns one dependency directly to a ShiftDetailFragment field, either a
 * ConfigManager or a ViewModelProvider.Factory.
 */
package zuper.features.timesheet.newshift;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.config.ConfigManager;

/**
* Injector class for {@link ShiftDetailFragment}
*
*/
public final class EditShiftInjector {
  /**
   * Writes the field directly, so configManager must stay visible within this package.
   */
  public static void injectRepository(ShiftDetailFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectViewModelFactory(ShiftDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
