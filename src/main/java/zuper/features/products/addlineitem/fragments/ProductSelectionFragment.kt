/*
 * Shows a paged, searchable product list for adding line items. It is backed by an
 * AddLineItemViewModel scoped to the activity, so other screens share its state. onCreate gets the
 * view model, and onViewCreated then builds the adapter and wires the recycler, the adapter
 * callbacks and the observers, in an order that needs the adapter to exist first. Products load
 * through fetchProducts: page 1 after a category change, a search change, closing search or a
 * retry, and later pages from the adapter's load-more listener. Quantity changes made from rows go
 * to the view model, which sends row indices back on a channel so the adapter can refresh.
 */
package zuper.features.products.addlineitem.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.LoadMoreAdapter
import app.loadmore.listener.OnItemClickListener
import app.loadmore.paging.LoadMoreListener
import app.loadmore.paging.PageInfo
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.appcompat.queryTextChanges
import zuper.features.products.R
import zuper.features.products.addlineitem.AddLineItemViewModel
import zuper.features.products.addlineitem.adapter.ProductActionListener
import zuper.features.products.addlineitem.adapter.ProductAdapter
import zuper.features.products.databinding.FragmentProductSelectionBinding
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.common.hideAllExceptId
import zuper.libraries.core.ui.common.hideImeOnScroll
import zuper.libraries.core.ui.common.showAllItems
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.product.Product
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.resource2.Status2

/**
 * Implements ProductActionListener so ProductAdapter rows can report their quantity controls back
 * here through onAdd, onSelect and onRemove.
 */
class ProductSelectionFragment : BaseFragment2(R.layout.fragment_product_selection), ProductActionListener {

    /**
     * Injected before onCreate runs, which needs it to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preferencesHelper: AppPreferences
    /**
     * Obtained from the activity's ViewModelProvider, so this instance is shared with other
     * fragments of the same activity.
     */
    private lateinit var viewModel: AddLineItemViewModel
    private lateinit var productSelectionAdapter: ProductAdapter
    /**
     * Holds the company currency read in onViewCreated and passed to the adapter.
     */
    private var cachedPreference: String? = null
    private var searchPending: Boolean = false

    private val binding by viewBinding(FragmentProductSelectionBinding::bind)
    /**
     * True only while the SearchView is attached to the window; the search flow ignores text
     * changes while it is false.
     */
    private var searchAttached: Boolean = false
    /**
     * Keeps the running search collection so a rebuilt menu cancels the old one before starting
     * another.
     */
    private var searchJob: Job? = null

    private fun setupRecyclerView() {
        binding.recyclerProducts.hideImeOnScroll()
        // Retry always reloads from page 1, whichever page failed.
        binding.statesView.setRetryListener { viewModel.fetchProducts(1) }
    }

