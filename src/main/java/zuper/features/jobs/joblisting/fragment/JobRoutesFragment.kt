/*
 * Shows the employee's job route in a pager after loading it through JobRoutesViewModel.
 * onViewCreated titles the toolbar, gets the view model and subscribes to its route LiveData
 * before it starts the first load. Each result is handed to the binding, and the empty text shows
 * only on EMPTY. On SUCCESS the result replaces the pager's jobs. The retry button repeats the
 * load, and onJobStatusUpdated, the JobStatusUpdateListener callback this fragment passes to its
 * pager adapter as itself, reloads with true.
 */
package zuper.features.jobs.joblisting.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import zuper.features.jobs.JobsLayouts
import zuper.features.jobs.R
import zuper.features.jobs.binding.JobsDetailBaseBinding
import zuper.features.jobs.joblisting.adapter.JobRoutePagerAdapter
import zuper.features.jobs.joblisting.routes.JobRoutesViewModel
import zuper.features.shared.listener.JobStatusUpdateListener
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.LocationCache
import zuper.libraries.data.resource2.Status2
import zuper.libraries.navigation.Navigator

/**
 * The job listing in route view: today's route of the employee, one page per job (JobRouteMapFragment),
 * reloaded when a job's status changes from its page. Its members are filled by JobListingFragmentInjector.
 */
class JobRoutesFragment : BaseFragment2(JobsLayouts.FRAGMENT_JOB_ROUTES), JobStatusUpdateListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var connectivityUtil: AppUtils

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var locationCache: LocationCache

    @Inject
    lateinit var navigator: Navigator

    private val binding by viewBinding(JobsDetailBaseBinding::bind)
    private lateinit var viewModel: JobRoutesViewModel
    /**
     * Created on the first SUCCESS and kept in the fragment, so later results and a recreated view
     * reuse the same adapter.
     */
    private var pagerAdapter: JobRoutePagerAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(R.string.route_view)
        // Scoped to this fragment, so the view model and its route data outlive a configuration
        // change.
        viewModel = ViewModelProvider(this, viewModelFactory).get(JobRoutesViewModel::class.java)
        viewModel.getJobRouteDetailLiveData().observe(viewLifecycleOwner) { resource ->
            binding.setResource(resource)
            val jobs = resource.data?.jobs.orEmpty()
            binding.emptyText.visibility = if (resource.status == Status2.EMPTY) View.VISIBLE else View.GONE
            if (resource.status == Status2.SUCCESS) {
                // The jobs passed to the constructor matter only on that first SUCCESS; every
                // result, that one included, then goes through the clear and add calls below.
                val adapter = pagerAdapter ?: JobRoutePagerAdapter(childFragmentManager, jobs, this)
                    .also { pagerAdapter = it }
                // A recreated view brings a new pager with no adapter while pagerAdapter survives,
                // so the kept adapter is attached again; the identity check avoids reassigning an
                // adapter the pager already holds.
                if (binding.viewPager.adapter !== adapter) binding.viewPager.adapter = adapter
                adapter.clearRouteJobs()
                adapter.addRouteJobs(jobs)
                adapter.notifyDataSetChanged()
            }
        }
        // Retry runs the same call as the first load, without the true argument that
        // onJobStatusUpdated passes.
        binding.stateLayout.primaryButton.setOnClickListener { viewModel.getJobRouteDetail() }
        viewModel.getJobRouteDetail()
    }

    override fun onJobStatusUpdated() {
        viewModel.getJobRouteDetail(true)
    }

    companion object {
        /**
         * Lets Java callers write JobRoutesFragment.newInstance() without going through Companion.
         */
        @JvmStatic
        fun newInstance(): JobRoutesFragment = JobRoutesFragment()
    }
}
