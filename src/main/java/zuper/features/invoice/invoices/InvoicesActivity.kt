/*
 * Lists invoices in a paging RecyclerView fed by InvoicesViewModel. onCreate wires the toolbar,
 * list, swipe refresh and observer, then requests page 1, which swipe, onClicked and a new-invoice
 * result also reload. The observer clears the adapter when a success carries code 1 and otherwise
 * appends, while load-more asks for further pages. Tapping a row records its position, so the
 * detail screen's result can patch that row in place instead of reloading.
 */
package zuper.features.invoice.invoices

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.LoadMoreAdapter
import app.loadmore.listener.OnItemClickListener
import app.loadmore.paging.LoadMoreListener
import app.loadmore.paging.PageInfo
import javax.inject.Inject
import zuper.features.invoice.InvoiceLayouts
import zuper.features.invoice.InvoiceResourceIds
import zuper.features.invoice.InvoiceStrings
import zuper.features.invoice.MiscResourceIds
import zuper.features.invoice.ViewIds
import zuper.features.invoice.invoicedetail.InvoiceDetailActivity
import zuper.features.invoice.newinvoice.NewInvoiceActivity
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.invoice.Invoice
import zuper.libraries.data.invoice.InvoiceDetail
import zuper.libraries.data.resource2.Status2

class InvoicesActivity : BaseActivity(InvoiceLayouts.activityInvoices) {

    private lateinit var viewModel: InvoicesViewModel
    /**
     * Holds the index of the row last opened in detail. It stays -1 until a row is tapped and is
     * checked against the adapter size before the row is patched.
     */
    private var selectedPosition = -1
    private val adapter by lazy { InvoiceAdapter(preferencesHelper.currency) }
    private val binding by viewBinding(BindingFunction)

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var appViewModelFactory: ViewModelProvider.Factory


