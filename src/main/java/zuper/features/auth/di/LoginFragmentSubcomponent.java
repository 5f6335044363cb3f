/*
 * Dagger Android injector contract for UserAuthFragment, with a nested Builder that serves as its
 * AndroidInjector.Factory.
 */
package zuper.features.auth.di;

import dagger.android.AndroidInjector;

import zuper.features.auth.login.fragment.UserAuthFragment;

public interface LoginFragmentSubcomponent extends AndroidInjector<UserAuthFragment> {
    interface Builder extends AndroidInjector.Factory<UserAuthFragment> {

    }
}
