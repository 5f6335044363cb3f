/*
 * A state pager adapter that remembers each fragment it instantiates, keyed by position, so
 * callers can fetch live pages; page titles come from a list set by the caller. A cache entry is
 * added in instantiateItem and removed in destroyItem, so the cache holds only pages currently
 * attached.
 */
package zuper.libraries.core.ui.common;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentPageAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private SparseArray<Fragment> fragments = new SparseArray<>();

    private List<String> titles = new ArrayList<>();

    public FragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns null for a position that is not currently instantiated, such as one destroyed after
     * the user scrolls away.
     */
    public Fragment getFragment(int index) {
        timber.log.Timber.d("Count %s", fragments.size());
        return fragments.get(index);
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list must have an entry for every page position, because a shorter list makes
        // List.get throw.
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }
}
