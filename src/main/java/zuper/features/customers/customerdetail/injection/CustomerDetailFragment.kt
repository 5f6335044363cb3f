/*
 * Shows one customer's details as a scrolling list of titled sections, with a menu for starting a
 * new job or estimate. onViewCreated gets an activity-scoped view model, wires the menu and the
 * list, starts observing, reads the customer uuid from the arguments and asks the view model to
 * load that customer. Each non-null result is pushed into the states layout; a successful one also
 * stores the customer and rebuilds all eight sections. Row items and "view more" screens call back
 * into this fragment, which turns each click into an intent from the navigator or a standard
 * system intent. The stored uuid and customer are shared by the click handlers, so most handlers
 * act only after the arguments have been read or a load has succeeded.
 */
package zuper.features.customers.customerdetail.injection

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Group
import com.xwray.groupie.Section
import javax.inject.Inject
import zuper.features.customers.CustomerLayouts
import zuper.features.customers.CustomerViewIds
import zuper.features.customers.StringResources
import zuper.features.customers.customerdetail.CustomerData
import zuper.features.customers.customerdetail.factory.CustomerDetailViewModel
import zuper.features.customers.customerdetail.items.CustomerInfoItem
import zuper.features.customers.customerdetail.items.CustomerProfileItem
import zuper.features.customers.customerdetail.items.CustomerPhonesItem
import zuper.features.customers.customerdetail.items.JobAssetItem
import zuper.features.customers.customerdetail.items.RecurringJobItem
import zuper.features.customers.customerdetail.items.ServiceContractItem
import zuper.features.customers.customerdetail.items.SlaDurationItem
import zuper.features.customers.customerdetail.view.CustomerDetailView
import zuper.features.customers.binding.FabMenuBinding
import zuper.features.shared.common.ViewMoreItem
import zuper.features.shared.common.ViewMoreListener
import zuper.features.shared.customfield.CustomFieldCallback
import zuper.features.shared.customfield.CustomFieldHelper
import zuper.features.shared.imageviewer.ImageViewerActivity
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.common.TitleItem
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.ModuleName
import zuper.libraries.data.activity.JobAsset
import zuper.libraries.data.activity.JobContract
import zuper.libraries.data.activity.RecurringJob
import zuper.libraries.data.customer.Customer
import zuper.libraries.data.enums.ActivityType
import zuper.libraries.data.enums.EntityType
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2
import zuper.libraries.navigation.NavigationKey.AssetKey
import zuper.libraries.navigation.NavigationKey.ContractKey
import zuper.libraries.navigation.NavigationKey.CustomerDetailKey
import zuper.libraries.navigation.NavigationKey.CustomerIdKey
import zuper.libraries.navigation.NavigationKey.CustomerUidKey
import zuper.libraries.navigation.NavigationKey.EstimateKey
import zuper.libraries.navigation.NavigationKey.InvoiceKey
import zuper.libraries.navigation.NavigationKey.JobKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.MessageDisplayer

/**
 * Acts as the click target for its own menu buttons and as the callback for every row item built
 * in populateSections, so item classes need no navigation code of their own.
 */
