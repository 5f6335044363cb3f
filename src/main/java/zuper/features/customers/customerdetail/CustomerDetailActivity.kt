/*
 * Shows one customer, identified by a UUID intent extra, as three tabbed fragments (details, jobs,
 * notes) and offers edit and estimate/invoice actions. onCreate builds the view model, reads the
 * UUID, builds the pager and then applies an optional action extra, in that order because the
 * fragments take the UUID and the action needs the adapter. The cached customer comes only from
 * the view model's successful results. An edit started from the menu returns here, triggers a
 * reload and makes back navigation report RESULT_OK to the caller.
 */
package zuper.features.customers.customerdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import zuper.features.customers.R
import zuper.features.customers.customerdetail.adapters.TabPagerAdapter
import zuper.features.customers.customerdetail.factory.CustomerDetailViewModel
import zuper.features.customers.customerdetail.injection.CustomerDetailFragment
import zuper.features.customers.customerdetail.injection.CustomerJobsFragment
import zuper.features.customers.customerdetail.injection.CustomerNotesFragment
import zuper.features.customers.binding.CustomersTabsBinding
import zuper.features.customers.newcustomer.NewCustomerActivity
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.base.BaseFragment2
import timber.log.Timber
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.ModuleName
import zuper.libraries.data.customer.Customer
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.NavigationKey.CustomerActionKey.CustomerAction
import zuper.libraries.navigation.Navigator

class CustomerDetailActivity : BaseActivity(R.layout.activity_customer_detail) {

    private val binding by viewBinding { view -> CustomersTabsBinding.bind(view) }

    /**
     * Set once from the intent; it is null if the extra is absent, which the edit action does not
     * allow.
     */
    private var customerUuid: String? = null
    /**
     * Set after a successful edit and read on back press.
     */
    private var customerModified = false
    /**
     * Last successfully loaded customer; it stays null until then, which keeps the
     * estimate/invoice action inert.
     */
    private var customer: Customer? = null

    /**
     * These must be assigned before onCreate, because viewModelFactory is used there and lateinit
     * throws if it is read unset.
     */
    lateinit var configManager: ConfigManager
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var navigator: Navigator

    private lateinit var viewModel: CustomerDetailViewModel

    private lateinit var pagerAdapter: TabPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(CustomerDetailViewModel::class.java)
        setupToolbar()
        readCustomerUuid()
        setupViewPager()
        observeCustomer()
        openRequestedAction()
    }

    private fun readCustomerUuid() {
        customerUuid = intent.getStringExtra(CUSTOMER_DATA)
    }

    private fun openRequestedAction() {
        // A missing extra casts to null and falls into the empty else branch.
        val action = intent.getSerializableExtra(CUSTOM_ACTION) as CustomerAction?
        when (action) {
            CustomerAction.REDIRECT_TO_NOTE -> {
                // Index 2 is the notes tab
                if (binding.viewPager.adapter != null) {
                    binding.viewPager.setCurrentItem(2, false)
                }
            }
            else -> {}
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(resources.getString(R.string.customer_details))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun observeCustomer() {
        // Only SUCCESS results with data update the cache; other statuses keep the previous
        // customer.
        viewModel.customerDetailResult.observe(
            this,
            Observer<Resource<CustomerData>> { customerDataResource ->
                if (customerDataResource.status == Status2.SUCCESS) {
                    customerDataResource.data?.let {
                        this.customer = it.customerDetail
                    }

                }
            })
    }

    private fun setupViewPager() {
        pagerAdapter = TabPagerAdapter(supportFragmentManager)
        // Tab titles are fixed English strings, and page order sets the indexes used elsewhere:
        // notes is 2.
        pagerAdapter.addFragment(CustomerDetailFragment.newInstance(customerUuid), "Details")
        pagerAdapter.addFragment(CustomerJobsFragment.newInstance(customerUuid), "Jobs")
        pagerAdapter.addFragment(CustomerNotesFragment.newInstance(customerUuid), "Notes")

        // With three pages, a limit of 3 keeps every tab's fragment attached while swiping.
        binding.viewPager.offscreenPageLimit = 3

        binding.viewPager.adapter = pagerAdapter
        binding.tabs.setupWithViewPager(binding.viewPager)

        val listener = object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            // Screen tracking happens only for BaseFragment2 pages that report a non-empty
            // screenName.
            override fun onPageSelected(position: Int) {
                if (pagerAdapter.getItem(position) is BaseFragment2) {
                    val fragment = pagerAdapter.getItem(position) as BaseFragment2
                    if (!TextUtils.isEmpty(fragment.screenName)) {
                        trackScreen(this@CustomerDetailActivity, fragment.screenName)
                    }
                }
            }
        }

        binding.viewPager.addOnPageChangeListener(listener)
        // Registering the listener does not report the page already shown, so this posted call
        // tracks it, reading currentItem when it runs, after any redirect to notes.
        binding.viewPager.post { listener.onPageSelected(binding.viewPager.currentItem) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the edit screen marks the change and reloads; the observer then
        // refreshes the cached customer.
        if (requestCode == REQUEST_CUSTOMER_UPDATE) {
            if (resultCode == Activity.RESULT_OK) {
                customerModified = true
                customerUuid?.let {
                    viewModel.loadCustomerDetails(it)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Tells the caller the customer changed; the up button also goes through here.
        if (customerModified) {
            Timber.i("Customer detail modified")
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
    }

    override fun isAuthRequired(): Boolean {
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_customer_detail, menu)
        val actionEdit = menu.findItem(R.id.action_edit)
        // Edit shows only when the saved config allows it; a missing config hides it.
        val customerSettings = configManager.loadSavedConfig()?.customers
        actionEdit.isVisible = customerSettings?.isAllowFeEdit ?: false

        val send = menu.findItem(R.id.action_estimate_invoices)
        // Shown when either the estimates module or the invoice module is enabled.
        send.isVisible = configManager.isModuleEnabled(ModuleName.ESTIMATES) ||
                configManager.isModuleEnabled(ModuleName.INVOICE)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_edit -> {
                // Needs customerUuid; a missing extra throws here.
                val intent = NewCustomerActivity.createEditIntent(applicationContext, customerUuid!!)
                startActivityForResult(intent, REQUEST_CUSTOMER_UPDATE)
            }
            R.id.action_estimate_invoices -> {
                // Does nothing until a customer has loaded.
                customer?.let {
                    val intent = navigator.createIntent(NavigationKey.CustomerContactKey(customer!!))
                    startActivity(intent)
                }
            }
        }

        // Reports every item as handled, including unmatched IDs.
        return true
    }

    companion object {

        /**
         * Request code that links the edit screen's result back to onActivityResult.
         */
        const val REQUEST_CUSTOMER_UPDATE = 210
        private const val CUSTOMER_DATA = "CUSTOMER_DETAIL_CUSTOMER_UUID"
        const val CUSTOM_ACTION = "CUSTOM_ACTION"

        fun createIntent(context: Context, customerUid: String): Intent {
            val intent = Intent(context, CustomerDetailActivity::class.java)
            intent.putExtra(CUSTOMER_DATA, customerUid)
            return intent
        }

        /**
         * Like createIntent, but also stores a CustomerAction that onCreate applies once the pager
         * is ready.
         */
        fun createIntentWithAction(
            context: Context,
            customerUid: String,
            action: CustomerAction
        ): Intent {
            val intent = Intent(context, CustomerDetailActivity::class.java)
            intent.putExtra(CUSTOMER_DATA, customerUid)
            intent.putExtra(CUSTOM_ACTION, action)
            return intent
        }
    }
}
