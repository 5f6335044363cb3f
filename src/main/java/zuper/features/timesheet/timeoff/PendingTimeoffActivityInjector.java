/*
 * Assigns the ViewModelProvider.Factory directly to a PendingTimeoffActivity field.
 */
package zuper.features.timesheet.timeoff;

import androidx.lifecycle.ViewModelProvider;

/**
* Injector class for {@link PendingTimeoffActivity}
*
*/
public final class PendingTimeoffActivityInjector {
  public static void injectViewModelFactory(PendingTimeoffActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
