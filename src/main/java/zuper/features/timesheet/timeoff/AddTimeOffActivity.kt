/*
 * Lets a user create a new time-off request or edit an existing one, with either an all-day date
 * range or timed start and end points, plus a reason, remarks and, for new requests, a team.
 * Picker callbacks store date and time strings. computeStartDateTime and computeEndDateTime turn
 * those strings into LocalDateTime values and epoch milliseconds, then redraw the visible fields
 * through updateDateFields. validateAndSubmit checks those values against the company's cut-off
 * and maximum-period settings, copies everything into the shared TimeoffRequest, wraps it and
 * hands it to the view model. Results come back through observed LiveData, which shows a loading
 * dialog or an error snackbar, or finishes the screen with RESULT_OK.
 */
package zuper.features.timesheet.timeoff

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.util.Pair
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import co.miririo.dialogs.LoadingDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoField
import zuper.features.timesheet.R
import app.searchdialog.ItemSelectedListener
import app.searchdialog.SearchItem
import app.searchdialog.SearchableDialog
import com.google.android.material.datepicker.DateValidatorPointForward
import org.threeten.bp.ZoneOffset
import zuper.features.timesheet.binding.TimesheetEntryBinding
import zuper.features.timesheet.timeoff.factories.TimeOffRequestViewModel
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.common.resetErrorIfNotEmpty
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.companyconfig.CompanyConfig
import zuper.libraries.data.model.request.Request
import zuper.libraries.data.model.team.Team
import zuper.libraries.data.remote.timeoff.TimeoffRequest
import zuper.libraries.data.remote.timeoff.TimeoffWrapper
import zuper.libraries.data.resource2.Status2 as Status
import zuper.libraries.data.util.TimestampFormatter
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.utils.MessageDisplayer

class AddTimeOffActivity : BaseActivity(R.layout.activity_add_timeoff), View.OnClickListener {
    /**
     * Binds the layout through TimesheetEntryBinding. In this class noteInput shows the start
     * date, descriptionInput the start time, hoursInput the end date and startInput the end time.
     */
    private val view by viewBinding(TimesheetEntryBinding::bind)

    /**
     * Must be assigned before viewModel is first read, because the viewModels delegate asks this
     * factory for the view model on first access.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: TimeOffRequestViewModel by viewModels { viewModelFactory }

    /**
     * Non-null only when the screen is opened with the ACTION_EDIT extra. isEditMode depends on
     * it, and its requestUid is the id sent on update.
     */
    private var timeOffToEdit: Request? = null
    /**
     * One TimeoffRequest is filled in over the screen's life (the reason from the dropdown, the
     * all-day flag from the switch) and wrapped in timeOffSender on each submit, so values set
     * earlier stay unless they are overwritten.
     */
    private val timeOffSender = TimeoffWrapper()
    private val timeOffRequest = TimeoffRequest()
    /**
     * Start and end as local wall-clock values. They are rebuilt from the date and time strings
     * whenever either changes; until then they hold the time the activity was created.
     */
    private var startDateTime = LocalDateTime.now(ZoneId.systemDefault())
    private var endDateTime = LocalDateTime.now(ZoneId.systemDefault())
    private val timeReference = Calendar.getInstance()
    /**
     * Moved forward by the cut-off days in setupToolbar; its millis then become the earliest point
     * the date pickers allow.
     */
    private var currentCalendar = Calendar.getInstance()

    private val reasonOptions: Array<String> by lazy { resources.getStringArray(R.array.time_off_reasons) }

    /**
     * Defaults to all-day. The switch listener and populateFromTimeOff keep timeOffRequest.allDay
     * in step with this value.
     */
    private var isAllDay = true

