/*
 * Shows one invoice in a three-tab pager and acts on it through an InvoiceDetailViewModel, which
 * the activities tab also gets from this activity's scope. The Navigator companion builds the
 * intent extras for the invoice id, number, prefix and edit flag, and onCreate puts the id and
 * number into the view model before any views are set up. The activity keeps its own copy of the
 * loaded invoice, and the options dialog, sharing and the result returned on back all depend on
 * it. Editing happens in a separate screen started for a result. A successful edit or a status
 * update marks hasChanges, so the caller gets the refreshed invoice back.
 */
package zuper.features.invoice.invoicedetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import co.miririo.dialogs.LoadingDialog
import javax.inject.Inject
import zuper.features.estimate_invoice_common.notes.NoteDialogFragment.NoteListener
import zuper.features.estimate_invoice_common.share.ShareEstimateInvoiceActivity
import zuper.features.invoice.InvoiceLayouts
import zuper.features.invoice.InvoiceStrings
import zuper.features.invoice.MiscResourceIds
import zuper.features.invoice.ViewIds
import zuper.features.invoice.binding.InvoiceTabsBinding
import zuper.features.invoice.newinvoice.NewInvoiceActivity
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.common.TabsPagerAdapter
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.invoice.InvoiceDetail
import zuper.libraries.data.resource2.Status2
import zuper.libraries.utils.MessageDisplayer

