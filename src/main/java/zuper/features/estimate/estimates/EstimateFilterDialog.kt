/*
 * Runs a bottom-sheet dialog that edits the estimate list filter, stores the result in the
 * activity-scoped EstimateViewModel and reloads page 1. Two objects travel together:
 * EstimateFilterViewState holds what the views show (option names, positions, display-format
 * dates, customer name), and EstimateFilter holds what is sent (customer uid, ISO dates, status
 * constant, keyword). On view creation the dialog starts from copy() of any filter the ViewModel
 * already has and restores the views. Dropdown, date picker and customer picker callbacks then
 * change only these local objects until applyFilters or resetFilters writes to the ViewModel and
 * dismisses.
 */
package zuper.features.estimate.estimates

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import java.text.ParseException
import java.util.Calendar
import javax.inject.Inject
import zuper.features.estimate.R
import zuper.features.estimate.binding.EstimateFormBinding
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.data.customer.Customer2
import zuper.libraries.data.remote.estimate.EstimateFilter
import zuper.libraries.data_room.util.DateUtils
import zuper.libraries.navigation.Navigator
import zuper.libraries.navigation.NavigationKey.CustomerPickerKey

class EstimateFilterDialog : BaseBottomSheetDialog(), View.OnClickListener {

    companion object {
        /**
         * Request code for the customer picker; onActivityResult reacts only to results that carry
         * this code and RESULT_OK.
         */
        private const val REQUEST_CODE_CUSTOMER = 912

    }

    private lateinit var binding: EstimateFormBinding
    private lateinit var viewModel: EstimateViewModel
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var dayAdapter: ArrayAdapter<String>? = null
    private var statusAdapter: ArrayAdapter<String>? = null

    private var selectedDayIndex: Int = 0
    private var selectedStatusIndex: Int = 0

    /**
     * One picker dialog serves both date fields, so onClick sets this flag before showing it, and
     * dateSetCallback reads it to pick the field to fill.
     */
    private var pickingFromDate = false

    /**
     * Built once, on first show, opening at today's date; it takes whatever dateSetListener holds
     * at that moment, and context!! requires the dialog to be attached.
     */
    private val datePickerDialog by lazy {
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            context!!,
            dateSetListener,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
    }

    private var dayOptions: Array<String> = emptyArray()
    private var statusOptions: Array<String> = emptyArray()
    private var statusConstants: Array<String> = emptyArray()

    /**
     * estimateFilter is display state and requestFilter is the request; both must be changed
     * together or the restored views and the sent filter disagree.
     */
    private var estimateFilter = EstimateFilterViewState()
    private var requestFilter = EstimateFilter()

    override fun prepareDialog() {
        AndroidSupportInjection.inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_CUSTOMER && resultCode == Activity.RESULT_OK) {
            // If data is null or the extra is missing, customer is null and the filter and views
            // stay unchanged.
            val customer = data?.getParcelableExtra<Customer2>("CUSTOMER_ITEM")
            customer?.run {
                requestFilter.customer = uid
                binding.editCustomer.setText(this.fullName)
                estimateFilter.customerName = this.fullName
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        v?.let { it ->
            when (it.id) {
                R.id.editFromDate -> {
                    pickingFromDate = true
                    datePickerDialog.show()
                }
                R.id.editToDate -> {
                    pickingFromDate = false
                    datePickerDialog.show()
                }
                R.id.editCustomer -> {
                    // The picked customer comes back through onActivityResult under
                    // REQUEST_CODE_CUSTOMER.
                    startActivityForResult(navigator.createIntent(CustomerPickerKey()), REQUEST_CODE_CUSTOMER)
                }
                R.id.buttonApply -> {
                    applyFilters()
                }
                R.id.buttonReset -> {
                    resetFilters()
                }
            }
        }
    }

    /**
     * Clears both the local objects and the ViewModel's, so reopening the dialog finds fresh
     * filters, then reloads the first page and closes.
     */
    private fun resetFilters() {
        // Clear local state
        estimateFilter = EstimateFilterViewState()
        requestFilter = EstimateFilter()

        // Clear ViewModel
        viewModel.filter = EstimateFilterViewState()
        viewModel.request = EstimateFilter()

        // Clear UI
        binding.editSearchEstimate.setText(null)
        binding.editFromDate.text = null
        binding.editFromDate.visibility = View.GONE
        binding.editToDate.text = null
        binding.editToDate.visibility = View.GONE
        binding.dropdownDays.setText(null, false)
        binding.editCustomer.setText(null)
        binding.dropdownStatus.setText(null, false)

        // Reload estimates from the first page
        viewModel.loadEstimates(1)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_estimate_filter, container, false)
        // Scoped to the host activity, so the same ViewModel instance is seen by other fragments
        // of that activity and outlives this dialog.
        viewModel =
            ViewModelProvider(activity!!, viewModelFactory)
                .get(EstimateViewModel::class.java)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        dateSetListener = null
    }

