/*
 * Shows product categories in a two-column, paged grid and records the chosen one in the
 * AddLineItemViewModel shared with the host activity. Paging runs in a loop: the adapter's
 * load-more listener asks the view model for a page, the view model's categories LiveData emits a
 * Resource, and the observer either appends that page to the adapter or reports the failure to it.
 * A tap on a category and the scan menu action also report only to the view model. onViewCreated
 * must set up the view model before the recycler and observer, because both read it.
 */
package zuper.features.products.addlineitem.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.loadmore.LoadMoreAdapter
import app.loadmore.listener.OnItemClickListener
import app.loadmore.paging.LoadMoreListener
import app.loadmore.paging.PageInfo
import javax.inject.Inject
import zuper.features.products.LayoutIds
import zuper.features.products.ProductIds
import zuper.features.products.ProductsDrawableIds
import zuper.features.products.addlineitem.AddLineItemViewModel
import zuper.features.products.addlineitem.adapter.CategoryAdapter
import zuper.features.products.databinding.FragmentCategorySelectionBinding
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.product.ProductCategory
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2 as Status

class CategorySelectionFragment : BaseFragment2(LayoutIds.fragment_category_selection) {

    /**
     * Must be injected before onViewCreated, because initViewModel passes it to ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBinding(FragmentCategorySelectionBinding::bind)

    private lateinit var viewModel: AddLineItemViewModel

    private lateinit var categorySelectionAdapter: CategoryAdapter

    override fun isTrackingEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops items added by the activity or other fragments, so only this
        // fragment's menu remains.
        menu.clear()
        inflater.inflate(ProductsDrawableIds.emptyIcon, menu)
    }

    /**
     * The scan action logs an analytics event and offers true to the view model's toggle events.
     * Any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == ProductIds.action_scan) {
        analyticsService.logEvent("job_add_item_scan") {
            putString("SCREEN", "CATEGORY_SELECTION")
        }
        viewModel.getToggleEvents().offer(true)
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built each time the view is created, so items shown in an earlier view
        // are not kept.
        categorySelectionAdapter = CategoryAdapter()
        initViewModel()
        prepareViews()
        setupRecyclerView()
        observeCategories()
    }

    private fun prepareViews() {

    }

    private fun initViewModel() {
        // Scoping to the activity gives every fragment in that activity the same
        // AddLineItemViewModel instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(AddLineItemViewModel::class.java)
    }

    private fun setupRecyclerView() {
        categorySelectionAdapter.setLoadMoreEnabled(true)
        categorySelectionAdapter.setOnItemClickListener(object: OnItemClickListener {
            override fun onItemClick(adapter: LoadMoreAdapter<*>, position: Int) {
                val category = (adapter as CategoryAdapter).getItem(position)
                viewModel.setSelectedCategory(category)
            }
        })
        categorySelectionAdapter.setPageInfo(object: PageInfo {
            // This is read from the view model each time the adapter asks, so it reflects whatever
            // totalPages holds after the latest fetch.
            override fun getLastPage(): Int  = viewModel.totalPages

            override fun getPageSize(): Int = 2
        })
        categorySelectionAdapter.setLoadMoreListener(object: LoadMoreListener {
            // Results for this page arrive through the categories LiveData in observeCategories,
            // not through this call.
            override fun onLoadMore(page: Int) {
                viewModel.fetchCategories(page)
            }
        })
        // The second argument is the span count, so categories are laid out two per row.
        val manager = GridLayoutManager(requireContext(), 2)
        binding.recyclerCategories.layoutManager = manager
        binding.recyclerCategories.adapter = categorySelectionAdapter
    }

    private fun observeCategories() {
        viewModel.getCategories().observe(viewLifecycleOwner, object : Observer<Resource<List<ProductCategory>>> {
            override fun onChanged(it: Resource<List<ProductCategory>>?) {
                binding.state = it
                when(it!!.status) {
                    Status.SUCCESS -> {
                        // An errorCode of 1 empties a non-empty adapter before the new items are
                        // added, so the list restarts instead of growing.
                        if(it.errorCode == 1) {
                            if(!categorySelectionAdapter.isEmpty()) {
                                categorySelectionAdapter.reset()
                            }
                        }
                        // On every success, the adapter's page moves forward before the items are
                        // appended.
                        categorySelectionAdapter.nextPage()
                        categorySelectionAdapter.addItems(it.data, false)
                    }
                    // The two error statuses pass different codes to onLoadFailed. Any other
                    // status, such as loading, only updates binding.state.
                    Status.ERROR -> categorySelectionAdapter.onLoadFailed(2)
                    Status.OFFLINE_ERROR -> categorySelectionAdapter.onLoadFailed(3)
                    else -> {
                        // noop
                    }
                }
            }
        })
    }

    override fun onClicked() {
        super.onClicked()
        // Reloads from page 1 after the base class has handled the click.
        viewModel.fetchCategories(1)
    }

    companion object {

        val TAG = CategorySelectionFragment::class.java.simpleName

        fun getTagName(): String {
            return TAG
        }
    }

}
