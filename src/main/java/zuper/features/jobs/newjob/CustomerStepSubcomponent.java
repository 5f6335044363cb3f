/*
 * Dagger Android injector for CustomerSearchFragment, with a Builder that creates the injector for
 * each fragment.
 */
package zuper.features.jobs.newjob;

import dagger.android.AndroidInjector;
import zuper.features.jobs.newjob.adapter.CustomerSearchFragment;

public interface CustomerStepSubcomponent extends AndroidInjector<CustomerSearchFragment> {
    interface Builder extends AndroidInjector.Factory<CustomerSearchFragment> {
    }
}
