package zuper.features.invoice.invoices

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
import android.widget.DatePicker
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import java.text.ParseException
import java.util.Calendar
import javax.inject.Inject
import zuper.features.invoice.R
import zuper.features.invoice.binding.InvoiceFormBindingBase
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.data.customer.Customer
import zuper.libraries.data.estimate.Estimate
import zuper.libraries.data.remote.estimate.EstimateFilter
import zuper.libraries.data.remote.invoice.InvoiceFilter
import zuper.libraries.data_room.util.DateUtils
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator

class InvoiceFilterDialog : BaseBottomSheetDialog(), View.OnClickListener {


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var navigator: Navigator
    private lateinit var viewModel: InvoicesViewModel
    private lateinit var binding: InvoiceFormBindingBase
    private lateinit var dayAdapter: ArrayAdapter<String>
    private lateinit var statusAdapter: ArrayAdapter<String>
    private var pickingFromDate = false
    private var dayOptions = emptyArray<String>()
    private var statusOptions = emptyArray<String>()
    private var statusConstants = emptyArray<String>()
    /**
     * Built once, the first time a date field is tapped, and opened on today's date. Both date
     * fields share it, and pickingFromDate decides which one gets the result.
     */
    private val datePickerDialog: DatePickerDialog by lazy {
        val calendar = Calendar.getInstance()
        return@lazy DatePickerDialog(
            context!!,
            dateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }
    private var filter: InvoiceFilterViewState = InvoiceFilterViewState()
    private var searchParams: InvoiceFilter = InvoiceFilter()
    /**
     * Nulled in onStop.
     */
    private var dateSetListener: DatePickerDialog.OnDateSetListener? =
        object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                val calendar = Calendar.getInstance()
                // This is Calendar.set(year, month, date). The month is zero-based as DatePicker
                // gives it, and the time of day stays the current time.
                calendar[year, month] = dayOfMonth
                if (pickingFromDate) {
                    val date = calendar.time
                    val formattedDate = DateUtils.dateFormat.format(date)
                    binding.editFromDate.setText(formattedDate)
                    filter.fromDate = formattedDate
                } else {
                    val date = calendar.time
                    val formattedDate = DateUtils.dateFormat.format(date)
                    binding.editToDate.setText(formattedDate)
                    filter.toDate = formattedDate
                }
            }
        }

    /**
     * Unlike applyFilters, this does no validation. It resets the local state and the view model,
     * reloads, and closes.
     */
    private fun clearFilters() {
        filter = InvoiceFilterViewState()
        searchParams = InvoiceFilter()
        viewModel.sortOption = InvoiceFilterViewState()
        viewModel.query = InvoiceFilter()
        binding.editSearchInvoice.setText(null)
        binding.editFromDate.setText(null)
        binding.editFromDate.visibility = View.GONE
        binding.editToDate.setText(null)
        binding.editToDate.visibility = View.GONE
        binding.customerDropdown.setText(null, false)
        binding.editCustomer.setText(null)
        binding.editEstimate.setText(null)
        binding.currencyDropdown.setText(null, false)
        viewModel.loadInvoices(1)
        dismiss()
    }

    private fun applyFilters() {

        // Position 4 is the custom date range, which needs both dates.
        if (filter.invoiceDateSelectedPosition == 4) {
            // isEmpty is true for both null and "".
            if (TextUtils.isEmpty(filter.fromDate) || TextUtils.isEmpty(filter.toDate)) {
                Toast.makeText(
                    context,
                    resources.getString(R.string.date_range_field_required),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        // Each position is an index into R.array.job_filter_days: 1 is today, 2 this week, 3 this
        // month, 4 a custom range, and anything else clears both dates. Reordering that array
        // changes which range is sent.
        when (filter.invoiceDateSelectedPosition) {
            1 -> {
                val today = Calendar.getInstance()
                val from = DateUtils.formatIsoDate(today.time)
                val to = DateUtils.formatIsoDate(today.time)
                searchParams.fromDate = from
                searchParams.toDate = to
            }
            2 -> {
                val weekStartDay = Calendar.getInstance()
                // Both ends are taken from the current week as Calendar resolves DAY_OF_WEEK for
                // the default locale, running from Sunday to Saturday.
                weekStartDay.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                val weekEndDay = Calendar.getInstance()
                weekEndDay.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
                val from = DateUtils.formatIsoDate(weekStartDay.time)
                val to = DateUtils.formatIsoDate(weekEndDay.time)
                searchParams.fromDate = from
                searchParams.toDate = to
            }
            3 -> {
                val monthStartDay = Calendar.getInstance()
                // The actual minimum is always 1. The actual maximum depends on the month, for
                // example 29 for February in a leap year and 30 for April.
                monthStartDay[
                    Calendar.DAY_OF_MONTH] = monthStartDay.getActualMinimum(Calendar.DAY_OF_MONTH)
                val monthEndDay = Calendar.getInstance()
                monthEndDay[
                    Calendar.DAY_OF_MONTH] = monthEndDay.getActualMaximum(Calendar.DAY_OF_MONTH)
                val from = DateUtils.formatIsoDate(monthStartDay.time)
                val to = DateUtils.formatIsoDate(monthEndDay.time)
                searchParams.fromDate = from
                searchParams.toDate = to
            }
            // If either text field fails to parse, the exception is swallowed and searchParams
            // keeps whatever dates it held before.
            4 -> try {
                val startDate = Calendar.getInstance()
                // Reads the text fields, not filter.fromDate and filter.toDate. onDateSet always
                // writes both, so they hold the same string.
                startDate.time = DateUtils.dateFormat.parse(binding.editFromDate.text.toString())
                val endDate = Calendar.getInstance()
                endDate.time = DateUtils.dateFormat.parse(binding.editToDate.text.toString())
                val from = DateUtils.formatIsoDate(startDate.time)
                val to = DateUtils.formatIsoDate(endDate.time)
                searchParams.fromDate = from
                searchParams.toDate = to
            } catch (t: ParseException) {
            }
            else -> {
                searchParams.fromDate = null
                searchParams.toDate = null
            }
        }
        // A blank entry leaves any earlier keyword in place. Only the priceLayout end icon or
        // clearFilters removes it.
        val tempDiscount = binding.editSearchInvoice.text.toString()
        if (tempDiscount.trim().isNotEmpty()) {
            filter.keyword = tempDiscount
            searchParams.keyword = tempDiscount
        }
        // The view model keeps both the display state and the request so that bindFilter can
        // restore them when the dialog reopens.
        viewModel.sortOption = filter
        viewModel.query = searchParams
        viewModel.loadInvoices(1)
        dismiss()
    }

    private fun bindFilter() {
        binding.editSearchInvoice.setText(filter.keyword)
        binding.editCustomer.setText(filter.customerName)
        // The date fields are only refilled for the custom range. Preset ranges are recomputed
        // from today on each apply.
        if (filter.invoiceDateSelectedPosition == 4) {
            binding.editFromDate.setText(filter.fromDate)
            binding.editToDate.setText(filter.toDate)
            binding.layoutCustomDatePicker.visibility = View.VISIBLE
        }
        binding.customerDropdown.setText(filter.invoiceDateName, false)
        binding.currencyDropdown.setText(filter.statusName, false)
        binding.editEstimate.setText(filter.estimateId)
    }

    private fun setupDayDropdown() {
        // The spread makes a copy of the resource array, and item clicks index into it.
        dayOptions = arrayOf(*resources.getStringArray(R.array.job_filter_days))
        dayAdapter =
            ArrayAdapter(
                context!!,
                R.layout.dropdown_menu_popup_item,
                dayOptions
            )
        binding.customerDropdown.setAdapter(dayAdapter)
        binding.customerDropdown.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                filter.invoiceDateSelectedPosition = position
                filter.invoiceDateName = dayOptions[position]
                // Only position 4 shows the custom date fields.
                if (position == 4) {
                    binding.layoutCustomDatePicker.visibility = View.VISIBLE
                } else {
                    binding.layoutCustomDatePicker.visibility = View.GONE
                }
                binding.customerDropdown.setText(dayOptions[position], false)
            }
    }

    private fun setupStatusDropdown() {
        statusConstants =
            arrayOf(*resources.getStringArray(R.array.invoice_status_constants))
        statusOptions = arrayOf(*resources.getStringArray(R.array.invoice_statuses))
        statusAdapter =
            ArrayAdapter(
                context!!,
                R.layout.dropdown_menu_popup_item,
                statusOptions
            )
        binding.currencyDropdown.setAdapter(statusAdapter)
        binding.currencyDropdown.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                filter.statusSelectedPosition = position
                filter.statusName = statusOptions[position]
                binding.currencyDropdown.setText(statusOptions[position], false)
                // The first status option means "all", so constants are offset by one.
                if (position != 0) {
                    searchParams.status = statusConstants[position - 1]
                } else {
                    searchParams.status = null
                }
            }
    }

    private fun setupListeners() {
        binding.editFromDate.setOnClickListener(this)
        binding.editToDate.setOnClickListener(this)
        binding.editCustomer.setOnClickListener(this)
        binding.editEstimate.setOnClickListener(this)
        binding.saveButton.setOnClickListener(this)
        binding.addButton.setOnClickListener(this)
        binding.descriptionLayout.setEndIconOnClickListener {
            binding.editCustomer.setText("")
            searchParams.customer = null
            filter.customerName = null
        }
        binding.quantityLayout.setEndIconOnClickListener {
            binding.editEstimate.setText("")
            searchParams.selectedEstimate = null
            filter.estimateId = null
        }
        binding.priceLayout.setEndIconOnClickListener {
            binding.editSearchInvoice.setText("")
            searchParams.keyword = null
            filter.keyword= null
        }
    }

    override fun prepareDialog() {
        // Must run before onCreateView, which reads viewModelFactory.
        AndroidSupportInjection.inject(this);
    }

    // Request code 911 picks a customer, 912 picks an estimate.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            911 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val customer = data?.getParcelableExtra<Customer>("CUSTOMER_ITEM")
                    if (customer != null) {
                        searchParams.customer = customer.uid
                        binding.editCustomer.setText(customer.fullName)
                        filter.customerName = customer.fullName
                        val previousEstimate = searchParams.selectedEstimate
                        // Estimates with no customer are kept whichever customer is picked.
                        if (previousEstimate != null
                            && previousEstimate.customer != null
                        ) {
                            // A chosen estimate is dropped when it belongs to another customer.
                            val isSameCustomer =
                                previousEstimate.customer!!.customerUid == customer.uid
                            if (!isSameCustomer) {
                                searchParams.selectedEstimate = null
                                filter.estimateId = null
                                binding.editEstimate.setText(null)
                            }
                        }
                    }
                }
            }
            912 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val estimate = data?.getParcelableExtra<Estimate>("ESTIMATE_ITEM")
                    if (estimate != null) {
                        searchParams.selectedEstimate = estimate
                        // The "#" prefix is only for display. The request carries the Estimate
                        // object itself.
                        filter.estimateId = "#" + estimate.estimateNo
                        binding.editEstimate.setText(filter.estimateId)
                    }
                }
            }
        }
        // Called after the request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.edit_from_date -> {
                    pickingFromDate = true
                    datePickerDialog.show()
                }
                R.id.edit_to_date -> {
                    pickingFromDate = false
                    datePickerDialog.show()
                }
                R.id.edit_customer -> {
                    startActivityForResult(
                        navigator.createIntent(NavigationKey.ReviewKey()),
                        911
                    )
                }
                R.id.save_button -> {
                    applyFilters()
                }
                R.id.add_button -> {
                    clearFilters()
                }
                R.id.edit_estimate -> {
                    // When a customer is set, the estimate picker is limited to that customer's
                    // estimates.
                    if (searchParams.customer != null) {
                        startActivityForResult(
                            navigator.createIntent(
                                NavigationKey.DeviceKey(
                                    EstimateFilter(
                                        customer = searchParams.customer
                                    )
                                )
                            ),
                            912
                        )
                    } else {
                        startActivityForResult(
                            navigator.createIntent(
                                NavigationKey.DeviceKey()
                            ),
                            912
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view model comes from the activity, not this dialog, so its state outlives each
        // dismissal.
        binding = DataBindingUtil.inflate(inflater, R.layout.invoice_filter, container, false)
        viewModel = ViewModelProvider(
            activity!!,
            viewModelFactory
        ).get(InvoicesViewModel::class.java)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        dateSetListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupDayDropdown()
        setupStatusDropdown()
        // The view model is scoped to the activity, so a filter saved earlier is still there the
        // next time this dialog opens and is restored here.
        if (viewModel.sortOption != null) {
            filter = viewModel.sortOption!!
            searchParams = viewModel.query
            bindFilter()
        } else {
            viewModel.sortOption = InvoiceFilterViewState()
        }
        // Without a chosen range or status, the first option of each list is shown as the label.
        if (filter.invoiceDateSelectedPosition <= 0) {
            binding.customerDropdown.setText(dayOptions[0], false)
        }
        if (filter.statusName.isNullOrBlank()) {
            binding.currencyDropdown.setText(statusOptions[0], false)
        }
    }
}
