/*
 * Serves a fixed list of fragments and their tab titles to a ViewPager by position, so both lists
 * must be in the same order.
 */
package zuper.features.profiledetails.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The pager behavior is passed as a raw int, which the WrongConstant check would otherwise flag.
 */
@SuppressLint("WrongConstant")
class TabsPagerAdapter(fragmentManager: FragmentManager, private val fragments: List<Fragment>, private val pageTitles: List<String>) : FragmentPagerAdapter(fragmentManager, 1) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? {
        return pageTitles[position]
    }
}
