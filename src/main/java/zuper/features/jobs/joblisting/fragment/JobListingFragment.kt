/*
 * Shows a paged list of jobs, with quick-filter chips, a sort sheet, a filter sheet and a badge
 * that counts active filters. A single WorkOrderFilter, jobSortAndFilter, is built from the
 * fragment arguments and then passed to every search. loadJobs asks JobResultsViewModel for page
 * 1, and the adapter's load-more callback asks for later pages with the same filter. Results,
 * quick-filter definitions and single-job refreshes come back through LiveData observers, while
 * sort and filter changes arrive as JobListingViewModel events. Opening a job uses
 * startActivityForResult, and its result decides whether a row is removed, the list is reloaded or
 * one row is refreshed.
 */
package zuper.features.jobs.joblisting.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import java.util.Calendar

import javax.inject.Inject

import app.loadmore.paging.LoadMoreListener
import app.loadmore.paging.PageInfo
import zuper.features.jobs.R
import zuper.features.jobs.binding.JobsListBaseBinding
import zuper.features.jobs.joblisting.JobListingActivity
import zuper.features.jobs.joblisting.adapter.JobListAdapter
import zuper.features.jobs.joblisting.filter.FilterDialogFragment
import zuper.features.jobs.joblisting.filter.SortFilterFragment
import zuper.features.jobs.joblisting.routes.JobListingViewModel
import zuper.features.jobs.joblisting.routes.JobResultsViewModel
import zuper.features.jobs.joblisting.util.FilterAndSortEvent
import zuper.features.jobs.newjob.NewJobActivity
import zuper.features.shared.filters.buildTaskQueryParams
import zuper.features.shared.listeners.ItemClickListener
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.DisplayMode
import zuper.libraries.data.config.EventBus
import zuper.libraries.data.config.JobState
import zuper.libraries.data.customfield.CheckedOption
import zuper.libraries.data.companyconfig.getJobViewType
import zuper.libraries.data.filter.QuickFilter
import zuper.libraries.data.activity.Job
import zuper.libraries.data.activity.WorkOrderFilter
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.MessageDisplayer

/**
 * Serves as the click listener for the add button and the view-type text, and as the adapter's
 * ItemClickListener for row taps.
 */
