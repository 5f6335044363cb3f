/*
 * Creates a new invoice, edits an existing one, or turns an estimate into an invoice, depending on
 * the intent action ("NEW_INVOICE", "EDIT_INVOICE" or "CONVERT_TO_INVOICE"). The action decides
 * how setupToolbar prefills and locks fields and which load loadInitialData asks the view model
 * for. Picker screens are started with startActivityForResult, and their results come back through
 * onActivityResult, keyed by request code, to update view-model ids and the data binding.
 * View-model LiveData supplies templates, payment terms, taxes, custom fields and loaded details.
 * The activity itself holds the line items and applied taxes, and updateTotals recomputes the
 * totals card whenever either changes. validateAndSave checks the fields, asks for confirmation
 * and hands everything to the view model, whose saveState closes the screen.
 */
package zuper.features.invoice.newinvoice

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.miririo.dialogs.LoadingDialog
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.callback.FormListener
import com.miririo.util.multipageformadapter.item.FormItem
import com.miririo.util.multipageformadapter.item.FieldValidationType
import java.text.ParseException
import java.util.Calendar
import javax.inject.Inject
import zuper.features.estimate_invoice_common.binding.TaxItemBinding
import zuper.features.estimate_invoice_common.lineitem.AddEstimateItemActivity
import zuper.features.estimate_invoice_common.lineitem.LineItemListAdapter
import zuper.features.estimate_invoice_common.lineitem.LineItemListener
import zuper.features.estimate_invoice_common.lineitem.SelectedEstimateItem
import zuper.features.estimate_invoice_common.lineitem.toSelectedEstimateItem
import zuper.features.invoice.InvoiceLayouts
import zuper.features.invoice.InvoiceStrings
import zuper.features.invoice.ViewIds
import zuper.features.invoice.binding.ActivityNewInvoiceBinding
import zuper.features.invoice.invoicedetail.InvoiceDetailActivity
import zuper.features.shared.customfield.CustomFieldHelper
import zuper.features.shared.customfield.getCustomFieldRequests
import zuper.features.shared.formitem.textanswer.AnswerListener
import zuper.features.shared.formitem.textanswer.AnswerItem as CustomerFormItem
import zuper.features.shared.formitem.dateanswer.AnswerItem as InvoiceFormItem
import zuper.features.shared.form.text.FormItemClickListener
import zuper.features.shared.form.text.TextAnswerItem as JobFormItem
import zuper.features.shared.formitem.numberanswer.AnswerItem as EstimateFormItem
import zuper.libraries.core.ColorRes
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.customer.Customer
import zuper.libraries.data.customer.Customer2
import zuper.libraries.data.customfield.FormField
import zuper.libraries.data.estimate.Estimate
import zuper.libraries.data.estimate.EstimateDetail
import zuper.libraries.data.estimate.EstimateInvoiceCustomer
import zuper.libraries.data.estimate.EstimateInvoiceJob
import zuper.libraries.data.estimate.EstimateInvoiceTax
import zuper.libraries.data.estimate.EstimateInvoiceTemplate
import zuper.libraries.data.estimate.EstimateStatus
import zuper.libraries.data.estimate.toEstimateInvoiceCustomer
import zuper.libraries.data.estimate.toEstimateInvoiceJob
import zuper.libraries.data.estimate.toTax
import zuper.libraries.data.invoice.Invoice
import zuper.libraries.data.invoice.InvoiceDetail
import zuper.libraries.data.invoice.InvoicePaymentTerm
import zuper.libraries.data.activity.Job
import zuper.libraries.data.activity.WorkOrderFilter
import zuper.libraries.data.tax.Tax
import zuper.libraries.data.remote.customfield.CustomFieldRequest
import zuper.libraries.data.remote.customfield.toCustomFieldRequest
import zuper.libraries.data.remote.estimate.EstimateFilter
import zuper.libraries.data.resource2.Resource as Resource2
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.MessageDisplayer
import zuper.libraries.utils.NumberFormats

/**
 * One onClick handles every plain view and every tag chip close icon. The form-item and answer
 * listener interfaces receive custom-field lookup clicks, because setupOtherDetailsList registers
 * this activity with CustomFieldHelper.registerCallbacks.
 */
