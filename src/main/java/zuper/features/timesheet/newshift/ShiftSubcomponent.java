/*
 * Dagger-Android injector contract for ShiftTimeDialogFragment, with a nested factory interface
 * that builds it.
 */
package zuper.features.timesheet.newshift;

import dagger.android.AndroidInjector;

public interface ShiftSubcomponent extends AndroidInjector<ShiftTimeDialogFragment> {
  interface ShiftSubcomponentBuilder extends AndroidInjector.Factory<ShiftTimeDialogFragment> {
  }
}