class JobListingFragment : BaseFragment2(R.layout.fragment_job_listing), View.OnClickListener, ItemClickListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var commonUtils: AppUtils

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var eventEmitter: EventBus

    /**
     * viewModel supplies search pages, quick-filter definitions and single-job reloads;
     * filterViewModel delivers sort and filter events and is kept in step through restoreFilter
     * and resetFilter.
     */
    private lateinit var viewModel: JobResultsViewModel
    private lateinit var filterViewModel: JobListingViewModel
    private lateinit var jobAdapter: JobListAdapter
    /**
     * Set to -1 by every loadJobs and to the tapped row in onItemClicked. The >= 0 guards in the
     * detail observer and onActivityResult mean a result that arrives after a reload never
     * overwrites or removes a row.
     */
    private var selectedJobPosition = 0
    private var placeholderText: String? = null
    private var toolbarTitle: String? = null
    /**
     * Holds one of the JOB_LISTING_TYPE_* constants. A missing argument reads as -1 and is folded
     * into JOB_LISTING_TYPE_JOB_ALL by readArguments.
     */
    private var listingType = 0
    private var fromDashboardStats = false
    private var countBadge: TextView? = null // badge text view

    // Set while the chip group is cleared programmatically so that the resulting
    // checked-change callback is skipped once.
    private var suppressChipCallback = false
    /**
     * Filled from the event stream and cleared by loadJobs, so only unassignments received since
     * the latest reload block opening a job.
     */
    private val unassignedJobUids = arrayListOf<String>() //to keep track of job is unassigned

    /**
     * Read from company configuration in setupToolbar; DisplayMode.BOTH blanks the toolbar title
     * and shows countText as the list/route toggle.
     */
    private var listType = DisplayMode.getDefault()
    /**
     * Mirrors the chips built in the quick-filter observer; each chip's tag equals a filterUid in
     * this list.
     */
    private val quickFilters = arrayListOf<QuickFilter>()
    /**
     * The filter passed to every search and to the sort and filter sheets. A quick filter, a
     * FILTER event or clearing the chips replaces it, while SORT events and readArguments change
     * it in place.
     */
    private var jobSortAndFilter: WorkOrderFilter = WorkOrderFilter()

    /**
     * An unknown tag does nothing. Only sortBy and sortOrder survive, and everything else comes
     * from the chosen QuickFilter. The badge is updated before the reload, and filterViewModel
     * receives the same filter.
     */
    private fun applyQuickFilter(selectedTag: String) {
        quickFilters.find { it.filterUid == selectedTag }?.let { filter ->
            jobSortAndFilter = buildTaskQueryParams(jobSortAndFilter.sortBy, jobSortAndFilter.sortOrder, filter)
            updateBadge()
            loadJobs()
            filterViewModel.restoreFilter(jobSortAndFilter)
        }
    }

    /**
     * Runs after onViewCreated sets the default sort. The FROM_FILTER branch swaps in a whole new
     * object, so those defaults remain only if the passed filter carries them.
     */
    private fun readArguments() {
        listingType = requireArguments().getInt(EXTRA_JOB_LISTING_TYPE, -1)
        fromDashboardStats = requireArguments().getBoolean(EXTRA_FROM_DASHBOARD_STATS, false)
        val fromDate = requireArguments().getString(EXTRA_JOB_LISTING_FROM_DATE)
        val toDate = requireArguments().getString(EXTRA_JOB_LISTING_TO_DATE)
        //pre populate date
        if (!fromDate.isNullOrBlank() && !toDate.isNullOrBlank()) {
            // Dates are applied only when both are present and non-blank; a single date is
            // ignored. They go where the filter sheet puts its dates (sent as the scheduled range).
            jobSortAndFilter.clientUid = fromDate
            jobSortAndFilter.statusFilter = toDate
        }
        // For example, type 113 sets the upcoming-jobs title and statusFilter "NEW,SCHEDULED".
        // Type 116 changes only the title, and unknown types leave everything untouched.
        when (listingType) {
            JOB_LISTING_TYPE_JOB_TODAY -> {
                toolbarTitle = resources.getString(R.string.title_jobs_in_progress)
                jobSortAndFilter.statusFilter = "STARTED,ON_MY_WAY"
            }

            JOB_LISTING_TYPE_JOB_UPCOMING -> {
                toolbarTitle = resources.getString(R.string.title_upcoming_jobs)
                jobSortAndFilter.statusFilter = "NEW,SCHEDULED"
            }

            JOB_LISTING_TYPE_JOB_COMPLETED -> {
                toolbarTitle = resources.getString(R.string.title_completed_jobs)
                jobSortAndFilter.statusFilter = "COMPLETED,CLOSED"
            }

            -1, JOB_LISTING_TYPE_JOB_ALL -> {
                // Normalising here lets onCreateOptionsMenu test for JOB_LISTING_TYPE_JOB_ALL
                // alone.
                listingType = JOB_LISTING_TYPE_JOB_ALL
                toolbarTitle = resources.getString(R.string.title_jobs)
            }

            JOB_LISTING_TYPE_JOB_TO_SYNC -> {
                toolbarTitle = getString(R.string.title_jobs)
            }

            JOB_LISTING_TYPE_JOB_FROM_FILTER -> {
                toolbarTitle = getString(R.string.title_jobs)
                val tempSortAndFilter = requireArguments().getParcelable<WorkOrderFilter>(
                    EXTRA_JOB_LISTING_FILTER
                )
                // A missing parcel falls back to an empty WorkOrderFilter rather than failing.
                jobSortAndFilter = tempSortAndFilter ?: WorkOrderFilter()
            }

            else -> {}
        }
    }

    /**
     * The badge follows the event's filterCount, which must be non-null because of the !! check.
     * FILTER replaces the filter, and SORT changes only its two sort fields. Any other event type
     * updates the badge but triggers no reload.
     */
    private fun handleFilterAndSortEvent(event: FilterAndSortEvent) {
        if (countBadge != null) {
            if (event.jobSortAndFilter.filterCount!! < 1) {
                countBadge!!.visibility = View.GONE
            } else {
                countBadge!!.visibility = View.VISIBLE
                countBadge!!.text = event.jobSortAndFilter.filterCount.toString()
            }
        }
        when (event.type) {
            "FILTER" -> {
                val tempSortAndFilter = event.jobSortAndFilter
                // The event's filter replaces the current one, so the current sort is copied onto
                // it first; otherwise a filter change would drop the sort chosen in the sort
                // sheet.
                tempSortAndFilter.sortBy = jobSortAndFilter.sortBy
                tempSortAndFilter.sortOrder = jobSortAndFilter.sortOrder
                jobSortAndFilter = tempSortAndFilter
                // Example: a dateRange of "week" leaves the empty state reading no_jobs_this_week,
                // while a null or unknown range gives no_jobs_found.
                placeholderText = when (jobSortAndFilter.dateRange) {
                    "today" -> resources.getString(R.string.no_jobs_today)
                    "week" -> resources.getString(R.string.no_jobs_this_week)
                    "month" -> resources.getString(R.string.no_jobs_this_month)
                    else -> resources.getString(R.string.no_jobs_found)
                }
                binding.stateLayout.titleText.text = placeholderText
                // No filter left: clear the selected quick filter without running its listener.
                if (jobSortAndFilter.filterCount == 0) {
                    // Without the flag, the listener's cleared-chip branch would replace the
                    // filter just applied with today's defaults and call resetFilter.
                    suppressChipCallback = true
                    binding.chipGroup.clearCheck()
                }
                loadJobs()
            }

            "SORT" -> {
                val sortEvent = event.jobSortAndFilter
                jobSortAndFilter.sortOrder = (sortEvent.sortOrder)
                jobSortAndFilter.sortBy = (sortEvent.sortBy)
                loadJobs()
            }
        }
    }

    /**
     * Casts the host to JobListingActivity, so the fragment works only inside that activity. The
     * add button appears only when company configuration allows field creation.
     */
    private fun setupToolbar() {
        listType = configManager.companyConfiguration?.getJobViewType() ?: DisplayMode.getDefault()
        (requireActivity() as JobListingActivity).setSupportActionBar(binding.toolbar)
        (requireActivity() as JobListingActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (configManager.companyConfiguration != null) {
            if (configManager.companyConfiguration!!.jobs.isAllowFeCreate) {
                binding.addButton.visibility = View.VISIBLE
                binding.addButton.setOnClickListener(this)
            }
        }
        placeholderText = resources.getString(R.string.no_jobs_today)
        binding.stateLayout.titleText.text = placeholderText
        binding.stateLayout.icon.setImageResource(R.drawable.ic_empty_jobs)

        // Dashboard entries always show the title and hide the toggle. Otherwise BOTH mode trades
        // the title for the visible list/route toggle.
        if (fromDashboardStats) {
            (requireActivity() as JobListingActivity).supportActionBar?.setTitle(
                toolbarTitle
            )
            binding.countText.visibility = View.GONE
        } else {
            (requireActivity() as JobListingActivity).supportActionBar?.setTitle(
                if (listType == DisplayMode.BOTH) "" else toolbarTitle
            )
            binding.countText.visibility =
                if (listType == DisplayMode.BOTH) View.VISIBLE else View.GONE
        }
    }

    /**
     * Always restarts at page 1; the SUCCESS observer path resets and refills the adapter from
     * there.
     */
    private fun loadJobs() {
        selectedJobPosition = -1
        unassignedJobUids.clear()
        viewModel.searchJobs(1, jobSortAndFilter)
    }

    /**
     * Sets up the adapter and recycler, then issues the first search. It runs last in
     * onViewCreated, so the observers and toolbar already exist.
     */
    private fun setupAdapter() {
        //this for selecting default current date
        val cal = Calendar.getInstance()
        // Example: an ALL listing opened without dates gets today's ISO date in both fields; if
        // either field is already set, neither changes.
        if (TextUtils.isEmpty(jobSortAndFilter.clientUid) && TextUtils.isEmpty(jobSortAndFilter.statusFilter)) {
            jobSortAndFilter.clientUid = DateUtils2.formatIsoDate(cal.time)
            jobSortAndFilter.statusFilter = DateUtils2.formatIsoDate(cal.time)
        }
        jobAdapter = JobListAdapter(configManager.companyConfiguration, this)
        jobAdapter.setLoadMoreEnabled(true)
        jobAdapter.setLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore(page: Int) {
                // Load-more requests reuse the current filter with the adapter's page number.
                viewModel.searchJobs(page, jobSortAndFilter)
            }
        })
        jobAdapter.setPageInfo(object : PageInfo {
            override fun getLastPage(): Int {
                // The adapter reads its last page from the view model's current page.
                return viewModel.getCurrentPage()
            }

            override fun getPageSize(): Int {
                return 2
            }
        })
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = jobAdapter
        binding.recyclerView.layoutManager = layoutManager

        loadJobs()
    }

    /**
     * Pull-to-refresh goes through onClicked, so it reloads from page 1 the same way a
     * state-layout retry does.
     */
    private fun setupListeners() {
        binding.stateLayout.secondaryButton.setOnClickListener(clickListener)
        binding.stateLayout.primaryButton.setOnClickListener(clickListener)
        binding.refreshLayout.setOnRefreshListener { onClicked() }
        binding.countText.setOnClickListener(this)
        binding.chipGroup.setOnCheckedChangeListener(object : ChipGroup.OnCheckedChangeListener {
            // ChipGroup reports NO_ID when the checked chip is unchecked. That case restores the
            // default view: today's dates, dateRange "today" and scheduled_start_time ascending.
            override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
                // Suppress side-effect callbacks caused by programmatic chip clearing.
                if (suppressChipCallback) {
                    suppressChipCallback = false
                    return
                }
                //checked id checked and unchecked id => -1
                if (checkedId != View.NO_ID) {
                    // The tag is the filterUid stored when the chip was built, and it is looked up
                    // through the sequential chip ids.
                    val tag = (group.findViewById<View>(checkedId) as Chip).tag.toString()
                    analyticsService.logEvent("job_listing_quick_filter")
                    applyQuickFilter(tag)
                } else {
                    // A fresh WorkOrderFilter discards every criterion before today's defaults are
                    // applied, and resetFilter keeps filterViewModel in step.
                    jobSortAndFilter = WorkOrderFilter()
                    val cal: Calendar = Calendar.getInstance()
                    jobSortAndFilter.dateRange = "today"
                    jobSortAndFilter.clientUid = DateUtils2.formatIsoDate(cal.time)
                    jobSortAndFilter.statusFilter = DateUtils2.formatIsoDate(cal.time)
                    jobSortAndFilter.sortBy = "scheduled_start_time"
                    jobSortAndFilter.sortOrder = "ASC"
                    filterViewModel.resetFilter()
                    updateBadge()
                    loadJobs()
                }
            }
        })
    }

    private fun observeViewModels() {
        // Every emission stops the refresh spinner, including ones whose status matches no branch.
        viewModel.getSearchResults().observe(viewLifecycleOwner) { jobs ->
            jobs?.run {
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.setRefreshing(false)
                when (status) {
                    Status2.SUCCESS -> {
                        // An errorCode of 1 clears the adapter before the page is appended, so the
                        // list is replaced instead of extended.
                        if (this.errorCode == 1) {
                            jobAdapter.reset()
                        }
                        // The adapter's page counter advances before items are added, on every
                        // successful page.
                        jobAdapter.nextPage()
                        jobAdapter.addItems(jobs.data, false)
                    }

                    // Error and offline error reach the adapter as different codes, 2 and 3.
                    Status2.ERROR -> jobAdapter.onLoadFailed(2)
                    Status2.OFFLINE_ERROR -> jobAdapter.onLoadFailed(3)
                    else -> {}
                }
                // The binding receives every emission, whatever its status.
                binding.setResource(this)
            }
        }

        // Only a successful, non-empty response rebuilds the chips; a successful empty one hides
        // the group, and other statuses leave it as it is.
        viewModel.getJobPages().observe(viewLifecycleOwner) { response ->
            response?.let {
                if (it.status == Status2.SUCCESS) {
                    val list = it.data
                    if (!list.isNullOrEmpty()) {
                        quickFilters.clear()
                        quickFilters.addAll(list)
                        // Removing the old chips also drops any checked state, so a reload of
                        // quick filters never keeps a stale selection.
                        binding.chipGroup.removeAllViews()
                        // Ids count up from 911, so two filters get 911 and 912. Each id in one
                        // batch is distinct, which findViewById in the chip listener relies on.
                        var chipId = 911
                        for (item in list) {
                            val chipTag = item.filterUid
                            val chipText = item.filterName
                            val chip = Chip(requireContext())
                            chip.id = chipId
                            chip.text = chipText
                            chip.isCheckable = true
                            chip.tag = chipTag
                            chip.isClickable = true
                            chip.setCheckedIconResource(R.drawable.ic_check)
                            chip.setChipBackgroundColorResource(R.color.chip_background)
                            chip.setTextColor(
                                androidx.appcompat.content.res.AppCompatResources.getColorStateList(requireContext(), R.color.chip_text)
                            )
                            binding.chipGroup.addView(chip)
                            chipId++
                        }
                        binding.chipGroup.visibility = View.VISIBLE
                    } else {
                        binding.chipGroup.visibility = View.GONE
                    }
                }
            }
        }

        // Replaces the tapped row with the reloaded job. The request comes from onActivityResult
        // when the detail screen returns no ACTION.
        viewModel.getJobDetail().observe(viewLifecycleOwner) { response ->
            if (response != null && response.status == Status2.SUCCESS && selectedJobPosition >= 0) {
                jobAdapter.setItem(selectedJobPosition, response.data)
            }
        }

        filterViewModel.getSortEvents().observe(viewLifecycleOwner) { event ->
            event?.run {
                handleFilterAndSortEvent(this)
            }
        }

        // The subscription goes into the base class's disposable. Only JobUnassigned events with a
        // non-empty jobUid are recorded, and every other event is ignored.
        disposable.add(eventEmitter.getStream().subscribe { event ->
            when (event) {
                is JobState.JobUnassigned -> if (!TextUtils.isEmpty(event.jobUid)) unassignedJobUids.add(
                    event.jobUid
                )
            }
        })
    }

    /**
     * Despite its name, this is the list/route view toggle anchored on countText. Both items
     * update the label, but only item 2 tells the activity to switch to the route view.
     */
    private fun showSortMenu() {
        PopupMenu(requireContext(), binding.countText).apply {
            menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.list_view))
            menu.add(Menu.NONE, 2, Menu.NONE, getString(R.string.route_view))
            setOnMenuItemClickListener { item ->
                binding.countText.text = item.title.toString()
                if (item.itemId == 2) {
                    (requireActivity() as JobListingActivity).showListingForViewType(DisplayMode.ROUTE)
                }
                analyticsService.logEvent("job_listing_toggle_list_route")
                true
            }
        }.show()
    }

    /**
     * Recounts active filters before showing them. countBadge exists only after the options menu
     * is inflated, which happens only for ALL listings, so other listing types never show a badge.
     */
    private fun updateBadge() {
        jobSortAndFilter.updateFilterCount()
        if (countBadge != null) {
            if (jobSortAndFilter.filterCount!! < 1) {
                countBadge!!.visibility = View.GONE
            } else {
                countBadge!!.visibility = View.VISIBLE
                countBadge!!.text = jobSortAndFilter.filterCount?.toString()
            }
        }
    }

    /**
     * Reached from pull-to-refresh; after the base handling it reloads from page 1.
     */
    override fun onClicked() {
        super.onClicked()
        loadJobs()
    }

    /**
     * A null access option blocks every tap with a generic error. An unselected option shows its
     * own value as the message. A selected option opens the job unless the user was unassigned
     * from it since the last reload.
     */
    override fun onItemClicked(position: Int, jobDetail: Job) {
        val jobAccess: CheckedOption? = commonUtils.checkJobAccess()
        if (null == jobAccess) {
            MessageDisplayer.showErrorMessage(
                requireContext(),
                getString(R.string.user_access_failed),
                0
            )
            return
        }
        if (jobAccess.isSelected()) {
            if (unassignedJobUids.contains(jobDetail.jobUid)) {
                val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
                builder.setTitle("UnAssigned!").setMessage(
                    "You are unassigned from this job." +
                            " You are not allowed to do any further updates!"
                ).setPositiveButton(
                    R.string.ok,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface, i: Int) {
                            dialogInterface.dismiss()
                            // Removes the row at the position captured when tapped, and the empty
                            // state is shown once the last row is gone.
                            jobAdapter.removeItemAt(position)
                            if (jobAdapter.isEmpty()) {
                                binding.run { setResource(Resource.empty(null)) }
                            }
                        }
                    }).setCancelable(false).show()
                return
            }

            // Stored so the detail result can update or remove this same row.
            selectedJobPosition = position
            val jobKey = NavigationKey.JobKey(
                jobDetail.jobUid, jobDetail.workOrderNumber.toString(), jobDetail.prefix
            )
            val intent = navigator.createIntent(jobKey)
            startActivityForResult(intent, REQ_OPEN_DETAIL)
        } else {
            MessageDisplayer.showErrorMessage(requireContext(), jobAccess.getValue(), 0)
        }
    }

    /**
     * Only RESULT_OK results act. An OK result from the detail screen must carry data because of
     * data!!. With no ACTION extra, the single job named by JOB_UUID is reloaded instead of the
     * whole list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQ_NEW_JOB -> if (resultCode == Activity.RESULT_OK) loadJobs()

            REQ_OPEN_DETAIL -> if (resultCode == Activity.RESULT_OK) {
                val action = data!!.getStringExtra("ACTION")
                if (action != null) {
                    when (action) {
                        "ACTION_REMOVE_FROM_LIST" -> if (selectedJobPosition >= 0) {
                            jobAdapter.removeItemAt(selectedJobPosition)
                            if (jobAdapter.isEmpty()) {
                                binding.run {
                                    setResource(Resource.empty(null))
                                }
                            }
                        }

                        "ACTION_REFRESH_LIST" -> loadJobs()
                    }
                } else {
                    viewModel.loadJobDetail(data.getStringExtra("JOB_UUID"))
                }
            }
        }
    }

    /**
     * Dispatches on view id: creating a job returns through REQ_NEW_JOB, and the type text opens
     * the view toggle.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fab_new_job -> {
                analyticsService.logEvent("job_listing_new_job")
                val intent = NewJobActivity.newCreateJobIntent(requireContext())
                startActivityForResult(intent, REQ_NEW_JOB)
            }

            R.id.text_view_type -> {
                showSortMenu()
            }
        }
    }

    /**
     * Opts in to the options-menu callbacks, which build the filter action and badge.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Only ALL listings get the menu and badge. The badge text is set only when the count is 1
        // or more.
        if (listingType == JOB_LISTING_TYPE_JOB_ALL) {
            inflater.inflate(R.menu.menu_job_listing, menu)
            val menuItem = menu.findItem(R.id.action_filter)
            val actionView = menuItem.actionView as FrameLayout

            val filterIcon = actionView.findViewById<ImageButton>(R.id.button_filter)
            countBadge = actionView.findViewById(R.id.text_filter_count)

            if (jobSortAndFilter.filterCount!! < 1) {
                countBadge!!.visibility = View.GONE
            } else {
                countBadge!!.text = jobSortAndFilter.filterCount?.toString()
            }
            // The custom action view takes clicks itself, so both the icon and the frame forward
            // to onOptionsItemSelected by hand.
            filterIcon.setOnClickListener { onOptionsItemSelected(menuItem) }
            actionView.setOnClickListener { onOptionsItemSelected(menuItem) }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
            }

            R.id.action_sort -> {
                analyticsService.logEvent("job_listing_sort_jobs")
                SortFilterFragment.newInstance(jobSortAndFilter)
                    .show(childFragmentManager, "SORT_BOTTOM_SHEET_DIALOG")
            }

            R.id.action_filter -> {
                analyticsService.logEvent("job_listing_filter_jobs")
                FilterDialogFragment.newInstance(jobSortAndFilter)
                    .show(childFragmentManager, "FILTER_BOTTOM_SHEET_DIALOG")
            }
        }
        return true
    }

    /**
     * Order matters. The sort defaults come before readArguments, which sets the title
     * setupToolbar needs, and observers are registered before setupAdapter fires the first search.
     * Quick filters are fetched only for ALL listings.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(JobResultsViewModel::class.java)
        filterViewModel =
            ViewModelProvider(this, viewModelFactory).get(JobListingViewModel::class.java)
        jobSortAndFilter.sortBy = "scheduled_start_time"
        jobSortAndFilter.sortOrder = "ASC"
        readArguments()
        setupToolbar()
        setupListeners()
        observeViewModels()
        setupAdapter()
        if (listingType == -1 || listingType == JOB_LISTING_TYPE_JOB_ALL) {
            viewModel.loadJobPage()
        }
    }

    companion object {
        /**
         * Request codes let onActivityResult tell a new-job result from a job-detail result.
         */
        private const val REQ_NEW_JOB = 207
        private const val REQ_OPEN_DETAIL = 200

        const val EXTRA_JOB_LISTING_TYPE = "JOB_LISTING_TYPE"
        const val EXTRA_JOB_LISTING_FROM_DATE = "JOB_LISTING_FROM_DATE"
        const val EXTRA_JOB_LISTING_TO_DATE = "JOB_LISTING_TO_DATE"
        const val EXTRA_JOB_LISTING_FILTER = "JOB_FILTER_BUNDLE"
        const val EXTRA_FROM_DASHBOARD_STATS = "JOB_LISTING_FROM_DASHBOARD_STATS"
        const val JOB_LISTING_TYPE_JOB_ALL = 111
        const val JOB_LISTING_TYPE_JOB_TODAY = 112
        const val JOB_LISTING_TYPE_JOB_UPCOMING = 113
        const val JOB_LISTING_TYPE_JOB_FROM_FILTER = 114
        const val JOB_LISTING_TYPE_JOB_COMPLETED = 115
        const val JOB_LISTING_TYPE_JOB_TO_SYNC = 116

        /**
         * Passes dates and the dashboard flag through the arguments; readArguments applies the
         * dates only when both are non-blank.
         */
        fun newInstance(
            listingType: Int,
            fromDate: String?,
            toDate: String?,
            fromDashboardStats: Boolean,
        ): JobListingFragment {
            val args = Bundle()
            args.putInt(EXTRA_JOB_LISTING_TYPE, listingType)
            args.putString(EXTRA_JOB_LISTING_FROM_DATE, fromDate)
            args.putString(EXTRA_JOB_LISTING_TO_DATE, toDate)
            args.putString(EXTRA_JOB_LISTING_TO_DATE, toDate)
            args.putBoolean(EXTRA_FROM_DASHBOARD_STATS, fromDashboardStats)
            val fragment = JobListingFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Opens a FROM_FILTER listing; a null filter becomes an empty WorkOrderFilter in
         * readArguments.
         */
        fun newInstanceWithFilter(filter: WorkOrderFilter?): JobListingFragment {
            val args = Bundle()
            args.putInt(EXTRA_JOB_LISTING_TYPE, JOB_LISTING_TYPE_JOB_FROM_FILTER)
            args.putParcelable(EXTRA_JOB_LISTING_FILTER, filter)
            val fragment = JobListingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Bound lazily to the fragment's view, so it is only used from onViewCreated onward.
     */
    private val binding: JobsListBaseBinding by viewBinding(JobsListBaseBinding::bind)

    /**
     * Screen name and tracking flag consumed by BaseFragment2.
     */
    override val screenName: String
        get() = "JOBS"

    override fun isTrackingEnabled(): Boolean {
        return true
    }

}
