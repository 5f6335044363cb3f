package zuper.features.jobs.newjob;

import dagger.android.b;
import zuper.features.jobs.newjob.adapter.CustomerSearchFragment;

/**
 * Typed to CustomerSearchFragment, the first page of the full new-job flow.
 */
public interface CustomerStepSubcomponent extends b<CustomerSearchFragment> {
    interface Builder extends b.a<CustomerSearchFragment> {
    }
}
