/*
 * Lets the user pick one estimate from a paged, searchable list and returns it to the caller as
 * the "ESTIMATE_ITEM" extra with RESULT_OK. An optional EstimateFilter passed in the intent
 * becomes the view model's request before the first page loads. The view model's results LiveData
 * drives the adapter: successes add pages, and errors are handed to the adapter's failure state.
 * Paging, search text and retry clicks all go back through loadPage or search on the view model,
 * which owns the request and the chosen estimate.
 */
package zuper.features.estimate.estimatepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import app.loadmore.paging.LoadMoreListener
import app.loadmore.paging.PageInfo
import zuper.features.estimate.DrawableIds
import zuper.features.estimate.EstimateLayouts
import zuper.features.estimate.EstimateStrings
import zuper.features.estimate.MenuIds
import zuper.features.estimate.ResourceIds
import zuper.features.estimate.binding.ActivityEstimatePickerBinding
import zuper.libraries.core.ColorRes
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.common.hideAllExceptId
import zuper.libraries.core.ui.common.hideImeOnScroll
import zuper.libraries.core.ui.common.showAllItems
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.remote.estimate.EstimateFilter
import zuper.libraries.data.resource2.Status2

class EstimatePickerActivity : BaseActivity(EstimateLayouts.activityEstimatePicker) {


    private val binding by viewBinding(ActivityEstimatePickerBinding::bind)

    /**
     * Must be assigned by the time onCreate builds the view model, or lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: EstimatePickerViewModel

    private lateinit var estimatePickerAdapter: EstimatePickerAdapter

    /**
     * Set once the user types non-empty search text; it decides whether closing search must reload
     * the unfiltered list.
     */
    private var searchActive = false


    override fun getScreenName(): String = "ESTIMATE_PICKER"

    /**
     * Order matters: the view model must exist before the filter is read into it, and the adapter
     * must exist before results are observed. The filter is also set before page 1 is requested,
     * so the first load uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(EstimatePickerViewModel::class.java)
        setupToolbar()
        readFilterExtra()
        setupListeners()
        setupRecycler()
        observeViewModel()
        viewModel.loadPage(1)
    }

    /**
     * A missing extra leaves the view model's default request untouched.
     */
    private fun readFilterExtra() {
        val filter = intent.getParcelableExtra<EstimateFilter?>(INTENT_ARG_FILTER)
        if (filter != null) {
            viewModel.setRequest(filter)
        }
    }

    private fun setupToolbar() {

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.stateBinding.icon.setImageResource(DrawableIds.emptyEstimates)
        binding.stateBinding.titleText.text = resources.getString(EstimateStrings.noEstimatesFound)
    }

