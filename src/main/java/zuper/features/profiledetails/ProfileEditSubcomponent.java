/*
 * Dagger-Android injector for WorkHoursFragment members; its nested Builder produces the injector.
 */
package zuper.features.profiledetails;

import dagger.android.AndroidInjector;
import zuper.features.profiledetails.injection.WorkHoursFragment;

public interface ProfileEditSubcomponent extends AndroidInjector<WorkHoursFragment> {

    interface Builder extends AndroidInjector.Factory<WorkHoursFragment> {

    }

}
