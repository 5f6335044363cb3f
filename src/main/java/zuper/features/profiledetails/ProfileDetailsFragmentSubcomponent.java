/*
 * Dagger-Android injector that injects a ProfileDetailFragment, with the nested Builder as the
 * factory that creates it.
 */
package zuper.features.profiledetails;

import dagger.android.AndroidInjector;
import zuper.features.profiledetails.injection.ProfileDetailFragment;

public interface ProfileDetailsFragmentSubcomponent extends AndroidInjector<ProfileDetailFragment> {

    interface Builder extends AndroidInjector.Factory<ProfileDetailFragment> {

    }

}