    private lateinit var progressDialog: LoadingDialog
    /**
     * Display strings set by the pickers or by populateFromTimeOff. computeStartDateTime and
     * computeEndDateTime parse them back using the DateUtils2 patterns.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * Record that a value was picked. validateAndSubmit always requires both dates, and requires
     * the times only when the request is not all-day.
     */
    private var hasStartDate: Boolean = false
    private var hasEndDate: Boolean = false
    private var hasStartTime: Boolean = false
    private var hasEndTime: Boolean = false
    /**
     * Epoch milliseconds of the local wall-clock start and end, read as if in UTC, so a date at
     * 00:00 becomes that day's UTC midnight whatever the device zone. They feed the range picker
     * preset, the order check and the day count.
     */
    private var startMillis: Long = 0
    private var endMillis: Long = 0
    private var teamId: String? = null
    /**
     * Non-null only when a cut-off period is enabled. The pickers use it only to choose between a
     * validator starting now and one starting from currentCalendar.
     */
    private var formattedDate: String? = null
    /**
     * teams and teamNames share index order (teamNamesOf keeps it), so a position in the search
     * dialog indexes straight into teams. A selectedTeamPosition of -1 means no team is chosen.
     */
    private val teams = ArrayList<Team>()
    private var teamNames = ArrayList<String>()
    private var selectedTeamPosition = -1
    private var teamName: String? = null
    lateinit var configManager: ConfigManager
    private var companyConfiguration: CompanyConfig? = null

    override fun getScreenName(): String = "NEW_TIME_OFF"

