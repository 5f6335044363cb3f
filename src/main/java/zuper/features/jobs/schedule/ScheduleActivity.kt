/*
 * Shows a calendar of jobs. Picking a day asks ScheduleViewModel for that day's job count and
 * jobs, and the observers fill one of two adapters: a plain job list or a grouped route timeline,
 * chosen once at setup from the company configuration. Job counts and holidays from the view model
 * are pushed into the current month or week page of the calendar. They are looked up again when
 * the week or view mode changes, with a delayed retry when the week page is not attached yet.
 * Tapping a job checks access, warns if the event stream reported the job unassigned, and
 * otherwise opens it for result 200. The result then removes, refreshes or reloads that job.
 */
package zuper.features.jobs.schedule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.miririo.dialogs.LoadingDialog
import com.google.android.material.snackbar.Snackbar
import com.haibin.calendarview.CalendarView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import zuper.features.jobs.JobPlurals
import zuper.features.jobs.JobStrings
import zuper.features.jobs.JobViewIds
import zuper.features.jobs.JobsLayouts
import zuper.features.jobs.binding.JobsCalendarBinding
import zuper.features.jobs.schedule.adapter.ScheduleAdapter
import zuper.features.jobsUiShared.routeTimeline.RouteTimelineBuilder
import zuper.libraries.core.ColorRes
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.JobState
import zuper.libraries.data.companyconfig.isRouteOnlyView
import zuper.libraries.data.activity.Job as JobDetail
import zuper.libraries.data.activity.WorkOrderFilter
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.MessageDisplayer

/**
 * The activity implements the calendar select, year change and long-click listeners and
 * View.OnClickListener itself, so the calendar and the date container call straight back into it.
 */
