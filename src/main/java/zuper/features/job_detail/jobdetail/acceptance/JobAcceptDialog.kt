/*
 * Shows a job offered for assignment in a bottom sheet and lets the user accept or reject it. It
 * shares the activity-scoped JobDetailViewModel with its host. Emissions of jobDetailsState fill
 * the title, schedule, customer and custom-field sections. The two buttons call
 * updateJobAssignment, and its result comes back on jobStatusUpdates, which drives the loading
 * dialog, the messages, a follow-up action and dismissal. The sheet needs the "JOB_UID" argument
 * that newInstance supplies, and injection runs from onCreateDialog before onViewCreated uses the
 * injected factory.
 */
package zuper.features.job_detail.jobdetail.acceptance

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import co.miririo.dialogs.LoadingDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import zuper.features.job_detail.JobDetailIds
import zuper.features.job_detail.JobDetailLayouts
import zuper.features.job_detail.StringResIds
import zuper.features.job_detail.binding.JobDetailInfoBinding
import zuper.features.job_detail.jobdetail.viewmodel.JobDetailViewModel
import zuper.features.shared.SharedStrings
import zuper.features.shared.customfield.CustomFieldCallback
import zuper.features.shared.customfield.CustomFieldHelper
import zuper.features.shared.imageviewer.ImageViewerActivity
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.activity.Job
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.resource2.Status2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.MessageDisplayer

/**
 * Also acts as the CustomFieldCallback for the custom-field views it renders, turning taps inside
 * those views into navigation.
 */
class JobAcceptDialog : BaseBottomSheetDialog(), View.OnClickListener, CustomFieldCallback {

    private lateinit var binding: JobDetailInfoBinding
    private lateinit var jobDetailViewModel: JobDetailViewModel
    private var job: Job? = null
    /**
     * Read once from arguments in onViewCreated. Used for the accept/reject request and for
     * reloading the job after it is accepted.
     */
    private lateinit var jobUid: String


    @Inject
    lateinit var appViewModelFactory: ViewModelProvider.Factory


    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var navigator: Navigator

