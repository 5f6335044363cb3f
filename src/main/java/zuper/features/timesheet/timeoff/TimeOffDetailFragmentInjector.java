/*
 * Two setters write a ViewModelProvider.Factory and a Navigator into a TimeOffDetailFragment's
 * package-visible fields.
 */
package zuper.features.timesheet.timeoff;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.navigation.Navigator;

/**
* Injector class for {@link TimeOffDetailFragment}
*
*/
public final class TimeOffDetailFragmentInjector {
  public static void injectViewModelFactory(TimeOffDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(TimeOffDetailFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