class CustomerDetailFragment : BaseFragment2(CustomerLayouts.fragmentCustomerDetail), View.OnClickListener, CustomFieldCallback,
    CustomerDetailView {
    /**
     * The injected fields must be set before onViewCreated, which reads all three of them directly
     * or through helpers.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var configManager: ConfigManager
    @Inject
    lateinit var navigator: Navigator
    private lateinit var viewModel: CustomerDetailViewModel
    /**
     * Stays null until readArguments runs in onViewCreated. While it is null, no load is
     * requested.
     */
    private var customerDetailUuid: String? = null
    /**
     * Set only from a SUCCESS result and otherwise never cleared. onClick checks it for null
     * before use, while closeScreen expects a load to have succeeded.
     */
    private var customer: Customer? = null
    /**
     * The binding is tied to the fragment's view, so any member that touches it must run only
     * while the view exists.
     */
    private val binding by viewBinding { view -> FabMenuBinding.bind(view) }

    /**
     * requireArguments throws if the fragment was created without a bundle. A bundle that lacks
     * the key leaves the uuid null, and the load is then skipped.
     */
    private fun readArguments() {
        val bundle = requireArguments()
        customerDetailUuid = bundle.getString("CUSTOMER_DETAIL_CUSTOMER_UUID")
    }

    /**
     * Both flags are false when the company configuration is null, and the estimate flag is also
     * false when its estimate block is null. For example, if jobs allow creation but estimate is
     * null, the menu and the add button are shown. The edit button keeps whatever visibility the
     * layout gave it, because it is only ever set to VISIBLE here. Both buttons report to onClick,
     * which tells them apart by view id.
     */
    private fun updateFabVisibility() {
        val allowCreateJob = configManager.companyConfiguration != null && configManager.companyConfiguration!!.jobs.isAllowFeCreate()
        val canCreateEstimate =
            configManager.companyConfiguration != null && configManager.companyConfiguration!!.estimate != null && configManager.companyConfiguration!!
                .estimate!!
                .canFeCreateEstimate
        if (!allowCreateJob && !canCreateEstimate) {
            binding.menu.visibility = View.GONE
        } else {
            binding.menu.visibility = View.VISIBLE
            if (allowCreateJob) {
                binding.addButton.visibility = View.VISIBLE
                binding.addButton.setOnClickListener(this)
            }
            if (canCreateEstimate) {
                binding.editButton.visibility = View.VISIBLE
                binding.editButton.setOnClickListener(this)
            }
        }
    }

    /**
     * Both buttons of the states layout share clickListener, so they cannot be told apart from
     * here.
     */
    private fun setupEditButtons() {
        binding.statesLayout.primaryButton.setOnClickListener(clickListener)
        binding.statesLayout.secondaryButton.setOnClickListener(clickListener)
    }

    /**
     * The sections are fields, so they outlive each populateSections call. A reload swaps their
     * contents through update and leaves the list structure alone.
     */
    private val descriptionSection = Section()
    private val contactSection = Section()
    private val accountManagerSection = Section()
    private val slaSection = Section()
    private val otherDetailsSection = Section()
    private val contractsSection = Section()
    private val assetsSection = Section()
    private val recurringJobsSection = Section()

    /**
     * Observing with the view lifecycle owner stops delivery when the view is destroyed, so the
     * binding is never touched without a view. A null result is ignored. binding.state is set for
     * every status, not only SUCCESS, so the states layout can show results that are not
     * successes. Sections and the customer change only on SUCCESS with data.
     */
    private fun observeViewModel() {
        viewModel.customerDetailResult.observe(getViewLifecycleOwner(), Observer {
            result -> if (result != null) {
                val resource = result as Resource<CustomerData?>
                if (resource.status === Status2.SUCCESS) {
                    customer = resource.data?.customerDetail
                    resource.data?.let { customerData -> populateSections(customerData) }
                }
                binding.state = resource
            }
        })
    }

    /**
     * The adapter is a field rather than part of the view, so it survives when the fragment's view
     * is recreated.
     */
    private val sectionAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * The order of the add calls fixes the on-screen order of the sections. Every section is added
     * up front, even empty ones, so later updates only change contents, never positions.
     */
    private fun setupRecyclerView() {
        // The adapter can outlive the view, so clearing it first keeps a second onViewCreated from
        // adding the eight sections twice.
        sectionAdapter.clear()
        sectionAdapter.add(descriptionSection)
        sectionAdapter.add(contactSection)
        sectionAdapter.add(accountManagerSection)
        sectionAdapter.add(slaSection)
        sectionAdapter.add(otherDetailsSection)
        sectionAdapter.add(contractsSection)
        sectionAdapter.add(assetsSection)
        sectionAdapter.add(recurringJobsSection)
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = sectionAdapter
        binding.listView.setRecyclerListener(RecyclerView.RecyclerListener { })
    }

    /**
     * Each section gets a fresh list, and update replaces that section's whole contents. A section
     * whose list stays empty is cleared, which also removes a stale title left from an earlier
     * load.
     */
    private fun populateSections(customerData: CustomerData) {
        val descriptionItems = ArrayList<Group>()
        val contactItems = ArrayList<Group>()
        val accountManagerItems = ArrayList<Group>()
        val slaItems = ArrayList<Group>()
        val otherDetailsItem = ArrayList<Group>()
        val contractsItems = ArrayList<Group>()
        val assetsItems = ArrayList<Group>()
        val recurringJobsItems = ArrayList<Group>()
        val detail = customerData.customerDetail
        var descriptionView: WebView? = null
        // A WebView is only created for non-blank HTML. Otherwise CustomerProfileItem receives null
        // for the description view.
        if (detail.customerDescription != null && !detail.customerDescription?.isBlank()!!) {
            descriptionView = WebView(requireContext())
            // The description is rendered as HTML in UTF-8 with no base URL, so relative links in
            // it have nothing to resolve against.
            descriptionView.loadDataWithBaseURL(
                null,
                detail.customerDescription,
                "text/html",
                "UTF-8",
                ""
            )
            descriptionView.isVerticalScrollBarEnabled = false
        }
        descriptionItems.add(CustomerProfileItem(detail, descriptionView))
        descriptionSection.update(descriptionItems)

        // The contact title is added only together with its item, so the title never appears on
        // its own.
        if (detail.isCustomerContactDetailsAvailable()) {
            contactItems.add(TitleItem(getString(StringResources.customerDetailsContactDetails)))
            contactItems.add(CustomerInfoItem(detail, this))
        }

        if (detail.accountManager != null) {
            accountManagerItems.add(TitleItem(getString(StringResources.accountManager)))
            accountManagerItems.add(CustomerPhonesItem(detail, this))
        }

        if (detail.slaDuration != null) {
            slaItems.add(TitleItem(getString(StringResources.slaDuration)))
            slaItems.add(SlaDurationItem(detail))
        }
        descriptionSection.update(descriptionItems)
        contactSection.update(contactItems)
        accountManagerSection.update(accountManagerItems)
        slaSection.update(slaItems)

        // Build groups from customer data
        val groups = customerData.groups.toMap()
        
        // Add the fields of the unnamed group under the "other details" title
        val defCustomerFields = groups[""]
        // When the unnamed group is missing or empty, the "other details" title is left out as
        // well.
        if (defCustomerFields != null && defCustomerFields.isNotEmpty()) {
            otherDetailsItem.add(TitleItem(getString(StringResources.otherDetails)))
            val customFieldItems = CustomFieldHelper.createFieldItems(
                requireContext(), 
                defCustomerFields, 
                this
            )
            otherDetailsItem.addAll(customFieldItems)
        }

        // Add sub-sections (other groups)
        val groupMap = groups.filterKeys { it != "" }
        for ((title, fields) in groupMap) {
            if (fields.isNotEmpty()) {
                otherDetailsItem.add(TitleItem(title))
                val customFieldItems = CustomFieldHelper.createFieldItems(
                    requireContext(), 
                    fields, 
                    this
                )
                otherDetailsItem.addAll(customFieldItems)
            }
        }
        otherDetailsSection.update(otherDetailsItem)

        // Sub-sections for related data
        if (customerData.contracts.isNotEmpty()) {
            var title = getString(StringResources.customerContracts, customerData.contracts.size)
            contractsItems.add(TitleItem(title))

            // Show first 3 items
            if (customerData.contracts.size > 3) {
                val smallContractsList: List<JobContract> =
                    customerData.contracts.take(3)
                for (serviceContract in smallContractsList) {
                    contractsItems.add(ServiceContractItem(serviceContract, this))
                }
                title = getString(StringResources.plusMore, customerData.contracts.size - 3)
                contractsItems.add(ViewMoreItem(title,
                    object : ViewMoreListener {
                        override fun onViewMore() {
                            // The full contract list opens in a separate fragment under the child
                            // fragment manager, with this fragment passed in as its listener.
                            val fragment = ContractsFragment()
                            fragment.setCustomerGroupieListener(this@CustomerDetailFragment)
                            fragment.show(childFragmentManager, "CustomerContractsFragment")
                        }
                    }))
            } else {
                for (serviceContract in customerData.contracts) {
                    contractsItems.add(ServiceContractItem(serviceContract, this))
                }
            }
        }
        contractsSection.update(contractsItems)

        // Follows the same rule as contracts: the title shows the full count, and above three
        // assets the first three are listed plus a "plus more" row. For example, 4 assets show
        // three rows and "plus more" with 1.
        if (customerData.assets.isNotEmpty()) {
            var title = getString(StringResources.customerAssets, customerData.assets.size)
            assetsItems.add(TitleItem(title))

            // Show first 3 items
            if (customerData.assets.size > 3) {
                val smallAssetList: List<JobAsset> =
                    customerData.assets.take(3)
                for (jobAsset in smallAssetList) {
                    assetsItems.add(JobAssetItem(jobAsset, this))
                }
                title = getString(StringResources.plusMore, customerData.assets.size - 3)
                assetsItems.add(ViewMoreItem(title,
                    object : ViewMoreListener {
                        override fun onViewMore() {
                            val fragment = AssetsFragment()
                            fragment.setCustomerGroupieListener(this@CustomerDetailFragment)
                            fragment.show(childFragmentManager, "CustomerAssetsFragment")
                        }
                    }))
            } else {
                for (jobAsset in customerData.assets) {
                    assetsItems.add(JobAssetItem(jobAsset, this))
                }
            }
        }
        assetsSection.update(assetsItems)

        // Follows the same three-item cutoff. The full list of recurring jobs opens in its own
        // fragment under a separate tag.
        if (customerData.recurringJobs.isNotEmpty()) {
            var title = getString(StringResources.customerRecurringJobs, customerData.recurringJobs.size)
            recurringJobsItems.add(TitleItem(title))

            // Show first 3 items
            if (customerData.recurringJobs.size > 3) {
                val smallRecurringJobsList: List<RecurringJob> =
                    customerData.recurringJobs.take(3)
                for (job in smallRecurringJobsList) {
                    recurringJobsItems.add(RecurringJobItem(job, this))
                }
                title = getString(StringResources.plusMore, customerData.recurringJobs.size - 3)
                recurringJobsItems.add(ViewMoreItem(title,
                    object : ViewMoreListener {
                        override fun onViewMore() {
                            val fragment = CustomerJobsSectionFragment()
                            fragment.setCustomerGroupieListener(this@CustomerDetailFragment)
                            fragment.show(childFragmentManager, "CustomerRecurringJobsFragment")
                        }
                    }))
            } else {
                for (job in customerData.recurringJobs) {
                    recurringJobsItems.add(RecurringJobItem(job, this))
                }
            }
        }
        recurringJobsSection.update(recurringJobsItems)
    }

    /**
     * The browser intent starts only when some app can handle it. Otherwise the click does nothing
     * and no message is shown.
     */
    override fun onValueClick(url: String) {
        val intent = AppUtils.createWebIntent(url)
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Builds a mailto SENDTO intent with the given address as the only recipient. If no app
     * resolves it, nothing happens.
     */
    override fun showError(emailId: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailId))
        if (emailIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(emailIntent)
        }
    }

    /**
     * Runs the base behaviour first, then repeats the same load that onViewCreated starts, as long
     * as the uuid is known.
     */
    override fun onClicked() {
        super.onClicked()
        customerDetailUuid?.let {  viewModel.loadCustomerDetails(it) }
    }

    override fun onInvoiceFieldClick(invoiceUid: String) {
        startActivity(navigator.createIntent(InvoiceKey(invoiceUid, true)))
    }

    override fun onJobFieldClick(jobUid: String) {
        startActivity(navigator.createIntent(JobKey(jobUid, null, null)))
    }

    /**
     * When no app can dial, an info message replaces the call, so the click always gives some
     * feedback.
     */
    override fun showMessage(phoneNumber: String) {
        val phoneIntent = AppUtils.createDialIntent(phoneNumber)
        if (phoneIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(phoneIntent)
        } else {
            MessageDisplayer.showInfoMessage(requireContext(), getString(StringResources.noCallAppFound), 0)
        }
    }

    /**
     * Sends an activity record made of the customers module name, the customers entity action
     * value, the create event type and a message containing the customer's full name. The customer
     * must already be loaded here.
     */
    override fun closeScreen() {
        val entityKey = ModuleName.CUSTOMERS.moduleName
        val entityType = EntityType.CUSTOMERS.getActionValue()
        val eventName = ActivityType.CREATE.getActivityType()
        viewModel.sendCustomerRequest(
            customerDetailUuid,
            entityKey,
            entityType,
            eventName,
            getString(StringResources.customerActivityMessage, customer!!.fullName)
        )
    }

    override fun onCustomerFieldClick(customerUid: String) {
        startActivity(navigator.createIntent(CustomerIdKey(customerUid)))
    }

    override fun showCustomer(jobAsset: JobAsset) {
        startActivity(navigator.createIntent(AssetKey(jobAsset.assetUid)))
    }

    /**
     * Reloads only when the new job screen started by onClick returns RESULT_OK. Cancelled results
     * and other request codes fall straight through to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 207 is the request code used when starting the new job screen
        if (requestCode == 207 && resultCode == Activity.RESULT_OK) {
            viewModel.startLoading()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onImageClick(url: String) {
        startActivity(ImageViewerActivity.createIntent(requireContext(), url))
    }

    /**
     * The edit branch does nothing until a customer has loaded. The add branch passes request code
     * 207, which onActivityResult matches to reload after a job is created.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == CustomerViewIds.fabEdit) {
            if (customer != null) {
                analyticsService.logEvent("customer_detail_new_quote")
                startActivity(navigator.createIntent(CustomerDetailKey(customer!!)))
            }
        } else if (id == CustomerViewIds.fabAdd) {
            analyticsService.logEvent("customer_detail_new_job")
            startActivityForResult(
                navigator.createIntent(CustomerUidKey(customerDetailUuid!!)),
                207
            )
        }
    }

    /**
     * The order matters. The binding must exist before the menu and list are set up, observation
     * starts before the load so its result is caught, and readArguments must come before the load
     * because it fills the uuid.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the activity hands every fragment in that activity, including the "view more"
        // fragments, the same view model instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CustomerDetailViewModel::class.java]
        updateFabVisibility()
        setupRecyclerView()
        observeViewModel()
        readArguments()
        setupEditButtons()
        customerDetailUuid?.let {  viewModel.loadCustomerDetails(it) }
    }

    override val screenName: String = "CUSTOMER_DETAIL"

    override fun isTrackingEnabled(): Boolean = false

    override fun onEstimateFieldClick(estimateUid: String) {
        startActivity(navigator.createIntent(EstimateKey(estimateUid, true, true)))
    }

    /**
     * The map intent carries the coordinates and the customer name. When no map app resolves it,
     * an info message is shown instead.
     */
    override fun showLocation(latLng: LatLng, customerName: String?) {
        val intent =
            AppUtils.createMapLocationIntent(latLng.latitude, latLng.longitude, customerName)
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            MessageDisplayer.showInfoMessage(context, getString(StringResources.noMapAppFound), 0)
        }
    }

    override fun showContract(jobContract: JobContract) {
        startActivity(navigator.createIntent(ContractKey(jobContract.contractUid)))
    }

    companion object {
        /**
         * Stores the uuid under the same key that readArguments reads. A null uuid is allowed and
         * results in a screen that never loads a customer.
         */
        fun newInstance(customerDetailUuid: String?): CustomerDetailFragment {
            val arguments = Bundle()
            arguments.putString("CUSTOMER_DETAIL_CUSTOMER_UUID", customerDetailUuid)
            val fragment = CustomerDetailFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
