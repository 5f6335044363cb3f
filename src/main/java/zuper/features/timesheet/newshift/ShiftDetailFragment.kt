/*
 * Shows a form for creating a new shift or editing an existing one: start and end dates, start and
 * end times, a team, a title and remarks. On view creation it reads today's date and time and the
 * maximum shift span from saved config. It then fills the form from the "ACTION" argument, wires
 * click and focus listeners, observes the activity-scoped view model's team list and asks it to
 * load teams. Picker callbacks write millisecond fields that the form shares, and these feed
 * validation. The submit click then either posts a new-shift request or, after a confirmation
 * dialog, an update. The end-date picker needs a start date first, and each time setter takes its
 * day from the matching date only if that date is already set.
 */
package zuper.features.timesheet.newshift

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.R as MaterialR
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import zuper.features.timesheet.R
import com.google.android.material.textfield.TextInputLayout
import zuper.features.timesheet.ViewIds
import zuper.features.timesheet.binding.TimesheetFormBinding
import zuper.libraries.core.R as CoreR
import zuper.libraries.core.base.BaseFragment2
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.common.disableErrorIfEnabled
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.shift.Shift
import zuper.libraries.data.model.team.Team
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.utils.MessageDisplayer

/**
 * The fragment handles its own clicks through onClick, and the views registered in setListeners
 * are told apart there by id.
 */
class ShiftDetailFragment : BaseFragment2(R.layout.fragment_shift_detail), View.OnClickListener {

    /**
     * Must be assigned before the view model is first used in onViewCreated; otherwise the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Must be assigned before onViewCreated, because initDefaults and applyDefaultTimes read the
     * saved config through it.
     */
    lateinit var configManager: ConfigManager
    /**
     * The current year, month (zero-based) and day are captured once and used as the initial
     * selection of both date pickers.
     */
    private var currentYear: Int = 0
    private var currentMonth: Int = 0
    private var currentDay: Int = 0
    /**
     * Each of these four millisecond fields stays 0 until the user or applyArguments picks a
     * value, and validateInputs treats any value of 0 or less as missing.
     */
    private var startDateMillis: Long = 0L
    private var endDateMillis: Long = 0L
    private var startTimeMillis = 0L
    private var endTimeMillis = 0L
    /**
     * The current hour and minute are the initial selection of both time pickers.
     */
    private var currentHour: Int = 0
    private var currentMinute: Int = 0
    /**
     * Holds the unpadded hour and minute joined by a colon, for example 9:05 is stored as "9:5",
     * and is later parsed back with timeFormat.
     */
    private var startTimeText: String? = null
    private var endTimeText: String? = null
    private var shiftUid: String? = null
    private var selectedTeamIndex: Int = 0
    /**
     * This is the team that validation and submission use; it is set from the dropdown or, when
     * editing, from the shift.
     */
    private var selectedTeam: Team? = null
    /**
     * A value of 0 (including when the config has no setting) leaves the end-date picker with no
     * upper limit.
     */
    private var maxDaysSpan: Int = 0

