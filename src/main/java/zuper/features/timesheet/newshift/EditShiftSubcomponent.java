/*
 * Dagger-Android injector contract for ShiftPreviewFragment, with a nested factory type used to
 * create it.
 */
package zuper.features.timesheet.newshift;

import dagger.android.AndroidInjector;

public interface EditShiftSubcomponent extends AndroidInjector<ShiftPreviewFragment> {
  interface EditShiftSubcomponentBuilder extends AndroidInjector.Factory<ShiftPreviewFragment> {
  }
}
