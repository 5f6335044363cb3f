/*
 * Shows a three-tab profile screen (details, work hours, files) in a ViewPager, under a toolbar
 * whose up arrow goes back. onCreate has to build the pager before selectRequestedTab runs,
 * because that method only switches tabs once an adapter is set. An intent made by
 * createIntentWithAction with the redirect-to-files action opens straight on the files tab. Each
 * page selection refreshes the options menu and, when the page is a BaseFragment2 with a non-blank
 * screenName, records a screen view.
 */
package zuper.features.profiledetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import zuper.features.profiledetails.adapter.TabsPagerAdapter
import zuper.features.profiledetails.injection.ProfileDetailFragment
import zuper.features.profiledetails.injection.ProfileFilesFragment
import zuper.features.profiledetails.injection.WorkHoursFragment
import zuper.features.settings.LayoutResources
import zuper.features.settings.StringResources
import zuper.features.settings.binding.SettingsTabsBinding
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.navigation.NavigationKey

class ProfileDetailActivity : BaseActivity(LayoutResources.activity_profile_detail) {

    private val binding by viewBinding { view -> SettingsTabsBinding.bind(view) }

    override fun isAuthRequired() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupViewPager()
        selectRequestedTab()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun selectRequestedTab() {
        // An intent from createIntent carries no action, so this extra is null and the pager stays
        // on the first tab.
        if (intent.getSerializableExtra(IntentBuilder.ARG_ACTION) == NavigationKey.ReportActionKey.ReportAction.REDIRECT_TO_FILES) {
            // Index 2 is the files tab, the third fragment added in setupViewPager, and false
            // jumps there without the scroll animation.
            binding.viewPager.takeIf { it.adapter != null }?.run { setCurrentItem(2, false) }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewPager() {
        val tabFragments = arrayListOf<Fragment>().also {
            it.add(ProfileDetailFragment.create())
            it.add(WorkHoursFragment.create())
            it.add(ProfileFilesFragment.create())
        }
        val tabTitles = arrayListOf<String>().also {
            it.add(resources.getString(StringResources.tab_profile_details))
            it.add(resources.getString(StringResources.tab_work_hours))
            it.add(resources.getString(StringResources.tab_files))
        }
        val adapter = TabsPagerAdapter(supportFragmentManager, tabFragments, tabTitles)
        binding.viewPager.adapter = adapter
        // With three pages, a limit of 2 keeps every tab's fragment alive whichever page is
        // showing.
        binding.viewPager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        val pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                invalidateOptionsMenu()
                val baseActivity = adapter.getItem(position) as? BaseFragment2
                if (baseActivity != null && baseActivity.screenName.isNullOrBlank().not()) {
                    trackScreen(this@ProfileDetailActivity, baseActivity.screenName)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        // ViewPager does not call onPageSelected for the page it starts on, so this posted call
        // tracks the first visible tab. It runs after onCreate finishes, so it sees the files tab
        // if selectRequestedTab moved there.
        binding.viewPager.post { pageChangeListener.onPageSelected(binding.viewPager.currentItem) }
    }

    companion object IntentBuilder {

        private const val ARG_ACTION = "ACTION"

        fun createIntent(context: Context) = Intent(context, ProfileDetailActivity::class.java)

        /**
         * The action is stored as a Serializable extra under ARG_ACTION, and selectRequestedTab
         * reads it back from there.
         */
        fun createIntentWithAction(context: Context, action: NavigationKey.ReportActionKey.ReportAction): Intent {
            val bundle = Intent(context, ProfileDetailActivity::class.java)
            bundle.putExtra(ARG_ACTION, action)
            return bundle
        }
    }
}