    /**
     * Reloads from page 1 after the base class's own handling.
     */
    override fun onClicked() {
        super.onClicked()
        viewModel.loadInvoices(page = 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // These request codes match the startActivityForResult calls below: 911 comes from a row
        // tap and 912 from the new-invoice button.
        when (requestCode) {
            911 -> {
                // The size check guards against the list having shrunk since the tap, for example
                // after a refresh that returned fewer rows.
                if (resultCode == Activity.RESULT_OK && selectedPosition >= 0 && adapter.items.size > selectedPosition) {
                    val invoiceDetail = data?.getParcelableExtra<InvoiceDetail>(
                            "INVOICE_RESULT_OBJ"
                    )
                    if (invoiceDetail != null) {
                        // The row is copied with only the four fields the detail result supplies,
                        // keeping every other field of the listed invoice.
                        adapter.setItem(
                                selectedPosition,
                                (adapter.items[selectedPosition] as Invoice).copy(
                                        invoiceDate = invoiceDetail.invoiceDate,
                                        customer = invoiceDetail.customer!!,
                                        total = invoiceDetail.total,
                                        invoiceStatus = invoiceDetail.invoiceStatus

                                )
                        )
                    }
                }
            }
            912 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A created invoice is shown by reloading from page 1, not by inserting it
                    // into the list.
                    viewModel.loadInvoices(page = 1)
                }
            }

        }
    }

    override fun getScreenName(): String {
        return "INVOICES"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this activity, so it outlives configuration changes.
        viewModel = ViewModelProvider(this, appViewModelFactory).get(InvoicesViewModel::class.java)
        setupToolbar()
        setupRecyclerView()
        setupSwipeRefresh()
        observeViewState()
        // The initial load comes last, once the adapter and observer are in place.
        viewModel.loadInvoices(page = 1)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val savedConfig = configManager.loadSavedConfig()
        // A missing config or invoice section counts as false, so the button is then neither made
        // visible nor given a listener.
        val canCreateInvoice = savedConfig?.invoice?.canFeCreateInvoice ?: false
        if (canCreateInvoice) {
            binding.fab.visibility = View.VISIBLE
            binding.fab.setOnClickListener {
                analyticsService.logEvent("invoice_listing_new_invoice")
                startActivityForResult(NewInvoiceActivity.createNewInvoiceForJobIntent(applicationContext), 912)
            }
        }


        binding.stateLayout.icon.setImageResource(InvoiceResourceIds.invoiceDetailLayoutId)
        binding.stateLayout.titleText.setText(InvoiceStrings.noInvoices)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MiscResourceIds.invoicesMenu, menu)
        return true
    }


    /**
     * Load-more passes the adapter's requested page straight to the view model. PageInfo reads
     * viewModel.currentPage on each call, so the adapter sees values updated by later responses.
     */
    private fun setupRecyclerView() {

        adapter.apply {
            setLoadMoreEnabled(true)
            setLoadMoreListener(object : LoadMoreListener {
                override fun onLoadMore(page: Int) {
                    viewModel.loadInvoices(page)
                }
            })

            setPageInfo(object : PageInfo {
                override fun getLastPage(): Int = viewModel.currentPage

                override fun getPageSize(): Int = 2
            })

            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: LoadMoreAdapter<*>, index: Int) {
                    // The cast is needed because the listener receives the generic LoadMoreAdapter
                    // type.
                    val item = (adapter as InvoiceAdapter).getItem(index)
                    selectedPosition = index
                    startActivityForResult(
                            InvoiceDetailActivity.createIntent(
                                    context = applicationContext,
                                    invoiceId = item.invoiceUid,
                                    invoiceNo = item.invoiceNo,
                                    prefix = item.prefix


                            ),
                            911
                    )
                }

            })
        }

        binding.recyclerView.apply {
            // Item animations are off, so setItem and reset redraw rows without change animations.
            itemAnimator = null
            adapter = this@InvoicesActivity.adapter
            layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
            )
        }
    }


    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadInvoices(page = 1)
        }
        // Both state-layout buttons share the base class's clickListener.
        binding.stateLayout.primaryButton.setOnClickListener(clickListener)
        binding.stateLayout.secondaryButton.setOnClickListener(clickListener)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Home calls onBackPressed and then falls through to super. Sort and filter open bottom
        // sheets and return true.
        when (item?.itemId) {

            android.R.id.home -> {
                onBackPressed()
            }
            ViewIds.menuOptionSort -> {
                analyticsService.logEvent("invoice_listing_sort")
                InvoiceSortDialog().show(supportFragmentManager, "SORT_BOTTOM_SHEET_DIALOG")
                return true
            }
            ViewIds.menuOptionFilter -> {
                analyticsService.logEvent("invoice_listing_filter")
                InvoiceFilterDialog().show(supportFragmentManager, "FILTER_BOTTOM_SHEET_DIALOG")
                return true
            }

        }
        return super.onOptionsItemSelected(item)
    }

    private fun observeViewState() {
        viewModel.invoices.observe(this, Observer {
            binding.setState(it)
            // The refresh spinner is stopped on every emission, loading states included.
            if (binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = false
            }
            when (it.status) {
                Status2.SUCCESS -> {
                    // A success with code 1 empties a non-empty adapter first, so a reload
                    // replaces the list. Any other code appends, so a code-2 result after page 1
                    // adds rows below.
                    if (it.errorCode == 1) {
                        if (!adapter.isEmpty) {
                            adapter.reset()
                        }
                    }
                    adapter.nextPage()
                    adapter.addItems(it.data, false)
                }
                // Offline and other errors pass different values to onLoadFailed. Loading and any
                // other status change only the bound state.
                Status2.OFFLINE_ERROR -> {
                    adapter.onLoadFailed(3)
                }
                Status2.ERROR -> {
                    adapter.onLoadFailed(2)
                }
                else -> {
                }
            }
        })
    }

    /**
     * Builds the plain intent that opens this list.
     */
    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, InvoicesActivity::class.java)
        }
    }
}
