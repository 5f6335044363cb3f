/*
 * Assigns an AppUtils, a ConfigManager and a ViewModelProvider.Factory to a ShiftsActivity's
 * fields, one per method. Nothing is validated and the calls need no order.
 */
package zuper.features.timesheet.shift;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.config.ConfigManager;

/**
* Injector class for {@link ShiftsActivity}
*
*/
public final class ShiftsActivityInjector {
  public static void injectAppUtil(ShiftsActivity instance, AppUtils appUtil) {
    instance.appUtil = appUtil;
  }

  /**
   * The ConfigManager lands in the field named repository.
   */
  public static void injectRepository(ShiftsActivity instance, ConfigManager repository) {
    instance.repository = repository;
  }

  public static void injectViewModelFactory(ShiftsActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
