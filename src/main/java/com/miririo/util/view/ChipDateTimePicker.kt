/*
 * Renders two horizontally scrolling rows of selectable chips: dates on top and times below. Each
 * row is led by an action chip that opens the system date or time dialog. Settings come from XML
 * attributes during construction or from the nested Builder. No chips are added until
 * showGroupsForMode runs, through Builder.show or reset, and it builds the rows for the current
 * pickerMode. Chip clicks go through the two shared click listeners, which keep one checked chip
 * per row, store the chip's tag text in selectedDate or selectedTime and notify the registered
 * listener. In DATETIME mode a date choice also builds or rebuilds the time row. Dates and times
 * travel as strings made by dateFormatter and timeFormatter, so preselections and dialog results
 * only match a chip when they were formatted with the same pattern and locale.
 */
package com.miririo.util.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.miririo.util.view.datetime.NewDateTimeBaseBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The style attribute from ThemeAttributes is passed to the superclass and reused when setAttrs
 * reads the styled attributes.
 */
class ChipDateTimePicker constructor(
    context: Context, attrs: AttributeSet?
) : RelativeLayout(context, attrs, ThemeAttributes.defStyleAttr()) {

    /**
     * Read in openDatePicker, where it sets the dialog's minimum date to today when startDate is
     * empty, and in openTimePicker, where it rejects times earlier than now. Also set from XML by
     * setAttrs.
     */
    var allowOnlyFutureTime: Boolean = false

    /**
     * Inflated with attachToRoot true, so the layout's topRow, bottomRow, leftScroll and
     * rightScroll become children of this view.
     */
    private val binding =
        DataBindingUtil.inflate<NewDateTimeBaseBinding>(
            LayoutInflater.from(context),
            NewDateTimeViewLayouts.newDateTimeViewLayout,
            this,
            true
        )

    /**
     * Only setAttrs assigns this, by ordinal. DATE and DATETIME start with the date row visible,
     * and TIME shows only the time row.
     */
    var pickerMode: PickerMode = PickerMode.DATE
        private set

    /**
     * dateStepSize counts days between chips and timeStepSize counts minutes. Counts of zero or
     * less make the build methods throw. With the defaults of 7 and 1, the date chips run from the
     * start day through six days later.
     */
    var dateChipsCount = 7
    var dateStepSize = 1
    var timeChipsCount = 7
    var timeStepSize = 60

    /**
     * Only one listener of each kind is held. The setters replace it and it is never cleared.
     */
    private var dateSelectedListener: DateSelectedListener? = null
    private var timeSelectedListener: TimeSelectedListener? = null

    /**
     * Rebuilds both formatters with the new locale. Chips already in the rows keep their old text
     * until a build method runs again.
     */
    var locale = Locale.getDefault()
        set(value) {
            field = value
            dateFormatter = SimpleDateFormat(dateFormat, locale)
            timeFormatter = SimpleDateFormat(timeFormat, locale)
            invalidate()
        }
    /**
     * The same pattern formats chip labels and parses stored strings such as startDate,
     * selectedDate and the labels compared in the date listener. Only the date formatter is
     * rebuilt here.
     */
    var dateFormat = "yyyy-MM-dd"
        set(value) {
            field = value
            dateFormatter = SimpleDateFormat(dateFormat, locale)
        }
    /**
     * A 12-hour pattern with an AM/PM marker, so a label looks like "09:00 AM".
     */
    var timeFormat = "hh:mm aa"
        set(value) {
            field = value
            timeFormatter = SimpleDateFormat(timeFormat, locale)
        }

    /**
     * Reading selectDateChipLazy here creates the action chip if it does not exist yet. The chip's
     * colors are then fixed to whatever the color fields hold at that moment.
     */
    var actionDateText = "Select date"
        set(value) {
            field = value
            selectDateChipLazy.text = field
        }

    var actionTimeText = "Select time"
        set(value) {
            field = value
            selectTimeChipLazy.text = field
        }

    /**
     * Compared by exact string equality with generated labels, so it must be written in
     * dateFormat. When no generated chip matches, buildDateChips inserts it as an extra chip at
     * index 1.
     */
    var preSelectedDate = ""
    var preSelectedTime = ""

    /**
     * dateChipAdded and timeChipAdded mark that index 1 of a row already holds an extra chip, so
     * the next extra chip replaces it instead of stacking. The two matched flags record that the
     * preselection was found during the current build.
     */
    private var dateChipAdded = false
    private var timeChipAdded = false
    private var dateMatched = false
    private var timeMatched = false

    /**
     * Resource defaults read at construction, which setAttrs may override. Each chip copies these
     * values only when it is created.
     */
    var actionColor = ContextCompat.getColor(context, ColorRes.actionColor)
    var chipTextColor = ContextCompat.getColor(context, ColorRes.chipTextColor)
    var chipStrokeColor = ContextCompat.getColor(context, ColorRes.chipStrokeColor)
    var selectedChipBackgroundColor = ContextCompat.getColor(context, ColorRes.selectedChipBackgroundColor)
    var selectedChipTextColor = ContextCompat.getColor(context, ColorRes.selectedChipTextColor)

    /**
     * Shared by every build, listener and dialog callback. They are replaced by the locale and
     * format setters and by setAttrs.
     */
    private var dateFormatter = SimpleDateFormat(dateFormat, locale)
    private var timeFormatter = SimpleDateFormat(timeFormat, locale)

    /**
     * The same instance is added back at index 0 after each removeAllViews, which is why extra
     * chips are always inserted at index 1.
     */
    private val selectDateChipLazy by lazy {
        ChipTextView(context).apply {
            setActionColor(this@ChipDateTimePicker.actionColor)
            setChipTextColor(this@ChipDateTimePicker.chipTextColor)
            setChipStrokeColor(this@ChipDateTimePicker.chipStrokeColor)
            setSelectedChipBackgroundColor(this@ChipDateTimePicker.selectedChipBackgroundColor)
            setSelectedChipTextColor(this@ChipDateTimePicker.selectedChipTextColor)
            text = actionDateText
            setChipIcon(ContextCompat.getDrawable(context, DrawableRes.dateIcon))
            setActionChip(true)

            setOnClickListener {
                openDatePicker()
            }
        }
    }

    private val selectTimeChipLazy by lazy {
        ChipTextView(context).apply {
            setActionColor(this@ChipDateTimePicker.actionColor)
            setChipTextColor(this@ChipDateTimePicker.chipTextColor)
            setChipStrokeColor(this@ChipDateTimePicker.chipStrokeColor)
            setSelectedChipBackgroundColor(this@ChipDateTimePicker.selectedChipBackgroundColor)
            setSelectedChipTextColor(this@ChipDateTimePicker.selectedChipTextColor)
            text = actionTimeText
            setChipIcon(ContextCompat.getDrawable(context, DrawableRes.timeIcon))
            setActionChip(true)

            setOnClickListener {
                openTimePicker()
            }
        }
    }

    /**
     * Both hold the tag text of the checked chip, or an empty string when nothing is selected.
     */
    private var selectedDate = ""
    private var selectedTime = ""
    /**
     * When non-empty and parsable with dateFormatter, it gives the first date chip and the
     * dialog's minimum date. Parse failures are silently ignored at both places.
     */
    private var startDate = ""

    /**
     * Mirror the generated chip texts so dialog callbacks can test membership before looking up a
     * chip by tag.
     */
    private val dateChipLabels = arrayListOf<String>()
    private val timeChipLabels = arrayListOf<String>()

    /**
     * The listeners uncheck this chip when another one is clicked. Builds set it to null because
     * they remove the old views.
     */
    private var selectedDateChip: ChipTextView? = null
    private var selectedTimeChip: ChipTextView? = null

    /**
     * setAttrs runs first and may create the lazy action chips. The lateinit listeners are
     * assigned before any build method can reference them.
     */
    init {
        setAttrs(attrs)
        initListeners()
    }

    /**
     * Each chip's tag is its label text, which lets findViewWithTag locate a chip by label. A null
     * position appends the chip, and any other value inserts it at that child index. The returned
     * chip is unchecked.
     */
    private fun addChip(
        text: String, layout: LinearLayout, listener: OnClickListener, position: Int? = null
    ): ChipTextView {
        val chip = ChipTextView(context)
        chip.apply {
            setActionColor(this@ChipDateTimePicker.actionColor)
            setChipTextColor(this@ChipDateTimePicker.chipTextColor)
            setChipStrokeColor(this@ChipDateTimePicker.chipStrokeColor)
            setSelectedChipBackgroundColor(this@ChipDateTimePicker.selectedChipBackgroundColor)
            setSelectedChipTextColor(this@ChipDateTimePicker.selectedChipTextColor)
            this.text = text
            this.tag = text
            isClickable = true
            setChecked(false)
            setOnClickListener(listener)
        }

        if (position == null) {
            layout.addView(chip)
        } else {
            layout.addView(chip, position)
        }

        return chip
    }

    private lateinit var dateChipClickListener: OnClickListener
    private lateinit var timeChipClickListener: OnClickListener

    private fun initListeners() {
        // Clicking an already checked chip does nothing, so the listener fires only on a change of
        // selection. The build methods rely on performClick running this same path.
        dateChipClickListener = OnClickListener {
            val chip = it as ChipTextView

            if (!chip.isChecked()) {
                selectedDateChip?.setChecked(false)
                chip.setChecked(true)
                selectedDateChip = chip

                val oldSelection = selectedDate
                selectedDate = chip.tag as String

                dateSelectedListener?.onDateSelected(selectedDate)

                // The first date selection, when no time is chosen yet, builds the time row. After
                // that a date change rebuilds the row only under the rule below. For example,
                // moving from tomorrow to the day after keeps the current time chips.
                if (pickerMode == PickerMode.DATETIME) {
                    if (selectedTime.isBlank()) {
                        buildTimeChips()
                    } else if (oldSelection != selectedDate) {
                        val oldDate = dateFormatter.parse(oldSelection)
                        val newDate = dateFormatter.parse(selectedDate)

                        // Time chips start from the current hour only for today, so rebuild when crossing that boundary
                        if (oldDate != null && newDate != null) {
                            if ((DateUtils.isToday(oldDate.time) && !DateUtils.isToday(newDate.time)) ||
                                (!DateUtils.isToday(oldDate.time) && DateUtils.isToday(newDate.time))
                            ) {
                                buildTimeChips()
                            }
                        } else {
                            buildTimeChips()
                        }
                    }
                }
            }
        }

        // Same single-selection logic as the date listener, but a time choice never rebuilds
        // anything.
        timeChipClickListener = OnClickListener {
            val chip = it as ChipTextView

            if (!chip.isChecked()) {
                selectedTimeChip?.setChecked(false)
                chip.setChecked(true)
                selectedTimeChip = chip

                selectedTime = chip.tag as String

                timeSelectedListener?.onTimeSelected(selectedTime)
            }
        }
    }

    /**
     * In DATETIME mode the time row stays hidden here. It appears once a date is selected, because
     * buildTimeChips makes it visible at its end.
     */
    private fun showGroupsForMode() {
        when (pickerMode) {
            PickerMode.DATETIME, PickerMode.DATE -> {
                binding.topRow.visibility = View.VISIBLE
                binding.bottomRow.visibility = View.GONE

                buildDateChips()
            }
            PickerMode.TIME -> {
                binding.topRow.visibility = View.GONE
                binding.bottomRow.visibility = View.VISIBLE

                buildTimeChips()
            }
        }
    }

    /**
     * Returns true only when the first instant is strictly before the second, so equal instants
     * are not earlier.
     */
    private fun isEarlier(time: Date, date: Date): Boolean {
        return time.compareTo(date) < 0
    }

    /**
     * Clears the row, labels, flags and chip reference, then regenerates dateChipsCount chips from
     * the start date. It then selects the preselected label if one is generated, or inserts the
     * preselection as an extra chip.
     */
    private fun buildDateChips() {
        dateChipLabels.clear()

        binding.topRow.removeAllViews()
        dateChipAdded = false
        dateMatched = false
        // The old views were removed above, so the previous reference must not be used later.
        selectedDateChip = null

        // Keeps the current date highlighted across a rebuild.
        if (selectedDate.isNotBlank()) preSelectedDate = selectedDate

        // Starts from the current moment, including its time of day, unless startDate parses. Only
        // the date part reaches the labels when dateFormat has no time fields.
        val calendar = Calendar.getInstance()
        var date = Date()

        if (startDate.isNotEmpty()) {
            try {
                val parsedDate = dateFormatter.parse(startDate)
                if (parsedDate != null) {
                    calendar.time = parsedDate
                    date = calendar.time
                }
            } catch (ignore: Exception) {
            }
        }

        binding.topRow.addView(selectDateChipLazy)

        // The action chip was already added above, so after this throw the row holds only that
        // chip.
        if (dateChipsCount <= 0) {
            throw DateChipsCountZeroException("Date chips count cannot less than or equal to zero!")
        }

        for (i in 1..dateChipsCount) {
            val label = dateFormatter.format(date)
            val chip = addChip(label, binding.topRow, dateChipClickListener)

            dateChipLabels.add(label)

            // Only the first label equal to the preselection is selected. dateMatched is cleared
            // at the start of each build.
            if (preSelectedDate.isNotEmpty() && !dateMatched && preSelectedDate == label) {
                dateMatched = true
                // selectedDate is assigned before buildTimeChips because that method parses it to
                // decide whether the times start at the current hour. The following performClick
                // then sees an unchanged selectedDate, so it rebuilds the time row only when
                // selectedTime is blank.
                selectedDate = label

                if (pickerMode == PickerMode.DATETIME) {
                    binding.bottomRow.visibility = View.VISIBLE

                    buildTimeChips()
                }

                chip.performClick()
            }

            // Steps forward from the chip just labeled. With dateStepSize 2 and a start on day N,
            // the labels are N, N+2, N+4, and so on.
            calendar.time = date
            calendar.add(Calendar.DAY_OF_YEAR, dateStepSize)

            date = calendar.time
        }

        // The delay gives layout a chance to place the chip before scrolling to its left offset.
        // The chip is read again inside the callback in case another build has replaced it.
        if (dateMatched && selectedDateChip != null) {
            binding.leftScroll.postDelayed({
                selectedDateChip?.let {
                    binding.leftScroll.smoothScrollTo(it.left, it.top)
                }
            }, 200)
        } else if (preSelectedDate.isNotEmpty()) {
            // dateChipAdded was cleared at the start of this build, so here it is only set. The
            // removal branch matters for later selectDate calls.
            if (dateChipAdded) binding.topRow.removeViewAt(1) else dateChipAdded = true

            val chip = addChip(preSelectedDate, binding.topRow, dateChipClickListener, 1)
            dateMatched = true
            dateChipLabels.add(preSelectedDate)
            selectedDate = preSelectedDate

            if (pickerMode == PickerMode.DATETIME) {
                binding.bottomRow.visibility = View.VISIBLE

                buildTimeChips()
            }

            chip.performClick()

            binding.leftScroll.postDelayed({
                selectedDateChip?.let {
                    binding.leftScroll.smoothScrollTo(it.left, it.top)
                }
            }, 200)
        }
    }

    /**
     * Rebuilds the time row from scratch, keeping the current time as the preselection so it stays
     * checked if that label is generated again.
     */
    private fun buildTimeChips() {
        binding.bottomRow.removeAllViews()
        timeChipAdded = false
        timeChipLabels.clear()

        timeMatched = false
        selectedTimeChip = null

        if (selectedTime.isNotBlank()) preSelectedTime = selectedTime

        val calendar = Calendar.getInstance()
        var time: Date

        // In DATETIME mode this relies on selectedDate already being set. Every call for that mode
        // in this class happens after selectedDate is assigned. Today starts at the current hour
        // with minutes zeroed; any other day starts at 8:00 AM on the current calendar day.
        if (pickerMode == PickerMode.DATETIME) {
            val date = dateFormatter.parse(selectedDate)
            if (DateUtils.isToday(date.time)) {
                calendar.set(Calendar.MINUTE, 0)
                time = calendar.time
            } else {
                calendar.set(Calendar.HOUR, 8)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.AM_PM, Calendar.AM)
                time = calendar.time
            }
        } else {
            calendar.set(Calendar.HOUR, 8)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.AM_PM, Calendar.AM)
            time = calendar.time
        }

        binding.bottomRow.addView(selectTimeChipLazy)

        if (timeChipsCount <= 0) {
            throw TimeChipsCountZeroException("Time chips count cannot be less than or equal to zero!")
        }

        // The step is added before each label, so the first chip is one step after the start. At
        // 2:37 PM today with step 60 and count 7, the chips are 03:00 PM through 09:00 PM. For
        // another day they run from 09:00 AM through 03:00 PM.
        for (i in 1..timeChipsCount) {
            calendar.time = time
            calendar.add(Calendar.MINUTE, timeStepSize)

            time = calendar.time

            val label = timeFormatter.format(time)
            val chip = addChip(label, binding.bottomRow, timeChipClickListener)

            timeChipLabels.add(label)

            if (preSelectedTime.isNotEmpty() && !timeMatched && preSelectedTime == label) {
                timeMatched = true
                selectedTime = label

                chip.performClick()
            }
        }

        // Same delayed scroll as for dates.
        if (timeMatched && selectedTimeChip != null) {
            binding.rightScroll.postDelayed({
                selectedTimeChip?.let {
                    binding.rightScroll.smoothScrollTo(it.left, it.top)
                }
            }, 200)
        } else if (preSelectedTime.isNotEmpty()) {
            // An unmatched preselected time is added to the label list and inserted at index 1.
            // Because the flags were reset above, no earlier chip is removed here.
            timeChipLabels.add(preSelectedTime)

            if (timeChipAdded) binding.bottomRow.removeViewAt(1) else timeChipAdded = true

            val chip = addChip(preSelectedTime, binding.bottomRow, timeChipClickListener, 1)
            timeMatched = true
            selectedTime = preSelectedTime

            chip.performClick()

            binding.rightScroll.postDelayed({
                selectedTimeChip?.let {
                    binding.rightScroll.smoothScrollTo(it.left, it.top)
                }
            }, 200)
        }

        // Makes the row visible in every mode, which is what first reveals the time row in
        // DATETIME mode.
        binding.bottomRow.visibility = View.VISIBLE
    }

    private fun openDatePicker() {
        val calendar = Calendar.getInstance()
        // The dialog opens on today's date. The callback keeps the current time of day and
        // replaces only year, month and day, with the month zero-based as Calendar expects. It
        // then formats the result into a label.
        val dialog = DatePickerDialog(
            context, { _, year, month, day ->
                val newCalendar = Calendar.getInstance()

                newCalendar.set(Calendar.YEAR, year)
                newCalendar.set(Calendar.MONTH, month)
                newCalendar.set(Calendar.DAY_OF_MONTH, day)

                val time = newCalendar.time

                val newDate = dateFormatter.format(time)

                // A generated label is selected by clicking its existing chip. dateChipLabels can
                // still hold the label of an extra chip that selectDate has since removed, so the
                // tag lookup can fail and fall back to inserting a new chip.
                if (dateChipLabels.contains(newDate)) {
                    val chip = binding.topRow.findViewWithTag<ChipTextView>(newDate)

                    if (chip != null) {
                        chip.performClick()

                        binding.leftScroll.postDelayed({
                            binding.leftScroll.smoothScrollTo(chip.left, chip.top)
                        }, 200)
                    } else {
                        selectDate(newDate)
                    }
                } else {
                    selectDate(newDate)
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )

        // A parsable startDate takes precedence as the minimum date. Otherwise the minimum is the
        // current moment only when allowOnlyFutureTime is set.
        if (startDate.isNotEmpty()) {
            try {
                val date = dateFormatter.parse(startDate)
                if (date != null) {
                    dialog.datePicker.minDate = date.time
                }
            } catch (ignore: Exception) {
            }
        } else {
            if (allowOnlyFutureTime) {
                dialog.datePicker.minDate = Date().time
            }
        }

        dialog.show()
    }

    private fun openTimePicker() {
        val calendar = Calendar.getInstance()
        // The picked hour and minute are applied to today's date. The dialog uses a 12-hour clock
        // because the last argument is false.
        val dialog = TimePickerDialog(
            context,
            { _, hourOfDay, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)

                val time = calendar.time
                val newTime = timeFormatter.format(time)
                // The check runs only in DATE and DATETIME modes, and only when the selected date
                // is today or no date is selected. For example, at 2:37 PM with today selected,
                // picking 2:30 PM shows the toast and returns without any selection. TIME mode
                // skips the check.
                if (allowOnlyFutureTime) {
                    when (pickerMode) {
                        PickerMode.DATE -> {
                            val lastDate = selectedDate
                            if (lastDate.isNotEmpty()) {
                                val date = dateFormatter.parse(lastDate)
                                if (date != null && DateUtils.isToday(date.time)) {
                                    if (isEarlier(calendar.time, Date())) {
                                        Toast.makeText(
                                            context,
                                            "Please select a time greater than current time",
                                            Toast.LENGTH_LONG
                                        ).show()
                                        return@TimePickerDialog
                                    }
                                }
                            } else {
                                if (isEarlier(calendar.time, Date())) {
                                    Toast.makeText(
                                        context,
                                        "Please select a time greater than current time",
                                        Toast.LENGTH_LONG
                                    ).show()
                                    return@TimePickerDialog
                                }
                            }
                        }
                        PickerMode.DATETIME -> {
                            val lastDate = selectedDate
                            if (lastDate.isNotEmpty()) {
                                val date = dateFormatter.parse(lastDate)
                                if (date != null && DateUtils.isToday(date.time)) {
                                    if (isEarlier(calendar.time, Date())) {
                                        Toast.makeText(
                                            context,
                                            "Please select a time greater than current time",
                                            Toast.LENGTH_LONG
                                        ).show()
                                        return@TimePickerDialog
                                    }
                                }
                            } else {
                                if (isEarlier(calendar.time, Date())) {
                                    Toast.makeText(
                                        context,
                                        "Please select a time greater than current time",
                                        Toast.LENGTH_LONG
                                    ).show()
                                    return@TimePickerDialog
                                }
                            }
                        }
                        else -> {}
                    }
                }
                // Same lookup-then-insert logic as the date dialog callback.
                if (timeChipLabels.contains(newTime)) {
                    val chip = binding.bottomRow.findViewWithTag<ChipTextView>(newTime)

                    if (chip != null) {
                        chip.performClick()

                        binding.rightScroll.postDelayed({
                            binding.rightScroll.smoothScrollTo(chip.left, chip.top)
                        }, 200)
                    } else {
                        selectTime(newTime)
                    }
                } else {
                    selectTime(newTime)
                }
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            false
        )

        dialog.show()
    }

    private fun setAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            // The current field values serve as defaults, so omitted attributes keep the resource
            // colors and the built-in counts and steps.
            val ta = context.obtainStyledAttributes(
                attrs,
                StyleableRes.chipDateTimePicker,
                ThemeAttributes.defStyleAttr(),
                ThemeAttributes.defStyleRes()
            )

            selectedChipTextColor = ta.getColor(
                StyleableRes.selectedChipTextColor,
                selectedChipTextColor
            )
            chipTextColor = ta.getColor(
                StyleableRes.chipTextColor,
                chipTextColor
            )
            actionColor = ta.getColor(
                StyleableRes.actionColor,
                actionColor
            )
            chipStrokeColor = ta.getColor(
                StyleableRes.chipStrokeColor,
                chipStrokeColor
            )
            selectedChipBackgroundColor = ta.getColor(
                StyleableRes.selectedChipBackgroundColor,
                selectedChipBackgroundColor
            )

            // The attribute's integer is used as an ordinal into PickerMode, so 0 is DATE, 1 is
            // TIME and 2 is DATETIME. This depends on the enum's declaration order.
            pickerMode = PickerMode.values()[ta.getInt(StyleableRes.pickerMode, 0)]

            dateStepSize = ta.getInt(StyleableRes.dateStepSize, dateStepSize)
            dateChipsCount = ta.getInt(StyleableRes.dateChipsCount, dateChipsCount)

            timeStepSize = ta.getInt(StyleableRes.timeStepSize, timeStepSize)
            timeChipsCount = ta.getInt(StyleableRes.timeChipsCount, timeChipsCount)

            allowOnlyFutureTime = ta.getBoolean(StyleableRes.allowOnlyFutureTime, false)

            val dateFormat = ta.getString(StyleableRes.dateFormat)
            val timeFormat = ta.getString(StyleableRes.timeFormat)

            if (!dateFormat.isNullOrBlank()) {
                this.dateFormat = dateFormat
                dateFormatter = SimpleDateFormat(this.dateFormat, locale)
            }

            if (!timeFormat.isNullOrBlank()) {
                this.timeFormat = timeFormat
                timeFormatter = SimpleDateFormat(this.timeFormat, locale)
            }

            val actionDateText = ta.getString(StyleableRes.actionDateText)
            if (!actionDateText.isNullOrBlank()) {
                // The colors are read above before this setter creates the action chips, so the
                // chips pick up the XML colors.
                this.actionDateText = actionDateText
            }

            val actionTimeText = ta.getString(StyleableRes.actionTimeText)
            if (!actionTimeText.isNullOrBlank()) {
                this.actionTimeText = actionTimeText
            }

            // The icon on both action chips is hidden unless the attribute is true. recycle must
            // come after the last read from the attributes.
            setActionIconEnabled(ta.getBoolean(StyleableRes.actionIconEnabled, false))
            ta.recycle()
        }
    }

    private fun selectDate(newDate: String) {
        // Position 1, right after the action chip, holds the date picked from the dialog
        if (dateChipAdded) binding.topRow.removeViewAt(1) else dateChipAdded = true

        // The inserted label is not added to dateChipLabels, so picking the same date again later
        // goes through selectDate once more and replaces this chip.
        val chip = addChip(newDate, binding.topRow, dateChipClickListener, 1)

        if (pickerMode == PickerMode.DATETIME) {
            binding.bottomRow.visibility = View.VISIBLE
        }

        // performClick runs the date listener, which checks the chip, stores selectedDate,
        // notifies the listener and, in DATETIME mode, builds or rebuilds the time row. The scroll
        // goes back to the start because the new chip sits right after the action chip.
        chip.performClick()
        selectedDate = newDate

        binding.leftScroll.postDelayed({
            binding.leftScroll.fullScroll(View.FOCUS_LEFT)
        }, 200)
    }

    private fun selectTime(newTime: String) {
        // Position 1, right after the action chip, holds the time picked from the dialog
        if (timeChipAdded) binding.bottomRow.removeViewAt(1) else timeChipAdded = true

        // Not added to timeChipLabels. The click runs the time listener, which checks the chip and
        // notifies the listener.
        val chip = addChip(newTime, binding.bottomRow, timeChipClickListener, 1)
        selectedTime = newTime

        chip.performClick()

        binding.rightScroll.postDelayed({
            binding.rightScroll.fullScroll(View.FOCUS_LEFT)
        }, 200)
    }

    /**
     * Clears all selection and preselection state, then rebuilds the rows for the current mode.
     * Listeners, colors, formats, counts and startDate are left unchanged.
     */
    fun reset() {
        dateChipAdded = false
        timeChipAdded = false
        dateMatched = false
        timeMatched = false

        selectedDateChip = null
        selectedTimeChip = null

        selectedDate = ""
        selectedTime = ""

        preSelectedDate = ""
        preSelectedTime = ""

        showGroupsForMode()
    }

    /**
     * Accessing both lazy chips here creates them if they do not exist yet.
     */
    fun setActionIconEnabled(enabled: Boolean) {
        selectDateChipLazy.setChipIconVisible(enabled)
        selectTimeChipLazy.setChipIconVisible(enabled)
    }

    fun setDateSelectedListener(listener: DateSelectedListener) {
        dateSelectedListener = listener
    }

    fun setTimeSelectedListener(listener: TimeSelectedListener) {
        timeSelectedListener = listener
    }

    /**
     * Receives the selected chip's label text, formatted with dateFormat.
     */
    interface DateSelectedListener {
        fun onDateSelected(date: String)
    }

    /**
     * Receives the selected chip's label text, formatted with timeFormat.
     */
    interface TimeSelectedListener {
        fun onTimeSelected(time: String)
    }

    /**
     * Declaration order is significant because setAttrs maps XML integers to these constants by
     * ordinal.
     */
    enum class PickerMode {
        DATE,
        TIME,
        DATETIME
    }

    /**
     * Writes straight into the wrapped picker. Each call takes effect immediately, but chips
     * appear only after show.
     */
    class Builder(private val picker: ChipDateTimePicker) {

        fun dateStepSize(stepSize: Int): Builder {
            picker.dateStepSize = stepSize

            return this
        }

        fun dateChipsCount(count: Int): Builder {
            picker.dateChipsCount = count

            return this
        }

        fun timeStepSize(stepSize: Int): Builder {
            picker.timeStepSize = stepSize

            return this
        }

        fun timeChipsCount(count: Int): Builder {
            picker.timeChipsCount = count

            return this
        }

        fun dateFormat(dateFormat: String): Builder {
            picker.dateFormat = dateFormat

            return this
        }

        fun timeFormat(timeFormat: String): Builder {
            picker.timeFormat = timeFormat

            return this
        }

        fun preSelectedDate(preSelectedDate: String): Builder {
            picker.preSelectedDate = preSelectedDate
            // Clearing selectedDate stops buildDateChips from overwriting this new preselection
            // with the previous selection.
            picker.dateMatched = false
            picker.selectedDate = ""

            return this
        }

        fun preSelectedTime(preSelectedTime: String): Builder {
            picker.preSelectedTime = preSelectedTime
            // Clearing selectedTime stops buildTimeChips from overwriting this new preselection
            // with the previous selection.
            picker.timeMatched = false
            picker.selectedTime = ""

            return this
        }

        fun show() {
            // Builds the rows for the picker's current mode, as reset does, but without clearing
            // the existing state first.
            picker.showGroupsForMode()
        }

    }

    class PickerModeInvalidException : Exception()

    /**
     * Thrown by buildDateChips when dateChipsCount is zero or negative.
     */
    class DateChipsCountZeroException(message: String) : Exception(message)

    /**
     * Thrown by buildTimeChips when timeChipsCount is zero or negative.
     */
    class TimeChipsCountZeroException(message: String) : Exception(message)
}