    companion object IntentFactory {
        /**
         * editIntent stores the Request as a Parcelable. onCreate reads it back with a non-null
         * assertion, so an ACTION_EDIT intent without TIMEOFF_OBJECT fails there.
         */
        fun newIntent(context: Context): Intent =
            Intent(context, AddTimeOffActivity::class.java).also {
                it.putExtra("ACTION", "ACTION_NEW")
            }

        fun editIntent(context: Context, timeoff: Request): Intent =
            Intent(context, AddTimeOffActivity::class.java).also {
                it.putExtra("ACTION", "ACTION_EDIT")
                it.putExtra("TIMEOFF_OBJECT", timeoff)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded first because setupToolbar reads the cut-off period from it.
        companyConfiguration = configManager.loadSavedConfig()

        setupToolbar()
        // Listeners are attached before populateFromTimeOff runs, so setting the switch while
        // populating goes through the switch listener whenever the checked state changes.
        setListeners()
        subscribeToEvents()
        // Despite its name, setupTeamDropdown fills the reason dropdown. The team picker is built
        // later, in setupTeamPicker, once teams arrive.
        setupTeamDropdown()

        if (intent.getStringExtra("ACTION") == "ACTION_EDIT") {
            timeOffToEdit = intent.getParcelableExtra<Parcelable>("TIMEOFF_OBJECT")!! as Request
            populateFromTimeOff(timeOffToEdit!!)
        }
        // teamId (the logged-in user id) is read after populateFromTimeOff, and it is read in both modes.
        teamId = preferencesHelper.loggedInUserId
        // Edit mode hides the team field and skips loading teams. The team already on the request
        // stays in teamName.
        if (isEditMode()) {
            view.notesLayout.visibility = View.GONE
        } else {
            viewModel.loadTeams()
        }
    }

    private fun setupTeamDropdown() {
        // Picking an entry writes the reason straight into timeOffRequest. Passing false to
        // setText stops the dropdown from filtering its list by the chosen text.
        val adapter = ArrayAdapter(this, R.layout.item_reason_dropdown, reasonOptions)
        view.autoComplete.setAdapter(adapter)
        view.autoComplete.setOnItemClickListener { _, _, position, _ ->
            view.autoComplete.setText(reasonOptions[position], false)
            timeOffRequest.requestReason = reasonOptions[position]
        }
    }

    private fun setupTeamPicker() {
        // Runs on every successful teams load. An empty list leaves teamNames as it was and shows
        // a snackbar that stays until it is dismissed.
        if (teams.isNotEmpty()) {
            teamNames = teamNamesOf(teams)
        } else {
            view.root.let {
                Snackbar.make(it, it.resources.getString(R.string.msg_no_teams_found), Snackbar.LENGTH_INDEFINITE).apply {
                    setBackgroundTint(it.resources.getColor(zuper.libraries.core.R.color.snackbar_error_background))
                    setTextColor(it.resources.getColor(zuper.libraries.core.R.color.snackbar_error_text))
                    (this.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView)?.maxLines = 5
                    setAction(R.string.action_dismiss) {
                        this@apply.dismiss()
                    }
                    show()
                }
            }
        }
        // A single team is chosen automatically, so the user need not open the dialog.
        if (teams.size == 1) {
            selectedTeamPosition = 0
            teamName = teams[0].teamUid
            view.breakInput.setText(teamNames[selectedTeamPosition])
        }
        // The click listener is replaced on each load. With no teams it shows a toast instead of
        // the dialog.
        view.breakInput.setOnClickListener {
            if (teams.isNotEmpty()) {
                showTeamSearchDialog(selectedTeamPosition, teamNames)
            } else {
                MessageDisplayer.showInfoMessage(applicationContext, getString(R.string.msg_no_teams_found), Toast.LENGTH_LONG)
            }
        }
    }

    private fun isEditMode(): Boolean = timeOffToEdit != null

    private fun setupToolbar() {
        setSupportActionBar(view.toolbar)
        if (intent.getStringExtra("ACTION") == "ACTION_EDIT") {
            supportActionBar?.title = getString(R.string.title_edit_time_off)
            view.saveButton.setText(R.string.action_update)
        } else {
            supportActionBar?.title = getString(R.string.title_new_time_off)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Built once here and shared by both result observers.
        progressDialog = LoadingDialog.Builder(this).run {
            setTitleRes(R.string.loading_title)
            setContentRes(R.string.loading_content)
            setIndeterminate(true, 0)
            build()
        }

        timeReference.run {
            get(Calendar.YEAR)
            get(Calendar.MONTH)
            get(Calendar.DAY_OF_MONTH)
            get(Calendar.HOUR_OF_DAY)
            get(Calendar.MINUTE)
        }
        // Example: with a 3-day cut-off enabled and now at day 10, 09:00, currentCalendar moves to
        // day 13, 09:00, and the pickers use that as their forward point.
        currentCalendar.timeInMillis = System.currentTimeMillis()
        // Requests may only start after the configured cut-off period
        companyConfiguration?.timesheet?.timeOff?.cutOffPeriod?.let {
            if (it.isEnabled) {
                currentCalendar.add(Calendar.DATE, it.days)
                formattedDate = DateUtils2.dateFormat.format(currentCalendar.time)
            }
        }
    }

    private fun populateFromTimeOff(timeOff: Request) {

        // Each of the four values is parsed in its own try, so a failure in one leaves the others
        // filled. Its has-flag stays false, which validateAndSubmit then reports.
        try {
            startDate = DateUtils2.toDisplayDate(timeOff.requestFrom)
            startDate?.let {
                hasStartDate = true
                // computeStartDateTime runs after the date and again after the time, so
                // startMillis first holds midnight and then the full start.
                computeStartDateTime()
                view.noteInput.setText(it)
            }
        } catch (e: ParseException) {
            timber.log.Timber.e(e)
        }

        try {
            startTime = DateUtils2.formatTimeOfIso(timeOff.requestFrom)
            startTime?.let {
                hasStartTime = true
                computeStartDateTime()
                view.descriptionInput.setText(it)
            }
        } catch (e: ParseException) {
            timber.log.Timber.e(e)
        }

        try {
            endDate = DateUtils2.toDisplayDate(timeOff.requestTo)
            endDate?.let {
                hasEndDate = true
                computeEndDateTime()
                view.hoursInput.setText(it)
            }
        } catch (e: ParseException) {
            timber.log.Timber.e(e)
        }

        try {
            endTime = DateUtils2.formatTimeOfIso(timeOff.requestTo)
            endTime?.let {
                hasEndTime = true
                computeEndDateTime()
                view.startInput.setText(it)
            }
        } catch (e: ParseException) {
            timber.log.Timber.e(e)
        }

        // The stored reason must match an entry of time_off_reasons exactly. Otherwise
        // requestReason stays unset and submit asks for a reason.
        val index = reasonOptions.indexOf(timeOff.reason)
        if (index >= 0) {
            view.autoComplete.setText(reasonOptions[index], false)
            timeOffRequest.requestReason = reasonOptions[index]
        }
        view.endInput.setText(timeOff.remarks)
        timeOffRequest.setRequestRemarks(timeOff.remarks)

        // In edit mode teamName takes the request's team uid, which submit then sends as teamUid.
        timeOffToEdit?.requestedByTeam?.let { teamName = it.teamUid }

        // isAllDay is not read from the request, so both the flag and the switch take its current
        // value, which is true unless already changed.
        timeOffRequest.allDay = isAllDay

        view.billableSwitch.isChecked = isAllDay
    }

    private fun setListeners() {
        view.saveButton.setOnClickListener(this)
        view.hoursLayout.resetErrorIfNotEmpty()
        view.notesLayout.resetErrorIfNotEmpty()
        view.layoutStates.primaryButton.run { setOnClickListener(clickListener) }
        view.layoutStates.secondaryButton.run { setOnClickListener(clickListener) }
        // The delayed scroll runs in lifecycleScope, so it is cancelled if the activity is
        // destroyed within the 500 ms.
        view.endInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                lifecycleScope.launch {
                    delay(500)
                    view.scrollView.smoothScrollTo(0, view.saveButton.bottom)
                }
            }
        }
        // Switching mode swaps the single range field (dateLayout) for the separate date and time
        // fields (detailsGroup) and redraws them from the stored strings. Values already picked
        // are kept.
        view.billableSwitch.setOnCheckedChangeListener { _, isChecked ->
            isAllDay = isChecked
            timeOffRequest.allDay = isAllDay

            view.dateLayout.visibility = if (isChecked) View.VISIBLE else View.GONE

            view.detailsGroup.visibility = if (isChecked) View.GONE else View.VISIBLE

            updateDateFields()

            analyticsService.logEvent("new_time_off_all_day_toggle") {
                putBoolean("is_all_day", isAllDay)
            }
        }

        view.dateInput.setOnClickListener {
            showDateRangePicker()
        }

        view.noteInput.setOnClickListener {
            showStartDatePicker()
        }

        view.descriptionInput.setOnClickListener {
            showStartTimePicker()
        }

        view.hoursInput.setOnClickListener {
            showEndDatePicker()
        }

        view.startInput.setOnClickListener {
            showEndTimePicker()
        }
    }