    private val binding by viewBinding(TimesheetFormBinding::inflate)
    /**
     * The view model is scoped to the activity, so it is shared with other fragments of that
     * activity, and it is created only on first access.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(GenerateShiftViewModel::class.java)
    }
    /**
     * Locale.ROOT keeps the 24-hour parse of startTimeText and endTimeText independent of the
     * device language.
     */
    private var timeFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.ROOT)

    private fun initDefaults() {
        val calendar = Calendar.getInstance()
        currentYear = calendar.get(Calendar.YEAR)
        currentMonth = calendar.get(Calendar.MONTH)
        currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        currentMinute = calendar.get(Calendar.MINUTE)
        // Any missing link in the config chain falls back to 0, meaning no span limit.
        maxDaysSpan = configManager.loadSavedConfig()?.employee?.shift?.maxShiftPeriod ?: 0
        // This runs after the fields above are set, so the prefill code sees today's values and
        // the span.
        applyArguments()
    }

    private fun applyArguments() {
        // A missing "ACTION" argument, or a name that matches no ShiftAction, leaves the form
        // empty.
        val actionName = arguments?.getString("ACTION") ?: return
        val action = NewShiftActivity.ShiftAction.values()
            .firstOrNull { it.name == actionName }
            ?: return
        when (action) {
            NewShiftActivity.ShiftAction.NEW_SHIFT -> applyDefaultTimes()
            NewShiftActivity.ShiftAction.EDIT_SHIFT -> {
                val shift = arguments?.getParcelable<Shift>("SHIFT")
                if (shift != null) {
                    shiftUid = shift.shiftUid
                    // The shift label goes into endTimeInput and the remarks into breakInput;
                    // createShift and updateShift read them back from the same fields as title and
                    // remarks.
                    binding.endTimeInput.setText(shift.shiftLabel)
                    binding.breakInput.setText(shift.shiftRemarks)
                    binding.dropdown.setText(shift.team.teamName, false)
                    selectedTeam = shift.team
                    // The layouts that carry the start-date and end-date errors in validateInputs
                    // are disabled, so an edited shift keeps its dates.
                    binding.root.findViewById<TextInputLayout>(ViewIds.startDateLayout).isEnabled = false
                    binding.rateLayout.isEnabled = false
                    // Both timestamps are turned into Date objects and then split into fields
                    // using the device's default Calendar.
                    val startTimeValue = DateUtils2.toUtcDate(shift.startDateTime)
                    val endTimeValue = DateUtils2.toUtcDate(shift.endDateTime)
                    val startCal = Calendar.getInstance()
                    val endCal = Calendar.getInstance()
                    startCal.time = startTimeValue
                    endCal.time = endTimeValue

                    // Dates are set before times because setStartTime and setEndTime copy the day
                    // only from a date field that is already above 0.
                    setStartDate(startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH), startCal.get(Calendar.DAY_OF_MONTH))
                    setEndDate(endCal.get(Calendar.YEAR), endCal.get(Calendar.MONTH), endCal.get(Calendar.DAY_OF_MONTH))
                    setStartTime(startCal.get(Calendar.HOUR_OF_DAY), startCal.get(Calendar.MINUTE))
                    setEndTime(endCal.get(Calendar.HOUR_OF_DAY), endCal.get(Calendar.MINUTE))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults and the edit prefill run before the teams load, so selectedTeam from an edited
        // shift is already set even if the dropdown is never touched.
        initDefaults()
        setListeners()
        observeTeams()
        viewModelLazy.loadTeams()
    }

    private fun setListeners() {
        binding.noteInput.setOnClickListener(this)
        binding.rateInput.setOnClickListener(this)
        binding.dateInput.setOnClickListener(this)
        binding.startTimeInput.setOnClickListener(this)
        binding.saveButton.setOnClickListener(this)
        binding.breakInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Scroll down to the proceed button after a short delay
                lifecycleScope.launch {
                    delay(200)
                    binding.scrollView.smoothScrollTo(0, binding.saveButton.bottom)
                }
            }
        }
    }

    private fun observeTeams() {
        viewModelLazy.teamsLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status2.EMPTY) {
                showTeamsError()
            } else {
                binding.setState(resource)
                when (resource.status) {
                    Status2.SUCCESS -> {
                        // A SUCCESS result with null data is handled like an empty one; other
                        // statuses only update the bound state.
                        resource.data?.let(::populateTeams) ?: showTeamsError()
                    }

                    else -> {
                    }
                }
            }
        }
    }

    private fun populateTeams(teams: List<Team>) {
        // The dropdown shows team names in list order, so an item's position indexes straight back
        // into teams.
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_team_dropdown,
            teams.map { it.teamName }
        )
        binding.dropdown.setAdapter(adapter)
        // Choosing an item replaces any team carried over from an edited shift.
        binding.dropdown.setOnItemClickListener { _, _, position, _ ->
            selectedTeamIndex = position
            selectedTeam = teams[position]
        }
    }

    private fun showTeamsError() {
        // A success resource with no data is passed to setState before the indefinite message is
        // shown.
        binding.setState(Resource.success(null))
        val message = binding.root.resources.getString(R.string.new_shift_no_teams_found)
        showSnackBar(message, StatusType.DEFAULT, Snackbar.LENGTH_INDEFINITE)
        // With no teams the save button stays disabled, so the form cannot be submitted.
        binding.saveButton.isEnabled = false
    }

    private fun showSnackBar(message: String, type: StatusType, length: Int) {
        val view = binding.root
        val snack = Snackbar.make(view, message, length)
        // Only ERROR messages get the error colours; DEFAULT uses the standard Snackbar styling.
        if (type == StatusType.ERROR) {
            snack.setBackgroundTint(view.resources.getColor(CoreR.color.snackbar_error_background))
            snack.setTextColor(view.resources.getColor(CoreR.color.snackbar_error_text))
        }
        // The safe cast leaves the line limit untouched if the Snackbar text view is not found;
        // otherwise the text may wrap to five lines.
        val textView = snack.view.findViewById<View>(MaterialR.id.snackbar_text) as? TextView
        textView?.maxLines = 5
        snack.show()
    }

    private fun showStartDatePicker() {
        // The picker always opens on today's date, not on a date picked earlier.
        val dialog = DatePickerDialog(
            requireContext(),
            { _, year, monthOfYear, dayOfMonth -> setStartDate(year, monthOfYear, dayOfMonth) },
            currentYear,
            currentMonth,
            currentDay
        )
        dialog.show()
    }

    private fun showStartTimePicker() {
        val dialog = TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute -> setStartTime(hourOfDay, minute) },
            currentHour,
            currentMinute,
            false
        )
        dialog.show()
    }

    private fun setStartDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val startCalendar = Calendar.getInstance()
        // Only year, month and day are replaced, so the millis keep the current time of day. For
        // example, picking 2 on month index 4 at 14:30 stores the 2nd of May at 14:30.
        startCalendar.set(year, monthOfYear, dayOfMonth)
        startDateMillis = startCalendar.timeInMillis
        val dateText = "$year-${monthOfYear + 1}-$dayOfMonth"
        try {
            binding.noteInput.setText(DateUtils2.dateFormat.format(startDateMillis))
        } catch (e: ParseException) {
            timber.log.Timber.e(e)
        }
    }

    private fun setStartTime(hourOfDay: Int, minute: Int) {
        startTimeText = "$hourOfDay:$minute"
        try {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            // Without a start date the calendar keeps today's date, so the start time is stored
            // against today.
            if (startDateMillis > 0) {
                val dateOne = Calendar.getInstance()
                dateOne.timeInMillis = startDateMillis
                calendar.set(Calendar.DAY_OF_MONTH, dateOne.get(Calendar.DAY_OF_MONTH))
                calendar.set(Calendar.MONTH, dateOne.get(Calendar.MONTH))
                calendar.set(Calendar.YEAR, dateOne.get(Calendar.YEAR))
            }
            startTimeMillis = calendar.timeInMillis
            // The raw "H:m" text is parsed back into a Date only so that DateUtils2.formatTime can
            // format it for display.
            val date = timeFormat.parse(startTimeText)
            binding.rateInput.setText(DateUtils2.formatTime(date))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    private fun showEndDatePicker() {
        // An end date can be picked only after a start date; otherwise a toast asks for one.
        if (startDateMillis > 0L) {
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                { _, year, monthOfYear, dayOfMonth -> setEndDate(year, monthOfYear, dayOfMonth) },
                currentYear,
                currentMonth,
                currentDay
            )
            val startCalendar = Calendar.getInstance()
            startCalendar.timeInMillis = startDateMillis

            // Set min date
            datePickerDialog.datePicker.minDate = startCalendar.timeInMillis

            // Set max date if span is set
            if (maxDaysSpan > 0) {
                val maxCalendar = Calendar.getInstance()
                maxCalendar.timeInMillis = startDateMillis
                maxCalendar.add(Calendar.DAY_OF_MONTH, maxDaysSpan)
                datePickerDialog.datePicker.maxDate = maxCalendar.timeInMillis
            }

            datePickerDialog.show()
        } else {
            MessageDisplayer.showInfoMessage(requireContext(), "Please provide start date", Toast.LENGTH_LONG)
        }
    }

    private fun showEndTimePicker() {
        // Unlike the end date, the end time has no precondition and no range limit here.
        val dialog = TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute -> setEndTime(hourOfDay, minute) },
            currentHour,
            currentMinute,
            false
        )
        dialog.show()
    }

    private fun setEndDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val dateText = "$year-${monthOfYear + 1}-$dayOfMonth"
        try {
            val cal = Calendar.getInstance()
            cal.set(year, monthOfYear, dayOfMonth)
            endDateMillis = cal.timeInMillis
            binding.dateInput.setText(DateUtils2.dateFormat.format(endDateMillis))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    private fun setEndTime(hourOfDay: Int, minute: Int) {
        endTimeText = "$hourOfDay:$minute"
        try {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            // As with the start, a missing end date leaves the end time on today's date.
            if (endDateMillis > 0) {
                val dateOne = Calendar.getInstance()
                dateOne.timeInMillis = endDateMillis
                calendar.set(Calendar.DAY_OF_MONTH, dateOne.get(Calendar.DAY_OF_MONTH))
                calendar.set(Calendar.MONTH, dateOne.get(Calendar.MONTH))
                calendar.set(Calendar.YEAR, dateOne.get(Calendar.YEAR))
            }
            endTimeMillis = calendar.timeInMillis
            val date = timeFormat.parse(endTimeText)
            binding.startTimeInput.setText(DateUtils2.formatTime(date))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Called only for NEW_SHIFT, it prefills the start and end times from the configured business
     * hours and leaves the dates unset.
     */
    private fun applyDefaultTimes() {
        val businessHours = configManager.loadSavedConfig()?.businessHours
        if (businessHours == null) return
        // A null or blank start or end time skips the prefill entirely, so neither time is set.
        val start = businessHours.startTime?.takeIf { it.isNotBlank() } ?: return
        val end = businessHours.endTime?.takeIf { it.isNotBlank() } ?: return
        // The config times are expected as "HH:mm:ss", so "09:00:00" becomes setStartTime(9, 0).
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val startDate = sdf.parse(start)
        val endDate = sdf.parse(end)
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        setStartTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
        calendar.time = endDate
        setEndTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
    }

    /**
     * The checks run in a fixed order and stop at the first missing value. Only that field's error
     * is shown, and fields checked earlier have their errors cleared.
     */
    private fun validateInputs(): Boolean {
        // Proactively validate each field and show inline errors
        if (startDateMillis <= 0L) {
            binding.root.findViewById<TextInputLayout>(ViewIds.startDateLayout).error = getString(R.string.new_shift_please_select_start_date)
            return false
        } else {
            binding.root.findViewById<TextInputLayout>(ViewIds.startDateLayout).disableErrorIfEnabled()
        }
        if (endDateMillis <= 0L) {
            binding.rateLayout.error = getString(R.string.new_shift_please_select_end_date)
            return false
        } else {
            binding.rateLayout.disableErrorIfEnabled()
        }
        if (startTimeMillis <= 0L) {
            binding.noteLayout.error = getString(R.string.new_shift_please_select_start_time)
            return false
        } else {
            binding.noteLayout.disableErrorIfEnabled()
        }
        if (endTimeMillis <= 0L) {
            binding.startTimeLayout.error = getString(R.string.new_shift_please_select_end_time)
            return false
        } else {
            binding.startTimeLayout.disableErrorIfEnabled()
        }
        if (selectedTeam == null) {
            binding.dateLayout.error = getString(R.string.new_shift_please_select_team)
            return false
        } else {
            binding.dateLayout.disableErrorIfEnabled()
        }

        // The view model returns a pair: the first value is whether the times are acceptable, and
        // the second is the message to show if they are not.
        val validation = viewModelLazy.validateShiftTimes(
            startDateMillis, endDateMillis, startTimeMillis, endTimeMillis
        )
        if (!validation.first) {
            showSnackBar(validation.second, StatusType.DEFAULT, Snackbar.LENGTH_SHORT)
        }
        return validation.first
    }

    private fun submitNewShift() {
        if (validateInputs()) {
            // The team is copied to a local value so that the null check smart-casts before
            // createShift.
            val team = selectedTeam
            if (team != null) {
               createShift(team)
            } else {
                val teamError = getString(R.string.new_shift_please_select_team)
                showSnackBar(teamError, StatusType.DEFAULT, Snackbar.LENGTH_SHORT)
            }
        }
    }

    private fun updateShift(shiftUid: String) {
        if (validateInputs()) {
            val team = selectedTeam
            if (team != null) {
                // Nothing is sent until the user confirms, and cancel only dismisses the dialog.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.new_shift_update_confirmation_title)
                    .setMessage(R.string.new_shift_update_confirmation_message)
                    .setPositiveButton(R.string.new_shift_update) { dialog, which ->
                        val shiftTitle = binding.endTimeInput.text.toString()
                        val shiftRemarks = binding.breakInput.text.toString()
                        // Only the combined time millis are sent; they already carry the shift's
                        // dates because applyArguments set the dates before the times.
                        viewModelLazy.updateShift(
                            shiftUid,
                            shiftTitle,
                            startTimeMillis,
                            endTimeMillis,
                            team.teamUid,
                            shiftRemarks
                        )
                    }
                    .setNegativeButton(R.string.cancel) { dialog, which ->
                        dialog?.dismiss()
                    }
                    .show()
            } else {
                val teamError = getString(R.string.new_shift_please_select_team)
                showSnackBar(teamError, StatusType.DEFAULT, Snackbar.LENGTH_SHORT)
            }
        }
    }

    /**
     * Called only after validateInputs succeeds, it sends both date and time millis along with the
     * team's uid and name.
     */
    private fun createShift(team: Team) {
        val shiftTitle = binding.endTimeInput.text.toString()
        val shiftRemarks = binding.breakInput.text.toString()
        viewModelLazy.postGenerateShiftRequest(
            shiftTitle,
            startDateMillis,
            endDateMillis,
            startTimeMillis,
            endTimeMillis,
            team.teamUid,
            team.teamName,
            shiftRemarks
        )
    }

    /**
     * The click is dispatched on the view's resource id to the matching picker or to the submit
     * path.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.startDateInput -> showStartDatePicker()
            R.id.startTimeInput -> showStartTimePicker()
            R.id.endDateInput -> showEndDatePicker()
            R.id.endTimeInput -> showEndTimePicker()
            R.id.submitButton -> {
                // The action is read from the arguments again on each submit, so the same fragment
                // always creates or always updates.
                val sAction = arguments?.getString("ACTION")
                if (sAction != null) {
                    val shiftAction = NewShiftActivity.ShiftAction.values()
                        .firstOrNull { it.name == sAction }
                    if (shiftAction != null) {
                        when (shiftAction) {
                            NewShiftActivity.ShiftAction.NEW_SHIFT -> {
                                submitNewShift()
                            }

                            NewShiftActivity.ShiftAction.EDIT_SHIFT -> {
                                // An edit without a shift uid does nothing on submit.
                                val shiftUid = shiftUid
                                if (shiftUid != null) {
                                    updateShift(shiftUid)
                                }
                            }
                        }
                    }
                }
            }

        }
    }


    /**
     * These builders put the action name under "ACTION", and for edits the shift under "SHIFT",
     * which are the keys applyArguments and onClick read.
     */
    companion object Factory {

        fun newInstance(): ShiftDetailFragment {
            val fragment = ShiftDetailFragment()
            val args = Bundle()
            args.putString("ACTION", NewShiftActivity.ShiftAction.NEW_SHIFT.name)
            fragment.arguments = args
            return fragment
        }

        fun newEditInstance(shift: Shift): ShiftDetailFragment {
            val fragment = ShiftDetailFragment()
            val args = Bundle()
            args.putString("ACTION", NewShiftActivity.ShiftAction.EDIT_SHIFT.name)
            // The shift is stored as a Parcelable and read back with getParcelable in
            // applyArguments.
            args.putParcelable("SHIFT", shift)
            fragment.arguments = args
            return fragment
        }
    }

}