    private fun setupAdapter() {
        // The adapter shares the view model's selected products so that rows can show the
        // quantities already chosen.
        productSelectionAdapter.products = viewModel.getSelectedProducts()
        productSelectionAdapter.setLoadMoreEnabled(true)
        productSelectionAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: LoadMoreAdapter<*>, position: Int) {
                // The position is passed to the detail dialog along with the item.
                val item = (adapter as ProductAdapter).getItem(position)
                ProductDetailFragment.newInstance(item, position).show(childFragmentManager, null)
            }
        })
        productSelectionAdapter.setPageInfo(object : PageInfo {
            // Read on each call, so the last page follows the total from the latest response.
            override fun getLastPage(): Int = viewModel.productTotalPages
            override fun getPageSize(): Int = 2
        })

        productSelectionAdapter.setLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore(pageNumber: Int) {
                // The adapter supplies the page number to load; this only forwards it.
                viewModel.fetchProducts(pageNumber)
            }
        })

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // With no item animator, the notifyItemChanged calls from quantity events redraw rows
        // without the default change animation.
        binding.recyclerProducts.itemAnimator = null
        binding.recyclerProducts.layoutManager = layoutManager
        binding.recyclerProducts.adapter = productSelectionAdapter
    }

    private fun setupObservables() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed;
        // every resource is also handed to the layout's state binding.
        viewModel.getProducts().observe(viewLifecycleOwner, Observer { resource ->
            binding.state = resource
            when (resource.status) {
                Status2.SUCCESS -> {
                    // When errorCode is 1 and rows are present, the adapter is reset first, so the
                    // incoming data replaces the list instead of being appended after old rows.
                    if (resource.errorCode == 1) {
                        if (!productSelectionAdapter.isEmpty()) {
                            productSelectionAdapter.reset()
                        }
                    }
                    // The page counter advances before the items are added.
                    productSelectionAdapter.nextPage()
                    productSelectionAdapter.addItems(resource.data, false)
                }

                // 2 marks a general failure, 3 an offline failure
                Status2.ERROR -> {
                    productSelectionAdapter.onLoadFailed(2)
                }

                Status2.OFFLINE_ERROR -> {
                    productSelectionAdapter.onLoadFailed(3)
                }
                else -> {}
            }
        })
        viewModel.getSelectedCategory().observe(viewLifecycleOwner, Observer { category ->
            viewModel.getProductRequest().productCategory = category.categoryUid
            viewModel.fetchProducts(1)
        })

        // -1 refreshes the whole list, any other value a single row
        viewModel.getQuantityEvents().receiveAsFlow().onEach {
            // The selection is reassigned before notifying, so rebinding reads current quantities;
            // for example, an event of 4 rebinds only row 4.
            productSelectionAdapter.products = viewModel.getSelectedProducts()
            if (it == -1) {
                productSelectionAdapter.notifyDataSetChanged()
            } else {
                productSelectionAdapter.notifyItemChanged(it)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Runs each time the options menu is created.
     */
    private fun setupSearchListener(menu: Menu, itemSearch: SearchView) {
        searchJob?.cancel()
        // drop(1) skips the value emitted as soon as collection starts, debounce waits 500 ms
        // after the last keystroke, and distinctUntilChanged drops repeats, so typing "abc"
        // quickly triggers one page-1 fetch with keyword "abc". The flow runs in the fragment's
        // lifecycleScope, not the view's.
        searchJob = itemSearch.queryTextChanges()
            .map { it.toString() }
            .drop(1)
            .debounce(500)
            .distinctUntilChanged()
            .onEach {
                if (searchAttached) {
                    viewModel.apply {
                        getProductRequest().keyword = it
                        fetchProducts(1)
                    }
                }
            }.launchIn(lifecycleScope)

        itemSearch.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Expanding search hides every other menu item until it closes.
                searchAttached = true
                viewModel.toggleFilterVisibility(true)
                menu.hideAllExceptId(itemSearch.id)
            }

            override fun onViewDetachedFromWindow(v: View) {
                searchAttached = false
                // The keyword is cleared before the fetch, so closing search reloads page 1
                // without the text filter.
                viewModel.getProductRequest().keyword = null
                viewModel.toggleFilterVisibility(true)
                viewModel.fetchProducts(1)
                searchPending = false
                menu.showAllItems()
            }

        })

        itemSearch.setOnSearchClickListener {
            analyticsService.logEvent("job_add_item_search_item")
        }
    }

    private fun showAddCustomItemDialog() {
        AddLineItemFragment.newAddCustomItemDialog()
            .show(childFragmentManager, null)
    }

    // ProductAdapter calls onAdd from the row's minus control.
    override fun onAdd(product: Product, position: Int) {
        viewModel.decrementProductQuantity(product.productUid, position)
    }

    override fun onSelect(product: Product, position: Int) {
        viewModel.incrementProductQuantity(product, product.productUid, position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Requires the injected factory; because the view model is activity-scoped, it survives
        // this fragment's view being recreated.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(AddLineItemViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu is cleared first so that items are not duplicated when the menu is built again.
        menu.clear()
        inflater.inflate(R.menu.menu_product_selection, menu)
        val itemSearch = menu.findItem(R.id.searchMenuItem)
        val searchView = itemSearch?.actionView as SearchView
        searchView?.apply {
            setupSearchListener(menu, this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.scanMenuItem -> {
                analyticsService.logEvent("job_add_item_scan") {
                    putString("SCREEN", "PRODUCT_SELECTION")
                }
                // offer does not suspend; it returns false instead of sending when the channel
                // cannot take the event.
                viewModel.getToggleEvents().offer(true)
                return true
            }
            R.id.addCustomItemMenuItem -> {
                analyticsService.logEvent("job_add_item_add_custom_item")
                showAddCustomItemDialog()
                return true
            }
            R.id.searchMenuItem -> {
                // Left to the default handling so the search action view can expand.
                return super.onOptionsItemSelected(item)
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The currency is read again on each view creation, so a new adapter gets the current
        // value.
        cachedPreference = preferencesHelper.companyCurrency
        productSelectionAdapter = ProductAdapter(cachedPreference, this)
        setupRecyclerView()
        setupAdapter()
        setupObservables()
    }

    override fun onRemove(product: Product, position: Int) {
        // Removing a row hands the product id and position to editProduct rather than changing the
        // quantity here.
        viewModel.editProduct(product.productUid, position)
    }


    /**
     * Returning false turns off the base class's tracking for this screen.
     */
    override fun isTrackingEnabled(): Boolean {
        return false
    }

    companion object {
        val TAG = ProductSelectionFragment::class.java.simpleName
        val tag: String
            get() = TAG
    }
}