    /**
     * Returns true for every item, so no item reaches the default handling; only home does
     * anything.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * Only the create button id is handled; any other view using this listener does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_create -> validateAndSubmit()
        }
    }

    /**
     * Checks run in the order below and stop at the first failure, showing a snackbar. A when runs
     * a single branch, so when the max-period branch is entered and both limits pass, control
     * falls through to submission, just as when no branch matches.
     */
    private fun validateAndSubmit() {
        when {
            !hasStartDate -> {
                view.root.showSnackBar(getString(R.string.msg_select_start_date), Snackbar.LENGTH_SHORT, StatusType.DEFAULT)
                return
            }

            !isAllDay && !hasStartTime -> {
                view.root.showSnackBar(getString(R.string.msg_select_start_time), Snackbar.LENGTH_SHORT, StatusType.DEFAULT)
                return
            }
            !hasEndDate -> {
                view.root.showSnackBar(getString(R.string.msg_select_end_date), Snackbar.LENGTH_SHORT, StatusType.DEFAULT)
                return
            }

            !isAllDay && !hasEndTime -> {
                view.root.showSnackBar(getString(R.string.msg_select_end_time), Snackbar.LENGTH_SHORT, StatusType.DEFAULT)
                return
            }

            // Timed requests reject equal instants too. All-day requests compare only the dates,
            // so a range that starts and ends on the same day is accepted.
            if (isAllDay) startDateTime.toLocalDate().isAfter(endDateTime.toLocalDate()) else startMillis >= endMillis -> {
                val message = resources.getString(R.string.msg_end_date_after_start_date)
                view.root.showSnackBar(message, Snackbar.LENGTH_LONG, StatusType.DEFAULT)
                return
            }

            companyConfiguration?.timesheet?.timeOff?.maxPeriod?.isEnabled == true -> {
                // Both limits must be present whenever the max period is enabled, because the
                // non-null assertions throw otherwise.
                val maxConsecutiveDays = companyConfiguration?.timesheet?.timeOff?.maxPeriod?.maxConsecutiveDays!!
                val maxPerMonth = companyConfiguration?.timesheet?.timeOff?.maxPeriod?.maxPerMonth!!

                // The day count truncates. An all-day range from day 1 to day 3 spans 2 days of
                // millis and counts 2; a single day counts 0; a timed 36-hour span counts 1. The
                // same count is checked against both the consecutive limit and the per-month
                // limit.
                val selectedDate = endMillis - startMillis

                val selectedDays = TimeUnit.MILLISECONDS.toDays(selectedDate)

                if (selectedDays > maxConsecutiveDays) {
                    view.root.showSnackBar(
                        getString(R.string.msg_max_consecutive_period, maxConsecutiveDays),
                        Snackbar.LENGTH_LONG,
                        StatusType.DEFAULT
                    )
                    return
                }

                if (selectedDays > maxPerMonth) {
                    view.root.showSnackBar(
                        this.getString(R.string.msg_max_period_per_month, maxPerMonth),
                        Snackbar.LENGTH_LONG,
                        StatusType.DEFAULT
                    )
                    return
                }
            }
        }
        try {
            // All-day requests send only the date taken from the millis. Timed requests send
            // startDateTime converted by TimestampFormatter. A ParseException is printed, and the
            // previous requestFrom stays in place.
            timeOffRequest.setRequestFrom(if (isAllDay) {
                DateUtils2.formatIsoDate(startMillis)
            } else {
                TimestampFormatter.formatToUtc(startDateTime)
            })
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        try {
            timeOffRequest.setRequestTo(if (isAllDay) {
                DateUtils2.formatIsoDate(endMillis)
            } else {
                TimestampFormatter.formatToUtc(endDateTime)
            })
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Team checks apply only to new requests. Each failure returns before anything is sent and
        // shows the error on notesLayout.
        if (!isEditMode()) {
            if (teams.isEmpty()) {
                view.notesLayout.error = getString(R.string.msg_no_teams_found)
                return
            } else if (teamName.isNullOrBlank()) {
                view.notesLayout.error = getString(R.string.msg_select_team)
                return
            }

            if (teamId.isNullOrBlank()) {
                view.notesLayout.error = getString(R.string.msg_select_team)
                return
            }
        }

        // The reason check applies in both modes and shows its error on hoursLayout.
        if (TextUtils.isEmpty(timeOffRequest.requestReason)) {
            view.hoursLayout.error = getString(R.string.msg_select_reason)
            return
        }
        // userUid takes the logged-in user id from preferences. teamUid takes teamName, which holds a
        // team's teamUid, not its display name.
        if (teamId.isNullOrBlank().not()) {
            timeOffRequest.userUid = teamId
        }

        if (teamName.isNullOrBlank().not()) {
            timeOffRequest.teamUid = teamName
        }
        // Remarks are read from the field at submit time, replacing what populateFromTimeOff set.
        timeOffRequest.setRequestRemarks(view.endInput.text.toString())
        timeOffRequest.allDay = isAllDay
        timeOffSender.setTimeoffRequest(timeOffRequest)
        // Any action other than ACTION_NEW counts as an update, using the requestUid of the
        // request being edited.
        if (intent.getStringExtra("ACTION") == "ACTION_NEW") {
            viewModel.createTimeOff(timeOffSender)
        } else {
            val timeOffId = timeOffToEdit!!.requestUid
            viewModel.updateTimeOff(timeOffId, timeOffSender)
        }
    }

    /**
     * Only ERROR gets the error colours; DEFAULT keeps the normal snackbar style.
     */
    private fun View.showSnackBar(message: String, length: Int, type: StatusType) {
        val snackbar = Snackbar.make(this, message, length)
        if (type == StatusType.ERROR) {
            snackbar.setBackgroundTint(resources.getColor(zuper.libraries.core.R.color.snackbar_error_background))
            snackbar.setTextColor(resources.getColor(zuper.libraries.core.R.color.snackbar_error_text))
        }
        // Let long messages wrap over several lines
        (snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView)?.maxLines = 5
        snackbar.show()
    }

    private fun subscribeToEvents() {
        // LOADING shows the shared dialog, and every other handled status dismisses it. SUCCESS
        // finishes with RESULT_OK so the caller can react; any unlisted status is ignored.
        viewModel.createResult.observe(this@AddTimeOffActivity, Observer { resource ->
            when (resource.status) {
                Status.LOADING -> progressDialog.show()
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                // OFFLINE_ERROR always shows the no-internet message. ERROR shows the server's message
                // when there is one.
                Status.OFFLINE_ERROR -> {
                    progressDialog.dismiss()
                    view.root.showSnackBar(
                        view.root.resources.getString(R.string.error_msg_no_internet_try_again),
                        Snackbar.LENGTH_LONG,
                        StatusType.ERROR
                    )
                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    view.root.showSnackBar(
                        resource.message ?: getString(R.string.error_msg_something_went_wrong),
                        Snackbar.LENGTH_LONG,
                        StatusType.ERROR
                    )
                }
                else -> {
                }
            }
        })

        // Handles edits with the same steps as createResult.
        viewModel.updateResult.observe(this@AddTimeOffActivity, Observer { resource ->
            when (resource.status) {
                Status.LOADING -> progressDialog.show()
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                Status.OFFLINE_ERROR -> {
                    progressDialog.dismiss()
                    view.root.showSnackBar(
                        getString(R.string.error_msg_no_internet_try_again),
                        Snackbar.LENGTH_LONG,
                        StatusType.ERROR
                    )
                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    view.root.showSnackBar(
                        resource.message ?: getString(R.string.error_msg_something_went_wrong),
                        Snackbar.LENGTH_LONG,
                        StatusType.ERROR
                    )
                }
                else -> {
                }
            }
        })

        // Only SUCCESS replaces the team list and rebuilds the picker, so a failed reload keeps
        // the teams already loaded. Every status is still passed to setResource.
        viewModel.teams.observe(this@AddTimeOffActivity, Observer {
            if (it.status == Status.SUCCESS) {
                teams.clear()
                it.data?.run(teams::addAll)
                setupTeamPicker()
            }
            view.setResource(it)
        })
    }

    private fun showTeamSearchDialog(selectedTeamPosition: Int, teamNames: ArrayList<String>) {
        // Each SearchItem takes its index as its id, and the item at selectedTeamPosition is
        // flagged as selected; -1 flags none.
        val dialogItems: ArrayList<SearchItem> = ArrayList()
        var i = 0
        for (team in teamNames) {
            if (i == selectedTeamPosition) {
                dialogItems.add(SearchItem(i, team, true))
            } else {
                dialogItems.add(SearchItem(i, team))
            }
            i += 1
        }
        val searchableDialog = SearchableDialog(this, dialogItems, "Select Team")
        searchableDialog.setOnItemSelectedListener(object : ItemSelectedListener {
            override fun onItemSelected(position: Int, searchListItem: SearchItem) {
                view.notesLayout.hint = "Select Team"
                view.breakInput.setText(searchListItem.title)
                this@AddTimeOffActivity.selectedTeamPosition = position
                // The reported position is used as an index into teams, so it must equal the
                // item's index in the list built above.
                this@AddTimeOffActivity.teamName = teams[this@AddTimeOffActivity.selectedTeamPosition].teamUid
            }
        })
        searchableDialog.show()
    }

    /**
     * Keeps the order of teams, which the dialog positions rely on.
     */
    private fun teamNamesOf(teams: List<Team>): ArrayList<String> {
        val names = ArrayList<String>()
        for (team in teams) {
            names.add(team.teamName)
        }
        return names
    }

    private fun showDateRangePicker() {
        val builder =
            MaterialDatePicker.Builder.dateRangePicker()
        builder.setTheme(R.style.MaterialCalendarTheme)

        if (!startDate.isNullOrBlank() && !endDate.isNullOrBlank()) {
            // Preselects the stored range only when both dates are set.
            builder.setSelection(Pair(startMillis, endMillis))
        }

        val constraintsBuilder =
            CalendarConstraints.Builder()

        // Dates before now are disabled, or dates before the cut-off point when a cut-off is
        // enabled.
        if (formattedDate.isNullOrBlank()) {
            constraintsBuilder.setValidator(DateValidatorPointForward.now())
        } else {
            constraintsBuilder.setValidator(DateValidatorPointForward.from(currentCalendar.timeInMillis))
        }

        builder.setCalendarConstraints(constraintsBuilder.build())

        val picker = builder.build()

        // Both ends must be present, so a half-finished selection is ignored. The two compute
        // calls then redraw the range text.
        picker.addOnPositiveButtonClickListener { selection ->
            selection.first?.let { start ->
                selection.second?.let { end ->
                    startDate = DateUtils2.formatDate(start)
                    endDate = DateUtils2.formatDate(end)
                    hasStartDate = true
                    hasEndDate = true
                    computeStartDateTime()
                    computeEndDateTime()
                }
            }
        }
        picker.show(
            supportFragmentManager, picker.toString(),
        )
    }

    /**
     * Uses the same constraints as the range picker, for the single start date shown in timed
     * mode.
     */
    private fun showStartDatePicker() {
        val builder =
            MaterialDatePicker.Builder.datePicker()
        builder.setTheme(R.style.MaterialCalendarTheme)

        if (!startDate.isNullOrBlank()) {
            builder.setSelection(startMillis)
        }

        val constraintsBuilder =
            CalendarConstraints.Builder()

        if (formattedDate.isNullOrBlank()) {
            constraintsBuilder.setValidator(DateValidatorPointForward.now())
        } else {
            constraintsBuilder.setValidator(DateValidatorPointForward.from(currentCalendar.timeInMillis))
        }

        builder.setCalendarConstraints(constraintsBuilder.build())

        val picker = builder.build()

        picker.addOnPositiveButtonClickListener {
            startDate = DateUtils2.formatDate(it)
            hasStartDate = true
            computeStartDateTime()
        }
        picker.show(
            supportFragmentManager,
            picker.toString(),
        )
    }

    private fun showEndDatePicker() {
        val builder =
            MaterialDatePicker.Builder.datePicker()
        builder.setTheme(R.style.MaterialCalendarTheme)

        // Preselects endMillis once an end date exists, with the same forward constraint as the
        // start picker.
        if (!endDate.isNullOrBlank()) {
            builder.setSelection(endMillis)
        }

        val constraintsBuilder =
            CalendarConstraints.Builder()

        if (formattedDate.isNullOrBlank()) {
            constraintsBuilder.setValidator(DateValidatorPointForward.now())
        } else {
            constraintsBuilder.setValidator(
                DateValidatorPointForward.from(
                    currentCalendar.timeInMillis
                )
            )
        }

        builder.setCalendarConstraints(constraintsBuilder.build())

        val picker = builder.build()

        picker.addOnPositiveButtonClickListener {
            endDate = DateUtils2.formatDate(it)
            hasEndDate = true
            computeEndDateTime()
        }
        picker.show(
            supportFragmentManager,
            picker.toString(),
        )
    }

    /**
     * Displays a 12-hour clock, but the hour it reports is still 0 to 23. The picker opens at the
     * stored start time only once a time has been picked.
     */
    private fun showStartTimePicker() {
        val builder =
            MaterialTimePicker.Builder().run {
                setTimeFormat(TimeFormat.CLOCK_12H)
                setTitleText(getString(R.string.start_time))
                if (hasStartTime) {
                    setHour(startDateTime.hour)
                    setMinute(startDateTime.minute)
                }
                build()
            }

        builder.addOnPositiveButtonClickListener {
            // The hour and minute are set on today's Date only so DateUtils2.formatTime can render
            // them. computeStartDateTime later uses just the hour and minute.
            val date = Date()
            date.hours = builder.hour
            date.minutes = builder.minute
            startTime = DateUtils2.formatTime(date)
            hasStartTime = true
            computeStartDateTime()
        }
        builder.show(
            supportFragmentManager, builder.toString(),
        )
    }

    private fun showEndTimePicker() {
        val builder =
            MaterialTimePicker.Builder().run {
                setTimeFormat(TimeFormat.CLOCK_12H)
                setTitleText(getString(R.string.end_time))
                if (hasEndTime) {
                    setHour(endDateTime.hour)
                    setMinute(endDateTime.minute)
                }
                build()
            }

        builder.addOnPositiveButtonClickListener {
            // Builds the end time the same way as showStartTimePicker.
            val date = Date()
            date.hours = builder.hour
            date.minutes = builder.minute
            endTime = DateUtils2.formatTime(date)
            hasEndTime = true
            computeEndDateTime()
        }
        builder.show(
            supportFragmentManager, builder.toString(),
        )
    }

    /**
     * Rebuilds startDateTime from now by replacing the year, month and day, then the hour and
     * minute (00:00 when there is no time), with seconds and milliseconds zeroed. Example: day 5
     * with a time of 14:30 gives 14:30:00.000 on day 5, and startMillis is that wall time read as
     * UTC. With no startDate nothing changes, but the fields are still redrawn.
     */
    private fun computeStartDateTime() {
        if (!startDate.isNullOrBlank()) {
            val localDate = LocalDate.parse(
                startDate!!,
                DateTimeFormatter.ofPattern(DateUtils2.getDatePattern()),
            )

            startDateTime = LocalDateTime.now()
            startDateTime = startDateTime.withYear(localDate.year)
            startDateTime = startDateTime.withMonth(localDate.monthValue)
            // The day is set last, so any clamp made by withMonth is replaced by the picked day.
            // For example, if now is the 31st and the picked month is February, the day is clamped
            // and then replaced.
            startDateTime = startDateTime.withDayOfMonth(localDate.dayOfMonth)

            if (!startTime.isNullOrBlank()) {
                val localTime = LocalTime.parse(
                    startTime!!,
                    DateUtils2.createTimeFormatter(),
                )

                startDateTime = startDateTime.withHour(localTime.hour)
                startDateTime = startDateTime.withMinute(localTime.minute)
            } else {
                startDateTime = startDateTime.withHour(0)
                startDateTime = startDateTime.withMinute(0)
            }
            startDateTime = startDateTime.withSecond(0)
            startDateTime = startDateTime.with(ChronoField.MILLI_OF_SECOND, 0L)
            startMillis = startDateTime.atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
        }

        updateDateFields()
    }

    /**
     * Uses the same steps as computeStartDateTime, for the end. For a timed request, endMillis
     * must be strictly greater than startMillis to pass validation.
     */
    private fun computeEndDateTime() {
        if (!endDate.isNullOrBlank()) {
            val localDate = LocalDate.parse(
                endDate!!,
                DateTimeFormatter.ofPattern(DateUtils2.getDatePattern()),
            )

            endDateTime = LocalDateTime.now()
            endDateTime = endDateTime.withYear(localDate.year)
            endDateTime = endDateTime.withMonth(localDate.monthValue)
            endDateTime = endDateTime.withDayOfMonth(localDate.dayOfMonth)

            if (!endTime.isNullOrBlank()) {
                val localTime = LocalTime.parse(
                    endTime!!,
                    DateUtils2.createTimeFormatter(),
                )

                endDateTime = endDateTime.withHour(localTime.hour)
                endDateTime = endDateTime.withMinute(localTime.minute)
            } else {
                endDateTime = endDateTime.withHour(0)
                endDateTime = endDateTime.withMinute(0)
            }
            endDateTime = endDateTime.withSecond(0)
            endDateTime = endDateTime.with(ChronoField.MILLI_OF_SECOND, 0L)
            endMillis = endDateTime.atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
        }

        updateDateFields()
    }

    /**
     * In all-day mode the range text appears only once both dates exist. In timed mode each field
     * is filled only once its own value is set, so an empty value never clears a field.
     */
    private fun updateDateFields() {
        if (isAllDay) {
            if (!startDate.isNullOrBlank() && !endDate.isNullOrBlank()) {
                view.dateInput.setText(
                    "${DateUtils2.formatDate(startMillis)} to ${DateUtils2.formatDate(endMillis)}"
                )
            }
        } else {
            if (!startDate.isNullOrBlank()) {
                view.noteInput.setText(startDate)
            }
            if (!startTime.isNullOrBlank()) {
                view.descriptionInput.setText(startTime)
            }
            if (!endDate.isNullOrBlank()) {
                view.hoursInput.setText(endDate)
            }
            if (!endTime.isNullOrBlank()) {
                view.startInput.setText(endTime)
            }
        }
    }

    /**
     * Reloads the team list; on success the teams observer rebuilds the picker.
     */
    override fun onClicked() {
        viewModel.loadTeams()
    }
}