    private fun setupRecycler() {
        estimatePickerAdapter = EstimatePickerAdapter(preferencesHelper.getCurrency())
        estimatePickerAdapter.setLoadMoreEnabled(true)
        // Tapping a row picks it at once: the estimate is stored in the view model, read back into
        // the result intent, and the screen finishes.
        estimatePickerAdapter.setOnItemClickListener { adapter, position ->
            viewModel.setEstimate((adapter as EstimatePickerAdapter).getItem(position))
            val resultIntent: Intent = Intent().apply {
                putExtra("ESTIMATE_ITEM", viewModel.getEstimate())
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

        estimatePickerAdapter.setPageInfo(object : PageInfo {
            // Paging stops once the view model's total page count is reached.
            override fun getLastPage(): Int {
                return viewModel.getTotalPages()
            }

            // The next page is asked for when two rows are left to show.
            override fun getPageSize(): Int {
                return 2
            }

        })

        estimatePickerAdapter.setLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore(page: Int) {
                viewModel.loadPage(page)
            }
        })

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // With no item animator, inserted and removed rows appear without animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = estimatePickerAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.search, menu)
        // The menu holds the search action; setupSearch runs only when both the menu and its
        // action view are present.
        val searchItem = menu?.findItem(ResourceIds.actionSearch)
        val searchView = searchItem?.actionView as SearchView
        if (searchView != null && menu != null)
            setupSearch(menu, searchView)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Up navigation behaves like the back button; the base class still receives the item too.
        if (item != null && item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupListeners() {

        binding.recyclerView.hideImeOnScroll()

        binding.stateBinding.primaryButton.setOnClickListener(clickListener)
        binding.stateBinding.secondaryButton.setOnClickListener(clickListener)
        // The button returns the estimate already held by the view model; without one, it shows a
        // long snackbar hint and stays on screen.
        binding.floatingActionButton.setOnClickListener {
            if(viewModel.getEstimate() == null) {
                val root = binding.root
                val message = root.resources.getString(EstimateStrings.selectEstimateToContinue)
                val type = StatusType.DEFAULT
                val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
                if (type == StatusType.ERROR) {
                    snackbar.setBackgroundTint(root.resources.getColor(ColorRes.errorBackground))
                    snackbar.setActionTextColor(root.resources.getColor(ColorRes.errorAction))
                }
                // Let long hints wrap instead of being cut after two lines
                val textView = snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
                textView?.maxLines = 5
                snackbar.show()
                return@setOnClickListener
            }
            val resultIntent = Intent().apply {
                putExtra("ESTIMATE_ITEM", viewModel.getEstimate())
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun observeViewModel() {
        // Each emission is also handed to the layout binding as its resource before the status is
        // handled.
        viewModel.getResults().observe(this, Observer { result ->
            binding.resource = result
            when (result.status) {
                Status2.SUCCESS -> {
                    // When a success carries errorCode 1 and rows already exist, the adapter is
                    // reset before the page advances and the new data is added.
                    if (result.errorCode == 1 && estimatePickerAdapter.isEmpty.not())
                        estimatePickerAdapter.reset()
                    estimatePickerAdapter.nextPage()
                    estimatePickerAdapter.addItems(
                        result.data,
                        false
                    )
                }
                Status2.ERROR -> {
                    // Plain errors and offline errors are passed to the adapter as different
                    // codes.
                    estimatePickerAdapter.onLoadFailed(2)
                }
                Status2.OFFLINE_ERROR -> {
                    estimatePickerAdapter.onLoadFailed(3)
                }
                else -> {

                }
            }
        })
    }

    /**
     * After the base class handling, a click reloads from the first page.
     */
    override fun onClicked() {
        super.onClicked()
        viewModel.loadPage(1)
    }

    private fun setupSearch(menu: Menu, searchView: SearchView) {
        // Opening the search view hides the other menu items; closing it restores them and resets
        // the view model's search.
        searchView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                menu.hideAllExceptId(searchView.id)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // A reload happens only if text was typed, so opening and closing search without
                // typing keeps the current list.
                if (searchActive) {
                    viewModel.getRequest().keyword = null
                    viewModel.loadPage(1)
                }
                searchActive = false
                viewModel.resetSearch()
                menu.showAllItems()
            }
        })

        // Both submit and every text change write the keyword into the shared request and run a
        // search. An empty change still searches with the empty keyword but does not set
        // searchActive.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.getRequest().keyword = query
                viewModel.search()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (TextUtils.isEmpty(newText).not())
                    searchActive = true
                viewModel.getRequest().keyword = newText
                viewModel.search()
                return true
            }
        })
    }

    companion object {
        private const val INTENT_ARG_FILTER = "FILTER_OBJ"

        /**
         * Opens the picker with no filter, so the view model's default request is used.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, EstimatePickerActivity::class.java)
        }

        /**
         * The filter travels under INTENT_ARG_FILTER, the same key readFilterExtra reads in
         * onCreate.
         */
        fun newFilterIntent(context: Context, filter: EstimateFilter): Intent {
            return Intent(context, EstimatePickerActivity::class.java).apply {
                putExtra(INTENT_ARG_FILTER, filter)
            }
        }
    }
}
