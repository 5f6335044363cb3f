/*
 * Runs a job reschedule form in which the user picks a start and an end date and time on two chip
 * pickers, and the end is filled in from the length of the job's previous schedule. Picker
 * callbacks store the chosen strings and rebuild localStartDateTime and localEndDateTime. On
 * submit, validateInputs gates submitChanges, which builds a LeaveRequest. If the saved config has
 * time off enabled, the request first goes through TimesheetViewModel and the observed status
 * decides what comes next. Otherwise submitReschedule sends it to the activity-scoped
 * JobDetailViewModel, asking for confirmation when the new start falls on a day after the due
 * date.
 */
package zuper.features.job_detail.jobdetail.acceptance

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.miririo.util.view.ChipDateTimePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import zuper.features.job_detail.JobDetailIds
import zuper.features.job_detail.R
import zuper.features.job_detail.binding.JobDetailFormBinding
import zuper.features.job_detail.jobdetail.viewmodel.JobDetailViewModel
import zuper.features.job_detail.jobdetail.viewmodel.TimesheetViewModel
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.base.BaseFragment
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.remote.assignment.LeaveRequest
import zuper.libraries.data.resource.Status
import zuper.libraries.data.util.TimestampFormatter
import zuper.libraries.data_room.util.AppDateTimeUtils
import zuper.libraries.utils.MessageDisplayer

/**
 * Created through newInstance, which supplies the argument keys read by the lazy properties and in
 * onViewCreated.
 */
class JobRescheduleDialog : BaseFragment<JobDetailFormBinding>(), View.OnClickListener {
    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var configManager: ConfigManager

    private lateinit var viewModel: JobDetailViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var rescheduleViewModel: TimesheetViewModel
    /**
     * startDate, startTime, endDate and endTime hold the raw picker strings in the selected date
     * and time patterns; null means not yet picked or cleared.
     */
    private var startDate: String? = null
    private var startTime: String? = null
    private var endDate: String? = null
    private var endTime: String? = null
    /**
     * Epoch millis of the due date, set only in setupDatePickers when a due date argument exists,
     * and read only when dueDate is not blank.
     */
    private var dueDateMillis: Long = 0
    private var jobUid: String? = null
    /**
     * Both default to the current time and are rebuilt by applyStartDateTime, applyEndDateTime and
     * recalculateEndDateTime whenever the pickers change.
     */
    private var localStartDateTime: LocalDateTime =
        LocalDateTime.now(ZoneId.systemDefault())
    private var localEndDateTime: LocalDateTime =
        LocalDateTime.now(ZoneId.systemDefault())

    /**
     * Previous schedule bounds; when either is blank, no end is suggested and the end picker is
     * reset.
     */
    private val previousStartDate: String? by lazy {
        arguments?.getString("PREVIOUS_START_DATE_TIME")
    }
    private val previousEndDate: String? by lazy {
        arguments?.getString("PREVIOUS_END_DATE_TIME")
    }

    private val dueDate: String? by lazy {
        arguments?.getString("DUE_DATE_TIME")
    }

    /**
     * Shared by submitChanges, the retry button and submitReschedule, so retry and proceed resend
     * the request built by the last submit.
     */
    private var rescheduleRequest: LeaveRequest = LeaveRequest()

    override fun getLayoutId(): Int = R.layout.fragment_reschedule

    override fun handleClick() {
    }

