/*
 * Shows one job's detail screen as a tabbed pager: it reads the job UID from the launching intent,
 * titles the toolbar from the work order number and prefix, and builds the tabs once. When the
 * company configuration enables on-demand assignment, it first fetches the job through
 * JobDetailViewModel. If the current user is still awaiting a response on that job, it shows an
 * accept/reject dialog instead of the tabs. The view model's LiveData streams drive the screen
 * state, cache the job for the menu actions, and finish the screen with a result. An event-bus
 * subscription warns the user when they are unassigned from this job, and TimesheetManager is
 * attached here and receives this screen's lifecycle, permission and activity-result callbacks.
 */
package zuper.features.job_detail.jobdetail

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.android.DispatchingAndroidInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import javax.inject.Inject
import zuper.features.job_detail.R
import zuper.features.job_detail.binding.JobDetailTabsBinding
import zuper.features.job_detail.jobcard.JobCardActivity
import zuper.features.job_detail.jobdetail.views.JobDetailPagerAdapter
import zuper.features.job_detail.jobdetail.acceptance.JobAcceptDialog
import zuper.features.job_detail.jobdetail.dialog.JobReceiptDialogFragment
import zuper.features.job_detail.jobdetail.viewmodel.JobDetailViewModel
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.attendance.TimesheetManager
import zuper.libraries.core.util.AppUtils.hideKeyboard
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.EventBus
import zuper.libraries.data.config.JobState
import zuper.libraries.data.activity.Job
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2
import zuper.libraries.navigation.Navigator
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.NavigationKey.JobActionKey.JobAction as JobDetailRedirectAction
import zuper.libraries.utils.MessageDisplayer

class JobDetailActivity : BaseActivity(R.layout.activity_job_detail) {

    private val binding by viewBinding(JobDetailTabsBinding::bind)

    /**
     * Taken from the launching intent in onCreate and overwritten by the "JOB_UID" key when the
     * state is restored; it is sent back to the caller as "JOB_UUID".
     */
    private var jobUid: String? = null
    /**
     * Set from a successful job-detail result and passed to the pager adapter, so it stays null
     * when the pager is built before any fetch.
     */
    private var categoryUid: String? = null
    /**
     * Falls back to 0 when the fetched job has no work order number, which makes the title "#0" or
     * "#<prefix>0".
     */
    private var workOrderNumber: Int = 0

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var pagerAdapter: JobDetailPagerAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var timesheetManager: TimesheetManager

    private lateinit var jobDetailViewModel: JobDetailViewModel
    /**
     * Cached only from a successful jobDetailResult; until then the PDF and share menu items
     * silently do nothing because their null checks fail.
     */
    private var jobData: Job? = null

    // region Lifecycle
    // ***************************************************************************************
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be created before observeViewModel and before any back press, because both use
        // jobDetailViewModel directly.
        jobDetailViewModel = ViewModelProvider(this@JobDetailActivity, viewModelFactory)[JobDetailViewModel::class.java]
        // Puts the bound layout into its loading state until the first jobDetailsState emission
        // replaces it.
        binding.setState(Resource.loading(null))
        // The activity is attached before restoring, so TimesheetManager gets its saved state only
        // after it knows its host.
        timesheetManager.attachActivity(this)

        if (savedInstanceState != null) {
            timesheetManager.restoreState(savedInstanceState)
        }

        readJobUidFromIntent()
        setupToolbar()
        observeViewModel()
        bindClickListeners()

