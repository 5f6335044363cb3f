/*
 * Shows the time-off records for one month in a list, with a month timeline for choosing the
 * month. onCreate gets the view model, sets up the toolbar, timeline and list, subscribes to the
 * list and single-record streams, then loads the current month. Choosing a month turns it into a
 * first-to-last-day range and reloads the list, which the list observer refills on success. When
 * launched with a time-off uid, a loading dialog is built and that one record is fetched, then
 * shown in a detail fragment or as a failure message.
 */
package zuper.features.timesheet.timeoff

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.miririo.dialogs.LoadingDialog
import co.miririo.monthtimelineview.MonthTimelineView
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import zuper.features.timesheet.StringRes
import zuper.features.timesheet.TimesheetDrawables
import zuper.features.timesheet.TimesheetLayouts
import zuper.features.timesheet.binding.MonthTimelineBinding
import zuper.features.timesheet.timeoff.factories.TimeOffListViewModel
import zuper.features.timesheet.timeoff.list.TimeOffReadOnlyAdapter
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.model.request.Request
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.utils.MessageDisplayer

class TimeoffActivity : BaseActivity(TimesheetLayouts.activityTimeoff) {
    companion object IntentFactory {
        fun createIntent(context: Context): Intent =
            Intent(context, TimeoffActivity::class.java)

        /**
         * The extra is read back in onCreate, which ignores an empty uid.
         */
        fun createIntentWithUid(context: Context, timeOffUid: String): Intent = Intent(context, TimeoffActivity::class.java).apply {
            putExtra("TIMEOFF_UID", timeOffUid)
        }
    }

    override fun getScreenName(): String {
        return "TIME_OFF_HISTORY"
    }

    private var loadingDialog: LoadingDialog? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: TimeOffListViewModel

    /**
     * Range last requested; assigned in onCreate and again on every month selection.
     */
    private lateinit var selectedDates: Pair<String, String>

    private val binding by viewBinding(MonthTimelineBinding::inflate)

    /**
     * Shared by init and onCreate; each resets its time before use, because init moves it forward
     * a year.
     */
    private val calendar: Calendar = Calendar.getInstance()

    private lateinit var timeoffAdapter: TimeOffReadOnlyAdapter

    // First and last day of the given month as formatted date strings.
    private fun buildDateRange(year: Int, month: Int): Pair<String, String> {
        val date = Calendar.getInstance()
        date[Calendar.YEAR] = year
        date[Calendar.MONTH] = month

        // Day 1 is set first so the requested month resolves correctly: on the 31st, asking for
        // February with day 31 would roll into March. With day 1 it stays in February, and
        // getActualMaximum then gives 28 or 29.
        date[Calendar.DAY_OF_MONTH] = 1
        date[Calendar.DAY_OF_MONTH] = date.getActualMinimum(Calendar.DAY_OF_MONTH)
        val startDate = DateUtils2.formatIsoDate(date.time)
        date[Calendar.DAY_OF_MONTH] = date.getActualMaximum(Calendar.DAY_OF_MONTH)
        val endDate = DateUtils2.formatIsoDate(date.time)

        return startDate to endDate
    }

    private fun observeViewModel() {
        // setState receives every emission, so the state layout follows loading, empty and error
        // states, while the list is refilled only on success.
        viewModel.timeOffs.observe(this, Observer {
            binding.setState(it)
            if (it?.status == Status2.SUCCESS) {
                // Clears the previous month's items so that results from different months are
                // never mixed.
                if (!timeoffAdapter.isEmpty)
                    timeoffAdapter.clearItems()

                it.data?.let { items ->
                    timeoffAdapter.addItems(items, true)
                }
            }
        })
        // Only fed by loadTimeOff, so it fires just for uid launches, when loadingDialog has been
        // built.
        viewModel.timeOff.observe(this, Observer {
            when (it?.status) {
                Status2.LOADING -> {
                    loadingDialog?.show()
                }
                Status2.SUCCESS -> {
                    loadingDialog?.dismiss()

                    TimeOffDetailFragment.newInstance(it.data).show(supportFragmentManager, null)
                }
                else -> {
                    loadingDialog?.dismiss()
                    MessageDisplayer.showInfoMessage(applicationContext, getString(StringRes.timeoffLoadFailed), 0)
                }
            }
        })
    }

    private fun init() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = getString(StringRes.timeoffTitle)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.monthTimelineView.apply {
            setStartMonth(2018, 1)
            // Timeline runs from its fixed start month to the same month one year after the
            // current one.
            calendar.time = Date(System.currentTimeMillis())
            setCurrentMonth(calendar[Calendar.YEAR], calendar[Calendar.MONTH])
            calendar.add(Calendar.YEAR, 1)
            setEndMonth(calendar[Calendar.YEAR], calendar[Calendar.MONTH])
            setOnMonthSelectedListener(object : MonthTimelineView.OnMonthSelectedListener {
                override fun onMonthSelected(year: Int, month: Int, day: Int) {
                    selectedDates = buildDateRange(year, month)
                    viewModel.loadTimeOffs(selectedDates.first, selectedDates.second)
                }
            })
        }

        binding.layoutStates.icon.setImageResource(TimesheetDrawables.emptyTimeoffImage)
        binding.layoutStates.titleText.setText(StringRes.noTimeoffsMessage)
    }

    private fun setupRecyclerView() {
        timeoffAdapter = TimeOffReadOnlyAdapter().apply {
            setLoadMoreEnabled(false)
            // Opens the same detail fragment as a uid launch, using the tapped row's item cast to
            // Request.
            setOnItemClickListener { adapter, position ->
                TimeOffDetailFragment.newInstance(adapter?.items?.get(position) as Request)
                    .show(supportFragmentManager, null)
            }
        }
        binding.timelineRecycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = timeoffAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before init and observeViewModel, which both reach viewModel.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(TimeOffListViewModel::class.java)
        init()
        setupRecyclerView()
        observeViewModel()
        // Reset because init left calendar one year ahead; without this the first load would query
        // next year's month.
        calendar.time = Date(System.currentTimeMillis())
        selectedDates = buildDateRange(calendar[Calendar.YEAR], calendar[Calendar.MONTH])
        viewModel.loadTimeOffs(selectedDates.first, selectedDates.second)
        // Opened for a specific time off: load it and show its details.
        intent.getStringExtra("TIMEOFF_UID")?.let {
            if (it.isNotEmpty()) {
                // The only place the dialog is created, so for ordinary launches loadingDialog
                // stays null and its show and dismiss calls do nothing.
                loadingDialog = LoadingDialog.Builder(this).apply {
                    setTitleRes(StringRes.loadingTitle)
                    setContentRes(StringRes.loadingMessage)
                    setIndeterminate(true, 0)
                }.build()
                viewModel.loadTimeOff(it)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Up arrow behaves like Back; the super call still runs afterwards.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Dismisses a dialog still showing when the activity leaves the screen.
        loadingDialog?.dismiss()
    }
}
