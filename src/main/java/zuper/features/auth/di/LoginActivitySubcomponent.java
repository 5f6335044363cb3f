/*
 * Dagger Android injector contract for CompanyAuthFragment, whose nested Builder is the factory
 * type that creates its injectors.
 */
package zuper.features.auth.di;

import dagger.android.AndroidInjector;

import zuper.features.auth.login.fragment.CompanyAuthFragment;

public interface LoginActivitySubcomponent extends AndroidInjector<CompanyAuthFragment> {
    interface Builder extends AndroidInjector.Factory<CompanyAuthFragment> {

    }
}
