package zuper.features.jobs.newjob;

import dagger.android.b;
import zuper.features.jobs.newjob.adapter.NewJobCustomerFragment;

/**
 * Typed to NewJobCustomerFragment, the page registered under NewJobCustomerFragment.TAG.
 */
public interface AddressStepSubcomponent extends b<NewJobCustomerFragment> {
    interface Builder extends b.a<NewJobCustomerFragment> {
    }
}
