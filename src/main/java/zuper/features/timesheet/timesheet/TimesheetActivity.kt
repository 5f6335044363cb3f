/*
 * Shows one day's timesheet under a collapsible month calendar: opening the screen, picking a day
 * or scrolling to a new month calls updateDate, which asks TimesheetViewModel to load that day
 * unless it lies after today. The summary LiveData drives the state layout and, on success,
 * rebuilds the RecyclerView from a stats section with a TotalsItem and a history section of
 * TimelineItem rows, with TextHeaderItem note rows between them. currentDate holds the last day
 * shown so that onClicked can reload it. onCreate must create the view model and load the saved
 * company config before init, because init starts the first load and the options menu reads the
 * config.
 */
package zuper.features.timesheet.timesheet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.sundeepk.compactcalendarview.CompactCalendarView
import com.github.vipulasri.timelineview.TimelineView
import androidx.core.view.ViewCompat
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import zuper.features.timesheet.R
import zuper.features.timesheet.binding.CompactCalendarBinding
import zuper.features.timesheet.shift.ShiftsActivity
import zuper.features.timesheet.timeoff.PendingTimeoffActivity
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.TitleItem
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.companyconfig.CompanyConfig
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data_room.util.AppDateTimeUtils

class TimesheetActivity : BaseActivity(R.layout.activity_timesheet) {
    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, TimesheetActivity::class.java)
    }
    
    /**
     * Tracks whether the app bar is expanded by the header toggle; it starts false and flips on
     * each header click.
     */
    private var calendarExpanded = false

    private lateinit var viewModel: TimesheetViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configManager: ConfigManager

    private val binding: CompactCalendarBinding by viewBinding(CompactCalendarBinding::inflate)
    private var configuration : CompanyConfig? = null

    private val adapter = GroupAdapter<GroupieViewHolder>()
    private var statsSection = Section()
    private var historySection = Section()

    private var selectedDate : Date? = null
    /**
     * Last day passed to updateDate; onClicked reloads this day, so it must be set before that can
     * run.
     */
    private var currentDate : Date? = null
    private var selectedMillis : Long? = null

    /**
     * Formats the date for the toolbar, requests its load, and moves the calendar view to the same
     * day.
     */
    private fun showDate(date: Date) {
        val dateLongTime = date.time
        val dateText = AppDateTimeUtils.toolbarDateFormat.format(date)

        updateDate(dateText, date)
        binding.compactCalendarView.setCurrentDate(date)
    }

    /**
     * Stores date as currentDate and shows text as the title, then either loads the day or shows
     * the empty state.
     */
    private fun updateDate(text: String, date: Date) {
        currentDate = date
        binding.title.text = text
        // This local shadows the field and holds the current moment, used only to reject future
        // days.
        val currentDate = Calendar.getInstance()
        // A day after today has no timesheet to load, so the empty state is set and no request is
        // made.
        if (AppDateTimeUtils.isAfterDay(date, currentDate.time)) {
            binding.setState(Resource.empty(null))
            return
        } else {
            // Allowed days, today included, are formatted with apiDateFormat and passed to
            // loadTimesheets; the result arrives through the summary observer.
            val isoDate =
                AppDateTimeUtils.apiDateFormat.format(date)
            viewModel.loadTimesheets(isoDate)
        }
    }

    private fun setupCalendar() {
        // The calendar uses the device's default time zone with the English locale for its day and
        // month labels.
        binding.compactCalendarView.setLocale(TimeZone.getDefault(), Locale.ENGLISH)
        binding.compactCalendarView.setShouldDrawDaysHeader(true)
        binding.compactCalendarView.setCurrentSelectedDayBackgroundColor(resources.getColor(R.color.selected_day_background))
        binding.compactCalendarView.setListener(object : CompactCalendarView.CompactCalendarViewListener {
            override fun onDayClick(dateClicked: Date) {
                selectedMillis = dateClicked.time
                selectedDate = dateClicked
                val dateText = AppDateTimeUtils.toolbarDateFormat.format(dateClicked)
                updateDate(dateText, dateClicked)
            }

            // Scrolling to another month selects its first day and loads it, as if that day had
            // been clicked.
            override fun onMonthScroll(firstDayOfNewMonth: Date) {
                selectedMillis = firstDayOfNewMonth.time
                selectedDate = firstDayOfNewMonth
                val dateText = AppDateTimeUtils.toolbarDateFormat.format(firstDayOfNewMonth)
                updateDate(dateText, firstDayOfNewMonth)
            }
        })

        // Opening the screen shows and loads today, which also sets currentDate for the first
        // time.
        showDate(Date())

        binding.header.setOnClickListener {
            // The rotation target is chosen from the old state before calendarExpanded is flipped:
            // from collapsed it rotates to 180, from expanded back to 0.
            val viewPropertyAnimatorCompat = ViewCompat.animate(binding.icon)
                .rotation(if (calendarExpanded) 0f else 180f)

            viewPropertyAnimatorCompat.start()
            calendarExpanded = !calendarExpanded
            // Expands or collapses the app bar that holds the calendar, animated, to match the new
            // flag.
            binding.appBar.setExpanded(calendarExpanded, true)
        }
    }

    private fun observeTimesheet() {
        // Every non-null Resource updates the state layout; the list is rebuilt only on SUCCESS
        // with non-null data, so other statuses leave the adapter untouched.
        viewModel.summary.observe(this, Observer { r ->
            if (r != null) {
                binding.setState(r)
                if (r.status == Status2.SUCCESS){
                    val data = r.data
                    if (data != null){
                        // Clearing first and creating new Section objects replaces the whole list
                        // on each load, so a reload does not append a second copy of the rows.
                        adapter.clear()
                        statsSection = Section()
                        statsSection.setHeader(TitleItem(resources.getString(R.string.stats)))
                        // Totals are split by 60 into whole and remaining units; for example 135
                        // gives 2 and 15, shown through the hours and minutes plurals.
                        val totalWorkHours = data.totalWorkTime / 60
                        val totalWorkMinutes = data.totalWorkTime % 60
                        val totalBreakHours = data.totalBreakTime / 60
                        val totalBreakMinutes = data.totalBreakTime % 60
                        val sb = StringBuilder()
                            .append(resources.getQuantityString(
                                R.plurals.hours,
                                totalWorkHours.toInt(),
                                totalWorkHours.toInt()
                            ))
                            .append(" ")
                            .append(resources.getQuantityString(
                                R.plurals.minutes,
                                totalWorkMinutes.toInt(),
                                totalWorkMinutes.toInt()
                            ))
                        val totalWorkString = sb.toString()
                        // The same builder is cleared and reused for the break string, so the work
                        // string must be taken out before this point.
                        sb.clear()

                        val totalBreakString = sb.append(resources.getQuantityString(R.plurals.hours,
                            totalBreakHours.toInt(),
                            totalBreakHours.toInt()))
                            .append(" ")
                            .append(resources.getQuantityString(R.plurals.minutes,
                                totalBreakMinutes.toInt(),
                                totalBreakMinutes.toInt()))
                            .toString()

                        val totalItem =
                            TotalsItem(
                                totalWorkString,
                                totalBreakString
                            )
                        statsSection.add(
                            totalItem
                        )
                        adapter.add(statsSection)

                        historySection = Section()
                        historySection.setHeader(TitleItem(resources.getString(R.string.history)))
                        // Each record becomes a TimelineItem in list order, and its icon type is
                        // computed from its index and the list size.
                        data.timesheetData.forEachIndexed { index, it ->
                            val iconType =
                                TimelineView.getTimeLineViewType(index, data.timesheetData.size)
                            // Same value as iconType, used here only for the debug log.
                            val timelineType =
                                TimelineView.getTimeLineViewType(index, data.timesheetData.size)
                            timber.log.Timber.d("$index $timelineType")
                            // history section

                            if (index > 0) {

                                // Every record after the first gets a TextHeaderItem with its note
                                // placed above its timeline row; the first record's note is not
                                // shown.
                                historySection.add(
                                    TextHeaderItem(it.note)
                                )

                                historySection.add(
                                    TimelineItem(
                                        it.typeOfCheck,
                                        it.checkedTime,
                                        iconType
                                    )
                                )
                            } else {
                                historySection.add(
                                    TimelineItem(
                                        it.typeOfCheck,
                                        it.checkedTime,
                                        iconType
                                    )
                                )
                            }
                        }
                        // History is added after stats, so the stats card sits at the top of the
                        // list.
                        adapter.add(historySection)
                    }
                }
            }
        })
    }

    private fun openPendingTimeoff() {
        startActivity(PendingTimeoffActivity.createIntent(applicationContext))
    }

    /**
     * Reloads the day last passed to updateDate, formatting it the same way as a normal load.
     */
    override fun onClicked() {
        val isoDate =
            AppDateTimeUtils.apiDateFormat.format(currentDate)
        viewModel.loadTimesheets(isoDate)
    }

    /**
     * Sets up the toolbar, list and state layout, then registers the summary observer before
     * setupCalendar starts the first load for today.
     */
    fun init(){
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.recyclerView.apply{
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
            adapter = this@TimesheetActivity.adapter
        }

        binding.layoutStates.primaryButton.setOnClickListener(clickListener)
        binding.layoutStates.secondaryButton.setOnClickListener(clickListener)
        binding.layoutStates.icon.setImageResource(R.drawable.ic_empty_state)
        binding.layoutStates.titleText.setText(R.string.timesheet_label)
        observeTimesheet()
        setupCalendar()
    }

    /**
     * viewModel and configuration are assigned before init, because init triggers a load through
     * viewModel and the menu later reads configuration.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(TimesheetViewModel::class.java)
        configuration = configManager.loadSavedConfig()
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The timesheet menu is inflated only when time off is enabled in the saved config; a null
        // config or a missing part hides it.
        if (configuration?.timesheet?.timeOff?.isEnabled == true){
            menuInflater.inflate(R.menu.timesheet, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home goes back and the two menu actions open their screens; every item is still passed to
     * the superclass, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_shifts -> {
                startActivity(ShiftsActivity.createIntent(applicationContext))
            }
            R.id.action_pending_timeoff -> {
                openPendingTimeoff()
            }

        }
        return super.onOptionsItemSelected(item)
    }

    override fun getScreenName(): String {
        return "TIMESHEET"
    }

}
