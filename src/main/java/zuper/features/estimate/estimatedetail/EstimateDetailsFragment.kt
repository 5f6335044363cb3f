/*
 * Displays one estimate as a list of sections and drives its status changes, attachments and file
 * downloads. The activity-scoped EstimateDetailViewModel supplies three streams. The estimate data
 * stream rebuilds the list on success. The message stream carries a requested new status and leads
 * to a confirmation dialog, the share screen or a signature step. The status stream carries the
 * update result, which shows progress and a snackbar and then reloads the estimate. A signature
 * returned through onActivityResult waits in signatureUrl until a successful update clears it,
 * while row callbacks go to navigator intents, the image viewer or the download logic.
 */
package zuper.features.estimate.estimatedetail

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import co.miririo.dialogs.LoadingDialog

import com.bumptech.glide.Glide
import com.evernote.android.job.JobManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import java.io.File

import javax.inject.Inject

import zuper.features.estimate.R
import zuper.features.estimate.binding.EstimateRefreshBinding
import zuper.features.estimate.estimatedetail.holder.EstimateHeaderBinder
import zuper.features.estimate.estimatedetail.holder.EstimateTotalsBinder
import zuper.features.estimate_invoice_common.estimateinvoiceattachment.EstimateInvoiceNewAttachmentActivity
import zuper.features.estimate_invoice_common.items.AttachmentItem
import zuper.features.estimate_invoice_common.items.CustomerItem
import zuper.features.estimate_invoice_common.items.JobItem
import zuper.features.estimate_invoice_common.items.LineItemRow
import zuper.features.estimate_invoice_common.items.TagsItem
import zuper.features.estimate_invoice_common.items.TitleAddItem
import zuper.features.estimate_invoice_common.share.ShareEstimateInvoiceActivity
import zuper.features.estimate_invoice_common.ui.EstimateActionCallback
import zuper.features.shared.customfield.CustomFieldCallback
import zuper.features.shared.customfield.CustomFieldHelper
import zuper.features.shared.imageviewer.ImageViewerActivity
import zuper.libraries.core.R as CoreR
import zuper.libraries.core.backgroundjob.DownloaderJob
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.common.FileActionListener
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.common.TitleItem
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.estimate.EstimateDetail
import zuper.libraries.data.estimate.EstimateStatus
import zuper.libraries.data.invoice.InvoiceStatus
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data_room.util.formatDateTime
import zuper.libraries.navigation.Navigator
import zuper.libraries.navigation.NavigationKey.CustomerIdKey
import zuper.libraries.navigation.NavigationKey.EstimateKey
import zuper.libraries.navigation.NavigationKey.InvoiceKey
import zuper.libraries.navigation.NavigationKey.JobKey
import zuper.libraries.navigation.NavigationKey.NameKey
import zuper.libraries.navigation.NavigationKey.UrlKey
import zuper.libraries.utils.MessageDisplayer
import zuper.libraries.utils.StorageUtils

/**
 * Shows estimate details.
 * Features:
 * - shows detail fields
 * - allows user to share with client for approval
 * - allows user to change the estimate status
 */