    /**
     * Dispatches clicks by view id; listeners are attached in bindListeners.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == JobDetailIds.buttonClose) {
            dismiss()
        } else if (id == JobDetailIds.buttonReschedule) {
            if (validateInputs()) {
                submitChanges()
            }
        } else if (id == JobDetailIds.buttonRetry) {
            // Retry only refetches when connected; offline, the click does nothing.
            if (AppUtils.isNetworkConnected(context))
                rescheduleViewModel.fetchTimesheet(rescheduleRequest)
        } else if (id == JobDetailIds.buttonBack) { // Back to the reschedule form
            binding.bodyLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            binding.headerLayout.visibility = View.GONE
            binding.groupA.visibility = View.VISIBLE
            binding.groupB.visibility = View.VISIBLE
            // Unlike setupDatePickers, which shows the label for any non-null due date, this shows
            // it again only for a non-blank one.
            if (dueDate?.isNotBlank() == true) {
                binding.statusText.visibility = View.VISIBLE
            }
        } else if (id == JobDetailIds.buttonProceed) {
            // Proceed submits the request built by the last submitChanges, with the due date check
            // in submitReschedule.
            dismiss()
            submitReschedule()
        }
    }

    override fun onStart() {
        super.onStart()
        analyticsService.logScreenView(activity, "job_detail_reschedule")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // JobDetailViewModel is scoped to the activity so the status change reaches the host
        // screen. TimesheetViewModel is scoped to this fragment.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(JobDetailViewModel::class.java)

        rescheduleViewModel = ViewModelProvider(this, viewModelFactory)
            .get(TimesheetViewModel::class.java)

        // requireArguments throws if the fragment was not created with arguments, which
        // newInstance always sets.
        jobUid = requireArguments().getString("JOB_UID")
        setupDatePickers()
        bindListeners()
        observeRescheduleState()
    }

    /**
     * Shows both pickers with the user's selected date pattern and, when a due date argument
     * exists, shows it in statusText and keeps it in dueDateMillis for the later comparison.
     */
    private fun setupDatePickers() {
        val calendar = Calendar.getInstance()

        val simpleDateFormat = SimpleDateFormat("hh:mm", Locale.getDefault())
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]

        ChipDateTimePicker
            .Builder(binding.startPicker)
            .dateFormat(AppDateTimeUtils.getSelectedDatePattern())
            .show()

        ChipDateTimePicker
            .Builder(binding.endPicker)
            .dateFormat(AppDateTimeUtils.getSelectedDatePattern())
            .show()