internal class InvoiceDetailActivity : BaseActivity(InvoiceLayouts.activityInvoiceDetail), InvoiceDetailCallbacks,
    NoteListener {

    private val binding by viewBinding(InvoiceTabsBinding::bind)

    @Inject
    lateinit var appViewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: InvoiceDetailViewModel

    private var invoice: InvoiceDetail? = null
    /**
     * Set by a successful edit or by the view model's statusUpdated value; when it is true on
     * back, the loaded invoice is handed back to the caller.
     */
    private var hasChanges = false

    /**
     * Read once from the intent and true when the extra is missing; it is forwarded to the edit
     * screen.
     */
    private val canEdit by lazy {
        intent.getBooleanExtra(CAN_EDIT_JOB, true)
    }

    /**
     * Built on first use and reused for every PDF download; it is indeterminate, so it shows no
     * progress value.
     */
    private val loadingDialog by lazy {
        LoadingDialog.Builder(this).apply {
            setTitleRes(InvoiceStrings.loadingDialogTitle)
            setContentRes(InvoiceStrings.loadingDialogMessage)
            setIndeterminate(true, 0)
        }.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, appViewModelFactory).get(InvoiceDetailViewModel::class.java)
        // Both values must be set before setupViews, which reads selectedIndex to decide on the
        // title; selectedIndex becomes 0 when the number extra is missing.
        viewModel.invoiceId = intent.getStringExtra(ARGS_INVOICE_ID)
        viewModel.selectedIndex = intent.getIntExtra(INVOICE_NO, 0)

        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)

        // createEditIntent passes -1 because it has no number, so the title is left until the
        // loaded invoice supplies one.
        if (viewModel.selectedIndex != -1) {
            val prefix = intent.getStringExtra(PREFIX)
            setActionBarTitle(viewModel.selectedIndex, prefix)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val pagerAdapter = TabsPagerAdapter(supportFragmentManager)
        pagerAdapter.apply {
            addFragment(InvoiceDetailsFragment(), getString(InvoiceStrings.details))
            addFragment(InvoiceNotesFragment(), getString(InvoiceStrings.notes))
            addFragment(InvoiceDetailFragment(), getString(InvoiceStrings.activities))
        }

        binding.viewPager.apply {
            // With three tabs, a limit of 3 keeps every tab's fragment alive while paging.
            offscreenPageLimit = 3
            adapter = pagerAdapter
        }

        binding.tabLayout.setupWithViewPager(binding.viewPager)

        val onPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) { }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { }

            // Refreshes the menu and reports the selected page's screen name; fragments that are
            // not BaseFragment2, and null or blank names, are skipped.
            override fun onPageSelected(position: Int) {
                invalidateOptionsMenu()
                val fragment = pagerAdapter.getItem(position)
                if (fragment is BaseFragment2) {
                    if (fragment.screenName?.isNotBlank() == true) {
                        trackScreen(this@InvoiceDetailActivity, fragment.screenName)
                    }
                }
            }
        }
        binding.viewPager.addOnPageChangeListener(onPageChangeListener)
        // ViewPager does not call onPageSelected for the page shown first, so it is called once
        // after layout to track that page as well.
        binding.viewPager.post {
            onPageChangeListener.onPageSelected(binding.viewPager.currentItem)
        }
    }

    private fun showOptionsDialog() {
        // Does nothing until an invoice has loaded, because the dialog is built from its status.
        invoice?.let {
            InvoiceDetailDialog.newInstance(it.invoiceStatus).show(supportFragmentManager, "INVOICE_OPTIONS_DIALOG")
        }
    }

    private fun setActionBarTitle(number: Int, prefix: String?) {
        // Number 42 with prefix "INV" gives "#INV42"; a null or blank prefix gives "#42".
        val title = if (prefix.isNullOrBlank()) "#$number" else "#$prefix$number"
        supportActionBar?.title = title
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MiscResourceIds.invoiceDetailMenu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            ViewIds.actionInvoiceOptions -> {
                showOptionsDialog()
            }
        }
        // Every item, including the two handled above, still falls through to the base handler.
        return super.onOptionsItemSelected(item)
    }

    private fun observeViewModel() {
        with(viewModel) {
            invoiceDetailResult.observe(this@InvoiceDetailActivity, Observer {
                if (it.status == Status2.SUCCESS) {
                    it.data?.let { invoiceResponse ->
                        invoice = invoiceResponse.invoiceDetail
                        // Replaces the number from the intent (or -1), so the title follows the
                        // loaded invoice.
                        viewModel.selectedIndex = invoiceResponse.invoiceDetail.invoiceNo
                        setActionBarTitle(invoiceResponse.invoiceDetail.invoiceNo, invoiceResponse.invoiceDetail.prefix)
                    }
                }
            })

            // Each emitted value overwrites hasChanges, so a false emission clears a change
            // recorded earlier.
            statusUpdated.observe(this@InvoiceDetailActivity, Observer { statusChanged ->
                hasChanges = statusChanged
            })

            pdfResult.observe(this@InvoiceDetailActivity, Observer {
                when (it.status) {
                    Status2.LOADING -> {
                        // Resets the content text each time because one dialog instance serves
                        // every download.
                        loadingDialog.setContentRes(InvoiceStrings.loadingDialogMessage)
                        loadingDialog.show()
                    }

                    Status2.SUCCESS -> {
                        loadingDialog.dismiss()
                        MessageDisplayer.showWarningMessage(
                            applicationContext,
                            getString(InvoiceStrings.pdfSuccessMessage),
                            0
                        )
                        // The result data is passed as the file path; the file opens only if some
                        // installed app resolves the intent, otherwise an info message is shown.
                        val openFileIntent =
                            AppUtils.createFileOpenIntentForPath(applicationContext, it.data)
                        if (openFileIntent.resolveActivity(packageManager) != null) {
                            startActivity(openFileIntent)
                        } else {
                            MessageDisplayer.showInfoMessage(
                                applicationContext,
                                getString(InvoiceStrings.noAppToOpenFile),
                                0
                            )
                        }
                    }

                    Status2.OFFLINE_ERROR -> {
                        loadingDialog.dismiss()
                        MessageDisplayer.showInfoMessage(
                            applicationContext,
                            getString(InvoiceStrings.offlineErrorMessage),
                            1
                        )
                    }

                    Status2.ERROR -> {
                        loadingDialog.dismiss()
                        MessageDisplayer.showInfoMessage(
                            applicationContext,
                            getString(InvoiceStrings.errorMessage),
                            0
                        )
                    }

                    else -> {
                    }
                }
            })
        }
    }

    /**
     * Opens the edit screen with this invoice id and the canEdit flag; the request code has to
     * match the check in onActivityResult.
     */
    override fun onNotesLoaded() {
        val intent = NewInvoiceActivity.createEditInvoiceIntent(
            this@InvoiceDetailActivity,
            viewModel.invoiceId,
            canEdit
        )
        startActivityForResult(intent, 911)
    }

    override fun isAuthRequired(): Boolean = false

    override fun onNoteSaved(note: String) {
        viewModel.addNote(note)
    }

    /**
     * Needs a loaded invoice. Logs a share event and opens the share screen with the invoice's
     * uid, work-order number, customer email and number; the job and customer may be null, and
     * their values then pass as null.
     */
    override fun onAddNoteRequested() {
        invoice?.let {
            analyticsService.logEvent("invoice_share_via_email")
            val invoiceId = it.invoiceUid
            val workOrderNo = it.job?.workOrderNumber
            val customerEmail = it.customer?.customerEmail
            val invoiceNo = it.invoiceNo
            val shareIntent =
                ShareEstimateInvoiceActivity.createInvoiceIntent(applicationContext, invoiceId, workOrderNo, customerEmail, invoiceNo)
            startActivity(shareIntent)
        }
    }

    /**
     * Logs a PDF event and starts the download; progress and the outcome arrive through the
     * pdfResult observer.
     */
    override fun onNoteListChanged() {
        analyticsService.logEvent("invoice_print_as_pdf")
        viewModel.downloadPdf()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK from the edit screen reloads the invoice and marks changes; a cancel
        // leaves both as they were.
        if (requestCode == 911 && resultCode == Activity.RESULT_OK) {
            viewModel.loadInvoiceDetail()
            hasChanges = true
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // A result is set only when something changed and an invoice has loaded; otherwise the
        // caller gets the default result.
        if (hasChanges) {
            invoice?.let {
                val result = Intent()
                result.putExtra(INVOICE_RESULT_OBJ, it)
                setResult(Activity.RESULT_OK, result)
            }
        }
        super.onBackPressed()
    }

    /**
     * The extra keys are private, so callers build intents through these factories; only
     * INVOICE_RESULT_OBJ is public, for reading the returned invoice.
     */
    companion object Navigator {
        private const val ARGS_INVOICE_ID = "INVOICE_ID"
        private const val INVOICE_NO = "INVOICE_NO"
        private const val PREFIX = "PREFIX"
        private const val CAN_EDIT_JOB = "CAN_EDIT_JOB"
        const val INVOICE_RESULT_OBJ = "INVOICE_RESULT_OBJ"

        fun createIntent(
            context: Context,
            invoiceId: String,
            invoiceNo: Int,
            prefix: String? = null,
            canEdit: Boolean = true
        ): Intent =
            Intent(context, InvoiceDetailActivity::class.java).apply {
                putExtra(ARGS_INVOICE_ID, invoiceId)
                putExtra(INVOICE_NO, invoiceNo)
                putExtra(PREFIX, prefix)
                putExtra(CAN_EDIT_JOB, canEdit)
            }

        /**
         * Passes -1 as the number, which makes setupViews skip the title until the invoice loads.
         */
        fun createEditIntent(
            context: Context,
            invoiceId: String,
            canEdit: Boolean = true
        ): Intent = createIntent(context, invoiceId, -1, canEdit = canEdit)
    }
}
