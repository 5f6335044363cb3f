/*
 * A screen for editing a job's title and priority, which passes the result to a JobDetailViewModel
 * shared with the activity. newInstance stores the job id, title and priority in the arguments.
 * onViewCreated gets the view model, reads those arguments, fills the title field, builds the
 * priority dropdown and then wires the buttons. The chosen priority constant goes to the view
 * model through setJobUid and is read back as jobUid when saving. Save checks both values, then
 * calls updateJob and dismisses.
 */
package zuper.features.job_detail.jobdetail.acceptance

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import zuper.features.job_detail.JobDetailLayouts
import zuper.features.job_detail.LayoutResIds
import zuper.features.job_detail.binding.JobDetailEditBinding
import zuper.features.job_detail.jobdetail.viewmodel.JobDetailViewModel
import zuper.libraries.core.base.BaseFragment
import zuper.libraries.core.ui.common.resetErrorIfNotEmpty

class EditJobDialog : BaseFragment<JobDetailEditBinding>() {

  companion object Factory {
    /**
     * Priority may be null; the dropdown then falls back to its first entry.
     */
    fun newInstance(jobId: String, jobTitle: String, jobPriority: String?): EditJobDialog {
      val instance = EditJobDialog()
      instance.isCancelable = false
      instance.arguments = Bundle().let {
        it.putString("JOB_ID", jobId)
        it.putString("JOB_TITLE", jobTitle)
        it.putString("JOB_PRIORITY", jobPriority)
        it
      }
      return instance
    }
  }

  /**
   * This must be assigned before onViewCreated runs, which uses it to get the view model.
   */
  lateinit var viewModelFactory: ViewModelProvider.Factory
  private lateinit var viewModel: JobDetailViewModel
  private lateinit var jobId: String
  private var jobTitle: String? = null
  private var jobPriority: String? = null
  
  private fun readArguments() {
    // A missing job id dismisses the dialog, but the remaining arguments are still read
    val id = arguments?.getString("JOB_ID")
    if (id != null) {
      jobId = id
    } else {
      dismiss()
    }
    jobTitle = arguments?.getString("JOB_TITLE")
    jobPriority = arguments?.getString("JOB_PRIORITY")
  }
  
  private fun setupButtons() {
    binding.startDateLayout.resetErrorIfNotEmpty()
    binding.dueDateLayout.resetErrorIfNotEmpty()
    binding.cancelButton.setOnClickListener {
      dismiss()
    }
    binding.saveButton.setOnClickListener {
      // The checks run in order and stop at the first failure. A blank trimmed description puts an
      // error on startDateLayout. A blank jobUid puts one on dueDateLayout. Only when both pass is
      // the job updated.
      when {
        binding.descriptionInput.text?.toString()?.trim().isNullOrBlank() -> {
          binding.startDateLayout.error = "Please provide Job Title"
        }
         viewModel.jobUid.isNullOrBlank() -> {
          binding.dueDateLayout.error = "Please provide Job Priority"
        }
        else -> {
          // The !! assertions hold because the branches above have already rejected a blank
          // description and a blank jobUid.
          viewModel.updateJob(jobId, binding.descriptionInput.text?.toString()?.trim()!!, viewModel.jobUid!!)
          dismiss()
        }
      }
    }
  }
  
  private fun setupPriorityDropdown() {
    // Titles and constants are matched by index, so both resources must list the priorities in the
    // same order.
    val jobPriorityTitles = resources.getStringArray(LayoutResIds.newJobPriorities)
      .toMutableList()
    val jobPriorities = resources.getStringArray(LayoutResIds.jobPriorityConstants)
    val priorityAdapter = ArrayAdapter(
      requireContext(),
      JobDetailLayouts.dropdownItem,
      jobPriorityTitles
    )
    binding.assigneeInput.setAdapter(priorityAdapter)
    // For example, if jobPriority equals jobPriorities[2], the field shows jobPriorityTitles[2]
    // and that constant is stored. A null or unknown priority uses index 0.
    if (jobPriority != null) {
      val jobPriorityIndex = jobPriorities.indexOf(jobPriority)
      if (jobPriorityIndex >= 0) {
        binding.assigneeInput.setText(jobPriorityTitles[jobPriorityIndex], false)
        viewModel.setJobUid(jobPriorities[jobPriorityIndex])
      } else {
        binding.assigneeInput.setText(jobPriorityTitles[0], false)
        viewModel.setJobUid(jobPriorities[0])
      }
    } else {
      binding.assigneeInput.setText(jobPriorityTitles[0], false)
      viewModel.setJobUid(jobPriorities[0])
    }
    // Each later pick replaces the stored constant with the one at the same position.
    binding.assigneeInput.setOnItemClickListener { _, _, position, _ ->
      viewModel.setJobUid(jobPriorities[position])
    }
  }
  
  override fun getLayoutId(): Int {
    return JobDetailLayouts.editJob
  }
  
  override fun handleClick() {
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The view model is scoped to the activity, so fragments of that activity that use this
    // factory share one instance.
    viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[JobDetailViewModel::class.java]
    readArguments()
    // This runs after readArguments, so jobTitle is already set.
    binding.startDateLayout.editText?.setText(jobTitle)
    setupPriorityDropdown()
    setupButtons()
  }
}
