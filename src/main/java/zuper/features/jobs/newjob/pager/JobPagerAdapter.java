/*
 * Holds the pages of the new-job flow as three parallel lists (fragment, title and tag) filled by
 * addFragment, so one index addresses all three. The pager reads the count, fragments and titles
 * through the FragmentPagerAdapter overrides. getPageTypeAt and indexOfTag map between a position
 * and its tag.
 */
package zuper.features.jobs.newjob.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import zuper.features.jobs.newjob.NewJobStep;

public class JobPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();

    private static int noMatchIndex = -1;

    public JobPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The order of calls sets the page order, and each call appends to all three lists to keep
     * them aligned.
     */
    public void addFragment(Fragment fragment, String title, String tag) {
        fragments.add(fragment);
        titles.add(title);
        tags.add(tag);
    }

    /**
     * Compares the tag, ignoring case, with each step's fragment tag. An unrecognised tag falls
     * back to CUSTOMER_LISTING. The position must be below getCount().
     */
    public NewJobStep getPageTypeAt(int position) {
        NewJobStep newJobStep = NewJobStep.CUSTOMER_LISTING;
        String tag = tags.get(position);
        if (tag.equalsIgnoreCase(NewJobStep.CUSTOMER_LISTING.getFragmentTag())) {
            newJobStep = NewJobStep.CUSTOMER_LISTING;
        } else if (tag.equalsIgnoreCase(NewJobStep.UPDATE_CUSTOMER_DETAIL.getFragmentTag())) {
            newJobStep = NewJobStep.UPDATE_CUSTOMER_DETAIL;
        }else if (tag.equalsIgnoreCase(NewJobStep.UPDATE_JOB_DETAIL.getFragmentTag())) {
            newJobStep = NewJobStep.UPDATE_JOB_DETAIL;
        } else if (tag.equalsIgnoreCase(NewJobStep.JOB_PREVIEW.getFragmentTag())) {
            newJobStep = NewJobStep.JOB_PREVIEW;
        }

        return newJobStep;
    }

    /**
     * Matches exactly and with case, unlike getPageTypeAt, and returns the first matching index or
     * -1. Null entries are skipped, so a null tag never matches.
     */
    public int indexOfTag(String tag) {
        for (int i = 0; i < getCount(); i++) {
            if(tags.get(i) != null && tags.get(i).equals(tag))
                return i;
        }
        return noMatchIndex;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