    /**
     * Built in onViewCreated and stays null before that. Shown while an assignment update is
     * LOADING and dismissed on every other handled status.
     */
    private var loadingDialog: LoadingDialog? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the layout is not attached to the container here; the dialog
        // hosts the returned root view.
        binding = DataBindingUtil.inflate(
            inflater,
            JobDetailLayouts.dialogJobAccept,
            null,
            false
        )
        return binding.root
    }


    /**
     * Called from onCreateDialog, which runs before onCreateView and onViewCreated, so the
     * injected fields are set before the view model is built.
     */
    override fun prepareDialog() {
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this is the same JobDetailViewModel instance the host uses,
        // and postAction calls reach the host's observers.
        jobDetailViewModel = ViewModelProvider(requireActivity(), appViewModelFactory).get(JobDetailViewModel::class.java)
        // Throws if the sheet was created without the "JOB_UID" argument that newInstance puts in.
        jobUid = arguments?.getString("JOB_UID")!!
        val loadingDialogBuilder = LoadingDialog.Builder(requireActivity())
            .setTitleRes(StringResIds.loadingTitle)
            .setContentRes(StringResIds.loadingContent)
            .setIndeterminate(true, 0)
        loadingDialog = loadingDialogBuilder.build()
        observeViewModel()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.primaryButton.setOnClickListener(this)
        binding.secondaryButton.setOnClickListener(this)
    }

    private fun observeViewModel() {
        // Observed with the view lifecycle, so updates stop when the sheet's view is destroyed.
        // Only SUCCESS emissions that carry data change the UI.
        jobDetailViewModel.jobDetailsState.observe(viewLifecycleOwner, {
            when (it.status) {
                Status2.SUCCESS -> {
                    it.data?.let { job ->
                        this.job = job
                        // For example, prefix "WO-", number 42 and title "Fix pump" give "#WO-42 -
                        // Fix pump". With a null or blank prefix the result is "#42 - Fix pump".
                        binding.titleText.text = if (job.prefix.isNullOrBlank()) {
                            "#${job.workOrderNumber} - ${job.title}"
                        } else {
                            "#${job.prefix}${job.workOrderNumber} - ${job.title}"
                        }

                        // The schedule range wins only when both formatted times are present. The
                        // due-date branch checks dueDate but displays formattedDueDate. If neither
                        // applies, dateText shows "-" and statusText keeps whatever text it
                        // already had.
                        if (job.formattedStartTime.isNullOrBlank().not() &&
                            job.formattedEndTime.isNullOrBlank().not()
                        ) {
                            binding.statusText.text = resources.getString(StringResIds.scheduleLabel)
                            binding.dateText.text = resources.getString(
                                StringResIds.scheduleTimeRange,
                                job.formattedStartTime, job.formattedEndTime
                            )
                        } else if (job.dueDate.isNullOrBlank().not()) {
                            binding.statusText.text = resources.getString(StringResIds.dueDateLabel)
                            binding.dateText.text = resources.getString(
                                SharedStrings.dueDateFormat, job.formattedDueDate
                            )
                        } else {
                            binding.dateText.text = "-"
                        }
                        binding.subtitleText.text = job.categoryName
                        binding.priceText.text = resources.getString(
                            StringResIds.customerLocation,
                            job.customer.fullName,
                            job.formattedAddress
                        )
                        // Hidden fields and fields with neither label nor value are skipped
                        val validFields = job.customFields.filter { fieldOption ->
                            when {
                                // A null hideToFe counts as visible; only an explicit true hides
                                // the field.
                                fieldOption.hideToFe == true -> false
                                // A field is kept when at least one of its label or value is
                                // non-blank.
                                fieldOption.label.isNullOrBlank()
                                    .not() ||
                                        fieldOption.value.isNullOrBlank()
                                            .not() -> true
                                else -> false
                            }
                        }

                        // Fields without a group go under the "" key
                        val fieldMap = mutableMapOf<String, MutableList<FieldOption>>()
                        // mutableMapOf keeps insertion order, so groups are rendered in the order
                        // their first field appears in customFields. A group literally named "" is
                        // merged with the ungrouped fields.
                        validFields.forEach {
                            val section = if (it.groupName != null) {
                                it.groupName
                            } else {
                                ""
                            }
                            if (fieldMap.containsKey(section).not()) {
                                fieldMap[section] = mutableListOf()
                            }
                            fieldMap[section]?.add(it)
                        }
                        renderCustomFields(fieldMap)
                    }
                }
                else -> {
                    //No Op
                }
            }
        })

        // Receives the outcome of updateJobAssignment that onClick triggers. A value of "ACCEPT"
        // means accepted, and any other non-null value is handled as a rejection.
        jobDetailViewModel.jobStatusUpdates.observe(viewLifecycleOwner, {
            when (it.status) {
                Status2.SUCCESS -> {
                    loadingDialog?.dismiss()
                    // Stays false when the result has no data, or when a rejection finds no saved
                    // config or no onDemandAssignment settings. In that case the failure message
                    // is also shown.
                    var processed = false
                    it.data?.let { status ->
                        when {
                            status == "ACCEPT" -> {
                                MessageDisplayer.showWarningMessage(
                                    context,
                                    getString(StringResIds.jobAccepted),
                                    Toast.LENGTH_SHORT
                                )
                                // Reloading sends a new jobDetailsState, so the host refreshes the
                                // now-accepted job.
                                jobDetailViewModel.loadJobDetails(jobUid)
                                processed = true
                            }
                            else -> {
                                MessageDisplayer.showWarningMessage(
                                    context,
                                    getString(StringResIds.jobRejected),
                                    Toast.LENGTH_SHORT
                                )
                                // Tells the host to drop the job from its list or to just update
                                // it, depending on isUnassignOnReject.
                                processed = configManager.loadSavedConfig()?.jobs?.onDemandAssignment?.let { onDemandAssignment ->
                                    if (onDemandAssignment.isUnassignOnReject) {
                                        jobDetailViewModel.postAction("ACTION_REMOVE_FROM_LIST")
                                    } else {
                                        jobDetailViewModel.postAction("ACTION_UPDATE")
                                    }
                                    true
                                } ?: false
                            }
                        }
                    }
                    if (processed.not()) {
                        MessageDisplayer.showWarningMessage(
                            context,
                            getString(StringResIds.jobAssignmentUpdateFailed),
                            Toast.LENGTH_SHORT
                        )
                    }
                    // Every SUCCESS closes the sheet, including the unprocessed case. ERROR and
                    // OFFLINE_ERROR leave it open so the user can try again.
                    dismiss()
                }
                Status2.ERROR -> {
                    loadingDialog?.dismiss()
                    MessageDisplayer.showInfoMessage(
                        context,
                        getString(StringResIds.errorMessage),
                        Toast.LENGTH_SHORT
                    )
                }
                Status2.OFFLINE_ERROR -> {
                    loadingDialog?.dismiss()
                    MessageDisplayer.showInfoMessage(
                        context,
                        getString(StringResIds.offlineMessage),
                        Toast.LENGTH_LONG
                    )
                }
                Status2.LOADING -> {
                    loadingDialog?.show()
                }
                else -> {
                    //No Op
                }
            }
        })
    }

    /**
     * Clears the container first, so repeated jobDetailsState emissions do not stack duplicate
     * views. Ungrouped fields come first in a group layout with its title hidden. Each named group
     * follows with its name as the title. The summary section is hidden when no field passed the
     * filter.
     */
    private fun renderCustomFields(fieldMap: MutableMap<String, MutableList<FieldOption>>) {
        binding.actionsLayout.removeAllViews()
        if (fieldMap.isNotEmpty()) {
            binding.summaryLayout.visibility = View.VISIBLE
            val commonFields = fieldMap[""]
            if (commonFields?.isNotEmpty() == true) {
                val layout = LayoutInflater.from(requireContext())
                    .inflate(JobDetailLayouts.customFieldGroupOnDemandAssignment, null)
                val fieldLayout = layout.findViewById<LinearLayout>(JobDetailIds.customFieldsContainer)
                val header = layout.findViewById<TextView>(JobDetailIds.textGroupTitle)
                header.visibility = View.GONE
                CustomFieldHelper.addCustomFieldViews(
                    requireContext(),
                    commonFields,
                    fieldLayout,
                    this
                )
                binding.actionsLayout.addView(layout)
            }
            // Removes the ungrouped entry from the caller's map, so the loop below sees only named
            // groups.
            fieldMap.remove("")
            fieldMap.entries.forEach { mapEntry ->
                val groupName = mapEntry.key
                val validFields = mapEntry.value
                if ((groupName != "") && validFields.isNotEmpty()) {
                    val layout = LayoutInflater.from(requireContext())
                        .inflate(JobDetailLayouts.customFieldGroupOnDemandAssignment, null)
                    val header = layout.findViewById<TextView>(JobDetailIds.textGroupTitle)
                    header.text = groupName
                    val fieldLayout = layout.findViewById<LinearLayout>(JobDetailIds.customFieldsContainer)

                    CustomFieldHelper.addCustomFieldViews(
                        requireContext(),
                        validFields,
                        fieldLayout,
                        this
                    )
                    binding.actionsLayout.addView(layout)
                }
            }
        } else {
            binding.summaryLayout.visibility = View.GONE
        }
    }

    /**
     * Matched by view id, not by which button it is. Clicks from views with neither id are
     * ignored. The result arrives on jobStatusUpdates.
     */
    override fun onClick(view: View?) {
        view?.let {
            // Sends the accept / reject response for this job
            when (it.id) {
                JobDetailIds.buttonAccept -> {
                    jobDetailViewModel.updateJobAssignment(
                        jobUid, "ACCEPT"
                    )
                }
                JobDetailIds.buttonReject -> {
                    jobDetailViewModel.updateJobAssignment(
                        jobUid, "REJECT"
                    )
                }
            }
        }
    }

    /**
     * Opens the tapped custom-field image in the full-screen image viewer.
     */
    override fun onImageClick(url: String) {
        startActivity(ImageViewerActivity.createIntent(context!!, url))
    }

    /**
     * Starts the browser intent only if some activity can handle it. Otherwise the tap does
     * nothing, which avoids ActivityNotFoundException.
     */
    override fun onValueClick(url: String) {
        val webIntent = AppUtils.createWebIntent(url)
        if (webIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(webIntent)
        }
    }

    /**
     * Opens the linked job's screen; both nulls are passed as they stand to JobKey.
     */
    override fun onJobFieldClick(jobUid: String) {
        startActivity(navigator.createIntent(NavigationKey.JobKey(jobUid, null, null)))
    }

    override fun onCustomerFieldClick(customerUid: String) {
        startActivity(navigator.createIntent(NavigationKey.CustomerIdKey(customerId = customerUid)))
    }

    /**
     * Opens the linked estimate, passing true for both of EstimateKey's flags as given here.
     */
    override fun onEstimateFieldClick(estimateUid: String) {
        startActivity(
            navigator.createIntent(
                NavigationKey.EstimateKey(
                    estimateUid,
                    true,
                    true
                )
            )
        )
    }

    /**
     * Opens the linked invoice with sendReceipt set to true.
     */
    override fun onInvoiceFieldClick(invoiceUid: String) {
        startActivity(
            navigator.createIntent(
                NavigationKey.InvoiceKey(
                    invoiceId = invoiceUid,
                    sendReceipt = true,
                )
            )
        )
    }

    /**
     * Runs injection before building the dialog, because the back handler and onViewCreated depend
     * on the injected factory and the view model.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        prepareDialog()
        return object : BottomSheetDialog(activity!!, theme) {
            // Back closes the sheet and posts "ACTION_DO_NOTHING", so the host learns that the
            // sheet closed without an accept or reject.
            override fun onBackPressed() {
                dismiss()
                jobDetailViewModel.postAction("ACTION_DO_NOTHING")
            }
        }
    }

    companion object {
        /**
         * Use this factory instead of the constructor; it stores jobUid under "JOB_UID", which
         * onViewCreated requires.
         */
        fun newInstance(jobUid: String): JobAcceptDialog {
            return JobAcceptDialog().apply {
                arguments = Bundle().apply {
                    putString("JOB_UID", jobUid)
                }
            }
        }
    }

}
