/*
 * Shows a calendar and the shifts of the day picked on it, and lets the user add, edit and delete
 * shifts. Picking a day stores it in selectedCalendar and sends a one-day ShiftFilterRequest to
 * ShiftViewModel. The shifts LiveData then shows a loading dialog, fills ShiftListAdapter, or
 * falls back to the expanded calendar and its header. Deleting goes from the adapter callback
 * through a confirmation dialog to viewModel.deleteShift, and deleteResult returns the row
 * position to remove. Creating and editing open NewShiftActivity for a result with request codes
 * 911 and 912, and a RESULT_OK reloads the stored day.
 */
package zuper.features.timesheet.shift

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper

import co.miririo.dialogs.LoadingDialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.haibin.calendarview.CalendarView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import zuper.features.timesheet.R
import zuper.features.timesheet.binding.TimesheetCalendarBinding
import zuper.features.timesheet.newshift.NewShiftActivity
import zuper.libraries.core.R as CoreR
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.shift.Shift
import zuper.libraries.data.remote.shift.ShiftFilterRequest
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2 as Status
import zuper.libraries.data_room.util.AppDateTimeUtils

/**
 * Implements the calendar, click and shift-action listener interfaces itself, so the calendar
 * view, the clickable views and the adapter all call back into this one instance.
 */
