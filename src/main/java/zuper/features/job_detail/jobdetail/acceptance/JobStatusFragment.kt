/*
 * Shows a job's status history as a timeline and ends it with one row where the user picks the
 * job's next status, then collects whatever that status needs before posting it. Job detail comes
 * from JobDetailViewModel. The status list, attachment uploads, the status post and the refreshed
 * job detail come from JobStatusViewModel, and both ViewModels are scoped to the host activity and
 * observed in observeViewModels. A pick arrives through submitStatus, which stores it and calls
 * updateJobStatus. That method stops whenever it needs location, facial auth, checklist answers, a
 * signature or remarks, and each callback (onActivityResult, onLocationSelected, onFormSubmitted,
 * the upload observer, the remarks dialog) calls it again. After a successful post the captured
 * fields are cleared and the job detail is fetched again, and that fetch rebuilds the timeline.
 */
package zuper.features.job_detail.jobdetail.acceptance

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import co.miririo.dialogs.LoadingDialog
import com.bumptech.glide.Glide
import com.github.vipulasri.timelineview.TimelineView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.button.MaterialButtonToggleGroup
import com.miririo.util.multipageformadapter.item.FormItem
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import zuper.features.job_detail.JobDetailDrawables
import zuper.features.job_detail.JobDetailLayouts
import zuper.features.job_detail.StringResIds
import zuper.features.job_detail.binding.JobDetailListBinding
import zuper.features.job_detail.binding.JobDetailInputBinding
import zuper.features.job_detail.jobdetail.JobData
import zuper.features.job_detail.jobdetail.JobDetailActivity
import zuper.features.job_detail.jobdetail.items.JobStatusItem
import zuper.features.job_detail.jobdetail.items.JobStatusUpdateItem
import zuper.features.job_detail.jobdetail.messages.ChecklistListener
import zuper.features.job_detail.jobdetail.messages.JobDetailView
import zuper.features.job_detail.jobdetail.viewmodel.JobDetailViewModel
import zuper.features.job_detail.jobdetail.viewmodel.JobStatusViewModel
import zuper.features.job_detail.mapping.ChecklistDialogFragment
import zuper.features.job_detail.mapping.FormListener
import zuper.features.jobsUiShared.location.LocationCheckDialog
import zuper.features.jobsUiShared.location.LocationSelectionListener
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.common.hideIme
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.DisplayMode
import zuper.libraries.data.config.LocationCache
import zuper.libraries.data.activity.CustomField
import zuper.libraries.data.activity.FaqItem
import zuper.libraries.data.activity.Job
import zuper.libraries.data.activity.JobStatus
import zuper.libraries.data.companyconfig.getJobViewType
import zuper.libraries.data.route.JobRouteConfig
import zuper.libraries.data.remote.assignment.ChecklistItem
import zuper.libraries.data.remote.assignment.Feedback
import zuper.libraries.data.remote.assignment.JobStatusUpdate
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data_room.util.AppDateTimeUtils
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.MessageDisplayer

/**
 * Passes itself as listener to JobStatusUpdateItem and LocationCheckDialog; the overrides further
 * down are the entry points through which those parts, the checklist dialog and activity results
 * resume the status flow.
 */
