/*
 * Dagger-Android injector contract for ShiftDetailFragment, with a nested factory interface that
 * builds it.
 */
package zuper.features.timesheet.newshift;

import dagger.android.AndroidInjector;

public interface NewShiftSubcomponent extends AndroidInjector<ShiftDetailFragment> {
  interface NewShiftSubcomponentBuilder extends AndroidInjector.Factory<ShiftDetailFragment> {
  }
}
