/*
 * Screen that lets the user pick one invoice from a paged, searchable list and return it to the
 * caller as the result. onCreate gets the view model, applies any filter passed in the intent,
 * then wires the list and buttons, starts observing results and loads page 1. The adapter asks the
 * view model for further pages, and each result feeds back through the observer. Search text goes
 * into the view model's requestFilter keyword. A row tap or the fab returns the chosen invoice
 * under "INVOICE_ITEM" with RESULT_OK.
 */
package zuper.features.invoice.invoicepicker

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
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.LoadMoreAdapter
import app.loadmore.listener.OnItemClickListener
import app.loadmore.paging.LoadMoreListener
import app.loadmore.paging.PageInfo
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import zuper.features.invoice.InvoiceLayouts
import zuper.features.invoice.InvoiceStrings
import zuper.features.invoice.MiscResourceIds
import zuper.features.invoice.ViewIds
import zuper.features.invoice.binding.ActivityInvoicePickerBinding
import zuper.libraries.core.ColorRes
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.common.hideAllExceptId
import zuper.libraries.core.ui.common.hideImeOnScroll
import zuper.libraries.core.ui.common.showAllItems
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.remote.invoice.InvoiceFilter
import zuper.libraries.data.resource2.Status2

class InvoicePickerActivity : BaseActivity(InvoiceLayouts.invoicePicker) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding: ActivityInvoicePickerBinding by viewBinding(ActivityInvoicePickerBinding::bind)
    private lateinit var viewModel: InvoicePickerViewModel
    private lateinit var invoicePickerAdapter: InvoicePickerAdapter
    /**
     * Becomes true once the query holds non-empty text. On collapse it decides whether the
     * unfiltered list must be reloaded.
     */
    private var hasSearchText = false


    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, InvoicePickerActivity::class.java)
        }

        fun createFilteredIntent(context: Context, filter: InvoiceFilter): Intent {

            // The "FILTER_OBJ" key must match the one read in readFilterExtra.
            return Intent(context, InvoicePickerActivity::class.java).putExtra("FILTER_OBJ", filter)
        }
    }

    /**
     * Writes into viewModel, so it must run after the view model is assigned in onCreate; with no
     * extra, the view model's own filter stays.
     */
    private fun readFilterExtra() {
        intent.getParcelableExtra<InvoiceFilter>("FILTER_OBJ")?.let {
            viewModel.requestFilter = it
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }


    private fun setupRecycler() {

        // The stored currency is passed as the adapter's query argument. When it is non-empty,
        // each price is shown through the customerInvoicesFormat string rather than as a bare
        // number.
        invoicePickerAdapter = InvoicePickerAdapter(preferencesHelper.currency)
        invoicePickerAdapter.setLoadMoreEnabled(true)
        // A row tap records the invoice as the selection and at once returns it and closes the
        // screen.
        invoicePickerAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: LoadMoreAdapter<*>, position: Int) {
                val item = (adapter as InvoicePickerAdapter).getItem(position)
                viewModel.selectedCustomer = item
                setResult(Activity.RESULT_OK, Intent().putExtra("INVOICE_ITEM", item))
                finish()
            }
        })
        // Gives the adapter its paging info: the view model's current page as the last page and a
        // fixed page size of 2.
        invoicePickerAdapter.setPageInfo(object : PageInfo {
            override fun getLastPage(): Int {
                return viewModel.currentPage
            }

            override fun getPageSize(): Int {
                return 2
            }
        })

        // Page numbers the adapter asks for are passed straight to the view model.
        invoicePickerAdapter.setLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore(page: Int) {
                viewModel.loadPage(page)
            }
        })

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerInvoices.layoutManager = layoutManager
        // With no item animator, resets and appended pages redraw without animation.
        binding.recyclerInvoices.itemAnimator = null
        binding.recyclerInvoices.adapter = invoicePickerAdapter
    }

    /**
     * The retry buttons use the base class's clickListener. This override adds a reload from page
     * 1.
     */
    override fun onClicked() {
        super.onClicked()
        viewModel.loadPage(1)
    }

    private fun setupButtons() {
        binding.recyclerInvoices.hideImeOnScroll()
        binding.stateLayout.buttonRetry.setOnClickListener(clickListener)
        binding.stateLayout.buttonRetryOffline.setOnClickListener(clickListener)
        binding.fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // With nothing selected, the fab shows a long snackbar instead of returning a
                // result.
                if (viewModel.selectedCustomer == null) {
                    val rootView = binding.root
                    val message = rootView.resources.getString(InvoiceStrings.noInvoiceSelected)
                    val statusType = StatusType.DEFAULT
                    val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)
                    if (statusType == StatusType.ERROR) {
                        snackbar.setBackgroundTint(rootView.resources.getColor(ColorRes.errorBackground))
                        snackbar.setActionTextColor(rootView.resources.getColor(ColorRes.errorForeground))
                    }
                    // Let long messages wrap over several lines
                    val textView = snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
                    textView?.maxLines = 5
                    snackbar.show()
                } else {
                    // Returns the invoice recorded by the last row tap under the same
                    // "INVOICE_ITEM" key.
                    setResult(Activity.RESULT_OK, Intent().putExtra("INVOICE_ITEM", viewModel.selectedCustomer))
                    finish()
                }

            }
        })
    }

    private fun observeViewModel() {
        viewModel.getResults().observe(this, Observer {
            // The whole resource goes to the layout for every status, so the state views follow
            // loading and error as well as success.
            binding.state = it
            when (it.status) {
                Status2.SUCCESS -> {
                    // A success with errorCode 1 clears the rows already shown, so the data
                    // replaces them rather than being appended. An empty adapter skips the reset.
                    if (it.errorCode == 1 && !invoicePickerAdapter.isEmpty) {
                        invoicePickerAdapter.reset()
                    }
                    // The adapter's page count moves on before the items are added.
                    invoicePickerAdapter.nextPage()
                    invoicePickerAdapter.addItems(it.data, false)
                }
                // The two failure statuses report different codes to onLoadFailed. Any other
                // status only updates binding.state above.
                Status2.ERROR -> invoicePickerAdapter.onLoadFailed(2)
                Status2.OFFLINE_ERROR -> invoicePickerAdapter.onLoadFailed(3)
                else -> {}
            }
        })
    }

    private fun setupSearch(menu: Menu?, searchView: SearchView) {

        // Expanding the search view attaches it, and the other menu items are hidden. Collapsing
        // detaches it. If text was typed, the keyword is cleared and page 1 reloads. The flag and
        // the view model's search state are reset and all menu items come back.
        searchView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                menu?.hideAllExceptId(searchView.id)
            }

            override fun onViewDetachedFromWindow(v: View) {
                if (hasSearchText) {
                    viewModel.requestFilter.keyword = null
                    viewModel.loadPage(1)
                }
                hasSearchText = false
                viewModel.resetSearch()
                menu?.showAllItems()
            }
        })

        // Submitting and typing both write the keyword and submit the query, so every edit
        // refreshes results, and clearing the text submits an empty keyword.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.requestFilter.keyword = query
                viewModel.submitQuery()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (!TextUtils.isEmpty(newText)) {
                    hasSearchText = true
                }
                viewModel.requestFilter.keyword = newText
                viewModel.submitQuery()
                return true
            }
        })
    }

    /**
     * The order matters. The view model must exist before readFilterExtra writes to it.
     * setupRecycler must run before observeViewModel, because the observer uses the lateinit
     * adapter. Page 1 is requested only after the observer is in place to receive it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(InvoicePickerViewModel::class.java)
        setupToolbar()
        readFilterExtra()
        setupButtons()
        setupRecycler()
        observeViewModel()
        viewModel.loadPage(1)
    }

    override fun getScreenName(): String {
        return "INVOICE_PICKER"
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MiscResourceIds.invoicePickerMenu, menu)
        // The cast is to a non-null SearchView, so it throws if the menu is null or the search
        // item has no action view.
        val searchView = menu?.findItem(ViewIds.searchItem)?.actionView as SearchView
        setupSearch(menu, searchView)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The home arrow acts as back, and the event still goes on to the superclass.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