class ShiftsActivity : BaseActivity(R.layout.activity_shifts), CalendarView.OnCalendarSelectListener,
    CalendarView.OnYearChangeListener, View.OnClickListener, ShiftListAdapter.OnShiftActionListener {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ShiftsActivity::class.java)
        }
    }
    /* <-----------------------> Fields <-----------------------> */
    override fun getScreenName(): String = "SHIFTS"

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appUtil: AppUtils

    private var pendingPosition = 0

    @Inject
    lateinit var repository: ConfigManager

    private val binding: TimesheetCalendarBinding by viewBinding(TimesheetCalendarBinding::bind)
    /**
     * Built on first access with the injected factory, so viewModelFactory must be set before
     * observeViewModel runs in onCreate; a provider keyed on this activity returns the same
     * ShiftViewModel across configuration changes.
     */
    private val viewModel: ShiftViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ShiftViewModel::class.java)
    }
    /**
     * Built once and reused by both observers, which show it on LOADING and dismiss it on their
     * other named statuses.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.Builder(this)
            .setTitleRes(R.string.shift_loading_title)
            .setContentRes(R.string.shift_loading_message)
            .setIndeterminate(true, 0)
            .build()
    }

    private var adapter: ShiftListAdapter? = null
    /**
     * Last day picked on the calendar, kept so onActivityResult can reload it after a shift is
     * created or edited; while it is null, no reload happens.
     */
    private var selectedCalendar: com.haibin.calendarview.Calendar? = null


    /* <-----------------------> Lifecycle <-----------------------> */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()
    }


    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        // The !! calls rely on setSupportActionBar having just installed the toolbar; this null
        // title is replaced by the toolbar title below and later by the month text from
        // loadShiftsForDate.
        supportActionBar!!.title = null
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.apply {
            title = getString(R.string.shifts_title)
        }
        binding.apply {
            monthText.text = resources.getString(R.string.shifts_empty_message)
            yearText.text = resources.getString(R.string.shifts_empty_message)
            previousButton.setImageResource(R.drawable.ic_shifts_empty)
            nextButton.setImageResource(R.drawable.ic_shifts_empty)
            weekText.text = calendarView.curDay.toString()
            // Both clicks go to onClick, which switches on the view id and handles only
            // frameLayout and fab.
            container.setOnClickListener(this@ShiftsActivity)
            fab.setOnClickListener(this@ShiftsActivity)
            // Single mode keeps one selected day at a time, and each selection reaches
            // onCalendarSelect.
            calendarView.setSelectSingleMode()
            calendarView.setOnCalendarSelectListener(this@ShiftsActivity)
        }
        // The adapter reports edit and delete taps back through OnShiftActionListener, which this
        // activity implements.
        adapter = ShiftListAdapter(this)
        binding.listView.apply {
            layoutManager = LinearLayoutManager(this@ShiftsActivity, OrientationHelper.VERTICAL, false)
            adapter = this@ShiftsActivity.adapter
        }
        binding.calendarView.scrollToCurrent()
    }

    /**
     * Requests the shifts of the selected day and shows its month in the action bar.
     */
    private fun loadShiftsForDate(selected: com.haibin.calendarview.Calendar) {
        selectedCalendar = selected
        // A fresh java.util.Calendar keeps the current time of day; only its date fields are
        // overwritten from the selected day.
        Calendar.getInstance().let {
            it[Calendar.DATE] = selected.day
            // The picker's month is shifted down by one for java.util.Calendar's zero-based MONTH,
            // so 12 becomes 11, which is DECEMBER.
            it[Calendar.MONTH] = selected.month.minus(1)
            it[Calendar.YEAR] = selected.year
            // Start and end of the filter are the same ISO date, so the request covers exactly the
            // selected day.
            viewModel.saveShift(
                ShiftFilterRequest(
                    AppDateTimeUtils.formatIsoDate(it.time),
                    AppDateTimeUtils.formatIsoDate(it.time)
                )
            )
            // The title shows the abbreviated month and two-digit year in the default locale.
            supportActionBar?.setTitle(SimpleDateFormat("MMM yy", Locale.getDefault()).format(it.time))
        }
    }

    private fun observeViewModel() {
        viewModel.shifts.observe(
            this@ShiftsActivity,
            Observer<Resource<List<Shift>>> {
                when (it.status) {
                    Status.LOADING -> loadingDialog.show()
                    Status.SUCCESS -> {
                        adapter?.apply {
                            pendingPosition = -1
                            // Clearing before adding makes each successful load replace the
                            // previous day's shifts instead of appending to them.
                            clearItems()
                            addItems((it.data), true)
                        }
                        binding.apply {
                            headerLayout.visibility = View.GONE
                            contentLayout.visibility = View.GONE
                            listView.visibility = View.VISIBLE
                        }
                        loadingDialog.dismiss()
                    }
                    // Offline and any other failure are handled alike: the list is hidden and the
                    // calendar is expanded with its header, while the adapter keeps its old rows.
                    Status.OFFLINE_ERROR -> {
                        binding.apply {
                            listView.visibility = View.GONE
                            calendarLayout.expand()
                            headerLayout.visibility = View.VISIBLE
                            loadingDialog.dismiss()
                        }
                    }
                    else -> {
                        binding.apply {
                            listView.visibility = View.GONE
                            calendarLayout.expand()
                            headerLayout.visibility = View.VISIBLE
                            loadingDialog.dismiss()
                        }
                    }
                }
            })

        viewModel.deleteResult.observe(this, Observer<Resource<Int>> {
            when (it.status) {
                Status.LOADING -> loadingDialog.show()
                Status.SUCCESS -> {
                    loadingDialog.dismiss()
                    showSnackBar(R.string.shift_deleted_message)
                    // data carries the position given to deleteShift, so that same row is removed
                    // from the adapter; when data is null, nothing is removed.
                    it.data?.let { position ->
                        adapter?.apply {
                            removeItemAt(position)
                            binding.apply {
                                // Once the last row is gone, the screen returns to the expanded
                                // calendar with its header, as after a failed load.
                                if (isEmpty) {
                                    listView.visibility = View.GONE
                                    calendarLayout.expand()
                                    headerLayout.visibility = View.VISIBLE
                                }
                            }

                        }
                    }

                }
                Status.OFFLINE_ERROR -> {
                    loadingDialog.dismiss()
                    showSnackBar(R.string.no_network_message, StatusType.ERROR, Snackbar.LENGTH_LONG)
                }
                Status.ERROR -> {
                    loadingDialog.dismiss()
                    showSnackBar(R.string.shift_delete_failed_message, StatusType.ERROR, Snackbar.LENGTH_LONG)
                }
                else -> {
                }
            }
        })

    }

    /* <-----------------------> Override <-----------------------> */
    override fun onEditShift(position: Int, shift: Shift) {
        // Request code 912 is matched in onActivityResult to reload the selected day after an
        // edit; position is not passed on.
        startActivityForResult(
            NewShiftActivity.editIntent(applicationContext, shift),
            912
        )
    }

    override fun onDeleteShift(position: Int, shift: Shift) {
        // Nothing is deleted until the positive button is pressed; the position goes along so
        // deleteResult can report which row to remove.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.delete_shift_title)
            .setMessage(R.string.delete_shift_message)
            .setPositiveButton(
                R.string.action_delete
            ) { _, _ ->
                viewModel.deleteShift(position, shift.shiftUid)
            }
            .setNegativeButton(
                R.string.action_cancel,
                DismissListener
            ).show()
    }

    /**
     * A stateless singleton, it holds no reference to the activity and is shared by every delete
     * dialog.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * isClick is ignored, so programmatic selections load shifts the same way as taps.
     */
    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
        loadShiftsForDate(calendar)
    }

    /**
     * Required by the listener interfaces; both events are ignored.
     */
    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) = Unit
    override fun onYearChange(calendar: Int) = Unit


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 911 is the new-shift request from onClick and 912 the edit request from onEditShift; a
        // result other than RESULT_OK, or any other code, only reaches super.
        when (requestCode) {
            911 -> if (resultCode == Activity.RESULT_OK) {
                showSnackBar(R.string.shift_created_message)
                selectedCalendar?.let { loadShiftsForDate(it) }
            }
            912 -> if (resultCode == Activity.RESULT_OK) {
                showSnackBar(R.string.shift_updated_message, StatusType.DEFAULT)
                selectedCalendar?.let { loadShiftsForDate(it) }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.frameLayout -> binding.calendarView.scrollToCurrent()
            R.id.fab -> {
                // Logs the event before opening NewShiftActivity with request code 911.
                analyticsService.logEvent("shift_new_entry")
                startActivityForResult(
                    NewShiftActivity.newIntent(applicationContext),
                    911
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow closes the screen, but super's result is still returned rather than true.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun showSnackBar(
        messageRes: Int,
        statusType: StatusType = StatusType.DEFAULT,
        length: Int = Snackbar.LENGTH_SHORT
    ) {
        val root = binding.root
        val message = root.resources.getString(messageRes)
        val snack = Snackbar.make(root, message, length)
        // Only ERROR changes the colours; DEFAULT and any other type keep the Snackbar's theme
        // colours.
        if (statusType == StatusType.ERROR) {
            snack.setBackgroundTint(root.resources.getColor(CoreR.color.snackbar_error_background))
            snack.setTextColor(root.resources.getColor(CoreR.color.snackbar_error_text))
        }
        // Allow long messages to wrap over several lines
        (snack.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView)?.maxLines = 5
        // Anchoring to the fab places the Snackbar above the button instead of over it.
        snack.setAnchorView(binding.fab)
        snack.show()
    }

}
