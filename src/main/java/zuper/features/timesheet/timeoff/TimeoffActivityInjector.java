/*
 * A single setter assigns the ViewModelProvider.Factory directly to a TimeoffActivity field.
 */
package zuper.features.timesheet.timeoff;

import androidx.lifecycle.ViewModelProvider;

/**
* Injector class for {@link TimeoffActivity}
*
*/
public final class TimeoffActivityInjector {
  public static void injectViewModelFactory(TimeoffActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