    override fun onStart() {
        super.onStart()
        dateSetListener = dateSetCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        setupDayDropdown()
        setupStatusDropdown()
        
        // When the ViewModel has no filter yet, a blank one is stored, so later openings take the
        // restore branch.
        val existingFilter = viewModel.filter
        if (existingFilter != null) {
            estimateFilter = existingFilter.copy()
            requestFilter = viewModel.request.copy()
            restoreFilterToViews()
        } else {
            viewModel.filter = EstimateFilterViewState()
        }
        
        // Only the dropdown text falls back to the first option here; the filter state keeps its
        // empty values until the user picks an item.
        if (estimateFilter.estimateDateSelectedPosition <= 0) {
            binding.dropdownDays.setText(dayOptions[0], false)
        }
        if (estimateFilter.statusName.isNullOrBlank()) {
            binding.dropdownStatus.setText(statusOptions[0], false)
        }
    }

    private fun restoreFilterToViews() {
        binding.editSearchEstimate.setText(estimateFilter.keyword)

        binding.editCustomer.setText(estimateFilter.customerName)

        // Position 4 is the custom-date option; only then are the stored display-format dates
        // shown and the date row made visible.
        if (estimateFilter.estimateDateSelectedPosition == 4) {
            binding.editFromDate.setText(estimateFilter.fromDate)
            binding.editToDate.setText(estimateFilter.toDate)
            binding.layoutCustomDatePicker.visibility = View.VISIBLE
        }

        binding.dropdownDays.setText(estimateFilter.estimateDateName, false)

        binding.dropdownStatus.setText(estimateFilter.statusName, false)
       }