class JobStatusFragment :
    BaseFragment2(JobDetailLayouts.fragmentJobStatus), FormListener,
    LocationSelectionListener, JobDetailView, ConfirmListener {
    // Views
    private val binding: JobDetailListBinding by viewBinding(JobDetailListBinding::bind)
    /**
     * Category of the job, taken from the job detail; it is the argument for fetching the list of
     * statuses.
     */
    private var categoryUid: String? = null
    private var customerName: String? = null
    /**
     * Set to true after each successful status post and carried through the saved state.
     */
    private var statusUpdated = false
    /**
     * Last location fix chosen in LocationCheckDialog; null until the first pick.
     */
    private var currentLocation: Location? = null
    /**
     * Time of the fix in epoch milliseconds; 0 means no fix yet, which makes the age check in
     * updateJobStatus treat the location as stale.
     */
    private var locationUpdatedAt: Long = 0

    /**
     * Set only by a RESULT_OK for request code 204; while true, the facial auth gate in
     * updateJobStatus is skipped.
     */
    private var facialAuthSuccess = false

    private var customerSignInSuccess = false

    // Additional Info
    private var facialAuthUrl: String? = null
    /**
     * Becomes "SUCCESS" only on a successful facial auth result and is sent with the update when
     * the status needs facial auth.
     */
    private var facialAuthStatus: String? = null
    /**
     * Signature data from the request-code-205 result, copied into the update when the status
     * needs a customer signature.
     */
    private var customerSignUrl: String? = null
    private var customerSignName: String? = null
    /**
     * Rating and feedback text from the same result; they are sent only when the status also asks
     * for customer feedback.
     */
    private var customerRating: String? = null
    private var customerFeedback: String? = null
    /**
     * Built from the checked toggle button label in the remarks dialog plus " mins"; null until a
     * button is checked.
     */
    private var eta: String? = null
    /**
     * Text typed into the remarks dialog; it stays null when the user skips.
     */
    private var remarks: String? = null
    /**
     * Set by either remarks dialog button, so the ON_MY_WAY gate shows the dialog at most once per
     * attempt.
     */
    private var remarksConfirmed = false

    /**
     * Checklist answers collected for the selected status. Null or empty means none yet. After an
     * upload, entries are replaced in place with the uploaded URL as the answer.
     */
    private var checkListRequests: MutableList<ChecklistItem>? = null
    /**
     * Position of the picked status; -1 means nothing is picked, and updateJobStatus refuses any
     * negative value.
     */
    private var selectedStatusPosition = -1
    /**
     * Index into the status's getRemarksValues() used for PREDEFINED and BOTH remarks; -1 when
     * none is chosen.
     */
    private var selectedRemarksPosition = -1
    /**
     * Free-text remarks typed in the status row, later joined with the dialog remarks for
     * FREE_TEXT and BOTH.
     */
    private var enteredRemarks: String? = null
    /**
     * The status the user picked. It is cleared after a successful post, which makes later calls
     * to updateJobStatus return at once.
     */
    private var selectedStatus: JobStatus? = null
    /**
     * Read from the fragment arguments and restored from saved state; it names the job for every
     * fetch and post.
     */
    private var jobUid: String? = null

    // Data
    private var statusType: String? = null
    /**
     * Statuses loaded for the job's category, handed whole to JobStatusUpdateItem.
     */
    private var jobStatuses = emptyList<JobStatus>()
    /**
     * Checklist fields of the picked status, taken from submitStatus and passed to whichever
     * checklist screen opens.
     */
    private var jobCheckList: List<CustomField>? = null
    private var jobDetail: Job? = null
    /**
     * Route settings of the job; when null, the status row is built as allowed to update.
     */
    private var jobRouteConfig: JobRouteConfig? = null

    // Adapter
    private var timelineAdapter: com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder>? = null
    /**
     * Holds the history rows of the timeline.
     */
    private val statusAdapter = com.xwray.groupie.Section()
    /**
     * Holds the single JobStatusUpdateItem while the job is open and is empty once it is closed.
     * setupTimelineRecycler adds it after statusAdapter, so this row always comes last.
     */
    private val remarksAdapter = com.xwray.groupie.Section()

    // ViewModel
    private lateinit var jobDetailViewModel: JobDetailViewModel
    /**
     * Both ViewModels come from the activity's ViewModelProvider, so they keep their data when
     * this fragment's view is recreated.
     */
    private lateinit var jobStatusViewModel: JobStatusViewModel

    // ViewModel Factory
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    // Config Manager
    @Inject lateinit var configManager: ConfigManager

    // Navigator
    @Inject lateinit var navigator: Navigator

    // Location Cache
    @Inject lateinit var locationCache: LocationCache
    /**
     * Built on first use; the upload observer and the status observer both show and dismiss this
     * one instance.
     */
    private val loadingDialog by lazy {
        LoadingDialog.Builder(requireActivity()).setTitleRes(StringResIds.loadingTitle)
            .setContentRes(StringResIds.loadingContent)
            .setIndeterminate(true, 0)
            .build()
    }

    /**
     * Fixed screen name reported to the base fragment.
     */
    override val screenName: String
        get() = "JOB_STATUS"

    /**
     * Screen tracking is turned off for this fragment.
     */
    override fun isTrackingEnabled(): Boolean = false

    /*
    ==================
    ANDROID CALLBACKS
    ==================
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The ViewModels are resolved here, before onViewCreated reads their cached values and
        // registers observers.
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        // Scoped to the activity, not the fragment, so other screens of the same activity get the
        // same instance.
        jobStatusViewModel = ViewModelProvider(activity, viewModelFactory).get(
            JobStatusViewModel::class.java
        )
        jobDetailViewModel =
            ViewModelProvider(activity, viewModelFactory).get(JobDetailViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is tied to the view; onViewCreated makes a new one, and the two Sections are
        // added to it again.
        timelineAdapter = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. A cancelled screen leaves its success flag false and does not
        // resume the flow, so the gate opens again when the user resubmits.
        if (resultCode == Activity.RESULT_OK) {
            // 204 is the request code openFacialAuth uses; the URL and status are stored, then the
            // flow resumes past the facial auth gate.
            if (requestCode == 204) {
                facialAuthSuccess = true
                facialAuthUrl = data!!.getStringExtra("FACIAL_AUTH_URL")
                facialAuthStatus = "SUCCESS"
                updateJobStatus()
            } else if (requestCode == 205) {
                // Result of openSignatureScreen, request code 205. The flag is set first so the
                // resumed pass moves past the signature gate.
                customerSignInSuccess = true
                customerSignUrl = data!!.getStringExtra("SIGNATURE_URL")
                customerSignName = data.getStringExtra("NAME")
                customerRating = data.getStringExtra("RATING")
                customerFeedback = data.getStringExtra("FEEDBACK")
                updateJobStatus()
            } else if (requestCode == 226) {
                // Result of the single-page checklist activity opened with request code 226. A
                // missing or empty list does not resume the flow.
                if (data != null) {
                    val results: List<ChecklistItem>? =
                        data.getParcelableArrayListExtra("RESULT_JOB_CHECKLIST_REQUESTS")
                    if (results != null && results.isNotEmpty()) {
                        // Appends the answers and calls updateJobStatus, where the checklist gate
                        // now finds answers and checks them for local files.
                        addCheckListRequests(results)
                    }
                }

            }
        }
    }

    /**
     * Writes the selection, the capture progress, the job data and the checklist state. eta,
     * remarks, remarksConfirmed, statusType and jobStatuses are not written; the statuses come
     * back when the customFieldsLiveData observer receives the ViewModel's current value.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Save the UI state to bundle
        outState.putString("JOB_UID", jobUid)
        outState.putString("CATEGORY_UID", categoryUid)
        outState.putString("CUSTOMER_NAME", customerName)
        outState.putBoolean("IS_STATUS_UPDATED", statusUpdated)
        // current location
        outState.putParcelable("CURRENT_LOCATION", currentLocation)
        outState.putLong("LOCATION_UPDATED_AT", locationUpdatedAt)

        // Facial Auth
        outState.putBoolean("IS_FACIAL_AUTH_SUCCESS", facialAuthSuccess)
        // Customer Sign In
        outState.putBoolean("IS_CUSTOMER_SIGN_IN_SUCCESS", customerSignInSuccess)
        // Additional Info
        outState.putString("FACIAL_AUTH_URL", facialAuthUrl)
        outState.putString("FACIAL_AUTH_STATUS", facialAuthStatus)
        outState.putString("CUSTOMER_SIGN_URL", customerSignUrl)
        outState.putString("CUSTOMER_SIGN_NAME", customerSignName)
        outState.putString("CUSTOMER_RATING", customerRating)
        outState.putString("CUSTOMER_FEEDBACK", customerFeedback)


        // Selected Status and Remarks
        outState.putInt("SELECTED_STATUS_POSITION", selectedStatusPosition)
        outState.putInt("SELECTED_REMARKS_POSITION", selectedRemarksPosition)
        outState.putString("ENTERED_FREE_TEXT_REMARKS", enteredRemarks)
        outState.putParcelable("SELECTED_STATUS", selectedStatus)

        // Data
        outState.putParcelable("JOB_DETAIL", jobDetail)
        // Route config is saved next to the job, so buildStatusItems keeps the same
        // canUpdateStatus choice after restore.
        outState.putParcelable("JOB_ROUTE_CONFIG", jobRouteConfig)

        // checklist  Data
        outState.putParcelableArrayList(
            "CHECK_LIST_REQUESTS",
            ArrayList<ChecklistItem>(checkListRequests?: emptyList())
        )
        // Both lists are copied into ArrayList as the Bundle call needs. A null list is saved as
        // an empty one, and updateJobStatus treats empty and null checklist answers the same way.
        outState.putParcelableArrayList(
            "JOB_CHECK_LIST",
            ArrayList<CustomField>(jobCheckList ?: emptyList())
        )


        // The base state is saved after the fragment's own keys.
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order below matters: the adapter must exist before setupTimelineRecycler and
        // populateTimeline use it, and the argument is read before anything needs jobUid.
        super.onViewCreated(view, savedInstanceState)

        // Setup Adapter
        timelineAdapter = com.xwray.groupie.GroupAdapter()

        // read the job uid from the fragment arguments
        readJobUidArgument()

        //Setup Placeholder
        showPlaceholder()

        // Setup Timeline RecyclerView
        setupTimelineRecycler()

        // Observe ViewModels
        observeViewModels()

        // Check Job Detail
        val jobDetailData = jobDetailViewModel.jobDetailResult.value
        // When the activity-scoped ViewModel already holds a successful job detail, for example
        // after the view is recreated, the fields are filled and the timeline is built at once
        // without waiting for a fetch.
        if (jobDetailData?.status == Status2.SUCCESS && jobDetailData.data != null) {
            categoryUid = jobDetailData.data!!.jobDetail.categoryUid
            jobDetail = jobDetailData.data!!.jobDetail
            jobRouteConfig = jobDetailData.data!!.jobRouteConfig
            customerName = jobDetail?.customer?.fullName
            // build timeline
            populateTimeline()
        }

        // Check Job Statuses
        if (jobDetailData != null && jobDetailData.data != null) {
            // Statuses are fetched only when the ViewModel has none yet, so a recreated view
            // reuses the loaded list instead of fetching again.
            val fields = jobStatusViewModel.customFieldsLiveData.value
            if (fields == null) {
                // Fetch Job Status
                if (categoryUid == null) {
                    // Covers a job detail that holds data but is not SUCCESS, where categoryUid
                    // was not set by the block above.
                    categoryUid = jobDetailData.data!!.jobDetail.categoryUid
                }
                // The result reaches the customFieldsLiveData observer, which fills jobStatuses
                // and rebuilds the status row.
                jobStatusViewModel.fetchJobStatus(categoryUid)
            }
        }


    }

    /**
     * This runs after onViewCreated, so the restored values replace what was taken from the
     * ViewModel there. The status row is not rebuilt here; the restored selection shows up at the
     * next buildStatusItems call.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Restore the UI state from bundle
            jobUid = savedInstanceState.getString("JOB_UID")
            categoryUid = savedInstanceState.getString("CATEGORY_UID")
            customerName = savedInstanceState.getString("CUSTOMER_NAME")
            // A missing key keeps the current value as its default.
            statusUpdated = savedInstanceState.getBoolean("IS_STATUS_UPDATED", statusUpdated)

            // current location
            currentLocation = savedInstanceState.getParcelable<Location>("CURRENT_LOCATION")
            // A missing key gives 0, which counts as no fix, so the location dialog opens again.
            locationUpdatedAt = savedInstanceState.getLong("LOCATION_UPDATED_AT")

            // Facial Auth
            facialAuthSuccess = savedInstanceState.getBoolean(
                "IS_FACIAL_AUTH_SUCCESS",
                facialAuthSuccess
            )

            // Customer Sign In

            customerSignInSuccess = savedInstanceState.getBoolean("IS_CUSTOMER_SIGN_IN_SUCCESS")

            // Additional Info
            facialAuthUrl = savedInstanceState.getString("FACIAL_AUTH_URL")
            facialAuthStatus = savedInstanceState.getString("FACIAL_AUTH_STATUS")
            customerSignUrl = savedInstanceState.getString("CUSTOMER_SIGN_URL")
            customerSignName = savedInstanceState.getString("CUSTOMER_SIGN_NAME")
            customerRating = savedInstanceState.getString("CUSTOMER_RATING")
            customerFeedback = savedInstanceState.getString("CUSTOMER_FEEDBACK")

            // Selected Status and Remarks
            selectedStatusPosition = savedInstanceState.getInt(
                "SELECTED_STATUS_POSITION",
                selectedStatusPosition
            )
            // Both positions fall back to -1 when absent, which means nothing is selected.
            selectedRemarksPosition = savedInstanceState.getInt(
                "SELECTED_REMARKS_POSITION",
                selectedRemarksPosition
            )
            enteredRemarks = savedInstanceState.getString("ENTERED_FREE_TEXT_REMARKS")
            selectedStatus =
                savedInstanceState.getParcelable<JobStatus>("SELECTED_STATUS")


            // Data

            jobDetail = savedInstanceState.getParcelable<Job>("JOB_DETAIL")
            jobRouteConfig = savedInstanceState.getParcelable<JobRouteConfig>("JOB_ROUTE_CONFIG")

            // checklist Data
            if(savedInstanceState.getParcelableArrayList<ChecklistItem>("CHECK_LIST_REQUESTS")!=null){
                // A list replaces the current one only when its key exists, so a missing key never
                // wipes a list that is already set.
                checkListRequests = savedInstanceState.getParcelableArrayList<ChecklistItem>("CHECK_LIST_REQUESTS")
            }
            if(savedInstanceState.getParcelableArrayList<CustomField>("JOB_CHECK_LIST")!=null){
                jobCheckList = savedInstanceState.getParcelableArrayList<CustomField>("JOB_CHECK_LIST")
            }
        }
    }

    /**
     * The key matches the one newInstance writes; it is null when the fragment was made without
     * arguments.
     */
    private fun readJobUidArgument() {
        jobUid = arguments?.getString("ARGS_JOB_DETAIL_ACTIVITY_JOB_UID")
    }

    /**
     * Needs customerName to be set from the job's customer. The feedback flag of the picked status
     * tells the signature screen to ask for rating and feedback, and the result returns under 205.
     */
    private fun openSignatureScreen() {
        val hasFeedback = selectedStatus?.requireCustomerFeedback ?: false
        val intent = navigator.createIntent(
            NavigationKey.NameKey(
                customerName!!, hasFeedback
            )
        )
        startActivityForResult(intent, 205)
    }

    /**
     * With location services on, the dialog reports its pick to onLocationSelected, which resumes
     * the flow. Otherwise only a message is shown and the flow stops until the user submits again.
     */
    private fun showLocationDialog() {
        if (AppUtils.isLocationEnabled2(requireContext())) {
            LocationCheckDialog(requireContext(), locationCache, this).show()
        } else {
            MessageDisplayer.showInfoMessage(
                context,
                resources.getString(StringResIds.locationDisabled),
                Toast.LENGTH_SHORT
            )
        }
    }

    /**
     * Drives a status change as a chain of gates that must run in this order. Any gate that needs
     * user input returns early, and its callback (activity result, location pick, upload result,
     * remarks dialog) calls back in here, so every earlier gate is checked again on each pass.
     * Flags such as facialAuthSuccess, customerSignInSuccess and remarksConfirmed stop a finished
     * gate from prompting twice. They are cleared on success or in resetCapturedData.
     */
    private fun updateJobStatus() {
        // Nothing is picked, for example after a successful post has cleared the selection, so
        // late callbacks do nothing.
        if (selectedStatus == null) {
            return
        }

        // 1. Check selected status
        if (selectedStatusPosition < 0 || !selectedStatus!!.enabledForFieldExecutive) {
            // A position of -1, or a status that is not enabled for field executives, is refused
            // with an error message.
            MessageDisplayer.showErrorMessage(
                context,
                resources.getString(StringResIds.statusNotAllowed), Toast.LENGTH_SHORT
            )
            return
        }

        // prepare statuses
        val requireGeoFencing = selectedStatus!!.requireGeoFencing
        // captureGeoCords is nullable and a null value counts as false.
        val captureGeoCoords =
            if (selectedStatus!!.captureGeoCords == null) false else selectedStatus!!.captureGeoCords!!
        val requireFacialAuthentication = selectedStatus!!.requireFacialAuthentication
        val requireCustomerSignature = selectedStatus!!.requireCustomerSignature
        val requireCustomerFeedback = selectedStatus!!.requireCustomerFeedback
        // A checklist gate exists only when the status has at least one checklist field.
        val requireChecklist =
            selectedStatus!!.checklist != null && selectedStatus!!.checklist!!.size > 0

        // 2. If location is required check current user location
        val maxLocationAge = 1000 * 60 * 2 //2 min
        // maxLocationAge is 120,000 ms. Example: a fix taken 150,000 ms ago gives an age of
        // 150,000, which is over the limit, so the dialog opens and this method runs again from
        // onLocationSelected. With locationUpdatedAt at 0 the age is always over the limit.
        if (requireGeoFencing || captureGeoCoords) {
            val locationAge =
                System.currentTimeMillis() - locationUpdatedAt
            if (currentLocation == null || locationAge > maxLocationAge) {
                showLocationDialog()
                return
            }
        }

        // 3. Fake GPS check location is from mock provider
        if (captureGeoCoords || requireGeoFencing) {
            // currentLocation is non-null here because the check above returns when it is null. A
            // mock-provider fix blocks the update, whether the status needs geofencing or only
            // coordinates.
            if (currentLocation!!.isFromMockProvider) {
                MessageDisplayer.showInfoMessage(
                    context,
                    "Zuper detects the usage of Fake GPS location. Please turn off any GPS location modifying apps!",
                    Toast.LENGTH_LONG
                )
                return
            }
        }

        // 4. If Customer has location and status has geo fencing ensure user is within check in range
        if (requireGeoFencing) {
            // Job coordinates are read as [latitude, longitude]. Null, or fewer than two values,
            // counts as a missing customer location, and the update is refused.
            val customerCoords = jobDetail?.coordinates
            if (customerCoords != null && customerCoords.size > 1) {
                val customerLocation = Location("")
                customerLocation.latitude = customerCoords[0]
                customerLocation.longitude = customerCoords[1]
                // The status's radius is in meters. isWithinRange uses 100 m when the radius is 0.
                val isWithinRange = isWithinRange(
                    currentLocation, customerLocation,
                    selectedStatus!!.getGeoFencingRadius()
                )
                // Refresh reopens the location dialog, and a new pick re-enters this method; OK
                // just closes the dialog and leaves the flow stopped.
                if (!isWithinRange) {
                    val context = requireContext()
                    MaterialAlertDialogBuilder(context)
                        .setTitle(StringResIds.outOfRangeTitle)
                        .setMessage(StringResIds.outOfRangeMessage)
                        .setPositiveButton(StringResIds.refreshLocation) { _, _ ->
                            //Open Get Location Dialog
                            showLocationDialog()
                        }
                        .setNegativeButton(StringResIds.ok) { _, _ -> }
                        .show()
                    return
                }
            } else {
                val context = requireContext()
                MaterialAlertDialogBuilder(context)
                    .setTitle(StringResIds.customerLocationMissingTitle)
                    .setMessage(StringResIds.customerLocationMissingMessage)
                    .setPositiveButton(StringResIds.ok) { _, _ -> }
                    .show()
                return
            }
        }

        // Prepare Job Status Request based on provided data
        val jobStatusUpdate = JobStatusUpdate()

        // 5. Does Status require Geo Coordinates
        if (captureGeoCoords) {
            // Coordinates are sent as [latitude, longitude] from the fix checked above.
            if (currentLocation != null) {
                val cords = ArrayList<Double?>()
                cords.add(currentLocation!!.latitude)
                cords.add(currentLocation!!.longitude)
                jobStatusUpdate.setGeoCoordinates(cords)
            } else {
                showLocationDialog()
                return
            }
        }

        // 6. Check if Status requires facial authentication
        if (requireFacialAuthentication) {
            // The facial auth screen returns under 204 and re-enters here with facialAuthSuccess
            // set.
            if (!facialAuthSuccess) {
                openFacialAuth()
                return
            }
        }

        // 7. Check if Status requires checklist
        if (requireChecklist) {
            // collect local attachments that still have to be uploaded
            if (checkListRequests != null && !checkListRequests!!.isEmpty()) {
                val invalidRequestIndices: MutableList<androidx.core.util.Pair<Int, String>> = ArrayList()
                for (index in checkListRequests!!.indices) {
                    // only Files
                    if (!checkListRequests!![index].attachment) continue
                    // only local uri's
                    if (!TextUtils.isEmpty(checkListRequests!![index].answer)
                        && !checkListRequests!![index].answer!!.startsWith("http")
                        && !checkListRequests!![index].answer!!.startsWith("https")
                    ) {
                        invalidRequestIndices.add(androidx.core.util.Pair(index, checkListRequests!![index].answer))
                    }
                }
                if (invalidRequestIndices.size > 0) {
                    // The upload observer puts the returned URLs at these indices and calls this
                    // method again. That pass finds no local files and goes on to the signature
                    // gate.
                    jobStatusViewModel.uploadAttachments(invalidRequestIndices)
                    return
                }
            } else {
                // SINGLE_PAGE opens a separate screen whose result returns under 226. Any other
                // type shows ChecklistDialogFragment, whose submission arrives in onFormSubmitted.
                // Both casts assume jobCheckList holds an ArrayList, which submitStatus gets from
                // filterNotNull.
                if (selectedStatus!!.checklistViewType == "SINGLE_PAGE") {
                    val intent = navigator.createIntent(
                        NavigationKey.JobAssigneesKey(
                            jobCheckList as ArrayList<CustomField>?,
                            jobUid!!,
                            selectedStatus!!.statusUid
                        )
                    )
                    startActivityForResult(intent, 226)
                } else {
                    //open checklist fragment
                    ChecklistDialogFragment.FACTORY.newInstance((jobCheckList as ArrayList<CustomField>?)!!)
                        .show(childFragmentManager, "checklist_fragment")
                }

                // Both branches stop here; the answers come back through a callback that re-enters
                // this method.
                return
            }
        }

        // 8. Check if Status requires customer signature
        if (requireCustomerSignature) {
            // This gate runs after the checklist gate, so the checklist is done and uploaded
            // before the signature screen opens.
            if (!customerSignInSuccess) {
                openSignatureScreen()
                return
            }
        }

        // If require checklist add data to request
        if (requireChecklist) {
            // The answers are attached only now, after any local files in them have been replaced
            // by uploaded URLs.
            jobStatusUpdate.setChecklist(checkListRequests)
        }

        // 9. On my way status asks for ETA and remarks
        var freeTextRemarks: String? = ""
        // Only ON_MY_WAY asks for ETA and remarks. For other statuses freeTextRemarks stays "", so
        // the remarks rules below fall back to enteredRemarks.
        if (selectedStatus!!.statusType == "ON_MY_WAY") {

            if (!remarksConfirmed) {
                showRemarksDialog()
                return
            }

            // check ETA
            if (!TextUtils.isEmpty(eta)) {
                // ETA is sent only when a toggle button was checked in the dialog.
                jobStatusUpdate.setEta(eta)
            }

            // check for free text
            if (!TextUtils.isEmpty(remarks)) {
                freeTextRemarks = remarks
                // Dialog remarks are set here and may be replaced below when the status also
                // allows remarks.
                jobStatusUpdate.setRemarksFreeText(freeTextRemarks)
            }
        }
        jobStatusUpdate.setJobUid(jobUid)
        jobStatusUpdate.setStatusUid(selectedStatus!!.statusUid)
        // Remarks are used only when the status allows them. PREDEFINED and BOTH need
        // selectedRemarksPosition to be a valid index into getRemarksValues(). For free text, an
        // entry "Gate locked" plus dialog remarks "Traffic" gives "Gate locked. Traffic". With
        // only one of them, that one is used. With neither, enteredRemarks is sent as it is, even
        // when null.
        if (selectedStatus!!.allowRemarks) {
            when (selectedStatus!!.remarksType) {
                "PREDEFINED" -> jobStatusUpdate.setRemarks(selectedStatus!!.getRemarksValues()[selectedRemarksPosition])

                "FREE_TEXT" -> if (!TextUtils.isEmpty(freeTextRemarks) && !TextUtils.isEmpty(enteredRemarks)) {
                    jobStatusUpdate.setRemarksFreeText(enteredRemarks + ". " + freeTextRemarks)
                } else if (!TextUtils.isEmpty(freeTextRemarks)) {
                    jobStatusUpdate.setRemarksFreeText(freeTextRemarks)
                } else {
                    jobStatusUpdate.setRemarksFreeText(enteredRemarks)
                }

                "BOTH" -> {
                    jobStatusUpdate.setRemarks(selectedStatus!!.getRemarksValues()[selectedRemarksPosition])
                    if (!TextUtils.isEmpty(freeTextRemarks) && !TextUtils.isEmpty(enteredRemarks)) {
                        jobStatusUpdate.setRemarksFreeText(enteredRemarks + ". " + freeTextRemarks)
                    } else if (!TextUtils.isEmpty(freeTextRemarks)) {
                        jobStatusUpdate.setRemarksFreeText(freeTextRemarks)
                    } else {
                        jobStatusUpdate.setRemarksFreeText(enteredRemarks)
                    }
                }
            }
        }

        // 10. Customer Facial Authentication
        if (requireFacialAuthentication) {
            // facialAuthStatus is "SUCCESS" here, since the gate above passes only after a
            // successful result.
            jobStatusUpdate.setFacialAuthPicture(facialAuthUrl)
            jobStatusUpdate.setFacialAuthStatus(facialAuthStatus)
        }

        // 11. Customer Signature
        if (requireCustomerSignature) {
            jobStatusUpdate.setCustomerSignature(customerSignUrl)
            jobStatusUpdate.setCustomerSignatureName(customerSignName)

            // customer feedback
            if (requireCustomerFeedback) {
                // Feedback sits inside the signature block, so it is sent only when the status
                // needs both a signature and feedback.
                jobStatusUpdate.setFeedback(
                    Feedback(
                        customerRating, customerFeedback
                    )
                )
            }
        }

        // post job status to Server
        statusType = selectedStatus!!.statusType
        // Logs the update attempt together with whether facial auth was required.
        analyticsService.logEvent("job_detail_update_status") {
            putBoolean(
                "using_facial_auth",
                requireFacialAuthentication
            )
        }
        // statusType was stored just above because the success handler clears selectedStatus
        // before its FOLLOW_UP checks read statusType. The result arrives in the statusLiveData
        // observer.
        jobStatusViewModel.updateJobStatus(jobUid, jobStatusUpdate)
    }

    /**
     * The facial auth screen's result returns to onActivityResult under request code 204.
     */
    private fun openFacialAuth() {
        val intent =
            navigator.createIntent(NavigationKey.ReportKey())
        startActivityForResult(intent, 204)
    }

    /**
     * History comes first and the status row second, so the status row is always the last item in
     * the list.
     */
    private fun setupTimelineRecycler() {
        timelineAdapter?.add(statusAdapter)
        timelineAdapter?.add(remarksAdapter)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = timelineAdapter
    }

    /**
     * Every observer is bound to viewLifecycleOwner and is removed when the view is destroyed, so
     * the binding they touch always belongs to a live view.
     */
    private fun observeViewModels() {
        // 1. Job Detail
        jobDetailViewModel.jobDetailResult.observe(
            viewLifecycleOwner,
            object : Observer<Resource<JobData?>?> {
                // Job detail from the shared JobDetailViewModel: a success fills the job fields
                // and rebuilds the timeline and status row, and any other state is shown through
                // the binding.
                override fun onChanged(listResource: Resource<JobData?>?) {
                    if (listResource != null) {
                        if (listResource.status === Status2.SUCCESS) {
                            jobDetail = listResource.data!!.jobDetail
                            jobRouteConfig = listResource.data!!.jobRouteConfig
                            categoryUid = listResource.data!!.jobDetail.categoryUid
                            customerName = listResource.data!!.jobDetail.customer?.fullName
                            // Fetch Job Status
                            val customFields = jobStatusViewModel.customFieldsLiveData.value
                            // Statuses are fetched when none are loaded yet, and their observer
                            // then sets the list state. When they are present, the state comes
                            // from this job resource.
                            if (customFields == null) {
                                jobStatusViewModel.fetchJobStatus(categoryUid)
                            } else {
                                binding.setState(listResource)
                            }
                            // populateTimeline
                            populateTimeline()
                            // Build Statuses
                            buildStatusItems()
                        } else {
                            binding.setState(listResource)
                        }
                    }
                }
            })

        // 2. Job Status
        jobStatusViewModel.jobDetailLiveData.observe(
            viewLifecycleOwner,
            object : Observer<Resource<JobData>?> {
                // Job detail fetched again after a successful status post. A success is pushed to
                // the shared JobDetailViewModel so other users of it see the new detail, and the
                // punch-out check runs on the new data.
                override fun onChanged(jobDetailsResource: Resource<JobData>?) {
                    if (jobDetailsResource != null) {
                        if (jobDetailsResource.status === Status2.SUCCESS) {
                            jobDetail = jobDetailsResource.data!!.jobDetail
                            // update viewmodel
                            jobDetailViewModel.publishJobDetail(jobDetailsResource.data!!)
                            // populateTimeline
                            populateTimeline()
                            // Build Statuses
                            buildStatusItems()

                            // offer punch out after the last job on the route
                            showPunchOutPrompt()
                        }

                        // update state
                        binding.setState(jobDetailsResource)
                    }
                }
            })

        // 3. Job Statuses
        jobStatusViewModel.customFieldsLiveData.observe(
            viewLifecycleOwner,
            object : Observer<Resource<List<JobStatus>?>?> {
                override fun onChanged(listResource: Resource<List<JobStatus>?>?) {
                    if (listResource != null) {
                        // Only a successful, non-null list replaces jobStatuses; the list state
                        // follows every resource that arrives, errors included.
                        if (listResource.status === Status2.SUCCESS && listResource.data != null) {
                            jobStatuses = listResource.data!!
                            buildStatusItems()
                        }
                        binding.setState(listResource)
                    }
                }
            })

        // 4. Upload Attachment
        jobStatusViewModel.uploadLiveData.observe(
            viewLifecycleOwner,
            object : Observer<Resource<List<androidx.core.util.Pair<Int, String>>?>?> {
                override fun onChanged(listResource: Resource<List<androidx.core.util.Pair<Int, String>>?>?) {
                    // Results of uploadAttachments, started from the checklist gate or from
                    // onFormSubmitted.
                    if (listResource != null && listResource.status != null) {
                        when (listResource.status) {
                            Status2.LOADING -> loadingDialog.show()

                            Status2.SUCCESS ->                         // upload new values to existing requests
                            {
                                loadingDialog.dismiss()
                                // Each (index, url) pair replaces the entry at that index with a
                                // new ChecklistItem that keeps the question and takes the URL as
                                // its answer. Example: (1, url) turns checkListRequests[1] into
                                // ChecklistItem(its question, url).
                                val urls: List<androidx.core.util.Pair<Int, String>> =
                                    listResource.data!!
                                for (index in urls.indices) {
                                    val newRequest = ChecklistItem(
                                        checkListRequests!![urls[index].first!!].question,
                                        urls[index].second
                                    )
                                    checkListRequests!![urls[index].first!!] = newRequest
                                }

                                // complete status update
                                updateJobStatus()
                            }

                            Status2.ERROR -> {
                                loadingDialog.dismiss()
                                MessageDisplayer.showInfoMessage(
                                    context,
                                    getString(StringResIds.genericError),
                                    Toast.LENGTH_LONG
                                )
                            }

                            Status2.OFFLINE -> {
                                loadingDialog.dismiss()
                                MessageDisplayer.showInfoMessage(
                                    context,
                                    getString(StringResIds.noInternet),
                                    Toast.LENGTH_SHORT
                                )
                            }

                            else -> {}
                        }
                    }
                    // Called after every delivery, including a null resource.
                    jobStatusViewModel.clearUpload()
                }
            })
        // Status post result: loading shows the dialog; success clears the attempt and refreshes
        // the job; error and offline dismiss the dialog and show a message.
        jobStatusViewModel.statusLiveData.observe(
            viewLifecycleOwner,
            (Observer<Resource<*>?> { listResource ->
                if (listResource != null) {
                    when (listResource.status) {
                        Status2.LOADING ->                // Show Loading
                            loadingDialog.show()

                        // Clears the same fields as resetCapturedData, plus the selection, the
                        // remarks input and every captured URL, so the next status starts from a
                        // blank row once buildStatusItems runs.
                        Status2.SUCCESS -> {
                            // Cancel Loading
                            loadingDialog.dismiss()
                            // Reset captured data for the next status update
                            statusUpdated = true
                            facialAuthSuccess = false
                            customerSignInSuccess = false
                            facialAuthUrl = null
                            customerSignUrl = null
                            customerSignName = null
                            customerRating = null
                            customerFeedback = null
                            facialAuthStatus = null
                            checkListRequests = null
                            selectedStatusPosition = -1
                            selectedRemarksPosition = -1
                            selectedStatus = null
                            enteredRemarks = null
                            remarks = null
                            eta = null
                            remarksConfirmed = false
                            buildStatusItems()
                            // Fetch Job Detail
                            jobDetailViewModel.setLoading(true)
                            // setLoading marks the shared job detail as loading. The new detail
                            // arrives in the jobDetailLiveData observer, which rebuilds the
                            // timeline.
                            jobStatusViewModel.fetchJobDetail(jobUid)
                            // show updated message
                            MessageDisplayer.showWarningMessage(
                                context,
                                resources.getString(StringResIds.statusUpdated),
                                Toast.LENGTH_LONG
                            )
                            // show create job dialog if allowed
                            if (statusType == "FOLLOW_UP") {
                                // FOLLOW_UP offers a follow-up job only when the company config
                                // allows field executives to create jobs; the config must already
                                // be loaded.
                                val newJobCreationAllowed =
                                    configManager.companyConfiguration!!
                                        .jobs.isAllowFeCreate
                                if (newJobCreationAllowed) {
                                    showNavigationDialog()
                                }
                            } else if (statusType == "FOLLOW_UP_SAME_JOB") {
                                // FOLLOW_UP_SAME_JOB opens the reschedule dialog with the schedule
                                // values taken from jobDetail at this point.
                                val startTime =
                                    jobDetail?.formattedStartTime
                                val endTime = jobDetail?.formattedEndTime
                                val dueDate = jobDetail?.dueDate
                                JobRescheduleDialog.newInstance(
                                    jobUid!!, startTime, endTime, dueDate
                                )
                                    .show(
                                        requireFragmentManager(),
                                        "TAG_EDIT_JOB_SCHEDULE_FRAGMENT"
                                    )
                            }
                        }

                        // The error message comes from the resource itself, not from a fixed
                        // string.
                        Status2.ERROR -> {
                            // Cancel Loading
                            loadingDialog.dismiss()
                            // Show Error
                            MessageDisplayer.showInfoMessage(
                                context,
                                listResource.message,
                                Toast.LENGTH_LONG
                            )
                        }

                        Status2.OFFLINE -> {
                            // Cancel Loading
                            loadingDialog.dismiss()
                            // Show Offline Error
                            MessageDisplayer.showInfoMessage(
                                context,
                                resources.getString(StringResIds.noInternet),
                                Toast.LENGTH_LONG
                            )
                        }

                        else -> {}
                    }

                    // Clear States
                    jobStatusViewModel.clearStatus()
                }
            }))
    }

    /**
     * The positive button starts job creation with the current job as parent. Customer uid, job
     * uid, title, category, priority and address must all be non-null; the billing address may be
     * null.
     */
    private fun showNavigationDialog() {
        MaterialAlertDialogBuilder(
            requireContext()
        )
            .setTitle(StringResIds.followUpJobTitle)
            .setMessage(getString(StringResIds.followUpJobMessage))
            .setPositiveButton(
                StringResIds.createFollowUpJob
            ) { _: DialogInterface?, _: Int ->
                val customerUid = jobDetail?.customer?.uid!!
                val parentJobUid = jobDetail?.jobUid!!
                val parentJobTitle = jobDetail?.title!!
                val parentJobCategoryUid = jobDetail?.categoryUid!!
                val parentJobPriority = jobDetail?.jobPriority!!
                val parentJobAddress = jobDetail?.address!!
                val billingAddress = jobDetail?.billingAddress
                startActivity(
                    navigator.createIntent(
                        NavigationKey.ParentJobKey(
                            customerUid, parentJobUid, parentJobTitle,
                            parentJobCategoryUid, parentJobPriority, parentJobAddress, billingAddress
                        )
                    )
                )
            }.setNegativeButton(StringResIds.cancel, null)
            .show()
    }

    /**
     * Icon and title for the empty state of the list, set before any data arrives.
     */
    private fun showPlaceholder() {
        binding.layoutStates.icon.setImageDrawable(
            resources.getDrawable(JobDetailDrawables.statusPlaceholder)
        )
        binding.layoutStates.titleText.text = resources.getString(StringResIds.statusPlaceholder)
    }

    /**
     * Builds one row per history entry and replaces the Section's rows with them. An empty or null
     * history leaves the old rows in place and skips the scroll. Each row gets a ChecklistListener
     * that opens the checklist answers.
     */
    private fun populateTimeline() {
        val jobStatusItems: MutableList<JobStatusItem> = ArrayList()

        // Add History
        val jobStatusEntries = jobDetail?.statusHistory
        if (jobStatusEntries != null && !jobStatusEntries.isEmpty()) {
            // An open job counts one more slot for the status row, so the last history entry is
            // not drawn as the end of the line. Example: 3 entries on an open job give itemCount
            // 4, so index 2 is drawn as a middle point.
            val extra = if (isJobOpen()) 1 else 0
            val itemCount = jobStatusEntries.size + extra
            val glide = Glide.with(this)
            for (index in jobStatusEntries.indices) {
                jobStatusItems.add(
                    JobStatusItem(
                        jobStatusEntries[index]!!,
                        TimelineView.getTimeLineViewType(index, itemCount),
                        glide,
                        object : ChecklistListener {
                            override fun onChecklistSelected(checklist: List<FaqItem?>) {
                                val fragment =
                                    JobDetailCheckListFragment.newInstance(
                                        checklist
                                    )
                                fragment.show(childFragmentManager, "JobChecklistAnswerFragm")
                            }
                        })
                )
            }
            statusAdapter.update(jobStatusItems)

            // Now smooth scroll to position
            viewLifecycleOwner.lifecycleScope.launch {
                // 200 ms delay smooth scroll to next
                delay(200)
                // After 200 ms it scrolls to itemCount - 1, but never past the adapter's last row.
                // Example: itemCount 4 with only 3 rows in the adapter scrolls to row 2.
                if (itemCount - 1 < timelineAdapter!!.itemCount) {
                    binding.recyclerView.smoothScrollToPosition(itemCount - 1)
                } else {
                    binding.recyclerView.smoothScrollToPosition(timelineAdapter!!.itemCount - 1)
                }
            }
        }
    }

    /**
     * A job with no current status counts as open; only the type "CLOSED" closes it.
     */
    private fun isJobOpen(): Boolean {
        return jobDetail?.currentStatus == null || jobDetail!!.currentStatus!!.type != "CLOSED"
    }

    /**
     * An open job gets one JobStatusUpdateItem built from the current selection, so a rebuild
     * keeps what the user picked; a closed job loses the row. The line type comes from the
     * adapter's row count at call time, and canUpdateStatus defaults to true when there is no
     * route config.
     */
    private fun buildStatusItems() {
        val jobOpened = isJobOpen()
        if (jobOpened) {
            val lastPosition = TimelineView.getTimeLineViewType(
                timelineAdapter!!.itemCount - 1,
                timelineAdapter!!.itemCount
            )
            val item = JobStatusUpdateItem(
                jobStatuses, jobDetail, configManager, lastPosition,
                selectedStatus, selectedStatusPosition, selectedRemarksPosition,
                enteredRemarks, this,
                if (jobRouteConfig == null) true else jobRouteConfig!!.canUpdateStatus
            )
            remarksAdapter.update(listOf(item))
        } else {
            remarksAdapter.clear()
        }
    }

    /**
     * A radius of 0 means 100 m. The check is strictly less than, and a null first location counts
     * as distance 0. Example: radius 0 and 120 m away gives 120 < 100, which is false, so the user
     * is out of range.
     */
    private fun isWithinRange(
        location1: Location?, location2: Location,
        distanceInMeters: Int
    ): Boolean {
        val allowedDistance = if (distanceInMeters == 0) 100 else distanceInMeters
        val distanceBetweenCustomer =
            location1?.distanceTo(location2)?.toDouble() ?: 0.0
        timber.log.Timber.d("Distance between user and customer location: %f", distanceBetweenCustomer)
        return distanceBetweenCustomer < allowedDistance
    }

    /*
    ======================
    FORM LISTENER
    ======================
     */
    override fun onFormSubmitted(formItems: List<FormItem<*>>, requests: List<ChecklistItem>) {
        // Checklist dialog submission. The requests are appended, then the form items whose
        // viewType is 600 and that have an answer are paired as (index in formItems, answer).
        if (checkListRequests == null) {
            checkListRequests = ArrayList()
        }
        checkListRequests!!.addAll(requests)

        // collect file answers that have to be uploaded
        val invalidRequestIndices: MutableList<androidx.core.util.Pair<Int, String>> = ArrayList()
        for (index in formItems.indices) {
            // only Files
            if (formItems[index].viewType != 600) continue
            // only answered ones
            if (!TextUtils.isEmpty(formItems[index].answer)) {
                invalidRequestIndices.add(
                    androidx.core.util.Pair(
                        index,
                        formItems[index].answer
                    )
                )
            }
        }
        // With nothing to upload the flow resumes, and its checklist gate now sees answers.
        // Otherwise the upload observer writes URLs at the paired indices and calls
        // updateJobStatus.
        if (invalidRequestIndices.size == 0) {

            // nothing to upload, continue with the status update
            updateJobStatus()
        } else {

            // upload attachments
            jobStatusViewModel.uploadAttachments(invalidRequestIndices)
        }
    }

    /*
    ======================
    STATUS LISTENER
    ======================
     */
    override fun submitStatus(
        position: Int, status: JobStatus, remarksPosition: Int,
        remarks: String?, checkList: List<CustomField?>?
    ) {
        // Called by the status row when the user submits. The keyboard is hidden first, because
        // the flow may open dialogs or screens.
        hideIme()
        // Null fields are dropped, and the result is the list passed on to the checklist screens.
        jobCheckList = checkList?.filterNotNull()
        selectedStatusPosition = position
        selectedStatus = status
        selectedRemarksPosition = remarksPosition
        enteredRemarks = remarks
        updateJobStatus()
    }

    /**
     * Clears only what gates progress, so the next attempt prompts again. The selection and
     * captured URLs stay; new captures overwrite the URLs.
     */
    override fun resetCapturedData() {
        // Reset Failed  Data for other Status Updates
        facialAuthSuccess = false
        customerSignInSuccess = false
        checkListRequests = null
        eta = null
        remarks = null
        remarksConfirmed = false
    }

    /**
     * Stops timesheet tracking only when the host is JobDetailActivity; any other host is ignored.
     */
    override fun onConfirm() {
        val activity = requireActivity() as? JobDetailActivity
        activity?.stopTimesheetTracking()
    }

    /**
     * Shows the start message, then asks a JobDetailActivity host to start tracking.
     */
    override fun startTimesheetTracking() {
        MessageDisplayer.showErrorMessage(
            requireContext(),
            requireContext().getString(StringResIds.startTimesheetMessage), Toast.LENGTH_SHORT
        )
        val activity = requireActivity() as? JobDetailActivity
        activity?.startTimesheetTracking()
    }

    /**
     * Scrolls to the last row after 100 ms; it needs timelineAdapter to still be set when the
     * delay ends.
     */
    override fun scrollToLastItem() {
        viewLifecycleOwner.lifecycleScope.launch { // 100 ms delay smooth scroll to next
            delay(100)
            binding.recyclerView.smoothScrollToPosition(timelineAdapter!!.itemCount - 1)
        }
    }

    /**
     * The punch-out dialog shows only when all of these hold: the jobs are shown in ROUTE mode,
     * this is the last job on the route, the job is closed and the user is punched in.
     */
    private fun showPunchOutPrompt() {
        //check if this is last job on route
        if (jobDetail != null && jobRouteConfig != null) {
            val companyConfig =
                configManager.companyConfiguration
            val displayMode = companyConfig?.getJobViewType()
            if (displayMode == DisplayMode.ROUTE && jobRouteConfig!!
                    .isLastJob && jobDetail!!.isClosed
            ) {
                //show punch out dialog
                if (configManager.timesheetStatus.isPunchedIn()) {
                    val punchOutDialog = RoutePunchOutDialog.newInstance()
                    punchOutDialog.show(
                        childFragmentManager,
                        "JOB_ROUT_PUNCH_OUT_DIALOG"
                    )
                }
            }
        }
    }

    /**
     * A location pick is stamped with the current time so the 2-minute freshness check passes, and
     * the flow resumes at the location gates.
     */
    override fun onLocationSelected(location: Location) {
        timber.log.Timber.d("Got new location")
        currentLocation = location
        locationUpdatedAt = AppDateTimeUtils.getCurrentTime().time
        if (currentLocation != null && locationUpdatedAt > 0) {
            updateJobStatus()
        }
    }

    /**
     * Asks for an ETA and remarks for ON_MY_WAY.
     */
    private fun showRemarksDialog() {
        val dialogBinding = DataBindingUtil.inflate<JobDetailInputBinding>(
            layoutInflater, JobDetailLayouts.dialogEta,
            null, false
        )
        // Both buttons set remarksConfirmed before calling updateJobStatus again. Otherwise the
        // ON_MY_WAY gate would open this dialog again. The dialog is built with setCancelable(false).
        val alertDialog =
            MaterialAlertDialogBuilder(requireContext())
                .setNegativeButton(
                    getString(StringResIds.skipRemarks)
                ) { dialog: DialogInterface, _: Int ->
                    remarksConfirmed = true
                    dialog.dismiss()
                    updateJobStatus()
                }
                .setPositiveButton(
                    getString(StringResIds.submitRemarks)
                ) { dialog: DialogInterface, _: Int ->
                    remarksConfirmed = true
                    remarks = dialogBinding.input.text.toString()
                    dialog.dismiss()
                    updateJobStatus()
                }.setCancelable(false).setView(dialogBinding.root)
                .create()
        alertDialog.show()
        // Only checked events change eta, so unchecking a button keeps the last value. Example:
        // checking a button labelled "15" sets eta to "15 mins".
        dialogBinding.toggleGroup.addOnButtonCheckedListener(object :
            MaterialButtonToggleGroup.OnButtonCheckedListener {
            override fun onButtonChecked(group: MaterialButtonToggleGroup, id: Int, isChecked: Boolean) {
                if (isChecked) {
                    val checkedButton =
                        group.findViewById<Button>(id)
                    eta = checkedButton.text.toString() + " mins"
                }
            }
        })
    }

    /**
     * Appends the answers from the checklist activity and resumes the flow, which then uploads any
     * local files among them.
     */
    private fun addCheckListRequests(results: List<ChecklistItem>) {
        if (checkListRequests == null) {
            checkListRequests = ArrayList()
        }
        checkListRequests!!.addAll(results)
        updateJobStatus()
    }

    companion object {
        @JvmStatic
        fun newInstance(jobUid: String?, extra: String?): JobStatusFragment {
            // Only jobUid is stored, under the key readJobUidArgument reads.
            val bundle = Bundle()
            bundle.putString("ARGS_JOB_DETAIL_ACTIVITY_JOB_UID", jobUid)
            val fragment = JobStatusFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
