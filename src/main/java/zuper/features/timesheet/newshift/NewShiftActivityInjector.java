/*
 * Two static setters place a ConfigManager and a ViewModelProvider.Factory into a
 * NewShiftActivity's package-visible fields.
 */
package zuper.features.timesheet.newshift;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.config.ConfigManager;

/**
* Injector class for {@link NewShiftActivity}
*
*/
public final class NewShiftActivityInjector {
  /**
   * The ConfigManager is stored in the field named repository.
   */
  public static void injectRepository(NewShiftActivity instance, ConfigManager repository) {
    instance.repository = repository;
  }

  public static void injectViewModelFactory(NewShiftActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
