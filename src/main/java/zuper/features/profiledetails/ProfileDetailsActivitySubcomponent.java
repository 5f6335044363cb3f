/*
 * Dagger-Android member injector for ProfileFilesFragment, created through the nested Builder
 * factory interface.
 */
package zuper.features.profiledetails;

import dagger.android.AndroidInjector;
import zuper.features.profiledetails.injection.ProfileFilesFragment;

public interface ProfileDetailsActivitySubcomponent extends AndroidInjector<ProfileFilesFragment> {

    interface Builder extends AndroidInjector.Factory<ProfileFilesFragment> {

    }

}