        // With on-demand assignment the pager waits for the fetch, because an AWAIT_RESPONSE
        // assignee must see the accept dialog instead of the tabs; otherwise the tabs are built
        // right away with no category UID.
        if (configManager.companyConfiguration?.jobs?.onDemandAssignment?.isEnabled == true) {
            jobDetailViewModel.fetchJobDetail(jobUid)
        } else {
            setupPager()
            selectInitialTab()
        }
    }

    /**
     * The job UID is saved under "JOB_UID", not under the intent-extra key, so only
     * onRestoreInstanceState reads it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        timesheetManager.saveState(outState)
        outState.putString("JOB_UID", jobUid)
        outState.putString(ARG_JOB_DETAIL_ACTIVITY_CATEGORY_UID, categoryUid)
        outState.putInt(ARG_WORK_ORDER_NUMBER, workOrderNumber)
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs after onCreate, so the setup in onCreate uses the intent's job UID and these restored
     * values only replace the fields afterwards.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState?.let {
            jobUid = it.getString("JOB_UID")
            categoryUid = it.getString(ARG_JOB_DETAIL_ACTIVITY_CATEGORY_UID)
            workOrderNumber = it.getInt(ARG_WORK_ORDER_NUMBER)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded, and TimesheetManager decides whether the result is
        // its facial-auth request.
        timesheetManager.onFacialAuthResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        timesheetManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        super.onDestroy()
        timesheetManager.release()
    }

    override fun onBackPressed() {
        // Only while the view model reports loading is the caller given RESULT_OK with the job
        // UID; otherwise the result is left as it was.
        if (jobDetailViewModel.loading) {
            intent.putExtra("JOB_UUID", jobUid)
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun onClicked() {
        super.onClicked()
        // Requests the job detail again for the same jobUid through the view model.
        jobDetailViewModel.fetchJobDetail(jobUid)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_job_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.menu_save_job_pdf -> {
                // Opens the receipt dialog only when the cached job has a receipt UID, and the
                // title is then assumed non-null. This branch does not return, so it falls through
                // to super.onOptionsItemSelected.
                jobData?.receiptUid?.let {
                    JobReceiptDialogFragment.newInstance(
                        it,
                        jobData?.title!!,
                        jobData?.receiptUrl
                    ).show(this.supportFragmentManager, null)
                }
            }

            R.id.menu_save_as_pdf -> {

                // Requires a non-empty job UID and a non-empty category UID on the cached job; if
                // either is missing, nothing happens but the item still counts as handled.
                if (jobUid != null && jobUid?.isNotEmpty()!!) {
                    if (!jobData?.category?.uid.isNullOrEmpty()) {
                        analyticsService.logEvent("job_card_save_as_pdf")
                        startActivity(
                            JobCardActivity.createSaveAsPdfIntent(
                                applicationContext,
                                jobUid!!,
                                jobData?.category?.uid!!
                            )
                        )
                    }
                }
                return true
            }
            R.id.menu_share_job_card -> {
                // Same guards as save-as-PDF; the job title and customer email may be null and are
                // passed as they are.
                if (jobUid != null && jobUid?.isNotEmpty()!!) {
                    if (!jobData?.category?.uid.isNullOrEmpty()) {
                        analyticsService.logEvent("job_card_share_via_email")
                        startActivity(
                            JobCardActivity.createShareViaEmailIntent(
                                applicationContext,
                                jobUid!!,
                                jobData?.category?.uid!!,
                                jobData?.title,
                                jobData?.customer?.email
                            )
                        )
                    }
                }
                return true
            }

            R.id.menu_schedule -> {
                startActivity(navigator.createIntent(NavigationKey.NoteKey()))
                return true
            }
        }
        // Items not matched above, and the receipt item, are left to the base class.
        return super.onOptionsItemSelected(item)
    }

    fun isRootScreen(): Boolean {
        return false
    }
    // ***************************************************************************************
    // endregion Lifecycle

    // region Binding
    // ***************************************************************************************
    private fun readJobUidFromIntent() {
        jobUid = intent.getStringExtra(ARG_JOB_DETAIL_ACTIVITY_JOB_UID)
    }

    private fun selectInitialTab() {
        // Indices follow the title order in setupPager: REDIRECT_TO_CHAT goes to 3 ("Chats") and
        // REDIRECT_TO_NOTE to 2 ("Notes"), with no scroll animation. A missing or other action, or
        // a pager without an adapter, leaves the first tab selected.
        when (intent.getSerializableExtra("ACTION_TO_PERFORM")) {
            JobDetailRedirectAction.REDIRECT_TO_CHAT -> {
                if (binding.viewPager.adapter != null)
                    binding.viewPager.setCurrentItem(3, false)
            }

            JobDetailRedirectAction.REDIRECT_TO_NOTE -> {
                if (binding.viewPager.adapter != null)
                    binding.viewPager.setCurrentItem(2, false)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // The title is set here only when the intent carries a work order number, which
        // createIntentWithPrefix supplies; otherwise it waits for fetched data.
        val workOrder = intent.getStringExtra(ARG_JOB_DETAIL_ACTIVITY_WORK_ORDER_NUMBER)
        val prefix = intent.getStringExtra(ARG_JOB_DETAIL_PREFIX)
        workOrder?.let {
            updateActionBarTitle(it, prefix)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun updateActionBarTitle(workOrder: String, prefix: String?) {
        // For example, prefix "WO" and work order "42" give "#WO42", while a null or blank prefix
        // gives "#42".
        supportActionBar?.title = if (!prefix.isNullOrBlank()) {
            StringBuilder()
                .append("#")
                .append(prefix)
                .append(workOrder)
        } else {
            StringBuilder()
                .append("#")
                .append(workOrder)
        }.toString()
    }

    private fun bindClickListeners() {
        // Both buttons of the state layout share the base class's clickListener.
        binding.layoutStates.primaryButton.setOnClickListener(clickListener)
        binding.layoutStates.secondaryButton.setOnClickListener(clickListener)
    }

    private fun observeViewModel() {
        jobDetailViewModel.jobDetailsState
            .observe(this) {
                binding.setState(it)
                if (it.status == Status2.SUCCESS) {
                    val user = it.data?.assignees?.firstOrNull { assignedTo ->
                        assignedTo.user.userUid == preferencesHelper.userUid
                    }
                    when {
                        // A user who is not among the assignees, or any status other than
                        // AWAIT_RESPONSE, gets the tabs.
                        user == null -> {
                            setupPager()
                            selectInitialTab()
                        }

                        user.acceptanceStatus != null && user.acceptanceStatus == "AWAIT_RESPONSE" -> {
                            // On AWAIT_RESPONSE the pager is not built here; only the title is
                            // refreshed and the dialog is shown.
                            workOrderNumber = it.data!!.workOrderNumber ?: 0
                            updateActionBarTitle(
                                workOrderNumber.toString(),
                                it.data!!.prefix
                            )
                            showAcceptRejectDialog()
                        }
                        else -> {
                            setupPager()
                            selectInitialTab()
                        }
                    }
                }
            }

        jobDetailViewModel.jobDetailResult
            .observe(this, Observer {
                if (it.status == Status2.SUCCESS) {
                    jobData = it.data!!.jobDetail
                    categoryUid = it.data!!.jobDetail.categoryUid
                    pagerAdapter.setCategoryUid(categoryUid)
                    workOrderNumber = it.data!!.jobDetail.workOrderNumber ?: 0
                    updateActionBarTitle(workOrderNumber.toString(), it.data!!.jobDetail.prefix)
                }
                setupPager()
            })

        jobDetailViewModel.getActionMessage()
            .observe(this, Observer {
                setResult(
                    Activity.RESULT_OK, intent.putExtra("ACTION", it)
                        .putExtra("JOB_UUID", jobUid)
                )
                finish()
            })

        // The subscription goes into the base class's disposable and is observed on the main
        // thread because it shows a dialog.
        disposable.add(
            eventBus.getStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    when (it) {
                        is JobState.JobUnassigned -> {
                            // Events about other jobs, or arriving while the job UID is blank, are
                            // ignored.
                            if (!jobUid.isNullOrBlank() && it.jobUid == jobUid) {
                                MaterialAlertDialogBuilder(this)
                                    .setTitle("UnAssigned!")
                                    .setMessage("You are unassigned from this job. You are not allowed to do any further updates!")
                                    .setPositiveButton(
                                        this.getString(R.string.ok)
                                    ) { dialog: DialogInterface?, which: Int -> dialog?.dismiss();jobDetailViewModel.postAction("ACTION_REMOVE_FROM_LIST") }
                                    .setCancelable(false)
                                    .show()
                            }

                        }
                    }
                })
        )
    }

    private fun setupPager() {
        // Several callers can reach this, such as onCreate and both observers; checking for an
        // attached adapter keeps the tabs, titles and listener from being set up twice.
        if (binding.viewPager.adapter != null) {
            return
        }

        with(binding.tabs) {
            visibility = View.VISIBLE
        }
        binding.viewPager.visibility = View.VISIBLE
        pagerAdapter.setJobAndCategoryUid(jobUid, categoryUid)
        // Index 1 is "Status", 2 is "Notes" and 3 is "Chats", which selectStatusTab and
        // selectInitialTab rely on; reordering this list changes which tab they open.
        pagerAdapter.setTitles(
            listOf(
                "Details",
                "Status",
                "Notes",
                "Chats",
                "Products",
                "Activities"
            )
        )
        binding.viewPager.adapter = pagerAdapter
        // Linked after the adapter is attached so the tabs have pages to take their titles from.
        binding.tabs.setupWithViewPager(binding.viewPager)

        val pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // On each page change the options menu is rebuilt, the keyboard is hidden, and a
                // non-blank pageMessage from a BaseFragment2 page is shown as a short info
                // message.
                invalidateOptionsMenu()
                hideKeyboard(this@JobDetailActivity)

                (pagerAdapter.getItem(position) as? BaseFragment2)?.let {
                    if (!it.pageMessage.isNullOrBlank()) {
                        MessageDisplayer.showInfoMessage(this@JobDetailActivity, it.pageMessage, Toast.LENGTH_SHORT)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        // Posted so it runs after the current setup, for example after selectInitialTab moves the
        // pager, and the starting page gets the same handling as a later selection.
        binding.viewPager.post {
            pageChangeListener.onPageSelected(binding.viewPager.currentItem)
        }
    }

    private fun showAcceptRejectDialog() {
        analyticsService.logEvent("job_detail_accept_reject_modal")
        // Requires a non-null jobUid. The dialog cannot be dismissed by back or outside taps and
        // is tagged so the fragment manager can find it.
        JobAcceptDialog.newInstance(jobUid!!)
            .apply {
                isCancelable = false
                show(supportFragmentManager, "JOB_ON_DEMAND_ASSIGNMENT_FRAGMENT")
            }
    }

    fun selectStatusTab() {
        // Index 1 is "Status" in the title list set in setupPager.
        binding.viewPager.currentItem = 1
    }

    fun startTimesheetTracking() {
        timesheetManager.punchIn()
    }

    fun stopTimesheetTracking() {
        timesheetManager.punchOut()
    }

    /**
     * A count of 0 removes the tab's badge, while any other count, such as 3, creates or reuses
     * the badge and shows that number. A position with no tab does nothing.
     */
    fun setTabBadgeCount(position: Int, count: Int) {
        val tab = binding.tabs.getTabAt(position)
        val badge = tab?.orCreateBadge
        badge?.number = count
        if (count == 0) {
            tab?.removeBadge()
        } else {
            badge?.number = count
        }
    }
    // ***************************************************************************************
    // end region Binding

    companion object Factory {
        /**
         * This is the only public key; the others are private, so callers should build intents
         * through the factory methods below.
         */
        const val ARG_JOB_DETAIL_ACTIVITY_JOB_UID = "ARGS_JOB_DETAIL_ACTIVITY_JOB_UID"
        private const val ARG_JOB_DETAIL_ACTIVITY_CATEGORY_UID =
            "CATEGORY_UID"
        private const val ARG_WORK_ORDER_NUMBER = "WORK_ORDER_NUMBER"

        private const val ARG_JOB_DETAIL_ACTIVITY_WORK_ORDER_NUMBER =
            "ARGS_JOB_DETAIL_ACTIVITY_WORK_ORDER_NUMBER"

        @JvmStatic
        private val ARG_JOB_DETAIL_PREFIX: String = "ARGS_JOB_DETAIL_PREFIX"

        fun createIntent(context: Context, jobUid: String): Intent {
            return Intent(context, JobDetailActivity::class.java)
                .putExtra(
                    ARG_JOB_DETAIL_ACTIVITY_JOB_UID,
                    jobUid
                )
        }

        /**
         * The work order number goes in as a String because setupToolbar reads it with
         * getStringExtra to title the toolbar before any fetch.
         */
        fun createIntentWithPrefix(
            context: Context,
            jobUid: String,
            workOrderNumber:String,
            prefix: String?,
        ): Intent {
            return Intent(context, JobDetailActivity::class.java)
                .putExtra(
                    ARG_JOB_DETAIL_ACTIVITY_JOB_UID,
                    jobUid
                )
                .putExtra(
                    ARG_JOB_DETAIL_PREFIX,
                    prefix
                )
                .putExtra(
                    ARG_JOB_DETAIL_ACTIVITY_WORK_ORDER_NUMBER,
                    workOrderNumber
                )
        }

        /**
         * The action is stored as a serializable extra under "ACTION_TO_PERFORM", which
         * selectInitialTab reads once the pager exists.
         */
        fun createActionIntent(
            context: Context,
            jobUid: String,
            action: JobDetailRedirectAction,
        ): Intent {
            return Intent(
                context,
                JobDetailActivity::class.java
            )
                .putExtra(
                    ARG_JOB_DETAIL_ACTIVITY_JOB_UID,
                    jobUid
                )
                .putExtra("ACTION_TO_PERFORM", action)
        }
    }
}
