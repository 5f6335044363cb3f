/*
 * Dagger Android injector for NewJobCustomerFragment, with a Builder that creates the injector for
 * each fragment.
 */
package zuper.features.jobs.newjob;

import dagger.android.AndroidInjector;
import zuper.features.jobs.newjob.adapter.NewJobCustomerFragment;

public interface AddressStepSubcomponent extends AndroidInjector<NewJobCustomerFragment> {
    interface Builder extends AndroidInjector.Factory<NewJobCustomerFragment> {
    }
}
