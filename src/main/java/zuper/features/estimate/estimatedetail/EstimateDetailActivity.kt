/*
 * Shows one estimate in a three-tab pager and keeps the latest EstimateDetail that the view
 * model's LiveData delivers. The estimate id and number come from the launching intent and go into
 * the view model before any observer is attached. The interface callbacks start share, edit, clone
 * and convert screens, or a PDF download whose progress the pdf-state observer reports. Results
 * returned for request codes 911, 912 and 913 set flags. On back, those flags decide which result
 * intent the caller receives. Before the first successful load, the estimate field is null and
 * every estimate-dependent action does nothing.
 */
package zuper.features.estimate.estimatedetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import co.miririo.dialogs.LoadingDialog
import javax.inject.Inject
import zuper.features.estimate.R
import zuper.features.estimate.binding.ActivityEstimateDetailBinding
import zuper.features.estimate.newestimate.NewEstimateActivity
import zuper.features.estimate_invoice_common.notes.NoteDialogFragment
import zuper.features.estimate_invoice_common.share.ShareEstimateInvoiceActivity
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.common.TabsPagerAdapter
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.estimate.EstimateDetail
import zuper.libraries.data.resource2.Status2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.MessageDisplayer

/**
 * Of the six callbacks below, four act only once estimate is non-null; onNoteSaved and
 * onNotesLoaded go straight to the view model.
 */
