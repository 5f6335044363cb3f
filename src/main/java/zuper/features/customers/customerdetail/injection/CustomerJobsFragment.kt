/*
 * Shows one customer's jobs as a paged list and opens jobs from it. onViewCreated reads the
 * customer id from the arguments and puts it in a single filter. It then builds the adapter with a
 * load-more listener that asks the view model for further pages, observes the view model's jobs
 * LiveData, and finally requests page 1. Every page, first or later, comes back through that one
 * LiveData, so the observer tells pages apart by the number each result carries. Instances should
 * come from newInstance, because onViewCreated calls requireArguments.
 */
package zuper.features.customers.customerdetail.injection

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.loadmore.paging.LoadMoreListener
import app.loadmore.paging.PageInfo
import javax.inject.Inject
import zuper.features.customers.CustomerLayouts
import zuper.features.customers.binding.FabListBinding
import zuper.features.customers.customerdetail.adapters.JobItemAdapter
import zuper.features.customers.customerdetail.factory.CustomerJobsViewModel
import zuper.features.shared.listeners.ItemClickListener
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.activity.Job
import zuper.libraries.data.activity.WorkOrderFilter
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.EventBus
import zuper.libraries.data.resource2.Status2
import zuper.libraries.navigation.NavigationKey.CustomerUidKey
import zuper.libraries.navigation.NavigationKey.JobKey
import zuper.libraries.navigation.Navigator

/**
 * The customer's jobs tab: the server's jobs for the customer, page by page, a tap opens the job
 * and the button creates a job for the customer.
 */
class CustomerJobsFragment : BaseFragment2(CustomerLayouts.fragment_customer_jobs), ItemClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var commonUtils: AppUtils
    @Inject
    lateinit var configManager: ConfigManager
    @Inject
    lateinit var eventEmitter: EventBus
    @Inject
    lateinit var navigator: Navigator

    private val binding by viewBinding { view -> FabListBinding.bind(view) }
    private lateinit var viewModel: CustomerJobsViewModel
    private lateinit var jobsAdapter: JobItemAdapter
    /**
     * One filter object is shared by the first request and every load-more request, so the keyword
     * set in onViewCreated applies to all pages.
     */
    private val workOrderFilter = WorkOrderFilter()
    private var customerUuid: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customerUuid = requireArguments().getString(ARG_CUSTOMER_UUID)
        // The jobs call sends the keyword as its customer filter.
        workOrderFilter.setSearchKeyword(customerUuid)
        viewModel = ViewModelProvider(this, viewModelFactory)[CustomerJobsViewModel::class.java]
        // The !! throws a NullPointerException if no config has been saved, so the screen cannot
        // open without one.
        jobsAdapter = JobItemAdapter(configManager.loadSavedConfig()!!, this)
        jobsAdapter.setLoadMoreEnabled(true)
        jobsAdapter.setPageInfo(object : PageInfo {
            // Read from the view model on each call, so the adapter sees the current totalPages
            // rather than a value captured at setup.
            override fun getLastPage() = viewModel.totalPages
            override fun getPageSize() = 10
        })
        jobsAdapter.setLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore(page: Int) {
                viewModel.fetchJobs(page, workOrderFilter)
            }
        })
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = jobsAdapter
        binding.addFab.setOnClickListener {
            // With a null customer id the button does nothing.
            customerUuid?.let { startActivity(navigator.createIntent(CustomerUidKey(it))) }
        }
        viewModel.jobs.observe(viewLifecycleOwner, Observer { resource ->
            // The code is the page; page 1 replaces the list, later pages add to it, and the
            // adapter moves on to the next page.
            val firstPage = resource.errorCode == 1
            // Only page-1 results reach setState, so a later page that is loading or failing
            // leaves the screen's state as it is.
            if (firstPage) binding.setState(resource)
            when (resource.status) {
                Status2.SUCCESS -> {
                    if (firstPage && !jobsAdapter.isEmpty()) jobsAdapter.reset()
                    jobsAdapter.nextPage()
                    jobsAdapter.addItems(resource.data, false)
                }
                // A failed later page, for example a result with errorCode 3 and status ERROR, is
                // reported to the adapter with onLoadFailed(0), and the rows already shown stay; a
                // failed page 1 is shown only through setState above.
                Status2.ERROR, Status2.OFFLINE_ERROR -> if (!firstPage) jobsAdapter.onLoadFailed(0)
                else -> Unit
            }
        })
        viewModel.fetchJobs(1, workOrderFilter)
    }

    override fun onItemClicked(position: Int, item: Job) {
        startActivity(navigator.createIntent(JobKey(item.jobUid, item.title)))
    }

    companion object {
        private const val ARG_CUSTOMER_UUID = "CUSTOMER_DETAIL_CUSTOMER_UUID"

        fun newInstance(customerUid: String?): CustomerJobsFragment {
            val fragment = CustomerJobsFragment()
            fragment.arguments = Bundle().apply { putString(ARG_CUSTOMER_UUID, customerUid) }
            return fragment
        }
    }
}