class NewInvoiceActivity : BaseActivity(InvoiceLayouts.activityNewInvoice), View.OnClickListener,
    FormItemClickListener, AnswerListener, zuper.features.shared.formitem.numberanswer.AnswerListener,
    zuper.features.shared.formitem.dateanswer.AnswerListener {

    /**
     * Read in onCreate right after super.onCreate, so injection must already have happened by
     * then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Supplies the default invoice remarks. They prefill new invoices and override an estimate's
     * own remarks in applyEstimateDetail.
     */
    @Inject
    lateinit var configManager: ConfigManager

    /**
     * Builds the intents for the customer, job, estimate and document picker screens from
     * NavigationKey values.
     */
    @Inject
    lateinit var navigator: Navigator

    private val binding by viewBinding(ActivityNewInvoiceBinding::bind)

    /**
     * Created in setupToolbar. Anything that touches it earlier, such as updateTotals or
     * addJobProducts, throws UninitializedPropertyAccessException, which is why onCreate calls
     * setupToolbar before it starts the observers or the load.
     */
    private lateinit var lineItemsAdapter: LineItemListAdapter

    private lateinit var viewModel: NewInvoiceViewModel

    /**
     * Defaults to true when the extra is absent, and only createEditInvoiceIntent sets it. When
     * false, edit mode locks the job field, and the estimate picker always filters by the current
     * job.
     */
    private val canEditJob: Boolean by lazy {
        intent.getBooleanExtra("CAN_EDIT_JOB", true)
    }

    /**
     * Only builds and attaches the visible row. The caller must also add the tax to appliedTaxes,
     * because updateTotals reads that list and not the rows. The row's remove icon undoes both the
     * row and the list entry.
     */
    private fun addTaxRow(tax: Tax) {
        val view: View = binding.root
        val taxBinding: TaxItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(view.context),
            InvoiceLayouts.itemTax,
            binding.layoutTaxes,
            false
        )
        taxBinding.taxNameText.text = tax.name
        taxBinding.taxRateText.text = tax.rate.toString() + "%"
        taxBinding.taxIcon.setOnClickListener {
            // Find and remove from appliedTaxes by id
            val index = appliedTaxes.indexOfFirst { it.uid == tax.uid }
            // If the uid is no longer applied, the row stays. The button is still shown and the
            // totals are still recomputed.
            if (index >= 0) {
                (taxBinding.root.parent as? ViewGroup)?.removeView(taxBinding.root)
                appliedTaxes.removeAt(index)
            }
            // Show the button to add more taxes
            binding.textAddAllTaxes.visibility = View.VISIBLE
            updateTotals()
        }
        val layout = binding.layoutTaxes

        // Add the tax row view to the layout
        layout.addView(taxBinding.root)
    }

    /**
     * Appends without clearing first, so a caller that wants to replace the lines must clear the
     * adapter itself. A job with null or empty products leaves the list and the totals card
     * untouched.
     */
    private fun addJobProducts(jobDetail: Job) {
        if (!jobDetail.products.isNullOrEmpty()) {
            for (product in jobDetail.products) {
                lineItemsAdapter.addItem(product.toSelectedEstimateItem())
            }
            updateTotals()
            binding.cardTotal.visibility = View.VISIBLE
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure: customer, invoice date, due
     * date, due date not earlier than invoice date, template, payment term, custom-field form, and
     * then at least one line item. Only after all of them pass is the confirmation dialog shown.
     */
    private fun validateAndSave() {
        if (viewModel.customerId == null) {
            binding.inputCustomer.error = getString(InvoiceStrings.errorSelectCustomer)
            // This check scrolls the whole view to the top, while the later checks ask the scroll
            // view to bring the failing field into view.
            binding.layoutScroll.fullScroll(View.FOCUS_UP)
            return
        } else {
            AppUtils.clearInputError(binding.inputCustomer)
        }
        if (viewModel.invoiceDate.isNullOrEmpty()) {
            binding.inputInvoiceDate.error = ("Please provide Invoice Date")
            binding.layoutScroll.requestChildFocus(binding.inputInvoiceDate, binding.inputInvoiceDate)
            return
        } else {
            AppUtils.clearInputError(binding.inputInvoiceDate)
        }

        if (viewModel.dueDate.isNullOrEmpty()) {
            binding.inputDueDate.error = ("Please provide Due Date")
            binding.layoutScroll.requestChildFocus(binding.inputDueDate, binding.inputDueDate)
            return
        } else {
            AppUtils.clearInputError(binding.inputDueDate)
        }

        // The due date must not be before the invoice date
        val invoiceDate = DateUtils2.isoDateFormat.parse(viewModel.invoiceDate)

        // Both values are ISO strings held by the view model, and parse throws ParseException if
        // either is not in that format. The check fails only when the due date is strictly
        // earlier. A due date one day before the invoice date fails, and the same day passes.
        if (DateUtils2.isoDateFormat.parse(viewModel.dueDate).compareTo(invoiceDate) < 0) {
            binding.inputDueDate.error = ("Please update due date")
            binding.layoutScroll.requestChildFocus(binding.inputDueDate, binding.inputDueDate)
            val view: View = binding.root
            val snack = Snackbar.make(
                view,
                "Due date should be greater than invoice date",
                Snackbar.LENGTH_LONG
            )
            if (StatusType.DEFAULT == StatusType.ERROR) {
                snack.setBackgroundTint(view.resources.getColor(ColorRes.errorBackground))
                snack.setActionTextColor(view.resources.getColor(ColorRes.errorForeground))
            }
            // The snackbar's text view may show up to five lines, so the message is not cut off at
            // the default line count.
            val snackbarView = snack.view
            val textView =
                snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
            if (textView != null) {
                textView.maxLines = 5
            }
            snack.show()
            return
        }

        if (viewModel.templateId.isNullOrEmpty()) {
            binding.inputInvoiceTemplate.error = ("Please select a template")
            binding.layoutScroll.requestChildFocus(binding.inputInvoiceTemplate, binding.inputInvoiceTemplate)
            return
        } else {
            AppUtils.clearInputError(binding.inputInvoiceTemplate)
        }

        if (viewModel.paymentTermId.isNullOrEmpty()) {
            binding.inputInvoicePaymentTerm.error = ("Please select a payment term")
            binding.layoutScroll.requestChildFocus(binding.inputInvoicePaymentTerm, binding.inputInvoicePaymentTerm)
            return
        } else {
            AppUtils.clearInputError(binding.inputInvoicePaymentTerm)
        }

        // multiPageAdapter is null when no custom fields were ever loaded, and then this check is
        // skipped. An invalid form stops the save here without showing a snackbar.
        val formAdapter = multiPageAdapter
        if (formAdapter != null && !formAdapter.isFormValid()) return

        // With no line items, only a snackbar is shown. No dialog appears and nothing is sent.
        if (lineItemsAdapter.getItems().size == 0) {
            val view: View = binding.root
            val snack = Snackbar.make(
                view,
                "No line items selected to create an Invoice",
                Snackbar.LENGTH_LONG
            )
            if (StatusType.DEFAULT == StatusType.ERROR) {
                snack.setBackgroundTint(view.resources.getColor(ColorRes.errorBackground))
                snack.setActionTextColor(view.resources.getColor(ColorRes.errorForeground))
            }
            val snackbarView = snack.view
            val textView =
                snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
            if (textView != null) {
                textView.maxLines = 5
            }
            snack.show()
        } else {
            // The requests come from three sources: the answers in the custom-field form, the view
            // model's estimate custom fields, and, in edit mode only, the invoice's existing
            // custom fields.
            val customFieldRequests: ArrayList<CustomFieldRequest> = ArrayList()

            val otherDetailsAdapter = multiPageAdapter
            if (otherDetailsAdapter != null) {
                customFieldRequests.addAll(otherDetailsAdapter.getCustomFieldRequests(viewModel.customFieldDefinitions))
            }

            for (field in viewModel.estimateCustomFields) {
                customFieldRequests.add(field.toCustomFieldRequest())
            }

            if (intent.action == "EDIT_INVOICE") {
                for (option in viewModel.invoiceCustomFields) {
                    customFieldRequests.add(option.toCustomFieldRequest())
                }
            }

            // A null or unknown action gets the same title and message as a new invoice.
            val title: String = when (intent.action) {
                "EDIT_INVOICE" -> getString(InvoiceStrings.updateInvoiceTitle)
                "NEW_INVOICE" -> getString(InvoiceStrings.saveAsDraft)
                "CONVERT_TO_INVOICE" -> getString(InvoiceStrings.saveAsDraft)
                else -> getString(InvoiceStrings.saveAsDraft)
            }

            val message: String = when (intent.action) {
                "EDIT_INVOICE" -> getString(InvoiceStrings.updateConfirmMessage)
                "NEW_INVOICE" -> getString(InvoiceStrings.createConfirmMessage)
                "CONVERT_TO_INVOICE" -> getString(InvoiceStrings.createConfirmMessage)
                else -> getString(InvoiceStrings.createConfirmMessage)
            }

            // The confirm button passes the remarks, the adapter's items, the custom-field
            // requests and appliedTaxes to the view model. The outcome arrives later through the
            // saveState observer and is not returned here. The edit branch needs invoiceId, which
            // loadInitialData or the restored state sets.
            MaterialAlertDialogBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(
                    InvoiceStrings.confirm
                ) { dialog: DialogInterface, _: Int ->
                    when (intent.action) {
                        "CONVERT_TO_INVOICE" -> viewModel.createInvoice(
                            binding.editRemarks.text.toString(),
                            lineItemsAdapter.getItems(),
                            customFieldRequests,
                            appliedTaxes
                        )

                        "EDIT_INVOICE" -> viewModel.updateInvoice(
                            invoiceId!!,
                            binding.editRemarks.text.toString(),
                            lineItemsAdapter.getItems(),
                            customFieldRequests,
                            appliedTaxes
                        )

                        "NEW_INVOICE" -> viewModel.createInvoice(
                            binding.editRemarks.text.toString(),
                            lineItemsAdapter.getItems(),
                            customFieldRequests,
                            appliedTaxes
                        )

                        else -> {}
                    }
                    dialog.dismiss()
                }
                .setNegativeButton(
                    InvoiceStrings.cancel
                ) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
                .show()
        }
    }

    /**
     * Runs on a fresh start and from onClicked. The ids taken from the extras are kept in fields
     * so that onSaveInstanceState can save them. If the required extra for convert or edit is
     * missing, the !! throws.
     */
    private fun loadInitialData() {
        when (intent.action) {
            "CONVERT_TO_INVOICE" -> {
                estimateId = intent.getStringExtra("ESTIMATE_ID")
                viewModel.loadEstimateToConvert(estimateId!!)
            }

            "EDIT_INVOICE" -> {
                invoiceId = intent.getStringExtra("INVOICE_ID")
                viewModel.loadInvoice(invoiceId!!)
            }

            "NEW_INVOICE" -> {
                viewModel.loadFormData()
            }

            else -> {}
        }
    }

    /**
     * Each of these three holds the custom-field form position awaiting a lookup result. Each is
     * -1 until the matching lookup click sets it, and each is read back in onActivityResult (1235,
     * 1234, 1236).
     */
    private var customerPosition = -1
    private var jobPosition = -1
    private var estimatePosition = -1
    /**
     * Besides the toolbar, this sets the date-picker defaults to today, applies the per-action
     * title, locks and prefill, builds the line-item list, and adds products from a JOB_DETAIL
     * extra. It needs viewModel to exist already.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        val supportActionBar = supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Taken from today, which is captured when the activity instance is created.
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects.
        year = today[Calendar.YEAR]
        month = today[Calendar.MONTH]
        day = today[Calendar.DAY_OF_MONTH]

        when (intent.action) {
            "CONVERT_TO_INVOICE" -> {
                supportActionBar?.title = getString(InvoiceStrings.newInvoice)
                binding.cardTotal.visibility = View.VISIBLE
            }

            "EDIT_INVOICE" -> {
                supportActionBar?.title = getString(InvoiceStrings.editInvoice)
                binding.buttonCreate.text = getString(InvoiceStrings.update)
                // In edit mode the customer is always locked. The job is locked as well only when
                // CAN_EDIT_JOB is false.
                binding.editCustomer.isEnabled = false
                if (!canEditJob) {
                    binding.editCustomer.isEnabled = false
                    binding.editJob.isEnabled = false
                }
                binding.cardTotal.visibility = View.VISIBLE
            }

            "NEW_INVOICE" -> {
                supportActionBar?.title = getString(InvoiceStrings.newInvoice)
                // Uses the configured default remarks, or an empty string when the configuration,
                // its invoice section or the remarks are missing.
                binding.editRemarks.setText(
                    configManager.companyConfiguration?.invoice?.defaultRemarks ?: ""
                )
                // A JOB_DETAIL extra takes precedence over CUSTOMER_DETAIL. A job fills in and
                // locks both customer and job. A customer fills in and locks only the customer, so
                // the job can still be picked.
                val jobDetail = intent.getParcelableExtra<Job>("JOB_DETAIL")
                if (jobDetail != null) {
                    viewModel.customerId = jobDetail.customer.uid
                    binding.customerSummary = jobDetail.customer.toEstimateInvoiceCustomer()
                    binding.editCustomer.setText(jobDetail.customer.fullName)
                    binding.groupJobDetails.visibility = View.VISIBLE
                    viewModel.jobId = jobDetail.jobUid
                    binding.jobSummary = jobDetail.toEstimateInvoiceJob()
                    // The job field text is "#" + work order number + space + title, for example
                    // "#42 Boiler service" for work order 42.
                    binding.editJob.setText("#" + jobDetail.workOrderNumber + " " + jobDetail.title)
                    binding.editCustomer.isEnabled = false
                    binding.editJob.isEnabled = false
                    binding.groupEstimateDetails.visibility = View.VISIBLE
                } else {
                    val customerDetail = intent.getParcelableExtra<Customer>("CUSTOMER_DETAIL")
                    if (customerDetail != null) {
                        viewModel.customerId = customerDetail.customerUid
                        binding.customerSummary = customerDetail.toEstimateInvoiceCustomer()
                        binding.editCustomer.setText(customerDetail.fullName)
                        binding.groupJobDetails.visibility = View.VISIBLE
                        binding.editCustomer.isEnabled = false
                        binding.groupEstimateDetails.visibility = View.VISIBLE
                    }
                }
            }

            else -> {
                supportActionBar?.title = getString(InvoiceStrings.newInvoice)
            }
        }
        val currency: String = preferencesHelper.companyCurrency
        val listener: LineItemListener = object : LineItemListener {
            override fun onEditItem(position: Int) {
                val adapter = lineItemsAdapter
                // The row position is remembered so that the 915 result replaces this exact row in
                // onActivityResult.
                editingLineItemIndex = position
                startActivityForResult(
                    AddEstimateItemActivity.createEditIntent(
                        this@NewInvoiceActivity,
                        adapter.getItems()[position]
                    ),
                    915
                )
            }

            // Removing the last row hides the totals card. Totals are recomputed in every case, so
            // tax amounts follow the new subtotal.
            override fun onDeleteItem(position: Int) {
                val adapter = lineItemsAdapter
                adapter.removeItem(position)
                if (adapter.getItems().isEmpty()) {
                    binding.cardTotal.visibility = View.GONE
                }
                updateTotals()
            }
        }
        lineItemsAdapter = LineItemListAdapter(
            currency,
            listener
        )
        val sectionLineItemListManager: RecyclerView.LayoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // With nested scrolling off, the list moves with the enclosing layoutScroll instead of
        // scrolling on its own.
        binding.recyclerLineItems.isNestedScrollingEnabled = false
        binding.recyclerLineItems.layoutManager = sectionLineItemListManager
        binding.recyclerLineItems.adapter = lineItemsAdapter
        // This reads the same extra as the NEW_INVOICE branch, but the products can only be added
        // here, once lineItemsAdapter exists.
        val jobDetail = intent.getParcelableExtra<Job>("JOB_DETAIL")
        if (jobDetail != null) {
            addJobProducts(jobDetail)
        }
    }

    /**
     * Holds the most recently inflated tag chip. Each new chip overwrites it.
     */
    private var chip: Chip? = null

    /**
     * One params object is shared by every tag chip. Its margins are set to the same values before
     * each addView.
     */
    private val chipLayoutParams: LinearLayout.LayoutParams by lazy {
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * A missing action counts as a new invoice. The formData observer uses this to apply all
     * available taxes automatically.
     */
    private fun isNewInvoice(): Boolean {
        return intent.action == "NEW_INVOICE" || intent.action == null
    }

    /**
     * Matches an invoice or estimate tax against the applied list by comparing its taxUid with
     * each Tax.uid. This keeps a tax listed twice in a detail from being added twice.
     */
    private fun isTaxAlreadyAdded(tax: EstimateInvoiceTax): Boolean {
        for (t: Tax in appliedTaxes) {
            if (t.uid == tax.taxUid) {
                return true
            }
        }
        return false
    }

    /**
     * Checks against selectedTaxes, the taxes loaded from formData. A detail's taxes are shown
     * only when formData's taxes are already present at the moment the detail arrives.
     */
    private fun isTaxSelected(tax: EstimateInvoiceTax): Boolean {
        for (t: Tax in selectedTaxes) {
            if (t.uid == tax.taxUid) {
                return true
            }
        }
        return false
    }

    /**
     * Reruns the same initial load that a fresh start performs.
     */
    override fun onClicked() {
        super.onClicked()
        loadInitialData()
    }

    /**
     * Records the picked estimate, shows its number and total in the estimate field, and leaves
     * the loading of its line items to the view model.
     */
    private fun applyEstimateItem(estimate: Estimate) {
        viewModel.estimateId = estimate.estimateUid
        updateHeaderTotal(estimate.estimateNo, estimate.total)
        viewModel.loadEstimateItems(estimate.estimateUid)
    }

    /**
     * Each line adds unitPrice × quantity minus its discount to the subtotal. Every applied tax is
     * charged on that same subtotal, not compounded. Example: one line at 10 × 3 with a discount
     * of 5 gives a subtotal of 25 and a discount of 5. Taxes of 10% and 5% add 2.5 + 1.25, so the
     * total is 28.75.
     */
    private fun updateTotals() {
        var subTotal = 0.0
        var discount = 0.0

        for (item: SelectedEstimateItem in lineItemsAdapter.getItems()) {
            val amount = item.unitPrice * item.quantity
            subTotal += amount - (item.discount ?: 0.0)

            // Sum up discounts
            discount += item.discount ?: 0.0
        }

        // Calculate total tax amount
        var taxAmount = 0.0
        for (t: Tax in appliedTaxes) {
            taxAmount += t.rate * subTotal / 100
        }
        val total = taxAmount + subTotal

        // Without a company currency, the bare formatted numbers are shown. Otherwise each amount
        // goes through the currencyAmount string together with the currency.
        if (preferencesHelper.companyCurrency.isNullOrEmpty()) {
            binding.textTotal.text = (NumberFormats.twoDecimalFormat.format(total))
            binding.textSubtotal.text = (NumberFormats.twoDecimalFormat.format(subTotal))
            binding.textDiscount.text = (NumberFormats.twoDecimalFormat.format(discount))
        } else {
            binding.textTotal.text = resources.getString(
                InvoiceStrings.currencyAmount,
                preferencesHelper.companyCurrency,
                NumberFormats.twoDecimalFormat.format(total)
            )

            binding.textSubtotal.text = resources.getString(
                InvoiceStrings.currencyAmount,
                preferencesHelper.companyCurrency,
                NumberFormats.twoDecimalFormat.format(subTotal)
            )

            binding.textDiscount.text = resources.getString(
                InvoiceStrings.currencyAmount,
                preferencesHelper.companyCurrency,
                NumberFormats.twoDecimalFormat.format(discount)
            )
        }
    }

    /**
     * The picker opens on the date captured at creation, not on the current due date. minDate set
     * to now blocks past days. The view model gets the ISO form and the field gets the display
     * form.
     */
    private fun showDueDatePicker() {
        val datePickerDialog = DatePickerDialog(this, { _, selectedYear, selectedMonth, selectedDay ->
            val calendar = Calendar.getInstance()
            // Hour, minute and second are zeroed, so only the picked day carries into the stored
            // date.
            calendar.set(selectedYear, selectedMonth, selectedDay, 0, 0, 0)
            viewModel.dueDate = DateUtils2.formatIsoDate(calendar.time)
            try {
                binding.editDueDate.setText(DateUtils2.displayDateFormat.format(calendar.time))
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }, year, month, day)
        datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
        datePickerDialog.show()
    }

    /**
     * The same picker flow is used for the invoice date. Choosing a day also recomputes the due
     * date from the selected payment term, replacing any due date chosen earlier.
     */
    private fun showInvoiceDatePicker() {
        val datePickerDialog = DatePickerDialog(this, { _, selectedYear, selectedMonth, selectedDay ->
            val calendar = Calendar.getInstance()
            calendar.set(selectedYear, selectedMonth, selectedDay, 0, 0, 0)
            viewModel.invoiceDate = DateUtils2.formatIsoDate(calendar.time)
            try {
                binding.editInvoiceDate.setText(DateUtils2.displayDateFormat.format(calendar.time))
                updateDueDate(calendar)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }, year, month, day)
        datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
        datePickerDialog.show()
    }

    /**
     * Sets the invoice date to the day captured at creation. A due date is derived only while the
     * due-date field is still empty, so a date already entered is kept.
     */
    private fun setInvoiceDateToday() {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day, 0, 0, 0)
        viewModel.invoiceDate = DateUtils2.formatIsoDate(calendar.time)
        binding.editInvoiceDate.setText(DateUtils2.displayDateFormat.format(calendar.time))

        if (binding.editDueDate.text.toString().isEmpty()) {
            updateDueDate(calendar)
        }
    }

    /**
     * Set to the first loaded term by setPaymentTerms and changed by a dropdown pick. While it is
     * null, updateDueDate does nothing.
     */
    private var selectedPaymentTerm: InvoicePaymentTerm? = null

    // Moves the given date forward by the selected payment term and uses it as due date
    private fun updateDueDate(calendar: Calendar) {
        // The passed calendar is mutated, and callers do not reuse it afterwards. Calendar.add
        // handles month and year rollover, so a 30-day term applied to the 15th of a month lands
        // 30 days later in the next month.
        val paymentTerm = selectedPaymentTerm
        if (paymentTerm != null) {
            calendar.add(Calendar.DATE, paymentTerm.noOfDays)
            viewModel.dueDate = DateUtils2.formatIsoDate(calendar.time)
            binding.editDueDate.setText(DateUtils2.displayDateFormat.format(calendar.time))
        }
    }

    /**
     * All taxes available to the invoice, replaced on each successful formData load. addAllTaxes
     * draws from this list, and details' taxes are filtered against it.
     */
    private val selectedTaxes: MutableList<Tax> = ArrayList()
    /**
     * Taxes applied to this invoice, each with a matching row in layoutTaxes. updateTotals and the
     * save request read this list, so every change must keep the list and the rows in step.
     */
    private val appliedTaxes: MutableList<Tax> = ArrayList()

    /**
     * Fills the estimate field with "#" + number + " - " + amount. For example, estimate 17 shows
     * as "#17 - " followed by its total, formatted with the currency when one is set.
     */
    private fun updateHeaderTotal(id: Int, total: Double) {
        val amount: String
        if (preferencesHelper.companyCurrency.isNullOrEmpty()) {
            amount = NumberFormats.twoDecimalFormat.format(total).toString()
        } else {
            amount = resources.getString(
                InvoiceStrings.currencyAmount,
                preferencesHelper.companyCurrency, NumberFormats.twoDecimalFormat.format(total)
            )
        }
        binding.editEstimate.setText("#$id - $amount")
    }

    /**
     * Created on the first non-empty custom-field list. While it is null, custom-field validation
     * and request collection are skipped.
     */
    private var multiPageAdapter: FormAdapter? = null

    /**
     * The first non-empty list creates the form adapter, and later lists replace its items. An
     * empty list clears an existing adapter and does nothing when there is none.
     */
    private fun setCustomFields(list: List<FormField>) {
        val formItems: ArrayList<FormItem<*>> = ArrayList()
        if (list.isNotEmpty()) {
            formItems.addAll(CustomFieldHelper.buildFormItems(list))
            val adapter = multiPageAdapter
            if (adapter == null) {
                setupOtherDetailsList(formItems)
            } else {
                adapter.replaceItems(formItems)
            }
        } else {
            multiPageAdapter?.clearItems(true)
        }
    }

    /**
     * Only a missing required answer and an invalid format produce messages. The page-navigation
     * and validation callbacks are left empty.
     */
    private fun setupOtherDetailsList(formItems: ArrayList<FormItem<*>>) {
        val listener: FormListener = object : FormListener {
            override fun onNextPage(position: Int, title: String?) {
            }

            override fun onRequiredAnswerMissing(position: Int, formItem: FormItem<*>) {
                MessageDisplayer.showInfoMessage(
                    this@NewInvoiceActivity,
                    "Please provide a value for field: " + formItem.title, 1
                )
            }

            override fun onItemValidated(position: Int, id: String?, options: List<FormItem<*>>) {
            }

            override fun onPreviousPage(position: Int, description: String?) {
            }

            override fun onDependentItemsChanged(index: Int, formItem: FormItem<*>) {}

            override fun onInvalidFormat(position: Int, formItem: FormItem<*>) {
                super.onInvalidFormat(position, formItem)
                // Validation types other than email, number and url show no message.
                val validationType = formItem.validationType
                if (validationType != null) {
                    when (validationType) {
                        FieldValidationType.EMAIl -> MessageDisplayer.showInfoMessage(
                            this@NewInvoiceActivity,
                            "Please provide a valid email for field: " + formItem.title, 1
                        )

                        FieldValidationType.NUMBER -> MessageDisplayer.showInfoMessage(
                            this@NewInvoiceActivity,
                            "Please provide a valid number for field: " + formItem.title, 1
                        )

                        FieldValidationType.URL -> MessageDisplayer.showInfoMessage(
                            this@NewInvoiceActivity,
                            "Please provide a valid url for field: " + formItem.title, 1
                        )

                        else -> {}
                    }
                }
            }
        }
        val adapter = FormAdapter(this, formItems, binding.recyclerOtherDetails, 2, false, listener)
        multiPageAdapter = adapter
        // Routes the form's customer, job, estimate and invoice lookup clicks to this activity's
        // on*LookupClick and onItemClick overrides.
        CustomFieldHelper.registerCallbacks(adapter, this, this, this, this)
        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerOtherDetails.isNestedScrollingEnabled = false
        binding.recyclerOtherDetails.layoutManager = layoutManager
        binding.recyclerOtherDetails.adapter = multiPageAdapter
    }

    /**
     * Tag chips get ids 1, 2, 3 and so on from this counter. It only ever grows, so ids are never
     * reused.
     */
    private var nextChipId = 1

    /**
     * Stays -1 until a row edit starts, and the 915 result is ignored while it is -1. It is not
     * reset after a result.
     */
    private var editingLineItemIndex = -1

    /**
     * Every button and field uses this activity's onClick, which dispatches on the view id.
     */
    private fun setupListeners() {
        binding.textAddLineItem.setOnClickListener(this)
        binding.editCustomer.setOnClickListener(this)
        binding.editEstimate.setOnClickListener(this)
        binding.editJob.setOnClickListener(this)
        binding.editInvoiceDate.setOnClickListener(this)
        binding.editDueDate.setOnClickListener(this)
        binding.buttonCreate.setOnClickListener(this)
        binding.textAddAllTaxes.setOnClickListener(this)

        binding.editTags.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Done with empty text still consumes the action but adds no chip. Other IME
                // actions return false, so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    timber.log.Timber.d("Action done")
                    if (binding.editTags.text.toString().isNotEmpty()) {
                        // The chip is inflated without a parent, so its layout params come from
                        // chipLayoutParams when it is added.
                        chip = layoutInflater.inflate(InvoiceLayouts.chipTag, null) as Chip
                        val tagChip = chip
                        if (tagChip != null) {
                            tagChip.text = binding.editTags.text!!.toString().trim()
                            tagChip.id = nextChipId
                            tagChip.setOnCloseIconClickListener(this@NewInvoiceActivity)
                        }
                        chipLayoutParams.setMargins(0, 0, 20, 0)
                        binding.chipGroupTags.addView(chip, chipLayoutParams)
                        // The view model's tag list is changed in place. A chip's close icon later
                        // removes the first entry equal to its text, so duplicate tags are removed
                        // one at a time.
                        val tags: MutableList<String> = viewModel.tags
                        // The stored tag is trimmed, matching the text the chip shows.
                        tags.add(binding.editTags.text!!.toString().trim())
                        binding.editTags.setText("")
                        nextChipId++
                    }
                    return true
                }
                return false
            }
        })
    }

    /**
     * Built on first use, when saveState first reports LOADING, and reused for later saves.
     */
    private val loadingDialog: LoadingDialog by lazy {
        val builder = LoadingDialog.Builder(this)
        builder.setTitleRes(InvoiceStrings.loadingTitle)
        builder.setContentRes(InvoiceStrings.loadingMessage)
        builder.setIndeterminate(true, 0)
        builder.build()
    }

    private var snackbar: Snackbar? = null

    /**
     * The observers follow the activity lifecycle. After recreation, the retained view model
     * redelivers its latest values, and that repopulates the form, since loadInitialData is
     * skipped then.
     */
    private fun observeViewModel() {
        viewModel.invoiceNumber.observe(this, Observer<Resource2<String>> { resource ->
            binding.invoice = resource
        })
        viewModel.customFields.observe(this, Observer<List<FormField>> { customFields ->
            setCustomFields(customFields)
        })
        // Only SUCCESS with data is handled. A missing template list or payment-term list shows an
        // error on its field instead of filling the dropdown.
        viewModel.formData.observe(this, Observer<Resource2<InvoicesData>> { resource ->
            when (resource.status) {
                Status2.SUCCESS -> {
                    snackbar?.dismiss()
                    val data = resource.data
                    if (data != null) {
                        if (data.templates.isEmpty()) {
                            binding.inputInvoiceTemplate.error =
                                getString(InvoiceStrings.errorNoTemplates)
                        } else {
                            setTemplates(data.templates)
                        }

                        if (data.paymentTerms.isNotEmpty()) {
                            setPaymentTerms(data.paymentTerms)
                        } else {
                            binding.inputInvoicePaymentTerm.error =
                                getString(InvoiceStrings.errorNoPaymentTerms)
                        }

                        // An empty tax list hides the add-all button and leaves selectedTaxes as
                        // it was.
                        if (data.taxes.isNotEmpty()) {
                            selectedTaxes.clear()
                            selectedTaxes.addAll(data.taxes)
                        } else {
                            binding.textAddAllTaxes.visibility = View.GONE
                        }
                        // Only new invoices, including those with a null action, get every
                        // available tax at once. Edit and convert take their taxes from the loaded
                        // detail instead.
                        if (isNewInvoice()) {
                            addAllTaxes()
                        }
                    }
                }

                else -> {}
            }
        })
        // The pair's first value picks the message. "CREATE" finishes and opens the detail screen
        // for the id in the second value, and any other value is treated as an update and just
        // finishes. Both set RESULT_OK for the caller.
        viewModel.saveState.observe(this, object : Observer<Resource2<Pair<String, String>>> {
            override fun onChanged(resource: Resource2<Pair<String, String>>) {
                when (resource.status) {
                    Status2.LOADING -> loadingDialog.show()
                    Status2.SUCCESS -> {
                        loadingDialog.dismiss()

                        // data must be non-null on SUCCESS, since the !! throws otherwise.
                        if (resource.data!!.first == "CREATE") {
                            MessageDisplayer.showWarningMessage(
                                this@NewInvoiceActivity,
                                getString(InvoiceStrings.invoiceCreated),
                                1
                            )
                            setResult(Activity.RESULT_OK)
                            finish()
                            startActivity(
                                InvoiceDetailActivity.createEditIntent(
                                    applicationContext,
                                    resource.data!!.second
                                )
                            )
                        } else {
                            MessageDisplayer.showWarningMessage(
                                this@NewInvoiceActivity,
                                getString(InvoiceStrings.invoiceUpdated),
                                1
                            )
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }

                    Status2.ERROR -> {
                        loadingDialog.dismiss()
                        MessageDisplayer.showInfoMessage(
                            this@NewInvoiceActivity,
                            getString(InvoiceStrings.errorGeneric),
                            1
                        )
                    }

                    Status2.OFFLINE_ERROR -> {
                        loadingDialog.dismiss()
                        MessageDisplayer.showInfoMessage(
                            this@NewInvoiceActivity,
                            getString(InvoiceStrings.errorNoInternet),
                            1
                        )
                    }

                    else -> {}
                }
            }
        })
        // The detail is kept and applied only on SUCCESS with data. Other states leave the form as
        // it is.
        viewModel.invoiceDetail.observe(this, Observer<Resource2<InvoiceDetail>> { resource ->
            if (resource.status == Status2.SUCCESS) {
                val detail = resource.data
                if (detail != null) {
                    invoiceDetail = detail
                    applyInvoiceDetail(detail)
                }
            }
        })
        viewModel.estimateDetail.observe(this, Observer<Resource2<EstimateDetail>> { resource ->
            if (resource.status == Status2.SUCCESS) {
                val detail = resource.data
                if (detail != null) {
                    estimateDetail = detail
                    applyEstimateDetail(detail)
                }
            }
        })
        // The customer must be non-null here, since the !! throws otherwise. This observer puts
        // the customer's email in the field, while the picker result puts the full name. The
        // customer is locked only in convert mode.
        viewModel.customer.observe(this, Observer<EstimateInvoiceCustomer?> { customer ->
            binding.customerSummary = customer
            binding.editCustomer.setText(customer!!.customerEmail)
            binding.groupJobDetails.visibility = View.VISIBLE
            binding.groupEstimateDetails.visibility = View.VISIBLE

            if (intent.action == "CONVERT_TO_INVOICE") {
                binding.editCustomer.isEnabled = false
            }
        })
        // A null job also clears viewModel.jobId, so the job the user sees and the job sent with
        // the save stay in step.
        viewModel.job.observe(this, Observer<EstimateInvoiceJob?> { job ->
            if (job != null) {
                binding.jobSummary = job
                binding.editJob.setText("#" + job.workOrderNumber + " " + job.jobTitle)
            } else {
                binding.jobSummary = null
                viewModel.jobId = null
                binding.editJob.setText(null)
            }
        })
        viewModel.estimateEnabled.observe(this, Observer<Boolean> { isEnabled ->
            binding.editEstimate.isEnabled = isEnabled
        })
        viewModel.jobEnabled.observe(this, Observer<Boolean> { isEnabled ->
            binding.editJob.isEnabled = isEnabled
        })
    }

    private var templateAdapter: ArrayAdapter<String>? = null

    /**
     * The dropdown shows term names by position, and a click maps the position back to the list.
     * Picking a term recomputes the due date from the invoice date currently shown.
     */
    private fun setPaymentTerms(paymentTerms: List<InvoicePaymentTerm>) {
        val names: Array<String> = paymentTerms.map { it.paymentTermName }.toTypedArray()
        paymentTermAdapter = ArrayAdapter<String>(this, InvoiceLayouts.dropdownItem, names)
        binding.dropdownPaymentTerm.setAdapter(paymentTermAdapter)
        binding.dropdownPaymentTerm.onItemClickListener =
            AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
                viewModel.paymentTermId = paymentTerms[position].paymentTermUid
                selectedPaymentTerm = paymentTerms[position]
                if (!binding.editInvoiceDate.text.toString().isBlank()) {
                    // The field holds displayDateFormat text, so it is parsed back with the same
                    // format. Text in any other format throws ParseException.
                    val inputDate = DateUtils2.displayDateFormat.parse(binding.editInvoiceDate.text.toString())

                    val calendar = Calendar.getInstance()
                    calendar.time = inputDate

                    updateDueDate(calendar)
                }
            }

        // The first term becomes the default in every mode. An empty list keeps the previous
        // selection.
        val firstTerm: InvoicePaymentTerm? = paymentTerms.firstOrNull()
        if (firstTerm != null) {
            viewModel.paymentTermId = firstTerm.paymentTermUid
            selectedPaymentTerm = firstTerm

            binding.dropdownPaymentTerm.setText(firstTerm.paymentTermName, false)
        }

        // New and converted invoices start dated today, with the due date derived from the default
        // term. For example, a term with 30 noOfDays puts the due date 30 days out.
        if (intent.action == "NEW_INVOICE" || intent.action == "CONVERT_TO_INVOICE") {
            setInvoiceDateToday()
        }
    }

    private var paymentTermAdapter: ArrayAdapter<String>? = null

    /**
     * Called only with a non-empty list, because the formData observer checks for emptiness first,
     * so templates[0] exists.
     */
    private fun setTemplates(templates: List<EstimateInvoiceTemplate>) {
        val names: Array<String> = templates.map { it.templateName }.toTypedArray()
        templateAdapter = ArrayAdapter<String>(this, InvoiceLayouts.dropdownItem, names)
        binding.dropdownTemplate.setAdapter(templateAdapter)
        binding.dropdownTemplate.onItemClickListener =
            AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
                viewModel.templateId = templates[position].templateUid
            }

        if (intent.action == "NEW_INVOICE" || intent.action == "CONVERT_TO_INVOICE") {
            // New and converted invoices default to the first template. Edit mode shows the
            // invoice's own template name through applyInvoiceDetail.
            viewModel.templateId = templates[0].templateUid
            binding.dropdownTemplate.setText(templates[0].templateName, false)
        }
    }

    /**
     * Replaces, rather than adds to, the tag chips, the line items, the matching custom-field
     * answers and the applied taxes with the estimate's values. It then recomputes totals and
     * shows the totals card even when no lines were copied.
     */
    private fun applyEstimateDetail(detail: EstimateDetail) {
        updateHeaderTotal(detail.estimateNo, detail.total)
        // Only the chips are cleared. viewModel.tags is not changed here.
        binding.chipGroupTags.removeAllViews()
        for (tag: String in detail.tags) {
            chip = layoutInflater.inflate(InvoiceLayouts.chipTag, null) as Chip
            val tagChip = chip
            if (tagChip != null) {
                tagChip.text = tag
                tagChip.id = nextChipId
                tagChip.setOnCloseIconClickListener(this)
            }
            chipLayoutParams.setMargins(0, 0, 20, 0)
            binding.chipGroupTags.addView(chip, chipLayoutParams)
            binding.editTags.setText("")
            nextChipId++
        }
        // Non-blank default remarks from the configuration take precedence over the estimate's
        // remarks.
        if (configManager.companyConfiguration?.invoice?.defaultRemarks.isNullOrBlank()) {
            binding.editRemarks.setText(detail.remarks ?: "")
        } else {
            binding.editRemarks.setText(
                configManager.companyConfiguration?.invoice?.defaultRemarks
            )
        }

        val items = detail.estimateLineItems.map { item ->
            item.toSelectedEstimateItem()
        }
        lineItemsAdapter.clear()
        lineItemsAdapter.addItems(items)
        // Maps each visible form question to its index. Estimate custom fields are matched by
        // label equal to question, and fields with no match are skipped. With duplicate questions,
        // the last index wins.
        itemPositions.clear()
        multiPageAdapter?.visibleItems?.forEachIndexed { index, item ->
            itemPositions[item.question] = index
        }
        for (field in detail.customFields) {
            val position = itemPositions[field.label]
            if (position != null) {
                val adapter = multiPageAdapter
                if (adapter != null) {
                    val formItem = adapter.visibleItems.getOrNull(position)
                    if (formItem != null) {
                        // The answer is written into the form item, and notifyItemChanged then
                        // redraws that row.
                        formItem.setAnswer(field.value)
                    }
                }
                multiPageAdapter?.notifyItemChanged(position)
            }
        }
        // Clears taxes applied earlier, including any auto-applied ones, together with their rows,
        // so that only the estimate's taxes remain.
        this.appliedTaxes.clear()
        binding.layoutTaxes.removeAllViews()

        val taxes = detail.tax
        if (taxes != null) {
            for (estimateTax in taxes) {
                if (isTaxSelected(estimateTax) && !isTaxAlreadyAdded(estimateTax)) {
                    addTaxRow(estimateTax.toTax())
                    // Row and list each get their own toTax result. Removal compares by uid, so
                    // the two still match.
                    this@NewInvoiceActivity.appliedTaxes.add(estimateTax.toTax())
                }
            }
        }

        // Check if all selectedTaxes are in appliedTaxes
        var allTaxesAdded = true
        // With no available taxes, the loop never runs, allTaxesAdded stays true, and the button
        // is hidden.
        for (tax in selectedTaxes) {
            var found = false
            for (applied in appliedTaxes) {
                if (applied.uid == tax.uid) {
                    found = true
                    break
                }
            }
            if (!found) {
                allTaxesAdded = false
                break
            }
        }

        // Show or hide the button based on whether all selectedTaxes are added
        binding.textAddAllTaxes.visibility = if (allTaxesAdded) View.GONE else View.VISIBLE

        updateTotals()
        if (binding.cardTotal.visibility != View.VISIBLE) {
            binding.cardTotal.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike applyEstimateDetail, this adds the tags, line items and taxes to what is already
     * shown without clearing it first, and it sets no custom-field answers.
     */
    private fun applyInvoiceDetail(detail: InvoiceDetail) {
        val estimate = detail.estimate
        if (estimate != null) {
            updateHeaderTotal(estimate.estimateNo, estimate.total)
        }
        for (tag: String in detail.tags) {
            chip = layoutInflater.inflate(InvoiceLayouts.chipTag, null) as Chip
            val tagChip = chip
            if (tagChip != null) {
                tagChip.text = tag
                tagChip.id = nextChipId
                tagChip.setOnCloseIconClickListener(this)
            }
            chipLayoutParams.setMargins(0, 0, 20, 0)
            binding.chipGroupTags.addView(chip, chipLayoutParams)
            binding.editTags.setText("")
            nextChipId++
        }
        // The invoice's ISO dates are shown in display format. Only the field text is set here.
        binding.editInvoiceDate.setText(DateUtils2.formatIsoToDisplayDate(detail.invoiceDate))
        binding.editDueDate.setText(DateUtils2.formatIsoToDisplayDate(detail.dueDate))
        val template = detail.template
        // Only the dropdown text is set here. viewModel.templateId is not changed by this method.
        if (template != null) binding.dropdownTemplate.setText(template.templateName, false)
        val paymentTerm = detail.paymentTerm
        if (paymentTerm != null) binding.dropdownPaymentTerm.setText(paymentTerm.paymentTermName, false)
        binding.editRemarks.setText(detail.remarks ?: "")
        lineItemsAdapter.addItems(
            detail.lineItems.map { item ->
                item.toSelectedEstimateItem()
            }
        )

        val taxes = detail.tax
        if (taxes != null) {
            for (estimateTax in taxes) {
                if (isTaxSelected(estimateTax) && !isTaxAlreadyAdded(estimateTax)) {
                    addTaxRow(estimateTax.toTax())
                    this@NewInvoiceActivity.appliedTaxes.add(estimateTax.toTax())
                }
            }
        }

        // Check if all selectedTaxes are in appliedTaxes
        var allTaxesAdded = true
        for (tax in selectedTaxes) {
            var found = false
            for (applied in appliedTaxes) {
                if (applied.uid == tax.uid) {
                    found = true
                    break
                }
            }
            if (!found) {
                allTaxesAdded = false
                break
            }
        }

        // Show or hide the button based on whether all selectedTaxes are added
        binding.textAddAllTaxes.visibility = if (allTaxesAdded) View.GONE else View.VISIBLE

        updateTotals()
    }

    /**
     * Applies every available tax not yet applied, comparing by uid, so pressing the button again
     * adds nothing twice. The button is then hidden and the totals recomputed.
     */
    private fun addAllTaxes() {
        for (tax in selectedTaxes) {
            val alreadyApplied = appliedTaxes.firstOrNull { it.uid == tax.uid }
            if (alreadyApplied == null) {
                addTaxRow(tax)
                appliedTaxes.add(tax)
            }
        }
        binding.textAddAllTaxes.visibility = View.GONE
        updateTotals()
    }

    /**
     * The date-picker starting point, set from today in setupToolbar. It is not updated by later
     * picks.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    /**
     * Fixed when the activity instance is created, so a screen left open past midnight still
     * starts pickers on the earlier day.
     */
    private val today: Calendar = Calendar.getInstance()

    private var estimateDetail: EstimateDetail? = null
    private var invoiceDetail: InvoiceDetail? = null

    /**
     * Read from the intent in loadInitialData and restored from saved state. updateInvoice needs
     * invoiceId.
     */
    private var invoiceId: String? = null
    private var estimateId: String? = null

    /**
     * Form position of the invoice lookup item awaiting the 1237 result. It is -1 until a lookup
     * click sets it.
     */
    private var invoiceItemPosition = -1

    /**
     * Remembers which form item asked, so that the 1237 result can write the chosen invoice into
     * it.
     */
    override fun onInvoiceLookupClick(position: Int, formItem: FormItem<*>) {
        invoiceItemPosition = position
        startActivityForResult(
            navigator.createIntent(NavigationKey.DocumentKey()),
            1237
        )
    }

    /**
     * Job lookups from the custom-field form use request 1234 and expect a "JOB_OBJ" extra.
     */
    override fun onItemClick(position: Int, formItem: FormItem<*>) {
        jobPosition = position
        startActivityForResult(
            navigator.createIntent(NavigationKey.ItemKey()),
            1234
        )
    }

    /**
     * Estimate lookups from the custom-field form use request 1236 and expect an "ESTIMATE_ITEM"
     * extra.
     */
    override fun onEstimateLookupClick(position: Int, formItem: FormItem<*>) {
        estimatePosition = position
        startActivityForResult(
            navigator.createIntent(NavigationKey.DeviceKey()),
            1236
        )
    }

    /**
     * Customer lookups from the custom-field form use request 1235 and expect a "CUSTOMER_ITEM"
     * extra.
     */
    override fun onCustomerLookupClick(position: Int, formItem: FormItem<*>) {
        customerPosition = position
        startActivityForResult(
            navigator.createIntent(NavigationKey.CustomerPickerKey()),
            1235
        )
    }

    /**
     * Codes 911 to 915 serve the main fields: add line, customer, job, estimate and edit line.
     * Codes 1234 to 1237 serve custom-field lookups. Those lookup branches do not check
     * resultCode, but missing data or a missing extra makes them do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            911 -> if (resultCode == Activity.RESULT_OK) {
                val lineItem = data?.getParcelableExtra<SelectedEstimateItem>("SELECTED_ESTIMATE_ITEM")
                if (lineItem != null) {
                    // Adding an item that is already listed increases its quantity
                    val index = lineItemsAdapter.getItems().indexOfFirst {
                        // Lines merge only when both carry the same non-null productUid, so lines
                        // without a productUid are always added as new rows. Merging existing
                        // quantity 2 with new quantity 3 stores the new line with quantity 5,
                        // replacing the old line's other values.
                        it.productUid != null && lineItem.productUid != null && it.productUid == lineItem.productUid
                    }
                    if (index == -1) {
                        lineItemsAdapter.addItem(lineItem)
                    } else {
                        lineItem.quantity = lineItemsAdapter.getItems()[index].quantity + lineItem.quantity
                        lineItemsAdapter.updateItem(lineItem, index)
                    }
                    updateTotals()
                    binding.cardTotal.visibility = View.VISIBLE
                    // The scroll to the bottom is posted with a 500 ms delay instead of running
                    // inside this callback.
                    binding.layoutScroll.postDelayed({
                        binding.layoutScroll.fullScroll(View.FOCUS_DOWN)
                    }, 500L)
                }
            }

            912 -> if (resultCode == Activity.RESULT_OK) {
                val customer = data?.getParcelableExtra<Customer2>("CUSTOMER_ITEM")
                if (customer != null) {
                    // Customer changed: clear the selected job and estimate
                    if (viewModel.customerId != customer.uid) {
                        binding.jobSummary = null
                        viewModel.jobId = null
                        binding.editJob.setText(null)
                        binding.editJob.isEnabled = true
                        viewModel.estimateId = null
                        binding.editEstimate.setText(null)
                    }
                    // Picking the same customer again keeps the job and estimate and only
                    // refreshes the summary and the name.
                    viewModel.customerId = customer.uid
                    binding.customerSummary = customer.toEstimateInvoiceCustomer()
                    binding.editCustomer.setText(customer.fullName)
                    binding.groupJobDetails.visibility = View.VISIBLE
                    binding.groupEstimateDetails.visibility = View.VISIBLE
                }
            }

            913 -> if (resultCode == Activity.RESULT_OK) {
                val job = data?.getParcelableExtra<Job>("JOB_OBJ")
                if (job != null) {
                    viewModel.jobId = job.jobUid
                    binding.jobSummary = job.toEstimateInvoiceJob()
                    binding.editJob.setText("#" + job.workOrderNumber + " " + job.title)
                    // Picking a job replaces all current lines with that job's products. The card
                    // is hidden first, and addJobProducts shows it again when the job has
                    // products.
                    lineItemsAdapter.clear()
                    if (lineItemsAdapter.getItems().isEmpty()) {
                        binding.cardTotal.visibility = View.GONE
                    }
                    updateTotals()
                    addJobProducts(job)
                }
            }

            914 -> if (resultCode == Activity.RESULT_OK) {
                val estimate = data?.getParcelableExtra<Estimate>("ESTIMATE_ITEM")
                if (estimate != null) {
                    applyEstimateItem(estimate)
                }
            }

            915 -> if (resultCode == Activity.RESULT_OK) {
                val lineItem = data?.getParcelableExtra<SelectedEstimateItem>("SELECTED_ESTIMATE_ITEM")
                if (lineItem != null) {
                    val index = editingLineItemIndex
                    // Results that arrive before any row edit has started are ignored.
                    if (index > -1) {
                        lineItemsAdapter.updateItem(lineItem, index)
                        updateTotals()
                    }
                }
            }

            1234 -> {
                val job = data?.getParcelableExtra<Job>("JOB_OBJ")
                if (job != null) {
                    val adapter = multiPageAdapter
                    if (adapter != null) {
                        // The remembered position must still index visibleItems, or this throws.
                        // An item of a different type fails the cast and is left unchanged.
                        val formItem = adapter.visibleItems[jobPosition] as? JobFormItem
                        if (formItem != null) {
                            formItem.reference = job.jobUid
                            adapter.updateAnswer(jobPosition, "#" + job.workOrderNumber + " " + job.title)
                        }
                    }
                }
            }

            1235 -> {
                val customer = data?.getParcelableExtra<Customer2>("CUSTOMER_ITEM")
                if (customer != null) {
                    val adapter = multiPageAdapter
                    if (adapter != null) {
                        val formItem = adapter.visibleItems[customerPosition] as? CustomerFormItem
                        if (formItem != null) {
                            formItem.reference = customer.uid
                            adapter.updateAnswer(customerPosition, customer.fullName)
                        }
                    }
                }
            }

            1236 -> {
                val estimate = data?.getParcelableExtra<Estimate>("ESTIMATE_ITEM")
                if (estimate != null) {
                    val adapter = multiPageAdapter
                    if (adapter != null) {
                        val formItem = adapter.visibleItems[estimatePosition] as? EstimateFormItem
                        if (formItem != null) {
                            formItem.reference = estimate.estimateUid
                            adapter.updateAnswer(estimatePosition, "#" + estimate.estimateNo)
                        }
                    }
                }
            }

            1237 -> {
                val invoice = data?.getParcelableExtra<Invoice>("INVOICE_ITEM")
                if (invoice != null) {
                    val adapter = multiPageAdapter
                    if (adapter != null) {
                        val formItem = adapter.visibleItems[invoiceItemPosition] as? InvoiceFormItem
                        if (formItem != null) {
                            formItem.reference = invoice.invoiceUid
                            adapter.updateAnswer(invoiceItemPosition, "#" + invoice.invoiceNo)
                        }
                    }
                }
            }

            else -> {}
        }
        // The base handling runs after this activity's own branches, for every request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        if (v == null) return

        // Chips are checked before the id switch because their ids come from nextChipId, not from
        // view ids. A chip's close removes the first tag with the same text and then the chip
        // itself.
        if (v is Chip) {
            viewModel.tags.remove(v.text.toString())
            binding.chipGroupTags.removeView(v)
            return
        }
        when (v.id) {
            ViewIds.textAddLineItem -> startActivityForResult(
                AddEstimateItemActivity.createIntent(this),
                911
            )

            ViewIds.editCustomer -> startActivityForResult(
                navigator.createIntent(NavigationKey.CustomerPickerKey()),
                912
            )

            ViewIds.editJob -> {
                // Jobs can be picked only after a customer is chosen. The customer id is passed as
                // the filter's search keyword.
                val customerId: String? = viewModel.customerId
                if (customerId != null) {
                    val filter = WorkOrderFilter()
                    filter.searchKeyword = customerId
                    startActivityForResult(
                        navigator.createIntent(NavigationKey.ItemKey(filter)),
                        913
                    )
                } else {
                    showSnackbar(InvoiceStrings.errorSelectCustomer)
                }
            }

            ViewIds.editInvoiceDate -> showInvoiceDatePicker()
            ViewIds.editDueDate -> showDueDatePicker()
            ViewIds.buttonCreate -> validateAndSave()
            ViewIds.editEstimate -> {
                val customerId: String? = viewModel.customerId
                if (customerId != null) {
                    // Estimates are filtered by the selected job unless an estimate is already chosen
                    var jobUid: String? = null
                    // When the job is editable, estimates are filtered by job only if a job is set
                    // and no estimate has been chosen yet. A locked job always filters by the
                    // current jobId, even when it is null. Only approved estimates of the customer
                    // are listed in either case.
                    if (canEditJob) {
                        if (!viewModel.jobId.isNullOrBlank() && viewModel.estimateId.isNullOrBlank()) {
                            jobUid = viewModel.jobId
                        }
                    } else {
                        jobUid = viewModel.jobId
                    }
                    startActivityForResult(
                        navigator.createIntent(
                            NavigationKey.DeviceKey(
                                EstimateFilter(
                                    customer = customerId,
                                    status = EstimateStatus.APPROVED.value,
                                    jobUid = jobUid
                                )
                            )
                        ),
                        914
                    )
                } else {
                    showSnackbar(InvoiceStrings.errorSelectCustomerFirst)
                }
            }

            ViewIds.textAddAllTaxes -> addAllTaxes()
            else -> {}
        }
    }

    /**
     * Shows the resource string in a long snackbar that allows up to five lines of text.
     */
    private fun showSnackbar(resId: Int) {
        val view: View = binding.root
        val string = view.resources.getString(resId)

        val snack = Snackbar.make(view, string, Snackbar.LENGTH_LONG)
        if (StatusType.DEFAULT == StatusType.ERROR) {
            snack.setBackgroundTint(view.resources.getColor(ColorRes.errorBackground))
            snack.setActionTextColor(view.resources.getColor(ColorRes.errorForeground))
        }
        val snackbarView = snack.view
        val textView =
            snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
        if (textView != null) {
            textView.maxLines = 5
        }
        snack.show()
    }

    /**
     * Rebuilt on each applyEstimateDetail call. It maps form question text to the visible
     * position.
     */
    private val itemPositions: HashMap<String, Int> = HashMap<String, Int>()

    /**
     * The order matters: the view model must exist before setupToolbar prefills ids, and the
     * adapter must exist before the observers use it. Loading happens only on a fresh start. On
     * recreation, the action and ids come from the saved state and the retained view model
     * redelivers its data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(NewInvoiceViewModel::class.java)

        setupToolbar()
        setupListeners()
        observeViewModel()
        if (savedInstanceState == null) {
            loadInitialData()
        } else {
            // The saved action replaces the intent's action, so every later check by action sees
            // the original mode.
            intent.action = savedInstanceState.getString("ACTION")
            estimateId = savedInstanceState.getString("ESTIMATE_ID")
            invoiceId = savedInstanceState.getString("INVOICE_ID")
        }
    }

    /**
     * Saves only the mode and the two ids. Form contents rely on the retained view model and on
     * view state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("ACTION", intent.action)
        outState.putString("ESTIMATE_ID", estimateId)
        outState.putString("INVOICE_ID", invoiceId)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Handle item selection
        if (item != null) {
            when (item.itemId) {
                android.R.id.home -> {
                    // Up navigation behaves like Back. The base class is still called afterwards.
                    onBackPressed()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each factory sets the action that selects the mode and puts the matching extra. Only the
     * edit intent carries CAN_EDIT_JOB.
     */
    companion object IntentFactory {
        /**
         * The Customer passed as jobDetail is stored under "CUSTOMER_DETAIL", so the customer is
         * prefilled and locked while the job stays open.
         */
        fun createNewInvoiceIntent(context: Context, jobDetail: Customer): Intent {
            val i = Intent(context, NewInvoiceActivity::class.java)
            i.action = "NEW_INVOICE"
            i.putExtra("CUSTOMER_DETAIL", jobDetail)
            return i
        }

        /**
         * A null job leaves both extras absent, which gives a blank new invoice.
         */
        fun createNewInvoiceForJobIntent(context: Context, job: Job? = null): Intent {
            val i = Intent(context, NewInvoiceActivity::class.java)
            i.action = "NEW_INVOICE"
            i.putExtra("JOB_DETAIL", job)
            return i
        }

        fun createEditInvoiceIntent(
            context: Context,
            invoiceId: String,
            canEditJob: Boolean
        ): Intent {
            val i = Intent(context, NewInvoiceActivity::class.java)
            i.action = "EDIT_INVOICE"
            i.putExtra("INVOICE_ID", invoiceId)
            i.putExtra("CAN_EDIT_JOB", canEditJob)
            return i
        }

        /**
         * The estimate id is read back as ESTIMATE_ID in loadInitialData and is also saved across
         * recreation.
         */
        fun createConvertToInvoiceIntent(context: Context, estimateId: String): Intent {
            val i = Intent(context, NewInvoiceActivity::class.java)
            i.action = "CONVERT_TO_INVOICE"
            i.putExtra("ESTIMATE_ID", estimateId)
            return i
        }
    }

    /**
     * All modes report the same screen name.
     */
    override fun getScreenName(): String {
        return "NEW_INVOICE"
    }
}
