/*
 * Collects the job details step of the new job flow and hands them to a NewJobViewModel shared at
 * activity scope. onViewCreated applies any follow-up arguments, fills the priority dropdown and
 * starts loading the job setup. When the load succeeds, it fills the category dropdown and
 * preselects the follow-up category by uid. The dropdown click and that preselection both set
 * selectedCategory, which onNextClicked reads along with the title text; only when both are
 * present does it write the job and ask NewJobActivity for the preview step.
 */
package zuper.features.jobs.newjob.adapter

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import zuper.features.jobs.JobStrings
import zuper.features.jobs.JobsLayouts
import zuper.features.jobs.binding.JobFilterBinding
import zuper.features.jobs.newjob.NewJobActivity
import zuper.features.jobs.newjob.NewJobStep
import zuper.features.jobs.newjob.NewJobViewModel
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.data.activity.JobCategory
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.resource2.Status2
import zuper.libraries.navigation.Navigator

/**
 * The job details step of the new job screen: category, title, description and priority, written
 * into NewJobActivity's view model before the preview step. A follow-up job starts from its parent's
 * title, category and priority (the "JOB_DETAILS" bundle). Its members are filled by NewJobFragmentInjector.
 */
class NewJobFragment : BaseFragment2(JobsLayouts.FRAGMENT_NEW_JOB_DETAILS) {

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var preferencesHelper: AppPreferences

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    internal lateinit var binding: JobFilterBinding
    internal lateinit var viewModel: NewJobViewModel
    /**
     * Indexed by dropdown position, so it is replaced together with the category adapter, which is
     * built from it in the same order.
     */
    private var categories: List<JobCategory> = emptyList()
    /**
     * Stays null until the user picks a category or the follow-up uid matches one; onNextClicked
     * stops while it is null.
     */
    private var selectedCategory: JobCategory? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the view has no data binding.
        binding = DataBindingUtil.bind(view)!!
        // Scoped to the activity, so this fragment shares the instance with anything else that
        // asks for it under the same activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(NewJobViewModel::class.java)
        val followUp = arguments
        // A fresh instance has null arguments and a follow-up may lack keys; in either case each
        // of these steps is skipped.
        followUp?.getString(PARENT_JOB_UID)?.let { viewModel.setJobId(it) }
        followUp?.getString(PARENT_JOB_TITLE)?.let { binding.titleInput.setText(it) }

        val priorities = listOf(
            getString(JobStrings.priority_urgent), getString(JobStrings.priority_high),
            getString(JobStrings.priority_medium), getString(JobStrings.priority_low)
        )
        binding.typeDropdown.setAdapter(ArrayAdapter(requireContext(), JobsLayouts.dropdown_item, priorities))
        // Matched ignoring case, so a stored HIGH selects a label reading High. Passing false
        // keeps setText from filtering and opening the list, and a value that matches no label
        // leaves the field as it was.
        followUp?.getString(JOB_PRIORITY)?.let { priority ->
            priorities.firstOrNull { it.equals(priority, ignoreCase = true) }?.let { binding.typeDropdown.setText(it, false) }
        }

        // position indexes categories because the adapter lists their names in that order; picking
        // one clears the error that onNextClicked may have set on statusLayout.
        binding.categoryDropdown.setOnItemClickListener { _, _, position, _ ->
            selectedCategory = categories[position]
            binding.statusLayout.error = null
        }
        viewModel.jobSetupLiveData.observe(viewLifecycleOwner) { resource ->
            binding.setStatus(resource)
            if (resource.status == Status2.SUCCESS) {
                categories = resource.data?.jobCategories.orEmpty()
                binding.categoryDropdown.setAdapter(
                    ArrayAdapter(requireContext(), JobsLayouts.dropdown_item, categories.map { it.name })
                )
                // Runs again on every SUCCESS; when no uid matches, the current selection stays.
                followUp?.getString(CATEGORY_UID)?.let { uid ->
                    categories.firstOrNull { it.uid == uid }?.let {
                        selectedCategory = it
                        binding.categoryDropdown.setText(it.name, false)
                    }
                }
            }
        }
        binding.saveButton.setOnClickListener { onNextClicked() }
        viewModel.loadJobSetup()
    }

    /** Title and category are required; the step moves on to the preview only with both. */
    private fun onNextClicked() {
        // A title of only spaces trims to empty and counts as missing.
        val title = binding.titleInput.text?.toString()?.trim().orEmpty()
        val category = selectedCategory
        // Both errors are set before the early return, so a user missing both fields sees both at
        // once, and a field that is now valid loses its old error.
        binding.titleLayout.error = if (title.isEmpty()) REQUIRED else null
        binding.statusLayout.error = if (category == null) REQUIRED else null
        if (title.isEmpty() || category == null) return

        // Title and category uid go through setters on the view model's jobDetails, while
        // description and priority go through the view model's own setters. The step change needs
        // the host to be a NewJobActivity; with any other host the data is saved but the step does
        // not move on.
        val job = viewModel.jobDetails
        job.setJobTitle(title)
        job.setJobCategory(category.uid)
        viewModel.setDescription(binding.descriptionInput.text?.toString().orEmpty())
        // Priority is stored as the shown label text, or as empty when none is chosen.
        viewModel.setPriority(binding.typeDropdown.text?.toString().orEmpty())
        (activity as? NewJobActivity)?.navigateToStep(NewJobStep.JOB_PREVIEW)
    }

    companion object {
        private const val PARENT_JOB_UID = "PARENT_JOB_UID"
        private const val PARENT_JOB_TITLE = "PARENT_JOB_TITLE"
        private const val CATEGORY_UID = "CATEGORY_UID"
        private const val JOB_PRIORITY = "JOB_PRIORITY"
        private const val REQUIRED = "Required"

        fun newInstance(): NewJobFragment = NewJobFragment()

        /**
         * A null bundle becomes an empty one, and with none of the keys present the screen starts
         * like newInstance.
         */
        fun newFollowUpInstance(jobDetails: Bundle?): NewJobFragment =
            NewJobFragment().apply { arguments = jobDetails ?: bundleOf() }
    }
}
