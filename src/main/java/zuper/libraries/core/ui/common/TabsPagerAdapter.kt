/*
 * Pager adapter backed by two parallel lists that are filled in pairs through addFragment, so page
 * i shows fragments[i] titled titles[i].
 */
package zuper.libraries.core.ui.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabsPagerAdapter(fragmentManager: FragmentManager, behavior: Int = 1) : FragmentPagerAdapter(fragmentManager, behavior) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    /**
     * Adds to both lists together so their sizes stay equal. It does not notify the pager, so
     * pages added after the adapter is attached need notifyDataSetChanged.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getCount() = fragments.size
    override fun getItem(position: Int) = fragments[position]
    override fun getPageTitle(position: Int) = titles[position]
}
