/*
 * Supplies the six fixed pages of the job detail pager, building each page's fragment from the
 * stored job and category ids. For each position it first returns any fragment getFragment already
 * has for it, and only otherwise creates a new one, so ids set after a page exists don't reach it.
 * Every page reports POSITION_NONE, so the pager rebuilds all of them whenever it is told the data
 * changed.
 */
package zuper.features.job_detail.jobdetail.views;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zuper.features.job_detail.jobdetail.acceptance.JobChatFragment;
import zuper.features.job_detail.jobdetail.acceptance.JobDetailActivitiesFragment;
import zuper.features.job_detail.jobdetail.acceptance.JobDetailFragment;
import zuper.features.job_detail.jobdetail.acceptance.JobNotesFragment;
import zuper.features.job_detail.jobdetail.acceptance.JobProductsFragment;
import zuper.features.job_detail.jobdetail.acceptance.JobStatusFragment;
import zuper.libraries.core.ui.common.FragmentPageAdapter;

public class JobDetailPagerAdapter extends FragmentPageAdapter {
    /**
     * Stays null until setJobAndCategoryUid is called; pages created before that receive null.
     */
    private String jobUid;
    private String categoryUid;

    public JobDetailPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setCategoryUid(String categoryUid) {
        // Changes only the value used for pages created afterwards; an existing status page keeps
        // its arguments.
        this.categoryUid = categoryUid;
    }

    /**
     * Must be called before the pager asks for pages, because getItem passes these values into the
     * new fragments.
     */
    public void setJobAndCategoryUid(String jobUid,String categoryUid) {
        this.jobUid = jobUid;
        this.categoryUid = categoryUid;
    }

    @Override
    public Fragment getItem(int position) {
        // Position order is fixed: 0 details, 1 status, 2 notes, 3 chat, 4 products, 5 activities;
        // for instance position 1 yields JobStatusFragment built from both ids, while all other
        // pages get only jobUid.
        switch (position) {
            case 0: {
                if (getFragment(position) != null) {
                    return getFragment(position);
                } else {
                    return JobDetailFragment.newInstance(jobUid);
                }
            }
            case 1: {
                if (getFragment(position) != null) {
                    return getFragment(position);
                } else {
                    return JobStatusFragment.newInstance(jobUid,categoryUid);
                }
            }
            case 2: {
                if (getFragment(position) != null) {
                    return getFragment(position);
                } else {
                    return JobNotesFragment.newInstance(jobUid);
                }
            }
            case 3: {
                if (getFragment(position) != null) {
                    return getFragment(position);
                } else {
                    return JobChatFragment.newInstance(jobUid);
                }
            }
            case 4: {
                if (getFragment(position) != null) {
                    return getFragment(position);
                } else {
                    return JobProductsFragment.newInstance(jobUid);
                }
            }
            case 5: {
                if (getFragment(position) != null) {
                    return getFragment(position);
                } else {
                    return JobDetailActivitiesFragment.newInstance(jobUid);
                }
            }
        }
        // Only positions outside 0 to 5 get here; getCount keeps the pager from asking for them.
        return null;
    }

    @Override
    public int getCount() {
        // Must equal the number of switch cases, or the pager would request a position that
        // returns null.
        return 6;
    }

    // Always report pages as changed so the pager rebuilds them on data changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