class ScheduleActivity : BaseActivity(JobsLayouts.activitySchedule), CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, CalendarView.OnCalendarLongClickListener,
        View.OnClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var commonUtils: AppUtils
    @Inject
    lateinit var configManager: ConfigManager
    @Inject
    lateinit var navigator: Navigator

    private val binding by viewBinding(JobsCalendarBinding::bind)

    private lateinit var scheduleJobAdapter: ScheduleAdapter
    private val groupAdapter = com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder>()
    private lateinit var scheduleViewModel: ScheduleViewModel

    /**
     * One filter is reused for every job load. setupToolbar fixes its sort to scheduled start time
     * ascending and onCalendarSelect fills in the day, so reloads after a job result reuse the
     * last chosen day.
     */
    private val jobFilter = WorkOrderFilter()
    /**
     * Holds the uids of jobs announced as unassigned on the event stream since the last day
     * selection. onCalendarSelect clears it and onJobClicked checks it.
     */
    private val selectedJobUids = ArrayList<String>()
    /**
     * Holds the adapter position of the job last opened for result. onCalendarSelect sets it to
     * -1, so a later result or details response leaves the new day's list untouched.
     */
    private var clickedJobIndex: Int = 0
    /**
     * Runs the delayed week page retry on IO. onStop cancels it and replaces it, so pending
     * retries stop but later calls can still launch.
     */
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Formats the action bar title as a short month name and two-digit year in the device locale.
     */
    private val monthYearFormat = SimpleDateFormat("MMM yy", Locale.getDefault())

    /**
     * Sets the title to the day's month and year and the subtitle to that day's holiday name,
     * looked up by the day's epoch millis. Callers pass a Calendar set to local midnight with zero
     * millis to build that key. A missing, null or blank name clears the subtitle.
     */
    private fun updateActionBarTitle(calendar: Calendar) {
        supportActionBar!!.setTitle(monthYearFormat.format(calendar.time))
        if (scheduleViewModel.holidayNames.containsKey(calendar.timeInMillis)) {
            val holidayName = scheduleViewModel.holidayNames[calendar.timeInMillis]
            if (holidayName != null && !holidayName.isNullOrBlank()) {
                supportActionBar!!.setSubtitle(holidayName)
            } else {
                supportActionBar!!.setSubtitle(null)
            }
        } else {
            supportActionBar!!.setSubtitle(null)
        }
    }

    companion object IntentFactory {
        fun createIntent(context: Context): Intent {
            return Intent(context, ScheduleActivity::class.java)
        }
    }

    /**
     * Finds the current week page by its pager position tag. It pushes counts and holidays only
     * when the page's count keys differ from the view model's, which skips rebinding the same
     * data. The calendar is refreshed either way.
     */
    private fun updateWeekViewJobCount() {
        timber.log.Timber.d("Updating WeekView job count")
        val weekView = binding.calendarView.weekViewPager.findViewWithTag(binding.calendarView.weekViewPager.currentItem) as SimpleWeekView?
        if (weekView != null
                && weekView.currentJobCount.keys != scheduleViewModel.jobCountMap.keys) {
            weekView.setJobCount(scheduleViewModel.jobCountMap)
            weekView.setHolidays(scheduleViewModel.holidayMap)
        }
        binding.calendarView.update()
    }

    // The current week page may not be attached yet, so look it up again a few times.
    private fun updateWeekViewJobCountDelayed() {
        timber.log.Timber.d("Updating WeekView job count delayed")
        var weekView = binding.calendarView.weekViewPager.findViewWithTag(binding.calendarView.weekViewPager.currentItem) as SimpleWeekView?
        scope.launch {
            repeat(3) {
                if (weekView == null) {
                    delay(100)
                    withContext(Dispatchers.Main) {
                        weekView = binding.calendarView.weekViewPager.findViewWithTag(binding.calendarView.weekViewPager.currentItem) as SimpleWeekView?
                        if (weekView != null) {
                            weekView!!.setJobCount(scheduleViewModel.jobCountMap)
                            weekView!!.setHolidays(scheduleViewModel.holidayMap)
                            binding.calendarView.update()
                        }
                    }
                }
            }
        }
    }

    private fun getScheduleTitle(): String {
        return getString(JobStrings.schedule)
    }

    /**
     * Wires the toolbar, calendar listeners, sort order and list adapter. The route-only company
     * setting decides here which adapter the list uses, and later code tells the two modes apart
     * by comparing recyclerView.adapter.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setTitle(getScheduleTitle())
        binding.titleText.setText(resources.getString(JobStrings.schedulePlaceholder))
        binding.subtitleText.setText(resources.getString(JobStrings.schedulePlaceholder))
        binding.dateText.setText(binding.calendarView.curDay.toString())
        binding.frameContainer.setOnClickListener(this)
        // Selects one day at a time. The true flag on the long-click listener lets long clicks be
        // reported to onCalendarLongClick.
        binding.calendarView.setSelectSingleMode()
        binding.calendarView.setOnCalendarSelectListener(this)
        binding.calendarView.setOnCalendarLongClickListener(this, true)
        jobFilter.setSortBy("scheduled_start_time")
        jobFilter.setSortOrder("ASC")
        // Both adapters exist even when only one is attached. The jobDetails observer always
        // writes to scheduleJobAdapter.
        scheduleJobAdapter = ScheduleAdapter(applicationContext, configManager.companyConfiguration, ScheduleItemClickAdapter(::onJobClicked))
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        if (configManager.companyConfiguration?.isRouteOnlyView() == true) {
            binding.recyclerView.adapter = groupAdapter
        } else {
            binding.recyclerView.adapter = scheduleJobAdapter
        }
        // With no item animator, clear-and-add refreshes and single removals redraw at once.
        binding.recyclerView.itemAnimator = null
        // Jumps the calendar to today. Tapping the date container makes the same call through
        // onClick.
        binding.calendarView.scrollToCurrent()
        // When the week pager moves, the new page may not be attached yet, so a missing page falls
        // back to the delayed retry.
        binding.calendarView.setOnWeekChangeListener(object : CalendarView.OnWeekChangeListener {
            override fun onWeekChange(weekCalendars: MutableList<com.haibin.calendarview.Calendar>?) {
                timber.log.Timber.d("Week change listener")
                val weekView = binding.calendarView.weekViewPager.findViewWithTag(binding.calendarView.weekViewPager.currentItem) as SimpleWeekView?
                if (weekView == null) {
                    updateWeekViewJobCountDelayed()
                } else {
                    updateWeekViewJobCount()
                }
            }

        })
        // Switching to month view refreshes the month page directly. Switching to week view uses
        // the same attached-or-retry choice as a week change.
        binding.calendarView.setOnViewChangeListener(object : CalendarView.OnViewChangeListener {
            override fun onViewChange(isMonthView: Boolean) {
                timber.log.Timber.d("Week/Month toggle listener")
                if (isMonthView) {
                    updateMonthViewJobCount()
                } else {
                    val weekView = binding.calendarView.weekViewPager.findViewWithTag(binding.calendarView.weekViewPager.currentItem) as SimpleWeekView?
                    if (weekView == null) {
                        updateWeekViewJobCountDelayed()
                    } else {
                        updateWeekViewJobCount()
                    }
                }
            }

        })
    }

    /**
     * Does nothing but show an error message when the access check returns null. An unselected
     * check shows its value as an info message instead of opening the job.
     */
    private fun onJobClicked(position: Int, jobDetail: JobDetail) {
        val checkUpdate = commonUtils.checkJobAccess()
        if (checkUpdate == null) {
            MessageDisplayer.showErrorMessage(applicationContext, getString(JobStrings.accessCheckFailed), 0)
            return
        }
        if (checkUpdate.isSelected()) {
            // A job reported unassigned gets a dialog that cannot be cancelled. Its OK button
            // removes the row in list mode, or reloads the day in route mode, where rows are not
            // removed one by one. Any other job remembers its position and opens with request code
            // 200.
            if (selectedJobUids.contains(jobDetail.jobUid)) {
                com.google.android.material.dialog.MaterialAlertDialogBuilder(this).setTitle("UnAssigned!").setMessage(getString(JobStrings.jobUnassignedMessage))
                        .setPositiveButton(JobStrings.ok) { dialog, _ ->
                            dialog.dismiss()
                            if (binding.recyclerView.adapter == scheduleJobAdapter) {
                                removeJobFromList(jobDetail.jobUid)
                            } else {
                                scheduleViewModel.loadJobs(jobFilter)
                            }
                        }
                        .setCancelable(false)
                        .show()
            } else {
                clickedJobIndex = position
                startActivityForResult(navigator.createIntent(NavigationKey.JobKey(jobDetail.jobUid, jobDetail.workOrderNumber.toString(), jobDetail.prefix)), 200)
            }
        } else {
            MessageDisplayer.showInfoMessage(applicationContext, checkUpdate.value, 0)
        }
    }

    /**
     * Acts only in list mode. When the last row goes, the list hides and the calendar expands with
     * the empty content view shown again.
     */
    private fun removeJobFromList(jobId: String) {
        if (binding.recyclerView.adapter == scheduleJobAdapter) {
            scheduleJobAdapter.removeItemById(jobId)
            if (scheduleJobAdapter.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.calendarLayout.expand()
                binding.contentLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Registers the three LiveData observers, which are tied to this activity's lifecycle, and
     * subscribes to the event stream.
     */
    private fun observeViewModel() {
        scheduleViewModel.jobsLiveData.observe(this, Observer {
            when (it.status) {
                Status2.LOADING -> {
                    loadingDialog.show()
                }
                Status2.SUCCESS -> {
                    // The data is cast to a jobs wrapper without a check, so the observer assumes
                    // jobsLiveData carries that type.
                    val wrapper = (it as Resource<ScheduleJobsWrapper>).data
                    if (wrapper != null) {
                        val jobsList = wrapper.jobs
                        // The title count falls back from the list size to the route's total jobs
                        // and then to zero. For example, five jobs gives the schedule title
                        // followed by the plural string for 5.
                        var size = jobsList?.size ?: wrapper.jobRouteDetail?.totalJobs ?: 0
                        binding.toolbar.setTitle("${getScheduleTitle()} ${resources.getQuantityString(JobPlurals.job, size, size)}")
                        val config = configManager.companyConfiguration!!
                        // Sets the distance unit for the route timeline: the timesheet's metric,
                        // or kms when the company has no timesheet settings.
                        val metric = if (config.timesheet != null) config.timesheet.distanceMetric else "kms"

                        // A non-null jobs list means list-mode data. Otherwise the wrapper must
                        // carry a route detail, which is built into timeline groups with the same
                        // click handler.
                        if (jobsList != null) {
                            scheduleJobAdapter.clear()
                            scheduleJobAdapter.addItems(jobsList)
                        } else {
                            groupAdapter.clear()
                            groupAdapter.addAll(RouteTimelineBuilder.buildRouteItems(
                                    wrapper.jobRouteDetail!!, metric,
                                    navigator, configManager.companyConfiguration!!,
                                    ScheduleItemClickAdapter(::onJobClicked)))
                        }
                        binding.contentLayout.visibility = View.GONE
                        binding.headerLayout.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                    } else {
                        binding.recyclerView.visibility = View.GONE
                        binding.calendarLayout.expand()
                        binding.contentLayout.visibility = View.VISIBLE
                    }
                    loadingDialog.dismiss()
                }
                else -> {
                    binding.recyclerView.visibility = View.GONE
                    binding.calendarLayout.expand()
                    binding.contentLayout.visibility = View.VISIBLE
                    loadingDialog.dismiss()
                }
            }
        })
        // Replaces the row at clickedJobIndex with the refreshed details requested by
        // onActivityResult. It is skipped after a day change has set the index to -1.
        scheduleViewModel.jobDetailsLiveData.observe(this, Observer {
            val resource = it as Resource<JobDetail>
            if (resource.status == Status2.SUCCESS) {
                if (clickedJobIndex >= 0) {
                    scheduleJobAdapter.replaceItem(clickedJobIndex, resource.data)
                }
            }
        })
        // After counts load, both calendar pages are refreshed and the title is rebuilt for the
        // selected day, so a holiday subtitle appears once the holiday names are known.
        scheduleViewModel.jobCountLiveData.observe(this, Observer {
            if (it.status == Status2.SUCCESS) {
                updateCalendarJobCount()
                val currentMonthCal = binding.calendarView.selectedCalendar
                val cal = Calendar.getInstance()
                cal.set(currentMonthCal.year, currentMonthCal.month - 1, currentMonthCal.day, 0, 0, 0)
                cal.set(Calendar.MILLISECOND, 0)
                updateActionBarTitle(cal)
            }
        })
        // Every stream item passes through forwardJobUResolutionUpdates, which keeps only
        // unassigned-job events.
        disposable.add(eventEmitter
                .getStream()
                .doOnNext(::forwardJobUResolutionUpdates)
                .subscribe())
    }

    /**
     * Does nothing while the count map is empty. Otherwise, unlike the single-page updaters, it
     * rebinds both current pages without comparing keys first.
     */
    private fun updateCalendarJobCount() {
        timber.log.Timber.d("Updating calendar job count")
        if (scheduleViewModel.jobCountMap.keys.size > 0) {
            timber.log.Timber.d("Updating both MonthView & WeekView job count")
            val monthView = binding.calendarView.monthViewPager.findViewWithTag(binding.calendarView.monthViewPager.currentItem) as SimpleMonthView?
            monthView?.setJobCount(scheduleViewModel.jobCountMap)
            monthView?.setHolidays(scheduleViewModel.holidayMap)

            val weekView = binding.calendarView.weekViewPager.findViewWithTag(binding.calendarView.weekViewPager.currentItem) as SimpleWeekView?
            weekView?.setJobCount(scheduleViewModel.jobCountMap)
            weekView?.setHolidays(scheduleViewModel.holidayMap)
            binding.calendarView.update()
        }
    }

    /**
     * Mirrors the week updater for the current month page: it rebinds only when the count keys
     * changed and always refreshes the calendar.
     */
    private fun updateMonthViewJobCount() {
        timber.log.Timber.d("Updating MonthView job count")
        val monthView = binding.calendarView.monthViewPager.findViewWithTag(binding.calendarView.monthViewPager.currentItem) as SimpleMonthView?
        if (monthView != null
                && monthView.currentJobCount.keys != scheduleViewModel.jobCountMap.keys) {
            monthView.setJobCount(scheduleViewModel.jobCountMap)
            monthView.setHolidays(scheduleViewModel.holidayMap)
        }
        binding.calendarView.update()
    }

    /**
     * Records the uids of JobUnassigned events so onJobClicked can warn instead of opening the
     * job. Other event types and empty uids are ignored.
     */
    private fun forwardJobUResolutionUpdates(data: Any) {
        if (data is JobState.JobUnassigned && !TextUtils.isEmpty(data.jobUid)) {
            selectedJobUids.add(data.jobUid)
        }
    }

    /**
     * Library months are 1-based and java.util.Calendar months are 0-based, hence month - 1. The
     * time is reset to midnight with zero millis so the millis work as a holidayNames key.
     * Selecting a day forgets the clicked index and the unassigned uids, then requests counts and
     * jobs for that day.
     */
    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
        val cal = Calendar.getInstance()
        cal.set(calendar.year, calendar.month - 1, calendar.day, 0, 0, 0)
        cal.set(Calendar.MILLISECOND, 0)
        jobFilter.setClientUid(DateUtils2.formatIsoDate(cal.time))
        jobFilter.setStatusFilter(DateUtils2.formatIsoDate(cal.time))
        clickedJobIndex = -1
        selectedJobUids.clear()
        updateActionBarTitle(cal)
        scheduleViewModel.loadJobCount(cal)
        scheduleViewModel.loadJobs(jobFilter)
    }

    /**
     * Builds the same midnight key as onCalendarSelect and shows the day's holiday name in a long
     * snackbar. Days without a non-blank name show nothing.
     */
    override fun onCalendarLongClick(calendar: com.haibin.calendarview.Calendar?) {
        val cal = Calendar.getInstance()
        cal.set(calendar!!.year, calendar.month - 1, calendar.day, 0, 0, 0)
        cal.set(Calendar.MILLISECOND, 0)
        if (scheduleViewModel.holidayNames.containsKey(cal.timeInMillis)) {
            val holidayName = scheduleViewModel.holidayNames[cal.timeInMillis]
            if (holidayName != null && !holidayName.isNullOrBlank()) {
                val root = binding.root
                val statusType = StatusType.DEFAULT
                val snackbar = Snackbar.make(root, holidayName, Snackbar.LENGTH_LONG)
                if (statusType == StatusType.ERROR) {
                    snackbar.setBackgroundTint(root.resources.getColor(ColorRes.errorBackground))
                    snackbar.setTextColor(root.resources.getColor(ColorRes.errorForeground))
                }
                // Let long holiday names wrap instead of being cut off.
                val messageView = snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
                messageView?.maxLines = 5
                snackbar.show()
            }
        }
    }

    /**
     * The out-of-range and year-change callbacks have no effect here.
     */
    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
    }

    override fun onCalendarLongClickOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
    }

    override fun onYearChange(value: Int) {
    }

    override fun getScreenName(): String {
        return "SCHEDULE"
    }

    /**
     * Handles only OK results from the job screen opened with request code 200. An ACTION extra
     * removes the clicked row or reloads the day, and route mode always reloads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            val broadcastAction = data!!.getStringExtra("ACTION")
            if (broadcastAction != null) {
                when (broadcastAction) {
                    "ACTION_REMOVE_FROM_LIST" -> {
                        // A negative index means the day changed after the job was opened, so no
                        // row is removed.
                        if (clickedJobIndex >= 0) {
                            if (binding.recyclerView.adapter == groupAdapter) {
                                scheduleViewModel.loadJobs(jobFilter)
                            } else {
                                scheduleJobAdapter.removeItemAt(clickedJobIndex)
                                if (scheduleJobAdapter.isEmpty()) {
                                    binding.recyclerView.visibility = View.GONE
                                    binding.calendarLayout.expand()
                                    binding.contentLayout.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                    "ACTION_REFRESH_LIST" -> {
                        scheduleViewModel.loadJobs(jobFilter)
                    }
                }
            } else {
                // Without an ACTION extra, list mode fetches details for the JOB_UUID extra so the
                // jobDetails observer can replace the clicked row. Route mode reloads the whole
                // day.
                if (binding.recyclerView.adapter == groupAdapter) {
                    scheduleViewModel.loadJobs(jobFilter)
                } else {
                    val jobId = data.getStringExtra("JOB_UUID")
                    scheduleViewModel.loadJobDetails(jobId)
                }
            }
        }
    }

    /**
     * Tapping the date container scrolls the calendar back to today.
     */
    override fun onClick(v: View) {
        if (v.id == JobViewIds.frameContainer) {
            binding.calendarView.scrollToCurrent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before setupToolbar registers listeners that read it and
        // before observeViewModel subscribes to its LiveData.
        scheduleViewModel = ViewModelProvider(this, viewModelFactory).get(ScheduleViewModel::class.java)
        setupToolbar()
        observeViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Cancelling stops any pending week page retry. A fresh scope is created because a
        // cancelled scope cannot launch again.
        scope.cancel()
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    }

    /**
     * The dialog is built lazily on first use, in the loading branch, with the activity as its
     * context. It is indeterminate.
     */
    private val loadingDialog by lazy {
        with(LoadingDialog.Builder(this)) {
            setTitleRes(JobStrings.loadingTitle)
            setContentRes(JobStrings.loadingMessage)
            setIndeterminate(true, 0)
            build()
        }
    }
}
