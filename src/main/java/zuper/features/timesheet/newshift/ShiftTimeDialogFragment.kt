/*
 * Edits the start and end time of one shift in a generated list. It reads a list position and a
 * ShiftItemModel from the arguments set by newInstance, then shows the date and both times. Each
 * time field opens a TimePickerDialog that replaces only the hour and minute of the stored
 * millisecond value. Submit requires the end to be after the start, then passes a rebuilt item at
 * that position to the GenerateShiftViewModel shared with the hosting activity, and dismisses.
 */
package zuper.features.timesheet.newshift

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import java.util.Calendar
import javax.inject.Inject
import zuper.features.timesheet.StringRes
import zuper.features.timesheet.TimesheetLayouts
import zuper.features.timesheet.binding.TimesheetFormButtonBinding
import zuper.libraries.core.base.BaseFragment
import zuper.libraries.core.util.isAfter
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.utils.MessageDisplayer

class ShiftTimeDialogFragment : BaseFragment<TimesheetFormButtonBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: GenerateShiftViewModel

    /**
     * Both stay null until the arguments are read. Without a position, a valid submit neither
     * updates nor dismisses.
     */
    private var shiftItem: ShiftItemModel? = null
    private var position: Int? = null

    override fun getLayoutId(): Int = TimesheetLayouts.timesheet_form_button

    override fun handleClick() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the activity as owner, so selectShift reaches the same instance that
        // NewShiftActivity observes.
        viewModel = ViewModelProvider(activity!!, viewModelFactory)[GenerateShiftViewModel::class.java]

        arguments?.let {
            // Bundle.getInt gives 0 when the key is absent, so a missing position would silently
            // target the first item.
            position = it.getInt(POSITION)
            shiftItem = it.getParcelable(SHIFT_VIEW_ITEM)
        }
        bindShift()
    }

    private fun bindShift() {
        // If there is no item, no fields are filled and no click listeners are attached.
        shiftItem?.let {
            // As named, errorText shows the date, descriptionInput the start time and nameInput
            // the end time.
            binding.errorText.setText(it.dateWithDay)
            binding.descriptionInput.setText(it.startTime)
            binding.nameInput.setText(it.endTime)
            setupTimePickers(it)
        }
    }

    //region Setups

    private fun setupTimePickers(shiftModel: ShiftItemModel) {
        val c = Calendar.getInstance()
        // These are captured and rewritten by the picker callbacks, so submit always reads the
        // latest pick.
        var startTime = shiftModel.startTimeMs
        var endTime = shiftModel.endTimeMs
        // The pickers open at the current clock time, not at the shift's times, in 12-hour mode
        // because is24HourView is false.
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)
        binding.descriptionInput.setOnClickListener {
            val timePickerDialog = TimePickerDialog(context!!,
                TimePickerDialog.OnTimeSetListener { _, hour, newMinute ->
                    val myC = Calendar.getInstance()
                    // Only the hour and minute change. A stored 09:00 picked as 14:30 becomes
                    // 14:30 on the same day, with seconds and milliseconds kept.
                    myC.timeInMillis = startTime
                    myC.set(Calendar.HOUR_OF_DAY, hour)
                    myC.set(Calendar.MINUTE, newMinute)
                    startTime = myC.timeInMillis
                    binding.descriptionInput.setText(DateUtils2.formatTime(myC.time))
                }, hour, minute, false)
            timePickerDialog.show()
        }
        binding.nameInput.setOnClickListener {
            val timePickerDialog = TimePickerDialog(context!!,
                TimePickerDialog.OnTimeSetListener { _, hour, newMinute ->
                    val myC = Calendar.getInstance()
                    myC.timeInMillis = endTime
                    myC.set(Calendar.HOUR_OF_DAY, hour)
                    myC.set(Calendar.MINUTE, newMinute)
                    endTime = myC.timeInMillis
                    binding.nameInput.setText(DateUtils2.formatTime(myC.time))
                }, hour, minute, false)
            timePickerDialog.show()
        }
        binding.submitButton.setOnClickListener {
            val startTimeCal = Calendar.getInstance().apply {
                timeInMillis = startTime
            }
            val endTimeCal = Calendar.getInstance().apply {
                timeInMillis = endTime
            }
            // Equal times are rejected. Because the date never changes, a start of 22:00 and an
            // end of 01:00 also fail, as the end falls earlier on the same day.
            if (endTimeCal.isAfter(startTimeCal)) {
                position?.let {
                    viewModel.selectShift(it, viewModel.buildShiftItem(startTimeCal, endTimeCal))
                    dismiss()
                }
            } else {
                MessageDisplayer.showErrorMessage(context!!, getString(StringRes.msg_invalid_shift_time), 0)
            }
        }
    }
    //endregion Setups

    companion object {

        private const val POSITION = "POSITION"
        private const val SHIFT_VIEW_ITEM = "SHIFT_VIEW_ITEM"

        /**
         * Values go in through arguments rather than the constructor, so they are still readable
         * in onViewCreated after the fragment is recreated.
         */
        fun newInstance(position: Int, shift: ShiftItemModel) = ShiftTimeDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(POSITION, position)
                putParcelable(SHIFT_VIEW_ITEM, shift)
            }
        }
    }
}
