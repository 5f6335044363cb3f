/*
 * Renders the job status update row in a Groupie list and turns the user's choices into a status
 * submission. On each bind it draws the timeline and attaches the dropdown and button listeners.
 * It then filters the given statuses into parallel lists that feed the primary dropdown. Picking a
 * status stores it, rebuilds the remark inputs for its remarks type and copies its checklist,
 * while picking a remark records its position. Once the user is punched in, the button asks for
 * confirmation, checks the remarks required by the status's type and hands the index, status,
 * remark index, typed text and checklist to JobDetailView.submitStatus.
 */
package zuper.features.job_detail.jobdetail.items

import android.content.DialogInterface
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import zuper.features.job_detail.JobDetailLayouts
import zuper.features.job_detail.StringResIds
import zuper.features.job_detail.binding.JobDetailItemBinding
import zuper.features.job_detail.jobdetail.messages.JobDetailView
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.activity.CustomField
import zuper.libraries.data.activity.Job
import zuper.libraries.data.activity.JobStatus
import zuper.libraries.utils.MessageDisplayer

/**
 * selectedStatusIndex is a position in the filtered status list, not in data, and -1 means no
 * status is chosen. selectedRemarkIndex is a position in the chosen status's remarksValues, and -1
 * means no remark is chosen. Both, with selectedStatus and remarks, come in through the
 * constructor and are changed by the listeners.
 */
