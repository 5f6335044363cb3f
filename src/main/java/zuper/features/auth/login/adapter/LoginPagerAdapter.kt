/*
 * Keeps fragments and their tab titles in two parallel lists, so a pager gets the page count, the
 * page and its title from one shared index.
 */
package zuper.features.auth.login.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class LoginPagerAdapter(fm : FragmentManager) : FragmentPagerAdapter(fm){

    // Stored Fragments
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    // Add a Fragment to the Pager Adapter
    fun addFragment(fragment : Fragment, title : String){
        // Both lists always grow together, so an index valid for getItem is also valid for
        // getPageTitle; a position past the end throws.
        fragments.add(fragment)
        titles.add(title)
    }


    override fun getCount(): Int = this.fragments.size

    override fun getItem(position: Int): Fragment {
        return this.fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return this.titles[position]
    }
}
