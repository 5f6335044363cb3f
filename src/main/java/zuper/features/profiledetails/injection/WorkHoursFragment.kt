/*
 * Shows the user's work hours as a list of summary rows in a settings panel. When its view is
 * created, it gets ProfileDetailsViewModel scoped to the host activity, so it shares that instance
 * with other fragments of the same activity. It then observes work hours and attaches the click
 * listener to both state buttons. Each emitted resource is bound to the panel, and when it carries
 * data the rows are rebuilt. onClicked triggers a fresh fetch.
 */
package zuper.features.profiledetails.injection

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import zuper.features.profiledetails.factory.ProfileDetailsViewModel
import zuper.features.settings.LayoutResources
import zuper.features.settings.binding.SettingsPanelBinding
import zuper.features.settings.binding.SettingsSummaryBinding
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.databinding.viewBinding

class WorkHoursFragment : BaseFragment2(LayoutResources.fragment_work_hour) {

    override val screenName get() = "USER_PROFILE_WORK_HOURS"

    /**
     * This must be assigned before onViewCreated runs, or reading it throws because it is
     * lateinit.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: ProfileDetailsViewModel
    private val binding: SettingsPanelBinding by viewBinding { view -> SettingsPanelBinding.bind(view) }

    companion object Factory {
        fun create(): WorkHoursFragment {
            return WorkHoursFragment()
        }
    }

    override fun isTrackingEnabled() = false

    override fun onClicked() {
        super.onClicked()
        viewModel.fetchWorkHours()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity!! throws if the fragment is not attached to an activity.
        viewModel = ViewModelProvider(
            activity!!,
            viewModelFactory
        ).get(ProfileDetailsViewModel::class.java)
        observeWorkHours()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.layoutStates.primaryButton.setOnClickListener(clickListener)
        binding.layoutStates.secondaryButton.setOnClickListener(clickListener)
    }

    private fun observeWorkHours() {
        viewModel.getWorkHours().observe(viewLifecycleOwner, Observer { resource ->
            binding.setResource(resource)
            val data = resource.data
            if (data != null) {
                // Old rows are removed first so that repeated emissions do not duplicate them; a
                // resource with null data leaves the existing rows in place.
                binding.container.removeAllViews()
                for (workHoursResponse in data.workHours) {
                    val inflater = DataBindingUtil.inflate<ViewDataBinding>(
                        layoutInflater,
                        LayoutResources.settings_summary,
                        binding.container, false
                    )
                    // This local binding shadows the fragment's field, which is why the row is
                    // added through this.binding.
                    val binding = inflater as SettingsSummaryBinding
                    binding.setSummary(workHoursResponse)
                    this.binding.container.addView(binding.root)
                }
            }
        })
    }
}
