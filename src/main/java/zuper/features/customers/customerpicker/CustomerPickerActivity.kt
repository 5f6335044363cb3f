/*
 * Lets the user pick one customer from a paged, searchable list and returns it under the
 * "CUSTOMER_ITEM" extra with RESULT_OK. onCreate gets the view model, wires the toolbar, listeners
 * and adapter, observes the customers LiveData and loads page 1. The adapter's load-more callback
 * asks the view model for later pages and reads totalPages as its last page. Each Resource the
 * view model emits drives the state layout and either replaces, appends or fails the list. The
 * search view pushes keywords into the view model and, when closed, restores the unfiltered list.
 */
package zuper.features.customers.customerpicker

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

import javax.inject.Inject

import app.loadmore.LoadMoreAdapter
import app.loadmore.listener.OnItemClickListener
import app.loadmore.paging.LoadMoreListener
import app.loadmore.paging.PageInfo

import zuper.features.customers.R
import zuper.features.customers.binding.CustomerPickerContentBinding
import zuper.libraries.core.R as CoreR
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.common.hideAllExceptId
import zuper.libraries.core.ui.common.hideImeOnScroll
import zuper.libraries.core.ui.common.showAllItems
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.customer.Customer2 as CustomerEntity
import zuper.libraries.data.resource2.Status2

