/*
 * Fills a bottom sheet with the customer's recurring jobs from the view model that the host
 * activity holds. prepareDialog injects the factory. onCreateView inflates the layout and takes
 * the view model in the activity's scope. onViewCreated attaches a single section to the adapter
 * and observes the detail result. Each result with a non-empty recurring-job list rebuilds the
 * section as a title plus one row per job. setCustomerGroupieListener has to be called before the
 * first such result arrives, because every row is built with that listener.
 */
package zuper.features.customers.customerdetail.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.android.support.AndroidSupportInjection
import zuper.features.customers.CustomerLayouts
import zuper.features.customers.StringResources
import zuper.features.customers.binding.RecyclerListBinding
import zuper.features.customers.customerdetail.factory.CustomerDetailViewModel
import zuper.features.customers.customerdetail.items.RecurringJobItem
import zuper.features.customers.customerdetail.view.CustomerDetailView
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.core.ui.common.TitleItem
import zuper.libraries.data.activity.RecurringJob
import javax.inject.Inject

/**
 * Sheet with all of the customer's recurring jobs, opened from the detail's "more" row. It reads
 * the activity's CustomerDetailViewModel, like the assets and contracts sheets.
 */
class CustomerJobsSectionFragment : BaseBottomSheetDialog() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: RecyclerListBinding
    private lateinit var viewModel: CustomerDetailViewModel
    /**
     * This field is lateinit: if no listener was set, showRecurringJobs throws
     * UninitializedPropertyAccessException when it builds the first row.
     */
    private lateinit var customerGroupieListener: CustomerDetailView
    private val adapter = GroupAdapter<GroupieViewHolder>()
    private val section = Section()

    override fun prepareDialog() {
        AndroidSupportInjection.inject(this)
    }

    fun setCustomerGroupieListener(customerGroupieListener: CustomerDetailView) {
        this.customerGroupieListener = customerGroupieListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, CustomerLayouts.fragment_customer_recurring_jobs, container, false)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            CustomerDetailViewModel::class.java
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.add(section)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        viewModel.customerDetailResult.observe(
            viewLifecycleOwner,
            Observer { resource ->
                resource.data?.recurringJobs?.let {
                    // A null or empty list leaves the section untouched, so rows shown earlier
                    // stay on screen.
                    if (it.isNotEmpty())
                        showRecurringJobs(it)
                }
            })
    }

    private fun showRecurringJobs(list: List<RecurringJob>) {
        mutableListOf<Group>().apply {
            // The list size is passed as the format argument, so three jobs give the title string
            // filled with 3.
            add(TitleItem(getString(StringResources.customerRecurringJobs, list.size)))
            list.forEach { add(RecurringJobItem(it, customerGroupieListener)) }
        }.also {
            // update diffs the new groups against the section's current ones instead of clearing
            // the section first.
            section.update(it)
        }
    }
}
