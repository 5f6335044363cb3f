/*
 * Writes three dependencies into a ShiftPreviewFragment: a ConfigManager, AppPreferences and a
 * ViewModelProvider.Factory. Each method sets exactly one field and does no checking, so a null
 * argument is stored as is.
 */
package zuper.features.timesheet.newshift;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.prefs.AppPreferences;

/**
* Injector class for {@link ShiftPreviewFragment}
*
*/
public final class NewShiftFragmentInjector {
  public static void injectRepository(ShiftPreviewFragment instance, ConfigManager dataRepository) {
    instance.dataRepository = dataRepository;
  }

  /**
   * AppPreferences goes into the field named dataSource.
   */
  public static void injectLocalSource(ShiftPreviewFragment instance, AppPreferences dataSource) {
    instance.dataSource = dataSource;
  }

  public static void injectViewModelFactory(ShiftPreviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
