package zuper.features.jobs.newjob;

import zuper.features.jobs.newjob.adapter.CustomerSearchFragment;
import zuper.features.jobs.newjob.adapter.NewJobCustomerFragment;

/**
 * The steps of the new job screen, in the order NewJobActivity adds their pages; each names the
 * tag its page is added under, which JobPagerAdapter matches to tell the page's step.
 */
public enum NewJobStep {
    CUSTOMER_LISTING(CustomerSearchFragment.TAG),
    UPDATE_CUSTOMER_DETAIL(NewJobCustomerFragment.TAG),
    UPDATE_JOB_DETAIL("NewJobDetailsFragment"),
    JOB_PREVIEW("NewJobPreviewFragmentNew");

    private final String fragmentTag;

    NewJobStep(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }
}
