/*
 * Screen that lists quotes and invoices for either a job or a customer, depending on which extra
 * the launching intent carries. onCreate wires the view model, the list and the state buttons,
 * starts observing results, and only then asks the view model to load by job uid and customer uid.
 * Each successful result rebuilds the whole adapter as a quotes header, quote rows, an invoices
 * header and invoice rows. Add buttons and row taps start other screens for a result through the
 * navigator, and any RESULT_OK that comes back triggers the same reload.
 */
package zuper.features.estimate_invoice_common.estimateinvoice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject
import zuper.features.estimate_invoice_common.LayoutIds
import zuper.features.estimate_invoice_common.binding.ActivityEstimateInvoiceBinding
import zuper.features.estimate_invoice_common.items.TitleAddItem
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.PlainTextItem
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.activity.Job
import zuper.libraries.data.customer.Customer
import zuper.libraries.data.resource2.Status2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator

/**
 * Acts as the click listener for both estimate and invoice rows, so every row item is built with
 * this activity.
 */
class EstimateInvoiceActivity : BaseActivity(LayoutIds.ACTIVITY_JOB_ESTIMATE_INVOICE),
    EstimateItem.OnEstimateClickListener, InvoiceItem.OnInvoiceClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var navigator: Navigator

    private lateinit var viewModel: EstimateInvoiceViewModel

    /**
     * Read lazily from the launch intent; it is null when the screen was opened through
     * createCustomerIntent, which puts only CUSTOMER_DETAIL.
     */
    private val jobDetail by lazy {
        intent.getParcelableExtra<Job>("JOB_DETAIL")
    }

    /**
     * Null when the screen was opened through createJobIntent; each companion factory sets exactly
     * one of the two extras.
     */
    private val customerDetail by lazy {
        intent.getParcelableExtra<Customer>("CUSTOMER_DETAIL")
    }

    /**
     * A single adapter holds both sections, and it is cleared and refilled on every successful
     * result.
     */
    private val quotesAdapter = GroupAdapter<GroupieViewHolder>()

    private val binding by viewBinding(ActivityEstimateInvoiceBinding::bind)

    // region Click listeners
    override fun onEstimateClick(estimateId: String) {
        // Totals are shown only without a job, and items only without both a job and a customer.
        // From createJobIntent both flags are false; from createCustomerIntent showTotal is true
        // and showItems is false.
        startActivityForResult(
            navigator.createIntent(
                NavigationKey.EstimateKey(
                    estimateId, showTotal = jobDetail == null,
                    showItems = jobDetail == null && customerDetail == null
                )
            ), 911
        )
    }

    override fun onInvoiceClick(invoiceId: String) {
        // The flag is true only when no job was passed, matching showTotal for estimates.
        startActivityForResult(
            navigator.createIntent(
                NavigationKey.InvoiceKey(
                    invoiceId, jobDetail == null
                )
            ), 913
        )
    }
    // endregion

    // region Callbacks
    override fun onClicked() {
        // Reloads with the same arguments as onCreate, passing null for whichever detail is
        // absent.
        super.onClicked()
        viewModel.loadEstimatesAndInvoices(jobDetail?.jobUid, customerDetail?.getCustomerUid())
    }
    // endregion

    // region View Setup
    private fun setUpRecyclerView() = with(binding) {
        // handle the Up button
        setSupportActionBar(binding.toolbar)
        // The Up arrow enabled here is handled in onOptionsItemSelected through android.R.id.home.
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }
        // The list is vertical and not reversed, so rows appear in the order
        // observeQuotesAndInvoices adds them.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = quotesAdapter
    }

    private fun bindClickListeners() {
        // Both state buttons share the one clickListener.
        binding.screenState.primaryButton.setOnClickListener(clickListener)
        binding.screenState.secondaryButton.setOnClickListener(clickListener)
    }

    private fun observeQuotesAndInvoices() {
        viewModel.getResults().observe(this, Observer {
            // Every emitted resource is handed to the binding first, whatever its status; only
            // SUCCESS goes on to rebuild the list.
            binding.setResource(it)
            if (it.status == Status2.SUCCESS) {
                // Clearing first keeps repeated loads from stacking duplicate sections.
                quotesAdapter.clear()
                it.data?.let { quotesInvoices ->
                    if (configManager.loadSavedConfig()?.estimate?.canFeCreateEstimate == true) {
                        // The header gets an add listener only when the saved config's estimate
                        // flag is true; a null config or flag gives the plain header built below.
                        quotesAdapter.add(TitleAddItem("Quotes",
                            object : TitleAddItem.AddClickListener {
                                override fun onAddClicked() {
                                    // The target is chosen in order: a job opens JobDetailKey,
                                    // otherwise a customer opens CustomerDetailKey, otherwise
                                    // MapKey, all under REQUEST_NEW_QUOTE. The MapKey branch logs
                                    // no analytics event.
                                    jobDetail?.let {
                                        analyticsService.logEvent("job_detail_new_quote")
                                        startActivityForResult(
                                            navigator.createIntent(NavigationKey.JobDetailKey(it)),
                                            REQUEST_NEW_QUOTE
                                        )
                                    } ?: run {
                                        customerDetail?.let {
                                            analyticsService.logEvent("customer_detail_new_quote")
                                            startActivityForResult(
                                                navigator.createIntent(NavigationKey.CustomerDetailKey(it)),
                                                REQUEST_NEW_QUOTE
                                            )
                                        } ?: run {
                                            startActivityForResult(
                                                navigator.createIntent(NavigationKey.MapKey()),
                                                REQUEST_NEW_QUOTE
                                            )
                                        }
                                    }
                                }
                            }))
                    } else {
                        quotesAdapter.add(TitleAddItem("Quotes"))
                    }


                    // first holds the estimates; a null list and an empty list both end in the
                    // same placeholder row.
                    quotesInvoices.first?.let { estimates ->
                        if (estimates.isNotEmpty()) {
                            // Each row gets this activity as its listener and the currency read
                            // from preferencesHelper when the row is built.
                            estimates.forEach { estimate ->
                                quotesAdapter.add(EstimateItem(estimate, this, preferencesHelper.getCurrency()))
                            }
                        } else {
                            quotesAdapter.add(PlainTextItem("No quotes found!"))
                        }
                    } ?: run {
                        quotesAdapter.add(PlainTextItem("No quotes found!"))
                    }
                    // region Invoice Items
                    if (configManager.loadSavedConfig()?.invoice?.canFeCreateInvoice == true) {
                        // Invoice creation is gated by the config's invoice flag in the same way
                        // as quotes.
                        quotesAdapter.add(TitleAddItem("Invoices",
                            object : TitleAddItem.AddClickListener {
                                override fun onAddClicked() {
                                    // Uses the same fallback order as quotes: job to
                                    // JobSummaryKey, customer to CustomerSummaryKey, otherwise
                                    // PaymentKey, all under REQUEST_NEW_INVOICE.
                                    jobDetail?.let {
                                        analyticsService.logEvent("job_detail_new_invoice")
                                        startActivityForResult(
                                            navigator.createIntent(NavigationKey.JobSummaryKey(it)),
                                            REQUEST_NEW_INVOICE
                                        )
                                    } ?: run {
                                        customerDetail?.let {
                                            analyticsService.logEvent("customer_detail_new_invoice")
                                            startActivityForResult(
                                                navigator.createIntent(NavigationKey.CustomerSummaryKey(it)),
                                                REQUEST_NEW_INVOICE
                                            )
                                        } ?: run {
                                            startActivityForResult(
                                                navigator.createIntent(NavigationKey.PaymentKey()),
                                                REQUEST_NEW_INVOICE
                                            )
                                        }
                                    }
                                }
                            }))
                    } else {
                        quotesAdapter.add(TitleAddItem("Invoices"))
                    }


                    // second holds the invoices, with the same rule that a null or empty list
                    // gives one placeholder row.
                    quotesInvoices.second?.let { invoices ->
                        if (invoices.isNotEmpty()) {
                            invoices.forEach { invoice ->
                                quotesAdapter.add(
                                    InvoiceItem(
                                        invoice,
                                        this,
                                        preferencesHelper.getCurrency()
                                    )
                                )
                            }
                        } else {
                            quotesAdapter.add(PlainTextItem("No invoices found!"))
                        }
                    } ?: run {
                        quotesAdapter.add(PlainTextItem("No invoices found!"))
                    }
                    // endregion
                }
            }
        })
    }
    // endregion

    // region Life Cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before the observer and the load below use it. Observing is
        // set up before loading so the first result has a list to land in.
        viewModel = ViewModelProvider(this, viewModelFactory)[EstimateInvoiceViewModel::class.java]
        setUpRecyclerView()
        bindClickListeners()
        observeQuotesAndInvoices()
        // For example, a screen opened with createJobIntent loads with the job's uid and a null
        // customer uid.
        viewModel.loadEstimatesAndInvoices(jobDetail?.jobUid, customerDetail?.getCustomerUid())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // requestCode is not checked, so a RESULT_OK from any of the four started screens reloads
        // both lists; any other result changes nothing here.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.loadEstimatesAndInvoices(jobDetail?.jobUid, customerDetail?.getCustomerUid())
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Up behaves like Back, and the call still falls through to super.
        if (item != null && item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // endregion

    // region Properties

    override fun getScreenName(): String = "JOB_CUSTOMER_ESTIMATE_INVOICE"

    // endregion

    companion object {
        /**
         * These codes and the literals 911 and 913 only label the launches; onActivityResult
         * treats all of them alike.
         */
        private const val REQUEST_NEW_QUOTE = 912
        private const val REQUEST_NEW_INVOICE = 914

        /**
         * Only JOB_DETAIL is set, so customerDetail stays null.
         */
        fun createJobIntent(context: Context, jobDetail: Job): Intent {
            val intent = Intent(context, EstimateInvoiceActivity::class.java)
            intent.putExtra("JOB_DETAIL", jobDetail)
            return intent
        }


        /**
         * Only CUSTOMER_DETAIL is set, so jobDetail stays null and the add buttons use the
         * customer branches.
         */
        fun createCustomerIntent(context: Context, customerDetail: Customer): Intent {
            val intent = Intent(context, EstimateInvoiceActivity::class.java)
            intent.putExtra("CUSTOMER_DETAIL", customerDetail)
            return intent
        }
    }
}
