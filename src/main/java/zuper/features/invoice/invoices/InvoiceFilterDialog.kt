/*
 * Shows a bottom-sheet form for filtering invoices and hands the result to the activity-scoped
 * InvoicesViewModel, which then reloads invoices from page 1. Two objects travel together: filter
 * holds what the form displays (dropdown positions, labels, formatted dates, customer name,
 * estimate label), and searchParams holds the values sent with the query. onViewCreated wires the
 * listeners and dropdowns, then works on copies of the view model's pair. Dropdown clicks, date
 * picks, picker results and end-icon taps update those copies as they happen. Only applyFilters or
 * clearFilters writes them back, reloads and dismisses.
 */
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
import zuper.features.invoice.ViewIds
import zuper.libraries.data.customer.Customer2
import zuper.libraries.data.estimate.Estimate
import zuper.libraries.data.remote.estimate.EstimateFilter
import zuper.libraries.data.remote.invoice.InvoiceFilter
import zuper.libraries.data_room.util.DateUtils
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator

/**
 * Acts as its own click listener: every field and button registered in setupListeners is routed
 * through onClick by view id.
 */
class InvoiceFilterDialog : BaseBottomSheetDialog(), View.OnClickListener {


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var navigator: Navigator
    /**
     * Fetched with the activity as owner in onCreateView, so its sortOption and query outlive this
     * dialog and are shared with the screen that opened it.
     */
    private lateinit var viewModel: InvoicesViewModel
    private lateinit var binding: InvoiceFormBindingBase
    private lateinit var dayAdapter: ArrayAdapter<String>
    private lateinit var statusAdapter: ArrayAdapter<String>
    /**
     * Set by onClick just before the shared picker opens, so onDateSet knows which of the two date
     * inputs the picked day fills.
     */
    private var pickingFromDate = false
    private var dayOptions = emptyArray<String>()
    private var statusOptions = emptyArray<String>()
    /**
     * Indexed by status dropdown position minus one, because position 0 of statusOptions sends no
     * status at all.
     */
    private var statusConstants = emptyArray<String>()
    /**
     * Created on first use, when context is available, and reused for both date inputs. It opens
     * on the day it was first built.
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
    /**
     * Local working copies; the view model only sees them after applyFilters, so dismissing the
     * sheet any other way leaves the previous query in place.
     */
    private var filter: InvoiceFilterViewState = InvoiceFilterViewState()
    private var searchParams: InvoiceFilter = InvoiceFilter()
    /**
     * Nulled in onDestroy.
     */
    private var dateSetListener: DatePickerDialog.OnDateSetListener? =
        object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                val calendar = Calendar.getInstance()
                // Sets year, month and day together; month arrives zero-based from DatePicker, the
                // same base Calendar uses.
                calendar[year, month] = dayOfMonth
                // Only the display state and text field change here. searchParams gets the range
                // later, when applyFilters parses these text fields.
                if (pickingFromDate) {
                    val date = calendar.time
                    val formattedDate = DateUtils.dateFormat.format(date)
                    binding.discountInput.setText(formattedDate)
                    filter.fromDate = formattedDate
                } else {
                    val date = calendar.time
                    val formattedDate = DateUtils.dateFormat.format(date)
                    binding.taxInput.setText(formattedDate)
                    filter.toDate = formattedDate
                }
            }
        }

    /**
     * Resets the local pair and the view model's pair to empty objects, blanks every input, hides
     * both date inputs, then reloads page 1. sortOption becomes an empty state rather than null,
     * so the next onViewCreated takes the copy branch and binds defaults.
     */
    private fun clearFilters() {
        filter = InvoiceFilterViewState()
        searchParams = InvoiceFilter()
        viewModel.sortOption = InvoiceFilterViewState()
        viewModel.query = InvoiceFilter()
        binding.priceInput.setText(null)
        binding.discountInput.setText(null)
        binding.discountInput.visibility = View.GONE
        binding.taxInput.setText(null)
        binding.taxInput.visibility = View.GONE
        binding.customerDropdown.setText(null, false)
        binding.descriptionInput.setText(null)
        binding.quantityInput.setText(null)
        binding.currencyDropdown.setText(null, false)
        viewModel.loadInvoices(1)
        dismiss()
    }

    private fun applyFilters() {

        // Position 4 is the custom date range, which needs both dates.
        if (filter.invoiceDateSelectedPosition == 4) {
            if (TextUtils.isEmpty(filter.fromDate) || TextUtils.isEmpty(filter.toDate)) {
                Toast.makeText(
                    context,
                    resources.getString(R.string.date_range_field_required),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        // Turns the day position into an ISO from/to pair. For example, position 1 sends today as
        // both ends, so one calendar day is queried.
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
                // Both ends are taken from the current week, treated as running from Sunday to
                // Saturday whatever the default locale's first day of the week is.
                weekStartDay.firstDayOfWeek = Calendar.SUNDAY
                weekStartDay.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                val weekEndDay = Calendar.getInstance()
                weekEndDay.firstDayOfWeek = Calendar.SUNDAY
                // For example, on Wednesday the 10th the range runs from Sunday the 7th to
                // Saturday the 13th.
                weekEndDay.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
                val from = DateUtils.formatIsoDate(weekStartDay.time)
                val to = DateUtils.formatIsoDate(weekEndDay.time)
                searchParams.fromDate = from
                searchParams.toDate = to
            }
            // The month's own length is used: in a 30-day month the range is the 1st to the 30th,
            // and February ends on the 28th or 29th.
            3 -> {
                val monthStartDay = Calendar.getInstance()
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
            // The custom range reads the two text fields, not filter.fromDate and filter.toDate,
            // and converts them from the display format to ISO.
            4 -> try {
                val startDate = Calendar.getInstance()
                startDate.time = DateUtils.dateFormat.parse(binding.discountInput.text.toString())
                val endDate = Calendar.getInstance()
                endDate.time = DateUtils.dateFormat.parse(binding.taxInput.text.toString())
                val from = DateUtils.formatIsoDate(startDate.time)
                val to = DateUtils.formatIsoDate(endDate.time)
                searchParams.fromDate = from
                searchParams.toDate = to
            } catch (t: ParseException) {
            }
            else -> {
                // Position 0, or no choice, sends no date bounds.
                searchParams.fromDate = null
                searchParams.toDate = null
            }
        }
        // A blank entry clears the keyword.
        val tempDiscount = binding.priceInput.text.toString()
        // Whitespace-only input counts as blank, but a non-blank keyword is stored untrimmed.
        if (tempDiscount.trim().isNotEmpty()) {
            filter.keyword = tempDiscount
            searchParams.keyword = tempDiscount
        } else {
            filter.keyword = null
            searchParams.keyword = null
        }
        // Hands both objects to the view model before loading, so loadInvoices(1) runs with the
        // new query.
        viewModel.sortOption = filter
        viewModel.query = searchParams
        viewModel.loadInvoices(1)
        dismiss()
    }

    /**
     * Restores the form from filter. The date texts and the range container are filled only for
     * the custom range; other positions show just the dropdown label.
     */
    private fun bindFilter() {
        binding.priceInput.setText(filter.keyword)
        binding.descriptionInput.setText(filter.customerName)
        if (filter.invoiceDateSelectedPosition == 4) {
            binding.discountInput.setText(filter.fromDate)
            binding.taxInput.setText(filter.toDate)
            binding.itemsContainer.visibility = View.VISIBLE
        }
        binding.customerDropdown.setText(filter.invoiceDateName, false)
        binding.currencyDropdown.setText(filter.statusName, false)
        binding.quantityInput.setText(filter.estimateId)
    }

    /**
     * The position stored here is the value applyFilters switches on: 1 today, 2 this week, 3 this
     * month, 4 custom range.
     */
    private fun setupDayDropdown() {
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
                // Only the custom range shows the container holding the two date inputs.
                if (position == 4) {
                    binding.itemsContainer.visibility = View.VISIBLE
                } else {
                    binding.itemsContainer.visibility = View.GONE
                }
                binding.customerDropdown.setText(dayOptions[position], false)
            }
    }

    /**
     * Status choices go straight into searchParams on click, unlike dates, which are resolved in
     * applyFilters.
     */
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
                    // For example, picking position 2 sends statusConstants[1].
                    searchParams.status = statusConstants[position - 1]
                } else {
                    searchParams.status = null
                }
            }
    }

    /**
     * Each end icon clears both the visible text and the matching query value, so the cleared
     * field no longer limits the next search.
     */
    private fun setupListeners() {
        binding.discountInput.setOnClickListener(this)
        binding.taxInput.setOnClickListener(this)
        binding.descriptionInput.setOnClickListener(this)
        binding.quantityInput.setOnClickListener(this)
        binding.saveButton.setOnClickListener(this)
        binding.addButton.setOnClickListener(this)
        // Clearing the customer does not clear a chosen estimate.
        binding.descriptionLayout.setEndIconOnClickListener {
            binding.descriptionInput.setText("")
            searchParams.customer = null
            filter.customerName = null
        }
        binding.quantityLayout.setEndIconOnClickListener {
            binding.quantityInput.setText("")
            searchParams.selectedEstimate = null
            filter.estimateId = null
        }
        binding.priceLayout.setEndIconOnClickListener {
            binding.priceInput.setText("")
            searchParams.keyword = null
            filter.keyword= null
        }
    }

    override fun prepareDialog() {
        // Fills viewModelFactory and navigator, which onCreateView and onClick use.
        AndroidSupportInjection.inject(this);
    }

    // Request code 911 picks a customer, 912 picks an estimate.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result changes state only when it is RESULT_OK and carries a non-null item; any other
        // result leaves the form as it was.
        when (requestCode) {
            911 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val customer = data?.getParcelableExtra<Customer2>("CUSTOMER_ITEM")
                    if (customer != null) {
                        searchParams.customer = customer.uid
                        binding.descriptionInput.setText(customer.fullName)
                        filter.customerName = customer.fullName
                        // For example, with an estimate of customer A chosen, picking customer B
                        // clears the estimate. An estimate that has no customer is kept.
                        val previousEstimate = searchParams.selectedEstimate
                        if (previousEstimate != null
                            && previousEstimate.customer != null
                        ) {
                            // A chosen estimate is dropped when it belongs to another customer.
                            val isSameCustomer =
                                previousEstimate.customer!!.customerUid == customer.uid
                            if (!isSameCustomer) {
                                searchParams.selectedEstimate = null
                                filter.estimateId = null
                                binding.quantityInput.setText(null)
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
                        // The label gets a "#" prefix, so estimateNo 42 is shown as "#42".
                        // bindFilter puts this same text back into quantityInput.
                        filter.estimateId = "#" + estimate.estimateNo
                        binding.quantityInput.setText(filter.estimateId)
                    }
                }
            }
        }
        // Unmatched request codes fall through to the base handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                // Both date inputs open the same picker; only pickingFromDate differs.
                ViewIds.discountInputId -> {
                    pickingFromDate = true
                    datePickerDialog.show()
                }
                ViewIds.taxInputId -> {
                    pickingFromDate = false
                    datePickerDialog.show()
                }
                ViewIds.descriptionInputId -> {
                    startActivityForResult(
                        navigator.createIntent(NavigationKey.CustomerPickerKey()),
                        911
                    )
                }
                ViewIds.saveButtonId -> {
                    applyFilters()
                }
                ViewIds.addButtonId -> {
                    clearFilters()
                }
                ViewIds.quantityInputId -> {
                    // With a customer chosen, the estimate picker receives an EstimateFilter for
                    // that customer. Otherwise it opens with no filter.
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
        // Inflated here but wired in onViewCreated, which needs binding and viewModel both set.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_filter, container, false)
        viewModel = ViewModelProvider(
            activity!!,
            viewModelFactory
        ).get(InvoicesViewModel::class.java)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        dateSetListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupDayDropdown()
        setupStatusDropdown()
        // Copies are taken so edits stay off the view model's objects until applyFilters. With no
        // saved state, an empty state is stored instead and the defaults stay on the form.
        if (viewModel.sortOption != null) {
            filter = viewModel.sortOption!!.copy()
            searchParams = viewModel.query.copy()
            bindFilter()
        } else {
            viewModel.sortOption = InvoiceFilterViewState()
        }
        // With no day chosen (position 0 or below), the first day label is shown. Likewise, a
        // blank status name shows the first status label, the one that sends no status.
        if (filter.invoiceDateSelectedPosition <= 0) {
            binding.customerDropdown.setText(dayOptions[0], false)
        }
        if (filter.statusName.isNullOrBlank()) {
            binding.currencyDropdown.setText(statusOptions[0], false)
        }
    }
}