    private fun applyFilters() {
        // fromDate and toDate in estimateFilter are set only by dateSetCallback, so a custom range
        // needs both pickers used before applying.
        if (estimateFilter.estimateDateSelectedPosition == 4) {
            if (TextUtils.isEmpty(estimateFilter.fromDate) || TextUtils.isEmpty(estimateFilter.toDate)) {
                Toast.makeText(context, resources.getString(R.string.estimate_select_custom_date), Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Positions follow the order of R.array.job_filter_days; position 0 and any unmatched
        // value clear both request dates.
        when (estimateFilter.estimateDateSelectedPosition) {
            1 -> {
                // Today
                val calendar = Calendar.getInstance()
                val fromDate = DateUtils.formatIsoDate(calendar.time)
                val toDate = DateUtils.formatIsoDate(calendar.time)
                requestFilter.fromDate = fromDate
                requestFilter.toDate = toDate
            }
            2 -> {
                // This Week
                val fromCal = Calendar.getInstance()
                // With Sunday as the first day, setting DAY_OF_WEEK to 1 (SUNDAY) and to 7
                // (SATURDAY) gives that week's ends; on a Wednesday the 10th this yields Sunday
                // the 7th to Saturday the 13th.
                fromCal.firstDayOfWeek = Calendar.SUNDAY
                fromCal[Calendar.DAY_OF_WEEK] = 1
                val toCal = Calendar.getInstance()
                toCal.firstDayOfWeek = Calendar.SUNDAY
                toCal[Calendar.DAY_OF_WEEK] = 7
                val fromDate = DateUtils.formatIsoDate(fromCal.time)
                val toDate = DateUtils.formatIsoDate(toCal.time)
                requestFilter.fromDate = fromDate
                requestFilter.toDate = toDate
            }
            3 -> {
                // This Month
                val fromCal = Calendar.getInstance()
                // First and last day of the current month, found with getActualMinimum and
                // getActualMaximum; in February of a leap year that is the 1st to the 29th.
                fromCal.set(Calendar.DAY_OF_MONTH, fromCal.getActualMinimum(Calendar.DAY_OF_MONTH))
                val toCal = Calendar.getInstance()
                toCal.set(Calendar.DAY_OF_MONTH, toCal.getActualMaximum(Calendar.DAY_OF_MONTH))
                val fromDate = DateUtils.formatIsoDate(fromCal.time)
                val toDate = DateUtils.formatIsoDate(toCal.time)
                requestFilter.fromDate = fromDate
                requestFilter.toDate = toDate
            }
            4 -> {
                // Custom Date
                try {
                    val fromCal = Calendar.getInstance()
                    val toCal = Calendar.getInstance()

                    // The fields hold DateUtils.dateFormat text written by the picker; it is
                    // parsed back and reformatted as ISO. On a ParseException the request dates
                    // keep their earlier values.
                    fromCal.time = DateUtils.dateFormat.parse(binding.editFromDate.text.toString())
                    toCal.time = DateUtils.dateFormat.parse(binding.editToDate.text.toString())

                    val fromDate = DateUtils.formatIsoDate(fromCal.time)
                    val toDate = DateUtils.formatIsoDate(toCal.time)
                    requestFilter.fromDate = fromDate
                    requestFilter.toDate = toDate
                } catch (e: ParseException) {
                }
            }
            else -> {
                requestFilter.fromDate = null
                requestFilter.toDate = null
            }
        }

        // Whitespace-only input clears the keyword. Non-blank text is stored
        // untrimmed.
        if (binding.editSearchEstimate.text.toString().trim().isNotEmpty()) {
            estimateFilter.keyword = binding.editSearchEstimate.text.toString()
            requestFilter.keyword = binding.editSearchEstimate.text.toString()
        } else {
            estimateFilter.keyword = null
            requestFilter.keyword = null
        }

        // Store filters in ViewModel
        viewModel.filter = estimateFilter
        viewModel.request = requestFilter

        // Reload estimates from the first page
        viewModel.loadEstimates(1)
        dismiss()
    }

    private fun setupDayDropdown() {
        // Entries are read from resources here, so they follow the app's locale; their order sets
        // the positions that applyFilters switches on.
        dayOptions = resources.getStringArray(R.array.job_filter_days).clone()
        dayAdapter = ArrayAdapter(
            context!!,
            R.layout.dropdown_menu_popup_item,
            dayOptions
        )
        binding.dropdownDays.setAdapter(dayAdapter)
        binding.dropdownDays.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedDayIndex = position
                estimateFilter.estimateDateSelectedPosition = selectedDayIndex
                estimateFilter.estimateDateName = dayOptions[position]
                // Only the custom-date option (position 4) shows the from/to row; any other choice
                // hides it.
                if (position == 4) {
                    binding.layoutCustomDatePicker.visibility = View.VISIBLE
                } else {
                    binding.layoutCustomDatePicker.visibility = View.GONE
                }
                // Passing false to setText keeps the dropdown from filtering its list by the new
                // text.
                binding.dropdownDays.setText(dayOptions[selectedDayIndex], false)
            }
        }
    }

    private fun setupStatusDropdown() {
        statusOptions = resources.getStringArray(R.array.estimate_statuses).clone()
        // statusConstants has one fewer entry than statusOptions: the option at position i maps to
        // constant i - 1, so position 2 sends statusConstants[1].
        statusConstants = resources.getStringArray(R.array.estimate_status_constants).clone()
        
        statusAdapter = ArrayAdapter(
            context!!,
            R.layout.dropdown_menu_popup_item,
            statusOptions
        )
        binding.dropdownStatus.setAdapter(statusAdapter)
        binding.dropdownStatus.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedStatusIndex = position
                estimateFilter.statusSelectedPosition = selectedStatusIndex
                estimateFilter.statusName = statusOptions[position]
                binding.dropdownStatus.setText(statusOptions[selectedStatusIndex], false)
                // The first status entry has no constant and means "no status filter"
                if (selectedStatusIndex != 0) {
                    requestFilter.status = statusConstants[selectedStatusIndex - 1]
                } else {
                    requestFilter.status = null
                }
            }
        }

    }

    private val dateSetCallback =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val cal = Calendar.getInstance()
            // Calendar.set(year, month, day) through Kotlin's indexed setter; month is zero-based
            // as the picker gives it, and the time of day stays the current time.
            cal[year, month] = dayOfMonth
            if (pickingFromDate) {
                // The display-format date goes to the view and to estimateFilter; it is converted
                // to ISO only in applyFilters.
                val fromDate = DateUtils.dateFormat.format(cal.time)
                binding.editFromDate.setText(fromDate)
                estimateFilter.fromDate = fromDate
            } else {
                val toDate = DateUtils.dateFormat.format(cal.time)
                binding.editToDate.setText(toDate)
                estimateFilter.toDate = toDate
            }
        }

    /**
     * Declared after dateSetCallback so that property is already initialised when this one reads
     * it; onStart sets this field again and onStop clears it.
     */
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = dateSetCallback

    private fun setupClickListeners() {
        binding.editFromDate.setOnClickListener(this)
        binding.editToDate.setOnClickListener(this)
        binding.editCustomer.setOnClickListener(this)
        binding.buttonApply.setOnClickListener(this)
        binding.buttonReset.setOnClickListener(this)
        // The customer field's end icon clears the shown name, the request uid and the stored name
        // together.
        binding.inputLayoutCustomer.setEndIconOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.editCustomer.setText("")
                requestFilter.customer = null
                estimateFilter.customerName = null
            }
        })
        // Clearing the search resets both keyword copies, as applyFilters does for blank input.
        binding.inputLayoutSearchEstimate.setEndIconOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.editSearchEstimate.setText("")
                requestFilter.keyword = null
                estimateFilter.keyword = null
            }

        })
    }
}
