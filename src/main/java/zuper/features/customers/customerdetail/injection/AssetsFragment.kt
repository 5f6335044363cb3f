/*
 * Shows a customer's assets in a bottom sheet list, read from the CustomerDetailViewModel scoped
 * to the host activity. Once the view exists, the RecyclerView gets a GroupAdapter holding one
 * Section, and an observer on customerDetailResult rebuilds that Section whenever the result
 * carries a non-empty asset list. Each asset row receives the listener passed in through
 * setCustomerGroupieListener.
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
import zuper.features.customers.binding.RecyclerBinding
import zuper.features.customers.customerdetail.factory.CustomerDetailViewModel
import zuper.features.customers.customerdetail.items.JobAssetItem
import zuper.features.customers.customerdetail.view.CustomerDetailView
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.core.ui.common.TitleItem
import zuper.libraries.data.activity.JobAsset

class AssetsFragment : BaseBottomSheetDialog() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: RecyclerBinding
    private lateinit var viewModel: CustomerDetailViewModel
    private lateinit var customerGroupieListener: CustomerDetailView
    private val adapter = GroupAdapter<GroupieViewHolder>()
    private val section = Section()

    override fun prepareDialog() {
        AndroidSupportInjection.inject(this)
    }

    /**
     * Must be called before any assets arrive; the field is lateinit, so showAssets throws if it
     * is still unset.
     */
    fun setCustomerGroupieListener(customerGroupieListener: CustomerDetailView) {
        this.customerGroupieListener = customerGroupieListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, CustomerLayouts.fragment_customer_assets, container, false)
        // Using requireActivity as the owner shares one view model instance with the activity and
        // any other fragment scoped to it.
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
                resource.data?.assets?.let {
                    // An empty or missing list leaves the Section as it was, so earlier rows stay
                    // on screen.
                    if (it.isNotEmpty())
                        showAssets(it)
                }
            })
    }

    private fun setupRecyclerView() {
        // The Section is added once here, and later only its contents are replaced.
        adapter.add(section)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    private fun showAssets(list: List<JobAsset>) {
        // Builds a count title plus one row per asset; for 3 assets the Section ends up with 4
        // groups, the title followed by three JobAssetItem rows.
        mutableListOf<Group>().apply {
            add(
                TitleItem(
                    getString(
                        StringResources.assets_count,
                        list.size
                    )
                )
            )
            list.forEach { add(JobAssetItem(it, customerGroupieListener)) }
        }.also {
            section.update(it)
        }
    }

}