        val dueDateTime = dueDate
        if (dueDateTime != null) {
            val dueDate = AppDateTimeUtils.toDisplayDate(dueDateTime)
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.text = getString(R.string.due_date_label, dueDate)
            dueDateMillis = AppDateTimeUtils.parseToLocalDate(dueDateTime).time
        } else {
            binding.statusText.visibility = View.GONE
        }
    }

    /**
     * Checks fields in a fixed order and shows only the first missing one, for example start date
     * set but start time blank gives "Please provide start time". Returns true only when all four
     * are set and the start is not after the end, so equal start and end pass.
     */
    private fun validateInputs(): Boolean {
        val alert = "Please provide %s"
        when {
            startDate.isNullOrBlank() -> {
                val message = String.format(alert, "start date")
                MessageDisplayer.showInfoMessage(context, message, 1)
            }
            startTime.isNullOrBlank() -> {
                val message = String.format(alert, "start time")
                MessageDisplayer.showInfoMessage(context, message, 1)
            }
            endDate.isNullOrBlank() -> {
                val message = String.format(alert, "end date")
                MessageDisplayer.showInfoMessage(context, message, 1)
            }
            endTime.isNullOrBlank() -> {
                val message = String.format(alert, "end time")
                MessageDisplayer.showInfoMessage(context, message, 1)
            }
            else -> {
                if (localStartDateTime.isAfter(localEndDateTime)) {
                    val message = "Your job end date should be greater than job start date"
                    MessageDisplayer.showInfoMessage(context, message, 1)
                    return false
                }
                return true
            }
        }
        // Reached only from the four missing-field branches.
        return false
    }

    /**
     * Builds a new request from the current form state, then either runs the timesheet fetch or
     * submits at once and closes the dialog.
     */
    private fun submitChanges() {
        rescheduleRequest = LeaveRequest()
        rescheduleRequest.setJobUid(jobUid)

        val reasonInput = binding.titleInput
        // A blank reason is not sent. rescheduleRequest is rebuilt on each submit, so no earlier
        // reason stays set.
        if (!TextUtils.isEmpty(reasonInput.text.toString())) {
            rescheduleRequest.setReason(reasonInput.text.toString())
        }

        // Both bounds come from the LocalDateTime fields, not directly from the picker strings, so
        // they depend on the apply methods having run.
        rescheduleRequest.setFromDate(TimestampFormatter.formatToUtc(localStartDateTime))
        rescheduleRequest.setToDate(TimestampFormatter.formatToUtc(localEndDateTime))
        val configResponse = configManager.loadSavedConfig()
        val configTimesheet = configResponse?.getTimesheet()
        val configTimeOff = configTimesheet?.getTimeOff()

        // When the time-off flag is on, the outcome is handled in observeRescheduleState, and the
        // dialog stays open until a status there or a button closes it.
        if (configTimeOff != null && configTimeOff.isEnabled()) {
            rescheduleViewModel.fetchTimesheet(rescheduleRequest)
            return
        }

        submitReschedule()
        dismiss()
    }

    /**
     * Moves the end to the new start plus the length of the previous schedule,
     * or clears the end when there is no previous schedule.
     */
    private fun recalculateEndDateTime() {
        // Does nothing until both start parts exist, so picking only a date leaves the end
        // untouched.
        if (startDate.isNullOrBlank() || startTime.isNullOrBlank()) return
        if (previousStartDate.isNullOrBlank() || previousEndDate.isNullOrBlank()) {
            applyStartDateTime()
            endDate = null
            endTime = null
            binding.endPicker.reset()
            return
        }

        try {
            applyStartDateTime()

            // Starts the end from a copy of the new start, so the end shares its date and time
            // before the duration is added.
            localEndDateTime = LocalDateTime.of(
                localStartDateTime.toLocalDate(), localStartDateTime.toLocalTime()
            )

            val previousStart = AppDateTimeUtils.parseDate(previousStartDate)
            val previousEnd = AppDateTimeUtils.parseDate(previousEndDate)
            // The absolute difference makes the duration positive whichever bound is later. For
            // example, a previous 09:00 to 11:30 gives 9,000,000 ms, that is 9000 s, so a new
            // start of 14:00 yields an end of 16:30 the same day.
            val previousOffset = previousStart.time - previousEnd.time
            val diff = abs(previousOffset)
            val diffInSecond = TimeUnit.MILLISECONDS.toSeconds(diff)
            localEndDateTime = localEndDateTime.plusSeconds(diffInSecond)
            // The end strings are written back in the same patterns the pickers use, so
            // applyEndDateTime and validateInputs treat them like user picks.
            endDate = localEndDateTime.toLocalDate()
                .format(DateTimeFormatter.ofPattern(AppDateTimeUtils.getSelectedDatePattern()))
            endTime = localEndDateTime.toLocalTime().format(AppDateTimeUtils.getSelectedTimeFormatter())
            var formattedEndDate =
                localEndDateTime.atOffset(ZoneOffset.UTC).toInstant().toEpochMilli()
            ChipDateTimePicker
                .Builder(binding.endPicker)
                .preSelectedDate(endDate!!)
                .preSelectedTime(endTime!!)
                .show()

        } catch (e: Exception) {
            // Any parse failure of the previous bounds clears the end, so validation then asks for
            // an end date.
            applyStartDateTime()
            endDate = null
            endTime = null
            binding.endPicker.reset()
        }
    }

    /**
     * Start picks drive the suggested end; end picks only rebuild localEndDateTime.
     */
    private fun bindListeners() {
        binding.footerLayout.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)
        binding.assigneeButton.setOnClickListener(this)
        binding.editButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)

        // A date alone recalculates only once a start time exists, since the end needs both parts.
        binding.startPicker.setDateSelectedListener(object : ChipDateTimePicker.DateSelectedListener {
            override fun onDateSelected(selectedDate: String) {
                startDate = selectedDate
                if (startTime != null) {
                    recalculateEndDateTime()
                }
            }
        })

        // The first start time reveals the end picker and its title, so the end is not shown
        // before a start time is chosen.
        binding.startPicker.setTimeSelectedListener(object : ChipDateTimePicker.TimeSelectedListener {
            override fun onTimeSelected(selectedTime: String) {
                startTime = selectedTime
                binding.endPicker.visibility = View.VISIBLE
                binding.titleText.visibility = View.VISIBLE
                recalculateEndDateTime()
            }
        })

        // The end date and end time listeners both go through applyEndDateTime, which waits until
        // both end parts are set.
        binding.endPicker.setDateSelectedListener(object : ChipDateTimePicker.DateSelectedListener {
            override fun onDateSelected(selectedDate: String) {
                endDate = selectedDate
                applyEndDateTime()
            }
        })

        binding.endPicker.setTimeSelectedListener(object : ChipDateTimePicker.TimeSelectedListener {
            override fun onTimeSelected(selectedTime: String) {
                endTime = selectedTime
                applyEndDateTime()
            }
        })
    }

    /**
     * Observed with the fragment as owner, so updates stop when the fragment is destroyed.
     */
    private fun observeRescheduleState() {
        rescheduleViewModel.timesheetLiveData.observe(
            this,
            Observer { rescheduleScreenState ->
                when (rescheduleScreenState.status) {
                    // Loading hides the form groups and the due date label and shows the progress
                    // body.
                    Status.LOADING -> {
                        binding.bodyLayout.visibility = View.VISIBLE
                        binding.groupA.visibility = View.GONE
                        binding.groupB.visibility = View.GONE
                        binding.headerLayout.visibility = View.GONE
                        binding.statusText.visibility = View.GONE
                    }
                    // Success shows the content layout with the form still hidden; the back button
                    // restores the form, and proceed submits.
                    Status.SUCCESS -> {
                        binding.bodyLayout.visibility = View.GONE
                        binding.contentLayout.visibility = View.VISIBLE
                        binding.statusText.visibility = View.GONE
                    }
                    // An empty result skips the intermediate screen and submits directly, as when
                    // time off is disabled.
                    Status.EMPTY -> {
                        submitReschedule()
                        dismiss()
                    }
                    // Both error states write the message into dateText and show the header, where
                    // the retry button resends the same request.
                    Status.OFFLINE_ERROR -> {
                        binding.dateText.text = resources.getString(R.string.error_no_internet)
                        binding.bodyLayout.visibility = View.GONE
                        binding.headerLayout.visibility = View.VISIBLE
                        binding.statusText.visibility = View.GONE
                    }
                    Status.ERROR -> {
                        binding.dateText.text = resources.getString(R.string.error_generic)
                        binding.bodyLayout.visibility = View.GONE
                        binding.headerLayout.visibility = View.VISIBLE
                        binding.statusText.visibility = View.GONE
                    }
                    else -> Unit
                }
            }
        )
    }

    /**
     * Rebuilds localEndDateTime from the end strings, only when both are set.
     */
    private fun applyEndDateTime() {
        if (endDate.isNullOrBlank() || endTime.isNullOrBlank()) {
            return
        }

        val inputDate: LocalDate = LocalDate.parse(
            this.endDate,
            DateTimeFormatter.ofPattern(AppDateTimeUtils.getSelectedDatePattern())
        )
        val inputTime: LocalTime = LocalTime.parse(
            this.endTime,
            AppDateTimeUtils.getSelectedTimeFormatter()
        )

        // Init Default Date first
        localEndDateTime = LocalDateTime.now()
        // Year, month and day are set in this order starting from today. If today is the 31st and
        // the chosen day is in a shorter month, withMonth first clamps the day, and withDayOfMonth
        // then sets the chosen day.
        localEndDateTime = localEndDateTime.withYear(inputDate.year)
        localEndDateTime = localEndDateTime.withMonth(inputDate.monthValue)
        localEndDateTime = localEndDateTime.withDayOfMonth(inputDate.dayOfMonth)

        // Init Default Time
        localEndDateTime = localEndDateTime.withHour(inputTime.hour)
        localEndDateTime = localEndDateTime.withMinute(inputTime.minute)
        // Seconds are zeroed so the stored time matches the picked minute; the nanosecond field
        // from now() is left as it was.
        localEndDateTime = localEndDateTime.withSecond(0)

        var formattedEndDate =
            localEndDateTime.atOffset(ZoneOffset.UTC).toInstant().toEpochMilli()
    }

    /**
     * Same rebuild as applyEndDateTime for the start, but with no blank check, so callers must
     * make sure both start strings are set before calling.
     */
    private fun applyStartDateTime() {
        val inputDate =
            LocalDate.parse(
                startDate,
                DateTimeFormatter.ofPattern(AppDateTimeUtils.getSelectedDatePattern())
            )
        val inputTime: LocalTime = LocalTime.parse(
            startTime,
            AppDateTimeUtils.getSelectedTimeFormatter()
        )
        // Init Default Date first
        localStartDateTime = LocalDateTime.now()
        localStartDateTime = localStartDateTime.withYear(inputDate.year)
        localStartDateTime = localStartDateTime.withMonth(inputDate.monthValue)
        localStartDateTime = localStartDateTime.withDayOfMonth(inputDate.dayOfMonth)
        // Init Default Time
        localStartDateTime = localStartDateTime.withHour(inputTime.hour)
        localStartDateTime = localStartDateTime.withMinute(inputTime.minute)
        localStartDateTime = localStartDateTime.withSecond(0)
        var formattedStartDate =
            localStartDateTime.atOffset(ZoneOffset.UTC).toInstant().toEpochMilli()
    }

    /**
     * Submits the reschedule request, asking for confirmation first when the new start date
     * falls after the due date.
     */
    private fun submitReschedule() {
        // Without a due date, the request goes straight to the host's view model.
        if(dueDate.isNullOrBlank()){
            viewModel.changeJobStatus(rescheduleRequest)
        } else {
            // Converts the start to UTC text and parses it back into a Date so it can be compared
            // with dueDateMillis through the same utilities.
            val localStartDate = TimestampFormatter.formatToUtc(localStartDateTime)
            val startDate = AppDateTimeUtils.parseToLocalDate(localStartDate)
            // Confirmation is asked only when the start lies on a later day than the due date; a
            // start later on the due day itself submits without asking. Choosing No leaves the job
            // unchanged.
            if(!AppDateTimeUtils.isSameDay(startDate, Date(dueDateMillis))
                && AppDateTimeUtils.isDateAfter(startDate, Date(dueDateMillis))) {
                MaterialAlertDialogBuilder(requireContext())
                    .setCancelable(false)
                    .setMessage("Start date is greater than due date. Do you want to proceed?")
                    .setPositiveButton(R.string.yes) { _: DialogInterface, _: Int ->
                        this.viewModel.changeJobStatus(this.rescheduleRequest)
                    }
                    .setNegativeButton(R.string.no) { _, _ -> }
                    .show()
            } else {
                viewModel.changeJobStatus(rescheduleRequest)
            }
        }
    }

    companion object {

        /**
         * Argument keys here must match the strings read in onViewCreated and the lazy properties;
         * the nullable values may be stored as null.
         */
        fun newInstance(
            jobUid: String,
            previousStartDate: String?,
            previousEndDate: String?,
            dueDate: String?
        ): JobRescheduleDialog {
            return JobRescheduleDialog().apply {
                // The dialog cannot be dismissed by back or outside taps, so it closes only
                // through dismiss calls in this class.
                isCancelable = false
                val args = Bundle()
                args.putString("JOB_UID", jobUid)
                args.putString("PREVIOUS_START_DATE_TIME", previousStartDate)
                args.putString("PREVIOUS_END_DATE_TIME", previousEndDate)
                args.putString("DUE_DATE_TIME", dueDate)
                arguments = args
            }
        }
    }
}