class CustomerPickerActivity : BaseActivity(R.layout.activity_customer_picker) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: CustomerPickerViewModel

    private lateinit var customersAdapter: CustomerAdapter
    private var searchActive: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(CustomerPickerViewModel::class.java)
        setupToolbar()
        setupClickListeners()
        setupAdapter()
        observeCustomers()
        // Starts the first load; its Resource code carries the page number, which observeCustomers
        // uses to choose between replacing and appending.
        viewModel.loadPage(1)
    }

    override fun onClicked() {
        super.onClicked()
        // Restarts from the first page whenever the base class reports a click.
        viewModel.loadPage(1)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_customer_select_menu, menu)
        val menuItem: MenuItem? = menu.findItem(R.id.action_search)
        // The menu must contain the search item with a SearchView action view, or the !! or the
        // cast throws.
        val searchView = menuItem!!.actionView as SearchView
        setupSearch(menu, searchView)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            // Expanding the search is left to the action view, so this branch does nothing and
            // falls through to the superclass.
            R.id.action_search -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Bound lazily from the content view; it is first read in setupToolbar during onCreate.
     */
    private val binding by viewBinding { view -> CustomerPickerContentBinding.bind(view) }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.stateLayout.icon.setImageResource(R.drawable.ic_placeholder_user_profile)
        binding.stateLayout.titleText.text = resources.getString(R.string.msg_no_results_found)
    }

    private fun setupAdapter() {
        // Palette for the letter avatars, which CustomerAdapter indexes by position modulo ten.
        val icolotArray = resources.getIntArray(R.array.flat_colors)
        customersAdapter = CustomerAdapter(icolotArray)
        customersAdapter.setLoadMoreEnabled(true)
        customersAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: LoadMoreAdapter<*>, position: Int) {
                // Tapping a row picks that customer at once: it is stored, returned under
                // "CUSTOMER_ITEM" with RESULT_OK, and the screen finishes.
                val customerEntity: CustomerEntity? = (adapter as CustomerAdapter).getItem(position)
                viewModel.selectedCustomer = customerEntity
                val returnIntent = Intent()
                returnIntent.putExtra("CUSTOMER_ITEM", viewModel.selectedCustomer)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        })

        customersAdapter.setPageInfo(object : PageInfo {
            // Read from the view model each time it is asked, so it follows whatever totalPages
            // the latest response set.
            override fun getLastPage(): Int = viewModel.totalPages
            override fun getPageSize(): Int = 2
        })
        customersAdapter.setLoadMoreListener(object : LoadMoreListener {
            // The adapter chooses nextPage; the result arrives through the same customers LiveData
            // as the first page.
            override fun onLoadMore(nextPage: Int) {
                viewModel.loadPage(nextPage)
            }
        })
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // With no animator, list resets and appends redraw without item animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = customersAdapter
    }

    private fun setupClickListeners() {
        binding.recyclerView.hideImeOnScroll()
        binding.stateLayout.primaryButton.setOnClickListener(clickListener)
        binding.stateLayout.secondaryButton.setOnClickListener(clickListener)

        binding.fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reached only while no customer is stored; the snackbar is shown and the method
                // returns without setting a result.
                if (viewModel.selectedCustomer == null) {
                    // Ask the user to pick a customer first
                    val root = binding.root
                    val message = root.resources.getString(R.string.validation_please_select_customer)
                    val statusType = StatusType.DEFAULT
                    val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
                    if (statusType == StatusType.ERROR) {
                        snackbar.setBackgroundTint(root.resources.getColor(CoreR.color.snackbar_error_background))
                        snackbar.setTextColor(root.resources.getColor(CoreR.color.snackbar_error_text))
                    }
                    // The text view is looked up by the Material id with an optional cast, so if
                    // it is missing, the line limit of five is simply not applied.
                    val textView = snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
                    textView?.maxLines = 5
                    snackbar.show()
                    return
                }
                val returnIntent = Intent()
                returnIntent.putExtra("CUSTOMER_ITEM", viewModel.selectedCustomer)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        })
    }

    private fun observeCustomers() {
        viewModel.customers.observe(this, Observer { customers ->
            binding.setState(customers)
            when (customers.status) {
                Status2.SUCCESS -> {
                    // Code 1 is used both for page 1 from loadPage and for every search result, so
                    // those replace the current items. For example, loading page 3 emits code 3
                    // and appends, while a search for "ab" emits code 1 and resets the list first.
                    if (customers.errorCode == 1 && !customersAdapter.isEmpty) {
                        customersAdapter.reset()
                    }
                    customersAdapter.nextPage()
                    customersAdapter.addItems(customers.data, false)
                }
                // Errors and offline errors reach the adapter with different codes; loading and
                // empty leave the items untouched.
                Status2.ERROR -> {
                    customersAdapter.onLoadFailed(2)
                }
                Status2.OFFLINE_ERROR -> {
                    customersAdapter.onLoadFailed(3)
                }
                else -> {
                }
            }
        })
    }

    override fun getScreenName() = "CUSTOMER_PICKER"

    private fun setupSearch(menu: Menu, searchView: SearchView) {
        searchView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // While the search view is attached, every other menu item is hidden.
                menu.hideAllExceptId(searchView.id)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Closing the search clears the keyword and reloads page 1 only if a non-empty
                // keyword was typed. resetSearch then gives the view model a fresh subject, so a
                // repeated keyword is searched again.
                if (searchActive) {
                    viewModel.query.setKeyword(null)
                    viewModel.loadPage(1)
                }
                searchActive = false
                viewModel.resetSearch()
                menu.showAllItems()
            }
        })

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Clearing the text does not reset searchActive. The view model's filter drops an
                // empty keyword, so the list keeps the last results until the search closes.
                if (!TextUtils.isEmpty(newText)) {
                    searchActive = true
                }
                // Every change is submitted, and the view model debounces by 500 ms, so typing
                // "a", "ab", "abc" quickly sends a single search for "abc".
                viewModel.query.setKeyword(newText)
                viewModel.submitQuery()
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting the same text as the last searched keyword is dropped by
                // distinctUntilChanged in the view model.
                viewModel.query.setKeyword(query)
                viewModel.submitQuery()
                return true
            }
        })
    }

    companion object {
        /**
         * Callers start this for a result and read the chosen customer from the "CUSTOMER_ITEM"
         * extra.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CustomerPickerActivity::class.java)
        }
    }
}
