/*
 * A single setter places the ViewModelProvider.Factory into a ShiftTimeDialogFragment's
 * package-visible field.
 */
package zuper.features.timesheet.newshift;

import androidx.lifecycle.ViewModelProvider;

/**
* Injector class for {@link ShiftTimeDialogFragment}
*
*/
public final class ShiftViewModelInjector {
  public static void injectViewModelFactory(ShiftTimeDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
