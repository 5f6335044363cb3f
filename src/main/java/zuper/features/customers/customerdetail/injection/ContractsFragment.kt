/*
 * Shows a customer's service contracts in a bottom sheet list, read from the
 * CustomerDetailViewModel scoped to the host activity. When the view is created, the RecyclerView
 * is given a GroupAdapter holding one Section, and an observer on customerDetailResult rebuilds
 * that Section each time the result carries a non-empty contract list. Each contract row receives
 * the listener passed in through setCustomerGroupieListener.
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
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Group
import com.xwray.groupie.Section
import zuper.features.customers.CustomerLayouts
import zuper.features.customers.StringResources
import zuper.features.customers.binding.ListBinding
import zuper.features.customers.customerdetail.factory.CustomerDetailViewModel
import zuper.features.customers.customerdetail.items.ServiceContractItem
import zuper.features.customers.customerdetail.view.CustomerDetailView
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.core.ui.common.TitleItem
import zuper.libraries.data.activity.JobContract

class ContractsFragment : BaseBottomSheetDialog() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: ListBinding
    private lateinit var viewModel: CustomerDetailViewModel
    private lateinit var customerGroupieListener: CustomerDetailView
    private val adapter = GroupAdapter<GroupieViewHolder>()
    private val section = Section()

    override fun prepareDialog() {
        AndroidSupportInjection.inject(this)
    }

    /**
     * Call this before contracts arrive; the field is lateinit, so showContracts throws if it has
     * not been set.
     */
    fun setCustomerGroupieListener(customerGroupieListener: CustomerDetailView) {
        this.customerGroupieListener = customerGroupieListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, CustomerLayouts.fragment_customer_contracts, container, false)
        // Taking the activity as the owner means this sheet reads the same view model instance as
        // the activity and its other activity-scoped fragments.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            CustomerDetailViewModel::class.java
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.customerDetailResult.observe(
            viewLifecycleOwner,
            Observer { resource ->
                resource.data?.contracts?.let {
                    // A null or empty contract list skips the update, so whatever the Section last
                    // showed remains.
                    if (it.isNotEmpty())
                        showContracts(it)
                }
            })
    }

    private fun setupRecyclerView() {
        // The Section is added to the adapter a single time; later results only swap its contents.
        adapter.add(section)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    private fun showContracts(list: List<JobContract>) {
        // Builds a count title followed by one row per contract; for 2 contracts the Section is
        // updated to 3 groups, the title plus two ServiceContractItem rows.
        mutableListOf<Group>().apply {
            add(
                TitleItem(
                    getString(
                        StringResources.contracts_count,
                        list.size
                    )
                )
            )
            list.forEach { add(ServiceContractItem(it, customerGroupieListener)) }
        }.also {
            section.update(it)
        }
    }
}
