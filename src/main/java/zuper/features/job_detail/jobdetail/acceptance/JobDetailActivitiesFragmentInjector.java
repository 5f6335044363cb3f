/*
 * Static helper that sets the factory JobDetailActivitiesFragment uses in onViewCreated to build
 * its two view models.
 */
package zuper.features.job_detail.jobdetail.acceptance;

import androidx.lifecycle.ViewModelProvider;

public final class JobDetailActivitiesFragmentInjector {

    public static void setViewModelFactory(
            JobDetailActivitiesFragment fragment,
            ViewModelProvider.Factory factory
    ) {

        fragment.viewModelFactory = factory;
    }
}