class JobStatusUpdateItem(
    data: List<JobStatus>,
    private val jobDetail: Job?,
    val configManager: ConfigManager,
    private val timelineViewType: Int,
    private var selectedStatus: JobStatus?,
    private var selectedStatusIndex: Int,
    private var selectedRemarkIndex: Int,
    private var remarks: String?,
    val statusUpdateListener: JobDetailView,
    private val showStatusSection: Boolean,
) : com.xwray.groupie.databinding.BindableItem<JobDetailItemBinding>() {

    /**
     * This is the unfiltered input; it is filtered again on every bind and compared in
     * hasSameContentAs.
     */
    private val statuses: List<JobStatus> = data
    /**
     * A new adapter replaces this one each time a PREDEFINED or BOTH status is shown.
     */
    private var remarksAdapter: ArrayAdapter<String>? = null
    /**
     * filteredStatuses, statusNames and statusUids are parallel, so entry k of each comes from the
     * same visible status. That is why a dropdown position can index filteredStatuses directly.
     */
    private val filteredStatuses: MutableList<JobStatus> = ArrayList()
    private val statusNames: MutableList<String> = ArrayList()
    private val statusUids: MutableList<String> = ArrayList()
    /**
     * Holds the checklist of the currently selected status and is passed as is to submitStatus.
     */
    private var checkList: MutableList<CustomField> = ArrayList()

    /**
     * i must be a valid position in filteredStatuses. This is called both for a user pick and when
     * populateStatuses restores or auto-selects a status.
     */
    private fun onStatusSelected(i: Int, viewBinding: JobDetailItemBinding) {
        timber.log.Timber.d("On status selected: $i")
        selectedStatus = filteredStatuses[i]
        // This may set selectedRemarkIndex to -1, which happens for FREE_TEXT statuses and for
        // statuses without remarks.
        updateRemarkInputs(i, viewBinding)
        // The list is cleared first so the previous status's items do not carry over. A null or
        // empty checklist leaves it empty.
        checkList.clear()
        val checklist = filteredStatuses[i].checklist
        if (checklist != null && checklist.size > 0) checkList.addAll(checklist)
    }

    private fun bindListeners(viewBinding: JobDetailItemBinding) {
        viewBinding.secondaryDropdown.setOnItemClickListener { _: AdapterView<*>, _: View, i: Int, _: Long ->
            selectedRemarkIndex = i
            statusUpdateListener.scrollToLastItem()
        }
        // The old index must be compared before it is overwritten. A different status drops the
        // remark choice because the saved index would point into another status's remarksValues.
        // Picking the same status again keeps it.
        viewBinding.primaryDropdown.setOnItemClickListener { _: AdapterView<*>, _: View, i: Int, _: Long ->
            if (i != selectedStatusIndex) selectedRemarkIndex = -1
            selectedStatusIndex = i
            onStatusSelected(
                i,
                viewBinding
            )
            // This runs for every user pick of a status. A restored selection in populateStatuses
            // does not trigger it; only the single-status auto-pick does.
            statusUpdateListener.resetCapturedData()
            statusUpdateListener.scrollToLastItem()
        }
        viewBinding.button.setOnClickListener(View.OnClickListener {
            // An empty filtered list skips every check and only shows no_status_to_update.
            if (filteredStatuses.size > 0) {
                // With timesheetStatus disabled, the button only calls startTimesheetTracking, with no
                // validation and no confirmation.
                if (!configManager.timesheetStatus.isPunchedIn) {
                    // When the user is not punched in, the tap starts timesheet tracking instead
                    // of going through status validation.
                    statusUpdateListener.startTimesheetTracking()
                } else if (selectedStatus == null || selectedStatusIndex < 0) {
                    // Both the status object and its index must be set; a status handed in through
                    // the constructor with index -1 still counts as not chosen.
                    MessageDisplayer.showInfoMessage(
                        viewBinding.root.context,
                        viewBinding.root.context.resources.getString(StringResIds.select_job_status),
                        Toast.LENGTH_LONG
                    )
                } else {
                    // Submission happens only from the positive button. The negative button uses
                    // the shared dismiss-only listener.
                    MaterialAlertDialogBuilder(viewBinding.root.context)
                        .setTitle(StringResIds.update_status_title)
                        .setMessage(viewBinding.root.context.getString(StringResIds.update_status_confirmation, selectedStatus!!.statusName))
                        .setPositiveButton(
                            StringResIds.update
                        ) { dialog: DialogInterface, which: Int ->
                            dialog.dismiss()
                            // The fields are read when the user taps Update, not when the dialog
                            // was opened.
                            if (selectedStatusIndex >= 0) {
                                if (selectedStatus!!.allowRemarks) {
                                    // An allowRemarks status whose remarksType matches none of the
                                    // three strings falls through without submitting or showing a
                                    // message.
                                    when (selectedStatus!!.remarksType) {
                                        "PREDEFINED" -> if (selectedRemarkIndex == -1) {
                                            // PREDEFINED needs a picked remark. Any text in the
                                            // free text field is still passed along, even though
                                            // that field is hidden for this type.
                                            MessageDisplayer.showErrorMessage(
                                                viewBinding.root.context,
                                                viewBinding.root.context.getString(StringResIds.remarks_required),
                                                Toast.LENGTH_SHORT
                                            )
                                        } else statusUpdateListener.submitStatus(
                                            selectedStatusIndex,
                                            selectedStatus!!,
                                            selectedRemarkIndex,
                                            viewBinding.textInput.text.toString(),
                                            checkList
                                        )
                                        "FREE_TEXT" -> {
                                            val msg = viewBinding.textInput.text.toString()
                                            // Trimming means whitespace-only input such as "  "
                                            // counts as empty. The untrimmed text is what gets
                                            // submitted.
                                            if (msg.trim().isNotEmpty()) {
                                                statusUpdateListener.submitStatus(
                                                    selectedStatusIndex,
                                                    selectedStatus!!,
                                                    selectedRemarkIndex,
                                                    viewBinding.textInput.text.toString(),
                                                    checkList
                                                )
                                            } else {
                                                MessageDisplayer.showErrorMessage(
                                                    viewBinding.root.context,
                                                    viewBinding.root.context.getString(StringResIds.remarks_required),
                                                    Toast.LENGTH_SHORT
                                                )
                                            }
                                        }
                                        "BOTH" -> if (selectedRemarkIndex == -1) {
                                            // BOTH is checked in order: a missing remark pick is
                                            // reported first, and only then is blank text
                                            // rejected, so both must be present to submit.
                                            MessageDisplayer.showErrorMessage(
                                                viewBinding.root.context,
                                                viewBinding.root.context.getString(StringResIds.remarks_required),
                                                Toast.LENGTH_SHORT
                                            )
                                        } else {
                                            val msg = viewBinding.textInput.text.toString()
                                            if (msg.trim().isNotEmpty()) {
                                                statusUpdateListener.submitStatus(
                                                    selectedStatusIndex,
                                                    selectedStatus!!,
                                                    selectedRemarkIndex,
                                                    viewBinding.textInput.text.toString(),
                                                    checkList
                                                )
                                            } else {
                                                MessageDisplayer.showErrorMessage(
                                                    viewBinding.root.context,
                                                    viewBinding.root.context.getString(StringResIds.remarks_required),
                                                    Toast.LENGTH_SHORT
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // Statuses without remarks submit straight away.
                                    // selectedStatusIndex is normally -1 here because
                                    // updateRemarkInputs reset the remark index when the status
                                    // was selected.
                                    statusUpdateListener.submitStatus(
                                        selectedStatusIndex,
                                        selectedStatus!!,
                                        selectedRemarkIndex,
                                        viewBinding.textInput.text.toString(),
                                        checkList
                                    )
                                }
                            } else {
                                // Reached only if the status index became negative between opening
                                // the dialog and tapping Update.
                                MessageDisplayer.showErrorMessage(
                                    viewBinding.root.context,
                                    viewBinding.root.context.getString(StringResIds.job_status_invalid),
                                    Toast.LENGTH_SHORT
                                )
                            }
                        }
                        .setNegativeButton(
                            StringResIds.cancel,
                            DismissClickListener.INSTANCE
                        )
                        .show()
                }
            } else {
                // This runs when the status list is empty.
                MessageDisplayer.showInfoMessage(
                    viewBinding.root.context,
                    viewBinding.root.context.getString(StringResIds.no_status_to_update),
                    Toast.LENGTH_SHORT
                )
            }
        })
    }

    /**
     * Rebuilds the dropdown and restores or auto-picks a selection. It also sets which sections
     * are visible: secondLayout and the button for the status picker, titleText for a message.
     */
    private fun populateStatuses(
        list: List<JobStatus>,
        viewBinding: JobDetailItemBinding
    ) {
        // When showStatusSection is false, the status list is ignored and only the
        // status_update_unavailable message is shown.
        if (showStatusSection) {
            // The lists are cleared before refilling so that binding again does not duplicate
            // entries.
            filteredStatuses.clear()
            statusNames.clear()
            statusUids.clear()
            for (status in list) {
                if (isStatusVisible(status)) {
                    filteredStatuses.add(status)
                    statusNames.add(status.statusName)
                    statusUids.add(status.statusUid)
                }
            }
            // The adapter is built over statusNames, so a dropdown position matches the same index
            // in filteredStatuses.
            val statusAdapter: ArrayAdapter<String> =
                ArrayAdapter<String>(viewBinding.root.context, JobDetailLayouts.item_dropdown, statusNames)
            viewBinding.primaryDropdown.setAdapter(statusAdapter)
            // With no selection, the dropdown text is cleared and both remark sections are hidden
            // until a status is picked.
            if (selectedStatusIndex == -1) {
                viewBinding.primaryDropdown.setText("")
                viewBinding.thirdLayout.visibility = View.GONE
                viewBinding.firstLayout.visibility = View.GONE
            }
            if (filteredStatuses.size > 0) {
                // This restores a saved selection. setText with filter false shows the name
                // without filtering the dropdown. The saved index must still be below
                // statusNames.size for the freshly filtered list.
                if (selectedStatus != null && selectedStatusIndex != -1) {
                    viewBinding.primaryDropdown.setText(statusNames[selectedStatusIndex], false)
                    onStatusSelected(selectedStatusIndex, viewBinding)
                } else if (filteredStatuses.size == 1) {
                    selectedStatusIndex = 0
                    viewBinding.primaryDropdown.setText(statusNames[0], false)
                    onStatusSelected(0, viewBinding)
                    statusUpdateListener.resetCapturedData()
                }
                viewBinding.secondLayout.visibility = View.VISIBLE
                viewBinding.button.visibility = View.VISIBLE
                viewBinding.titleText.visibility = View.GONE
            } else {
                viewBinding.secondLayout.visibility = View.GONE
                viewBinding.thirdLayout.visibility = View.GONE
                viewBinding.firstLayout.visibility = View.GONE
                viewBinding.button.visibility = View.GONE
                viewBinding.titleText.visibility = View.VISIBLE
                viewBinding.titleText.setText(viewBinding.root.context.getText(StringResIds.no_status_available))
            }
            viewBinding.rootLayout.requestFocus()
            // The remarks text from the constructor is written back on every bind and replaces
            // whatever the field held.
            viewBinding.textInput.setText(remarks)
        } else {
            viewBinding.secondLayout.visibility = View.GONE
            viewBinding.thirdLayout.visibility = View.GONE
            viewBinding.firstLayout.visibility = View.GONE
            viewBinding.button.visibility = View.GONE
            viewBinding.titleText.visibility = View.VISIBLE
            viewBinding.titleText.setText(viewBinding.root.context.getText(StringResIds.status_update_unavailable))
        }
    }

    // A status with a parent is only offered when the job's current status is one of its parents.
    private fun isStatusVisible(status: JobStatus): Boolean {
        // Without a job, every status is hidden, so the row shows no_status_available.
        if (jobDetail != null) {
            // Statuses not enabled for field executives are never offered.
            if (!status.enabledForFieldExecutive) {
                return false
            }
            if (jobDetail.currentStatus == null) {
                // hasParent is compared to true, so a null value is treated the same as having no
                // parent.
                if (status.hasParent == true) {
                    return false
                }
            } else { // current status present in job
                if (status.hasParent == true) {
                    // For example, if the current status uid is "A", a child status is offered
                    // only when its parentStatus list contains "A". A child with a null parent
                    // list is hidden.
                    return status.parentStatus != null && status.parentStatus!!
                        .contains(jobDetail.currentStatus!!.getUid())
                }
            }
            return true
        }
        return false
    }

    /**
     * Shows firstLayout (the free text field) and/or thirdLayout (the predefined remark dropdown)
     * according to the status's remarks type. It also restores a saved remark pick when its index
     * fits the new list.
     */
    private fun updateRemarkInputs(i: Int, viewBinding: JobDetailItemBinding) {
        val jobStatus = filteredStatuses[i]
        if (jobStatus.allowRemarks) {
            when (jobStatus.remarksType) {
                "FREE_TEXT" -> {
                    // Free text has no predefined remark, so any saved remark index is dropped.
                    selectedRemarkIndex = -1
                    viewBinding.thirdLayout.visibility = View.GONE
                    viewBinding.firstLayout.visibility = View.VISIBLE
                }
                "PREDEFINED" -> {
                    remarksAdapter =
                        ArrayAdapter(
                            viewBinding.root.context,
                            JobDetailLayouts.item_dropdown,
                            jobStatus.remarksValues
                        )
                    viewBinding.secondaryDropdown.setAdapter(remarksAdapter)
                    // The text is cleared before the saved remark is restored. For example, a
                    // saved index 3 with only two remarksValues leaves the dropdown blank while
                    // keeping the index.
                    viewBinding.secondaryDropdown.setText("", false)
                    viewBinding.thirdLayout.visibility = View.VISIBLE
                    viewBinding.firstLayout.visibility = View.GONE
                    if (selectedRemarkIndex != -1 && selectedRemarkIndex < jobStatus.remarksValues!!.size) {
                        viewBinding.secondaryDropdown
                            .setText(jobStatus.remarksValues!![selectedRemarkIndex], false)
                    }
                }
                "BOTH" -> {
                    // BOTH builds the same remark dropdown as PREDEFINED but also shows the free
                    // text field.
                    remarksAdapter = ArrayAdapter(
                        viewBinding.root.context,
                        JobDetailLayouts.item_dropdown,
                        jobStatus.remarksValues
                    )
                    viewBinding.secondaryDropdown.setAdapter(remarksAdapter)
                    viewBinding.secondaryDropdown.setText("", false)
                    if (selectedRemarkIndex != -1 && selectedRemarkIndex < jobStatus.remarksValues!!.size) {
                        viewBinding.secondaryDropdown
                            .setText(jobStatus.remarksValues!![selectedRemarkIndex], false)
                    }
                    viewBinding.thirdLayout.visibility = View.VISIBLE
                    viewBinding.firstLayout.visibility = View.VISIBLE
                }
            }
        } else {
            // A status without remarks has no remark to keep, so the index is reset and both
            // inputs are hidden.
            selectedRemarkIndex = -1
            viewBinding.thirdLayout.visibility = View.GONE
            viewBinding.firstLayout.visibility = View.GONE
        }
    }

    /**
     * Listeners are attached before populateStatuses because populateStatuses may auto-select a
     * status.
     */
    override fun bind(viewBinding: JobDetailItemBinding, position: Int) {
        viewBinding.timeline.initLine(timelineViewType)
        bindListeners(viewBinding)
        populateStatuses(statuses, viewBinding)
    }

    override fun getLayout(): Int {
        return JobDetailLayouts.item_job_status
    }

    /**
     * Job and the status list are compared with ==.
     */
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return if (other is JobStatusUpdateItem) {
            // Only the job, the status list and the timeline type are compared; the selection and the
            // remarks are ignored.
            other.jobDetail == jobDetail && other.statuses == statuses && other.timelineViewType == timelineViewType
        } else super.hasSameContentAs(other)
    }

    /**
     * Because any two of these items match here, list diffing treats a new instance as the same
     * row and then decides through hasSameContentAs whether to bind it again.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return if (other is JobStatusUpdateItem) {
            // Any two JobStatusUpdateItem instances match here, whatever their data.
            true
        } else super.isSameAs(other)
    }
}
