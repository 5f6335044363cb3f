/*
 * Shows a paged, searchable product list and returns the tapped product to the caller as an
 * activity result. onCreate builds the view model and adapter, wires the toolbar, state buttons
 * and recycler, subscribes to the view model's products, then requests page 1. Load-more, search,
 * the state-view buttons and search collapse all call viewModel.loadProducts, and every result
 * returns through the single products observer. The search keyword lives in viewModel.request.
 */
package zuper.features.products.productpicker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.loadmore.listener.OnItemClickListener
import app.loadmore.paging.LoadMoreListener
import app.loadmore.paging.PageInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.appcompat.queryTextChanges
import timber.log.Timber
import zuper.features.products.Drawables
import zuper.features.products.LayoutIds
import zuper.features.products.ProductIds
import zuper.features.products.ProductsDrawableIds
import zuper.features.products.databinding.ActivityProductPickerBinding
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.hideAllExceptId
import zuper.libraries.core.ui.common.hideImeOnScroll
import zuper.libraries.core.ui.common.showAllItems
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.resource2.Status2

class ProductPickerActivity : BaseActivity(LayoutIds.productPicker) {

    private val binding by viewBinding(ActivityProductPickerBinding::bind)
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: ProductPickerViewModel
    private lateinit var productPickerAdapter: ProductAdapter
    override fun getScreenName() = "PRODUCT_PICKER"
    /**
     * Set when a debounced query triggers a load, and read on collapse to decide whether the
     * unfiltered list must be reloaded.
     */
    private var searchActive: Boolean = false

    private fun setupToolbar() {
        binding.toolbar.also {
            setSupportActionBar(it)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecycler() {
        productPickerAdapter.setLoadMoreEnabled(true)
        // Tapping a row hands the product back to the caller under the "PRODUCT_ITEM" extra with
        // RESULT_OK and closes the picker.
        productPickerAdapter.setOnItemClickListener { adapter, position ->
            val productItem = (adapter as ProductAdapter).getItem(position)
            val returnIntent = Intent()
            returnIntent.putExtra("PRODUCT_ITEM", productItem)
            setResult(RESULT_OK, returnIntent)
            finish()
        }
        // Paging info is read on demand: the last page comes from viewModel.page at each call, and
        // the page size is a constant 2.
        productPickerAdapter.setPageInfo(object : PageInfo {
            override fun getLastPage(): Int {
                return viewModel.page
            }

            override fun getPageSize(): Int {
                return 2
            }
        })
        productPickerAdapter.setLoadMoreListener { page -> viewModel.loadProducts(page) }

        binding.recyclerProducts.apply {
            layoutManager = LinearLayoutManager(this@ProductPickerActivity, LinearLayoutManager.VERTICAL, false)
            itemAnimator = null
            adapter = productPickerAdapter
        }
    }

    private fun setupButtons() {
        binding.recyclerProducts.hideImeOnScroll()
        binding.statesView.primaryButton.setOnClickListener(clickListener)
        binding.statesView.secondaryButton.setOnClickListener(clickListener)
        binding.statesView.icon.setImageResource(Drawables.emptyIcon)
    }

    private fun observeData() {
        viewModel.products.observe(this, { state ->
            binding.resource = state
            when (state.status) {
                Status2.SUCCESS -> {
                    // A success carrying errorCode 1 resets a non-empty adapter before adding;
                    // every other success only advances the page and appends state.data.
                    if (state.errorCode == 1 && !productPickerAdapter.isEmpty) {
                        productPickerAdapter.reset()
                    }
                    productPickerAdapter.nextPage()
                    productPickerAdapter.addItems(state.data, false)
                }
                // The two failure kinds pass different codes, 2 and 3, to onLoadFailed; any other
                // status changes nothing beyond the bound resource.
                Status2.ERROR -> productPickerAdapter.onLoadFailed(2)
                Status2.OFFLINE_ERROR -> productPickerAdapter.onLoadFailed(3)
                else -> {
                }
            }
        })
    }

    private fun setupSearchListener(menu: Menu, searchView: SearchView) {
        // The first emitted value is dropped so that starting collection does not load on its own;
        // the flow then waits for a 500 ms pause and skips text equal to the previous query.
        // Collection runs in lifecycleScope, so it stops with the activity.
        searchView.queryTextChanges()
            .map {
                it.toString()
            }
            .drop(1)
            .debounce(500L)
            .distinctUntilChanged()
            .onEach {
                Timber.d("Query $it")
                viewModel.request.keyword = it
                searchActive = true
                viewModel.loadProducts(1)
            }
            .launchIn(lifecycleScope)


        searchView.addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // While search is open, every other menu item is hidden.
                menu.hideAllExceptId(searchView.id)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Only when a query was applied is the keyword cleared and page 1 reloaded, so
                // opening and closing search without typing triggers no fetch.
                if (searchActive) {
                    viewModel.request.keyword = null
                    viewModel.loadProducts(1)
                }
                searchActive = false
                viewModel.resetRequest()
                menu.showAllItems()
            }
        })
    }

    override fun onClicked() {
        super.onClicked()
        // Reloads from page 1 after the base class has handled the click.
        viewModel.loadProducts(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model and adapter are assigned before the setup calls because those calls use
        // both lateinit fields; observeData registers before the first loadProducts call.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ProductPickerViewModel::class.java)
        // preferencesHelper.currency is passed as the adapter's mSearchTerm, so a non-empty value
        // switches every row to the productCostFormat text.
        productPickerAdapter = ProductAdapter(preferencesHelper.currency)
        setupToolbar()
        setupButtons()
        setupRecycler()
        observeData()
        //load the first page
        viewModel.loadProducts(1)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(ProductsDrawableIds.deleteIcon, menu)
        val searchItem = menu?.findItem(ProductIds.searchId)
        val searchView = searchItem?.actionView as SearchView
        menu?.let { setupSearchListener(it, searchView) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val id = item?.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        } else if (id == ProductIds.searchId) {
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ProductPickerActivity::class.java)
        }
    }

}
