/*
 * Dagger-Android injector contract for TimeOffDetailFragment; its nested factory creates the
 * injector that prepareDialog uses.
 */
package zuper.features.timesheet.timeoff;

import dagger.android.AndroidInjector;

public interface TimeOffDetailSubcomponent extends AndroidInjector<TimeOffDetailFragment> {
  interface TimeOffDetailSubcomponentBuilder extends AndroidInjector.Factory<TimeOffDetailFragment> {
  }
}