class EstimateDetailActivity : BaseActivity(R.layout.activity_estimate_detail),
    NotesActionListener,NoteDialogFragment.NoteListener {
    /**
     * Both edit extras default to true when the caller omits them, and they are only passed on to
     * the edit intent in onNoteDeleted.
     */
    private val canEditJob by lazy { intent.getBooleanExtra("CAN_EDIT_JOB", true) }
    private val canEditCustomer by lazy { intent.getBooleanExtra("CAN_EDIT_CUSTOMER", true) }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    private val binding by viewBinding(ActivityEstimateDetailBinding::bind)
    private lateinit var viewModel: EstimateDetailViewModel
    /**
     * This stays null until a SUCCESS carrying data arrives, and each later success replaces it.
     */
    private var estimate: EstimateDetail? = null
    /**
     * These three flags are written by onActivityResult and the status observer, and they are read
     * only in onBackPressed.
     */
    private var listRefreshNeeded = false
    private var invoicesUpdated = false
    private var itemRefreshNeeded = false
    /**
     * Being lazy, the dialog is built on the first PDF LOADING state and then reused for every
     * later download.
     */
    private val loadingDialog by lazy {
        LoadingDialog.Builder(this).apply {
            setTitleRes(R.string.loading_title)
            setContentRes(R.string.loading_message)
            setIndeterminate(true, 0)
        }.build()
    }

    /**
     * The first matching branch wins: a list refresh beats an item refresh, which beats an
     * invoice-only update. For example, if a clone and a conversion both returned OK, the caller
     * gets REFRESH_LIST with SHOULD_UPDATE_INVOICES true. If no flag is set, no result is set, so
     * the caller sees RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (listRefreshNeeded) {
            setResult(Activity.RESULT_OK, Intent().apply {
                action = "REFRESH_LIST"
                putExtra("ESTIMATE_OBJ", estimate)
                putExtra("SHOULD_UPDATE_INVOICES", invoicesUpdated)
            })
        } else if (itemRefreshNeeded && estimate != null) {
            setResult(Activity.RESULT_OK, Intent().apply {
                action = "REFRESH_ITEM"
                putExtra("ESTIMATE_OBJ", estimate)
                putExtra("SHOULD_UPDATE_INVOICES", invoicesUpdated)
            })
        } else if (invoicesUpdated)
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("SHOULD_UPDATE_INVOICES", invoicesUpdated)
            })
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model has to exist before setupViewPager, because that method reads
        // viewModel.count.
        viewModel = ViewModelProvider(this, viewModelFactory).get(EstimateDetailViewModel::class.java)
        viewModel.estimateId = intent.getStringExtra("ESTIMATE_ID")
        // -1 means no number was supplied, as createIntentForEstimate passes, so no title is set
        // until data loads.
        viewModel.count = intent.getIntExtra("ESTIMATE_NO", -1)
        setupViewPager()
        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_estimate_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        item?.let {
            when(it.itemId){
                // Up navigation goes through onBackPressed so the same result intent is set.
                android.R.id.home -> onBackPressed()
                R.id.estimateOptions -> showEstimateOptions()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupViewPager() {
        setSupportActionBar(binding.toolbar)
        if (viewModel.count != -1) {
            val prefix = intent.getStringExtra("PREFIX")
            setToolbarTitle(viewModel.count, prefix)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val adapter = TabsPagerAdapter(supportFragmentManager)
        adapter.addFragment(EstimateDetailsFragment(), getString(R.string.details))
        adapter.addFragment(EstimateNotesFragment(), getString(R.string.notes))
        adapter.addFragment(EstimateDetailFragment(), getString(R.string.activities))
        // With three tabs, this limit keeps every created tab page alive instead of recreating it
        // while swiping.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        val pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The options menu is rebuilt on every page change.
                invalidateOptionsMenu()
                val fragment =
                    adapter.getItem(position) as? BaseFragment2
                // Nothing is tracked when the page is not a BaseFragment2 or its screen name is
                // blank.
                if (fragment?.screenName?.isNotBlank() == true) {
                    trackScreen(this@EstimateDetailActivity, fragment.screenName)
                }
            }
        }
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        // The listener is not called for the initially shown page, so report it once laid out
        binding.viewPager.post {
            pageChangeListener.onPageSelected(binding.viewPager.currentItem)
        }
    }

    private fun showEstimateOptions() {
        estimate?.let {
            // The dialog receives only the status, and nothing is shown before the first load.
            EstimateDetailDialog.newInstance(it.estimateStatus)
                .show(supportFragmentManager, "ESTIMATE_OPTIONS_DIALOG")
        }
    }

    private fun setToolbarTitle(estimateNo: Int, prefix: String?) {
        // For example, prefix "Q-" with number 42 gives "#Q-42", and a null or blank prefix gives
        // "#42".
        supportActionBar?.title = if (prefix.isNullOrBlank()) "#$estimateNo" else "#$prefix$estimateNo"
    }

    override fun isAuthRequired(): Boolean {
        return false
    }

    private fun observeViewModel() {
        // Loading and error states are ignored here. A success also rewrites count and the title,
        // so a reload after an edit refreshes the number shown.
        viewModel.getEstimateData().observe(this, { resourceD ->
            when (resourceD.status) {
                Status2.SUCCESS -> {
                    val data = resourceD.data
                    if (data != null) {
                        val estimateDetail = data.estimateDetail
                        estimate = estimateDetail
                        viewModel.count = estimateDetail.estimateNo
                        setToolbarTitle(estimateDetail.estimateNo, estimateDetail.prefix)
                    }
                }
                else -> {}
            }
        })

        // The latest emitted value replaces whatever itemRefreshNeeded held before.
        viewModel.getStatusUpdated().observe(this, { refreshNeeded ->
            itemRefreshNeeded = refreshNeeded
        })

        // The dialog text is reset on each LOADING state, and every SUCCESS and error status
        // dismisses the dialog before its message.
        viewModel.getPdfState().observe(this, { state ->
            when (state.status) {
                Status2.LOADING -> {
                    loadingDialog.setContentRes(R.string.loading_message)
                    loadingDialog.show()
                }
                Status2.SUCCESS -> {
                    loadingDialog.dismiss()
                    val filePath = state.data
                    MessageDisplayer.showWarningMessage(applicationContext, getString(R.string.fileOpened), Toast.LENGTH_SHORT)
                    val opneIntent = AppUtils.createFileOpenIntentForPath(applicationContext, filePath)
                    // A null resolution means no installed app handles the file, so a message is
                    // shown instead of starting an activity.
                    if (opneIntent.resolveActivity(packageManager) != null) {
                        startActivity(opneIntent)
                    } else {
                        MessageDisplayer.showInfoMessage(applicationContext, getString(R.string.noAppForFile), Toast.LENGTH_SHORT)
                    }
                }
                Status2.OFFLINE_ERROR -> {
                    loadingDialog.dismiss()
                    MessageDisplayer.showInfoMessage(applicationContext, getString(R.string.offlineMessage), Toast.LENGTH_LONG)
                }
                Status2.ERROR -> {
                    loadingDialog.dismiss()
                    MessageDisplayer.showInfoMessage(applicationContext, getString(R.string.error_message), Toast.LENGTH_SHORT)
                }
                else -> {}
            }
        })
    }

    companion object EstimateDetailIntents {

        /**
         * The -1 number and null prefix leave the toolbar title to the loaded data.
         */
        fun createIntentForEstimate(context: Context, estimateId: String, canEditJob: Boolean = true, canEditCustomer: Boolean = true): Intent {
            return createIntent(context, estimateId, -1, null, canEditJob, canEditCustomer)
        }

        /**
         * These extra keys must match the ones read in onCreate, setupViewPager and the lazy edit
         * flags.
         */
        fun createIntent(context: Context, estimateId: String, estimateNo: Int,
                         prefix: String? = null, canEditJob: Boolean = true, canEditCustomer: Boolean = true): Intent {
            return Intent(context, EstimateDetailActivity::class.java).apply {
                putExtra("ESTIMATE_ID", estimateId)
                putExtra("ESTIMATE_NO", estimateNo)
                putExtra("PREFIX", prefix)
                putExtra("CAN_EDIT_CUSTOMER", canEditCustomer)
                putExtra("CAN_EDIT_JOB", canEditJob)
            }
        }
    }

    /**
     * This opens the share screen with the estimate's uid, number, work order number and customer
     * email. The last two are null when job or customer is null.
     */
    override fun onNoteAdded() {
        estimate?.let {
            analyticsService.logEvent("quote_share_via_email")
            val startIntent = ShareEstimateInvoiceActivity.createEstimateIntent(applicationContext,
                it.estimateUid,
                it.job?.workOrderNumber, it.customer?.customerEmail, it.estimateNo)
            startActivity(startIntent)
        }
    }

    override fun onNoteSaved(note: String) {
        // The note text goes to the view model unchanged.
        viewModel.addNote(note)
    }

    /**
     * This opens the edit screen under request code 912, and an OK result reloads the estimate.
     */
    override fun onNoteDeleted() {
        estimate?.let {
            startActivityForResult(NewEstimateActivity.createEditIntent(this, it.estimateUid, canEditJob,
                canEditCustomer), 912)
        }
    }

    override fun onNotesLoaded() {
        analyticsService.logEvent("quote_print_as_pdf")
        // Progress and the outcome of the download arrive through the getPdfState observer.
        viewModel.downloadPdf()
    }

    override fun onClose() {
        estimate?.let {
            analyticsService.logEvent("quote_clone_quote")
            // The clone screen uses request code 911, and an OK result asks the caller to refresh
            // its whole list.
            startActivityForResult(NewEstimateActivity.createCloneIntent(this, it.estimateUid),
                911)
        }
    }

    override fun onRetry() {
        estimate?.let {
            analyticsService.logEvent("quote_convert_to_invoice")
            // The conversion screen is built by the navigator from the estimate uid under code
            // 913, and an OK result marks invoices as updated.
            startActivityForResult(navigator.createIntent(NavigationKey.EstimateIdKey(it.estimateUid)),
                913)
        }
    }

    /**
     * Only RESULT_OK sets a flag, and no flag is ever cleared here, so each one lasts until back
     * is pressed. Code 912 also reloads the detail, whose success then updates estimate and the
     * title.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            911 -> {
                if(resultCode == Activity.RESULT_OK)
                    listRefreshNeeded = true
            }
            912 ->{
                if(resultCode == Activity.RESULT_OK) {
                    viewModel.loadEstimateDetail()
                    itemRefreshNeeded = true
                }
            }
            913 ->{
                if(resultCode == Activity.RESULT_OK) {
                    invoicesUpdated = true
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