class EstimateDetailsFragment : BaseFragment2(R.layout.fragment_estimate_detail),
    FileActionListener, EstimateActionCallback, TitleAddItem.AddClickListener, CustomFieldCallback {

    /**
     * Injected factory, used only in onViewCreated to obtain the view model.
     */
    @Inject lateinit var appViewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onViewCreated, so any use before that throws for an uninitialised lateinit.
     */
    private lateinit var viewModel: EstimateDetailViewModel
    @Inject lateinit var preferencesHelper: AppPreferences
    @Inject lateinit var configManager: ConfigManager
    @Inject lateinit var navigator: Navigator

    private val binding by viewBinding(EstimateRefreshBinding::bind)
    /**
     * Single adapter for the whole screen; bindEstimate clears and refills it on every successful
     * load.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Last successfully bound estimate, null until the first SUCCESS; the message observer, the
     * status observer and onAddClicked read it.
     */
    private var estimate: EstimateDetail? = null
    // signature captured before approving, sent along with the status update
    private var signatureUrl: String? = null
    /**
     * Created in onViewCreated; onFileChosen schedules download jobs through it.
     */
    private var jobManager: JobManager? = null

    /**
     * Built lazily when the first status update reports LOADING, then reused for every later
     * update; activity!! throws if the fragment is detached at that moment.
     */
    private val loadingDialog: LoadingDialog by lazy {
        val builder = LoadingDialog.Builder(activity!!)
        builder.setTitleRes(R.string.estimate_updating)
        builder.setContentRes(R.string.estimate_please_wait)
        builder.setIndeterminate(true, 0)
        builder.build()
    }

    /**
     * Vertical, non-reversed list backed by the shared adapter.
     */
    private fun setupList() {
        val list = binding.recyclerView
        list.layoutManager = LinearLayoutManager(
            list.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        list.adapter = adapter
    }

    /**
     * Does nothing without a context; otherwise starts the viewer only if some app resolves the
     * intent, else shows an error message.
     */
    private fun openFile(file: File, mimeType: String) {
        context?.let {
            val intent = AppUtils.createFileOpenIntent(it, file, mimeType)
            if (intent.resolveActivity(it.packageManager) != null) {
                it.startActivity(intent)
            } else {
                MessageDisplayer.showErrorMessage(it, it.getString(R.string.job_detail_cannot_open), 0)
            }
        }
    }

    /**
     * Rebuilds every row in a fixed order: header, customer, job, line items, totals, attachments,
     * tags, then custom fields.
     */
    private fun bindEstimate(estimateData: EstimateData) {
        val estimateDetail = estimateData.estimateDetail
        estimate = estimateDetail
        // Clearing first keeps reloads from stacking duplicate rows.
        adapter.clear()
        adapter.add(EstimateHeaderBinder(estimateDetail))
        estimateDetail.customer?.let {
            adapter.add(TitleItem(getString(R.string.customer_details)))
            adapter.add(
                CustomerItem(
                    it,
                    estimateDetail.customerBillingAddress,
                    this
                )
            )
        }
        estimateDetail.job?.let {
            adapter.add(TitleItem(getString(R.string.job_details)))
            adapter.add(JobItem(it, this))
        }
        // The line items section, title included, is left out when the list is null or empty.
        if (!estimateDetail.estimateLineItems.isNullOrEmpty()) {
            adapter.add(TitleItem(getString(R.string.estimate_detail_line_items)))
            estimateDetail.estimateLineItems.forEach { lineItem ->
                adapter.add(LineItemRow(lineItem, preferencesHelper.getCompanyCurrency()))
            }
        }
        // Totals are always shown, even with no line items.
        adapter.add(EstimateTotalsBinder(estimateDetail, preferencesHelper.getCompanyCurrency()))
        // The attachments title with its add button is always added, so onAddClicked stays
        // reachable when there are no attachments.
        adapter.add(TitleAddItem(getString(R.string.attachments), this))
        if (!estimateDetail.attachments.isNullOrEmpty()) {
            estimateDetail.attachments.forEach { attachment ->
                adapter.add(AttachmentItem(Glide.with(this), attachment, this))
            }
        }
        if (estimateDetail.tags.isNotEmpty()) {
            adapter.add(TitleItem(getString(R.string.tags)))
            adapter.add(TagsItem(estimateDetail.tags))
        }

        // Custom fields
        val allFieldsList = mutableListOf<Group>()
        // Built-in fields come first, then ungrouped custom fields; all of them go under one
        // "other details" title.
        val otherFields = mutableListOf<FieldOption>()
        // The reference number is shown only when it is present and non-empty.
        estimateDetail.referenceNo?.let {
            if (it.isNotEmpty()) otherFields.add(FieldOption(getString(R.string.quote_notes_note), it))
        }
        // The creation date is always added, so otherFields is never empty and the other-details
        // section always appears.
        otherFields.add(FieldOption(getString(R.string.quote_created_header), estimateDetail.createdAt.formatDateTime()))
        estimateDetail.remarks?.let {
            if (it.isNotEmpty()) otherFields.add(FieldOption(getString(R.string.quote_remarks), estimateDetail.remarks))
        }
        estimateDetail.template?.let { template ->
            otherFields.add(FieldOption(getString(R.string.quote_template_header), template.templateName))
        }

        // The groups map is keyed by group name, and the empty key holds ungrouped fields. For {""
        // to [a], "Billing" to [b]}, a joins other details and b gets its own "Billing" section.
        val otherGroups = estimateData.groups.filterKeys { s -> s.isNotEmpty() }

        val ungrouped = estimateData.groups[""]
        if (ungrouped?.isNotEmpty() == true) {
            otherFields.addAll(ungrouped)
        }
        if (otherFields.size > 0) {
            allFieldsList.add(TitleItem(getString(R.string.other_details)))
            allFieldsList.addAll(
                CustomFieldHelper.createFieldItems(
                    requireContext(),
                    otherFields,
                    this
                )
            )
        }

        // Each named group with fields gets its own title and rows; empty groups are skipped.
        // Sections follow the map's iteration order.
        otherGroups.forEach { (groupName, fields) ->
            if (fields.isNotEmpty()) {
                allFieldsList.add(TitleItem(groupName))
                allFieldsList.addAll(
                    CustomFieldHelper.createFieldItems(
                        requireContext(),
                        fields,
                        this
                    )
                )
            }
        }

        // Custom field rows are appended last, after tags.
        adapter.addAll(allFieldsList)
    }

    /**
     * Both state-layout buttons share one listener; pull-to-refresh asks the view model for a
     * fresh load.
     */
    private fun setupClicks() {
        binding.layoutStates.primaryButton.setOnClickListener(clickListener)
        binding.layoutStates.secondaryButton.setOnClickListener(clickListener)
        binding.refreshLayout.setOnRefreshListener { viewModel.loadEstimateDetail() }
    }

    private fun observeViewModel() {
        viewModel.getEstimateData().observe(viewLifecycleOwner, Observer { data ->
            binding.estimate = data
            // The refresh spinner stops on any emission, whatever its status.
            if (binding.refreshLayout.isRefreshing) binding.refreshLayout.isRefreshing = false
            when (data.status) {
                // Only SUCCESS rebinds the list, and it requires a non-null payload; other
                // statuses leave the current rows in place.
                Status2.SUCCESS -> bindEstimate(data.data!!)
                else -> { }
            }
        })
        // The message is a requested new status value; null means nothing is pending, which onStop
        // sets.
        viewModel.getMessageState().observe(viewLifecycleOwner, Observer { message ->
            if (message != null) {
                //capture actions
                var title: String? = null
                var content: String? = null
                if (message == EstimateStatus.AWAIT_RESPONSE.value) {
                    title = getString(R.string.alert_send_title)
                    content = getString(R.string.alert_send_content)

                    //offer to send
                    estimate?.let {
                        // If the estimate already awaits a response, no dialog is shown and the
                        // share screen opens directly with its uid, work order number, customer
                        // email and number.
                        if (it.estimateStatus == EstimateStatus.AWAIT_RESPONSE.value) {
                            startActivity(ShareEstimateInvoiceActivity.createEstimateIntent(context!!, it.estimateUid, it.job?.workOrderNumber, it.customer?.customerEmail, it.estimateNo))
                            return@Observer
                        }
                    }

                } else if (message == EstimateStatus.APPROVED.value) {
                    title = getString(R.string.estimate_detail_mark_as_accepted_title)
                    content = getString(R.string.estimate_detail_mark_as_accepted_content)

                    // For approval, when the saved config enables canFeCreateEstimate, a screen is
                    // started for a result, and onActivityResult then shows the dialog. With no
                    // config or the flag off, the dialog appears at once with no signature.
                    val companyConfig = configManager.loadSavedConfig()
                    companyConfig?.estimate?.let { estimateConfig ->
                        if (estimateConfig.canFeCreateEstimate) {
                            startActivityForResult(navigator.createIntent(NameKey(estimate?.customer?.fullName ?: "", false)), REQUEST_CODE_ESTIMATE_CREATE)
                            return@Observer
                        }
                    }
                } else if (message == EstimateStatus.ARCHIVED.value) {
                    title = getString(R.string.jobs_status_archived)
                    content = getString(R.string.dialog_confirm_message_archived)
                } else if (message == EstimateStatus.CANCELED.value) {
                    title = getString(R.string.confirm_cancel_title)
                    content = getString(R.string.confirm_cancel_content)
                } else {
                    // Any other status value is ignored.
                    return@Observer
                }
                // Every branch that reaches here has set both strings.
                showStatusDialog(title!!, content!!, message)
            }
        })
        // Result of viewModel.updateStatus, triggered from the confirmation dialog.
        viewModel.getStatusState().observe(viewLifecycleOwner, Observer { state ->
            when (state.status) {
                Status2.LOADING -> {
                    loadingDialog.show()
                }
                Status2.SUCCESS -> {
                    analyticsService.logEvent("quote_update_status")
                    loadingDialog.dismiss()
                    // Clearing the signature keeps a later approval from reusing it.
                    signatureUrl = null
                    showSnackbar(R.string.approve_success, StatusType.DEFAULT)
                    // Reloads so the list reflects the new status.
                    viewModel.loadEstimateDetail()
                    // After moving to awaiting response, the share screen follows automatically.
                    if (state.data == EstimateStatus.AWAIT_RESPONSE.value)
                        estimate?.let {
                            startActivity(ShareEstimateInvoiceActivity.createEstimateIntent(context!!, it.estimateUid, it.job?.workOrderNumber, it.customer?.customerEmail, it.estimateNo))
                        }
                }
                Status2.ERROR -> {
                    loadingDialog.dismiss()
                    showSnackbar(R.string.approve_failure, StatusType.ERROR)
                }
                Status2.OFFLINE_ERROR -> {
                    loadingDialog.dismiss()
                    showSnackbar(R.string.approve_failure_offline, StatusType.ERROR)
                }
                else -> { }
            }
        })
    }

    // long snackbar on the root view; error messages get the error colours
    private fun showSnackbar(messageRes: Int, type: StatusType) {
        val root = binding.root
        val message = root.resources.getString(messageRes)
        val snack = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
        if (type == StatusType.ERROR) {
            snack.setBackgroundTint(root.resources.getColor(CoreR.color.colorError))
            snack.setActionTextColor(root.resources.getColor(CoreR.color.white))
        }
        // The as? cast means a missing text view only skips the five-line limit.
        val textView = snack.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
        textView?.maxLines = 5
        snack.show()
    }

    /**
     * Confirming dismisses the dialog and sends newStatus with the pending signatureUrl, which is
     * null unless onActivityResult set it; the negative button only closes the dialog.
     */
    private fun showStatusDialog(title: String, content: String, newStatus: String) {

        val builder = if (newStatus == InvoiceStatus.CANCELED.value) {
            MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_AppCompat_Dialog_Alert2)
        } else {
            MaterialAlertDialogBuilder(requireContext())
        }
        builder.setTitle(title)
            .setMessage(content)
            .setPositiveButton(R.string.alert_confirm, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                viewModel.updateStatus(
                    newStatus,
                    signatureUrl
                )
            })
            .setNegativeButton(R.string.dismiss, DismissClickListener)
            .show()
    }

    override val screenName = "ESTIMATE_DETAIL"

    /**
     * Opens the URL only if some app can handle it; otherwise nothing happens.
     */
    override fun onValueClick(url: String) {
        val intent = AppUtils.createWebIntent(url)
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * A recorded file goes through the same open-or-download path as a chosen one.
     */
    override fun onFileRecorded(filePath: String) {
        super<FileActionListener>.onFileRecorded(filePath)
        onFileChosen(filePath)
    }

    override fun onInvoiceFieldClick(invoiceUid: String) {
        startActivity(navigator.createIntent(InvoiceKey(invoiceUid, true)))
    }

    override fun onEstimateAction(customerUid: String) {
        startActivity(navigator.createIntent(CustomerIdKey(customerUid)))
    }

    /**
     * The local name is the last path segment. For "a/b/report.pdf" that is "report.pdf", looked
     * for as dir + "/report.pdf" in a fixed documents folder.
     */
    override fun onFileChosen(filePath: String) {
        super<FileActionListener>.onFileChosen(filePath)
        // check if file is already downloaded
        val part = filePath.split("/")
        val fileName = part[part.size - 1]
        val downloadDirectory = StorageUtils.getDir(context, "/Fieldly App/Media/Fieldly App Documents")
        val localPath = downloadDirectory.absolutePath + "/" + fileName
        val file = File(localPath)
        // The file opens only when getFileExtension returns a value for the name.
        if (file.exists()) {
            AppUtils.getFileExtension(fileName)?.let {
                openFile(file, fileName)
            }
        } else {
            if (jobManager != null) {
                // check if job is already created
                val jobRequests = jobManager!!.getAllJobRequestsForTag("DOWNLOAD_FILE")
                var jobPresent = false
                // A download counts as already queued when any job tagged DOWNLOAD_FILE has a
                // "TAG" extra equal to this file name, so two paths with the same name are treated
                // as one.
                for (jobRequest in jobRequests) {
                    if (!TextUtils.isEmpty(jobRequest.extras.getString("TAG", null)) &&
                        jobRequest.extras.getString("TAG", null) == fileName
                    ) {
                        jobPresent = true
                        break
                    }
                }
                if (!jobPresent) {
                    // The job downloads to localPath, so a later tap finds the file there and
                    // opens it.
                    DownloaderJob.buildRequest(filePath, localPath, fileName).schedule()
                    MessageDisplayer.showSuccessMessage(context!!, resources.getString(R.string.file_download_success), 0)
                } else
                    MessageDisplayer.showSuccessMessage(context!!, resources.getString(R.string.file_already_downloaded), 0)
            } else {
                context?.let {
                    jobManager = JobManager.create(it)
                }
            }
        }
    }

    /**
     * Reloads the estimate after the base class handles the click.
     */
    override fun onClicked() {
        super.onClicked()
        viewModel.loadEstimateDetail()
    }

    /**
     * A captured file path is opened through the navigator's URL destination.
     */
    override fun onFileCaptured(filePath: String) {
        super<FileActionListener>.onFileCaptured(filePath)
        context?.let {
            it.startActivity(navigator.createIntent(UrlKey(filePath)))
        }
    }

    override fun onJobFieldClick(jobUid: String) {
        startActivity(navigator.createIntent(JobKey(jobUid, null, null)))
    }

    override fun onEstimateUpdated(jobUid: String, workOrderNumber: String, label: String?) {
        startActivity(navigator.createIntent(JobKey(jobUid, workOrderNumber, label)))
    }

    override fun onCustomerFieldClick(customerUid: String) {
        startActivity(navigator.createIntent(CustomerIdKey(customerUid)))
    }

    /**
     * estimate is set by bindEstimate before the attachments row exists, so it is non-null
     * whenever this row can be tapped.
     */
    override fun onAddClicked() {
        startActivityForResult(
            EstimateInvoiceNewAttachmentActivity.createEstimateIntent(
                context!!,
                estimate!!.estimateUid
            ), REQUEST_CODE_ATTACHMENT
        )
    }

    override fun onFileShared(filePath: String) {
        super<FileActionListener>.onFileShared(filePath)
        context?.let {
            it.startActivity(ImageViewerActivity.createIntent(it, filePath))
        }
    }

    override fun onFileDeleted(filePath: String) {
        super<FileActionListener>.onFileDeleted(filePath)
        context?.let {
            it.startActivity(navigator.createIntent(UrlKey(filePath)))
        }
    }

    override fun onEstimateFieldClick(estimateUid: String) {
        startActivity(navigator.createIntent(EstimateKey(estimateUid)))
    }

    override fun onImageClick(url: String) {
        startActivity(ImageViewerActivity.createIntent(context!!, url))
    }

    /**
     * Only RESULT_OK is acted on; cancelled results change nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ESTIMATE_CREATE) {
                // The signature may be null if the extra is absent; the approval dialog is shown
                // either way.
                signatureUrl = data?.getStringExtra(EXTRA_SIGNATURE)
                showStatusDialog(getString(R.string.estimate_detail_mark_as_accepted_title), getString(R.string.estimate_detail_mark_as_accepted_content), EstimateStatus.APPROVED.value)
            } else if (requestCode == REQUEST_CODE_ATTACHMENT) {
                // A new attachment was added, so the list is reloaded to show it.
                viewModel.loadEstimateDetail()
            }
        }
        // The base class receives every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * LiveData replays its last value when an observer becomes active again; clearing it stops a
     * status dialog from reappearing when the user returns.
     */
    override fun onStop() {
        super.onStop()
        viewModel.getMessageState().setValue(null)
    }

    /**
     * viewModel must be assigned before observeViewModel reads it, and observers are attached
     * before the first load is requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Activity scope shares this view model with the host activity and its other fragments.
        viewModel = ViewModelProvider(activity!!, appViewModelFactory).get(EstimateDetailViewModel::class.java)

        context?.let {
            // Created here so onFileChosen can schedule downloads from the first tap.
            jobManager = JobManager.create(it)
        }

        setupList()
        setupClicks()
        observeViewModel()
        // HIT FOR DATA
        viewModel.loadEstimateDetail()
    }

    /**
     * The two request codes differ so onActivityResult can tell signature results from attachment
     * results.
     */
    companion object {
        const val REQUEST_CODE_ESTIMATE_CREATE = 912
        const val EXTRA_SIGNATURE = "SIGNATURE_URL"
        const val REQUEST_CODE_ATTACHMENT = 911
    }

    /**
     * Tracking is turned off for this screen, though a successful status update still logs its own
     * event.
     */
    override fun isTrackingEnabled(): Boolean = false
}
