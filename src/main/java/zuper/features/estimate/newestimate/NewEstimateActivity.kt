/*
 * Creates, clones or edits an estimate. The intent action set by the companion builders decides
 * whether the view model loads an existing estimate or blank form data, and that action is kept
 * across recreation through the saved state bundle. The activity holds the on-screen editable
 * state: line items, applied taxes, tag chips and an optional custom field form. The view model
 * holds customer, job, dates, template and tags and performs the load and save calls. LiveData
 * results fill the screen, and pickers started for result return customers, jobs, line items and
 * lookup answers by request code. Every change to items or taxes is followed by updateTotals, and
 * saving validates in order, confirms, then creates or updates.
 */
package zuper.features.estimate.newestimate

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.DatePicker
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
import com.miririo.util.multipageformadapter.item.FieldValidationType
import com.miririo.util.multipageformadapter.item.FormItem
import java.text.ParseException
import java.util.Calendar
import javax.inject.Inject
import zuper.features.estimate.EstimateLayouts
import zuper.features.estimate.EstimateStrings
import zuper.features.estimate.R
import zuper.features.estimate.binding.ActivityNewEstimateBinding
import zuper.features.estimate.estimatedetail.EstimateDetailActivity
import zuper.features.estimate_invoice_common.binding.EstimateTaxItemBinding
import zuper.features.estimate_invoice_common.lineitem.AddEstimateItemActivity
import zuper.features.estimate_invoice_common.lineitem.LineItemListAdapter
import zuper.features.estimate_invoice_common.lineitem.LineItemListener
import zuper.features.estimate_invoice_common.lineitem.SelectedEstimateItem
import zuper.features.estimate_invoice_common.lineitem.toSelectedEstimateItem
import zuper.features.shared.customfield.CustomFieldHelper
import zuper.features.shared.customfield.getCustomFieldRequests
import zuper.features.shared.formitem.textanswer.AnswerListener as CustomerFieldClickListener
import zuper.features.shared.formitem.textanswer.AnswerItem as CustomerFormItem
import zuper.features.shared.formitem.numberanswer.AnswerListener as EstimateFieldClickListener
import zuper.features.shared.formitem.numberanswer.AnswerItem as EstimateFormItem
import zuper.features.shared.formitem.dateanswer.AnswerListener as InvoiceFieldClickListener
import zuper.features.shared.formitem.dateanswer.AnswerItem as InvoiceFormItem
import zuper.features.shared.form.text.FormItemClickListener as JobFieldClickListener
import zuper.features.shared.form.text.TextAnswerItem as JobFormItem
import zuper.libraries.core.ColorRes as CoreColors
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils.clearInputError
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.customer.Customer
import zuper.libraries.data.customer.Customer2
import zuper.libraries.data.customfield.FormField
import zuper.libraries.data.estimate.Estimate
import zuper.libraries.data.estimate.EstimateDetail
import zuper.libraries.data.estimate.EstimateInvoiceTax
import zuper.libraries.data.estimate.EstimateInvoiceTemplate
import zuper.libraries.data.estimate.toEstimateInvoiceCustomer
import zuper.libraries.data.estimate.toEstimateInvoiceJob
import zuper.libraries.data.estimate.toTax
import zuper.libraries.data.invoice.Invoice
import zuper.libraries.data.activity.Job
import zuper.libraries.data.activity.WorkOrderFilter
import zuper.libraries.data.tax.Tax
import zuper.libraries.data.remote.customfield.toCustomFieldRequest
import zuper.libraries.data.remote.customfield.CustomFieldRequest
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.navigation.Navigator
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.utils.NumberFormats
import zuper.libraries.utils.successMessage
import zuper.libraries.utils.warningMessage

/**
 * Implements the four lookup listener types so custom field items can start pickers; each picker's
 * answer returns through onActivityResult under its own request code, 1234 to 1237.
 */
class NewEstimateActivity : BaseActivity(EstimateLayouts.activityNewEstimate), View.OnClickListener,
    JobFieldClickListener,
    CustomerFieldClickListener,
    EstimateFieldClickListener,
    InvoiceFieldClickListener {

    private val binding by viewBinding(ActivityNewEstimateBinding::bind)

    /**
     * Holds the estimate's line items and is the source for both totals and the items sent on
     * save. It is created in setupViews, so nothing may touch it before onCreate has run that
     * method.
     */
    private lateinit var lineItemsAdapter: LineItemListAdapter
    /**
     * The last estimate received from estimateDetailLiveData, stored before populateEstimate fills
     * the screen from it.
     */
    private var estimateDetail: EstimateDetail? = null
    /**
     * Position of the line item being edited in AddEstimateItemActivity, read when request 914
     * returns; -1 means no edit is pending.
     */
    private var editingLineItemIndex: Int = -1
    /**
     * Launch date captured in setupViews. Both date pickers open at this date, and setDefaultDates
     * builds the initial estimate date from it.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var dayOfMonth: Int = 0
    private var snackbar: Snackbar? = null
    private var templateAdapter: ArrayAdapter<String>? = null
    /**
     * Null until a non-empty custom field list arrives; submitEstimate and the lookup results
     * treat null as having no custom fields.
     */
    private var formAdapter: FormAdapter? = null
    /**
     * The most recently inflated tag chip, used only while a chip is being set up.
     */
    private var chip: Chip? = null
    /**
     * Id for the next tag chip, incremented after each chip so chips in the group get distinct
     * ids.
     */
    private var chipId: Int = 1
    /**
     * Positions in formAdapter.visibleItems of the custom fields that started a job, estimate or
     * invoice lookup; the matching result writes its answer back at that position.
     */
    private var jobIndex: Int = -1
    private var estimateItemIndex: Int = -1
    private var invoiceItemIndex: Int = -1
    private val calendar = Calendar.getInstance()
    /**
     * Taxes offered for the company, filled from templatesAndTaxesLiveData; addAllTaxes applies
     * from this pool and edits re-apply only taxes found in it.
     */
    private val selectedTaxes = mutableListOf<Tax>()
    /**
     * Taxes currently on the estimate, each shown as a row in taxContainer; they drive the totals
     * and are sent on save. Entries are kept unique by uid.
     */
    private val appliedTaxes = mutableListOf<Tax>()

    companion object {
        // Loads an existing estimate as a starting point; on save it is created as a new estimate,
        // just like NEW_ESTIMATE.
        fun createCloneIntent(context: Context, estimateId: String): Intent {
            val intent = Intent(context, NewEstimateActivity::class.java)
            intent.action = "CLONE_ESTIMATE"
            intent.putExtra("ESTIMATE_ID", estimateId)
            return intent
        }

        // Opens an existing estimate for change; the two flags decide in setupViews which of the
        // customer and job fields stay enabled.
        fun createEditIntent(
            context: Context,
            estimateId: String,
            canEditJob: Boolean,
            canEditCustomer: Boolean
        ): Intent {
            val intent = Intent(context, NewEstimateActivity::class.java)
            intent.action = "EDIT_ESTIMATE"
            intent.putExtra("ESTIMATE_ID", estimateId)
            intent.putExtra("CAN_EDIT_CUSTOMER", canEditCustomer)
            intent.putExtra("CAN_EDIT_JOB", canEditJob)
            return intent
        }

        // New estimate with a preset customer; handleIntentAction fills and locks the customer
        // field from CUSTOMER_DETAIL.
        fun createIntentForCustomer(context: Context, customerDetail: Customer): Intent {
            val intent = Intent(context, NewEstimateActivity::class.java)
            intent.action = "NEW_ESTIMATE"
            intent.putExtra("CUSTOMER_DETAIL", customerDetail)
            return intent
        }

        // New estimate, optionally for a job: setupViews presets customer and job from JOB_DETAIL
        // and copies the job's products into the line items.
        fun createIntent(context: Context, jobDetail: Job? = null): Intent {
            val intent = Intent(context, NewEstimateActivity::class.java)
            intent.action = "NEW_ESTIMATE"
            intent.putExtra("JOB_DETAIL", jobDetail)
            return intent
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var  configManager: ConfigManager

    /**
     * A single LayoutParams object shared by every tag chip, so the margins set before each
     * addView apply to all chips alike.
     */
    private val chipLayoutParams by lazy {
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    @Inject
    lateinit var navigator: Navigator

    /**
     * Modal progress shown while a create or update call reports LOADING.
     */
    private val loadingDialog by lazy {
        LoadingDialog.Builder(this)
            .setTitleRes(EstimateStrings.loadingTitle)
            .setContentRes(EstimateStrings.loadingMessage)
            .setIndeterminate(true, 0)
            .build()
    }
    /**
     * Defaults to true, so intents that carry no flag, such as new and clone, leave the field
     * enabled.
     */
    private val canEditJobFlag by lazy {
        intent.getBooleanExtra("CAN_EDIT_JOB", true)
    }
    private val canEditCustomerFlag by lazy {
        intent.getBooleanExtra("CAN_EDIT_CUSTOMER", true)
    }
    private fun canEditJob() = canEditJobFlag
    private fun canEditCustomer() = canEditCustomerFlag

    private lateinit var viewModel: NewEstimateViewModel
    private lateinit var estimateId: String

    private val isEditAction: Boolean
        get() = intent.action == "EDIT_ESTIMATE"

    /**
     * A null action also counts as new here, which affects the automatic tax step in
     * observeViewModel.
     */
    private val isNewEstimateAction: Boolean
        get() = intent.action == "NEW_ESTIMATE" || intent.action == null

    /**
     * Starts the initial load for the current action. Edit and clone both fetch the estimate by
     * id, with the result arriving in estimateDetailLiveData; new estimates fetch blank form data
     * instead. Called from onCreate on first launch and again from onClicked.
     */
    private fun handleIntentAction() {
        when (intent.action) {
            "EDIT_ESTIMATE" -> {
                // The builders always put ESTIMATE_ID for edit and clone, which the non-null
                // assertion relies on; updateEstimate uses the same id later.
                estimateId = intent.getStringExtra("ESTIMATE_ID")!!
                viewModel.loadEstimate(estimateId)
            }
            "CLONE_ESTIMATE" -> {
                estimateId = intent.getStringExtra("ESTIMATE_ID")!!
                viewModel.loadEstimate(estimateId)
            }
            "NEW_ESTIMATE" -> {
                viewModel.loadFormData()

                // Only createIntentForCustomer puts this extra. The customer becomes fixed: its id
                // goes to the view model, the summary is bound, the job details group is shown and
                // the field is disabled so the picker cannot open.
                val customerDetail: Customer? = intent.getParcelableExtra("CUSTOMER_DETAIL")
                customerDetail?.also {
                    viewModel.customerId = customerDetail.customerUid
                    binding.summary = customerDetail.toEstimateInvoiceCustomer()
                    binding.editCustomer.setText(
                        customerDetail.fullName
                    )
                    binding.groupJobDetails.visibility = View.VISIBLE
                    binding.editCustomer.isEnabled = false
                }
            }
        }
    }

    /**
     * Sets up the toolbar, prefilled fields, the line item list and default dates. It must run
     * after the view model exists, because it writes customerId, estimateJob and estimateDate into
     * it.
     */
    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Stores today as the picker start date; setDefaultDates below reads these fields, so this
        // has to come first.
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        when (intent.action) {
            "EDIT_ESTIMATE" -> {
                supportActionBar?.title = getString(EstimateStrings.editEstimateTitle)
                binding.buttonCreate.text = getString(EstimateStrings.createEstimateLabel)
                // A locked job also locks the customer, because picking a different customer would
                // clear the job (see request 912).
                if (!canEditJob()) {
                    binding.editCustomer.isEnabled = false
                    binding.editJob.isEnabled = false
                }
                if (!canEditCustomer()) {
                    binding.editCustomer.isEnabled = false
                }
                binding.cardTotal.visibility = View.VISIBLE
            }
            else -> {
                supportActionBar?.title = getString(EstimateStrings.newEstimateTitle)
                // Prefills remarks from the saved company config; with no config the field is left
                // empty.
                binding.editRemarks.setText(configManager.loadSavedConfig()?.estimate?.defaultRemarks)
                // A job passed in fixes both customer and job: their ids go to the view model,
                // both bindings are set, and both fields are disabled.
                val job = intent.getParcelableExtra<Job>("JOB_DETAIL")
                job?.also {
                    viewModel.customerId = job.customer.uid
                    binding.summary = job.customer.toEstimateInvoiceCustomer()
                    binding.editCustomer.setText(
                        job.customer.fullName
                    )
                    binding.groupJobDetails.visibility = View.VISIBLE
                    viewModel.estimateJob = job.jobUid
                    binding.client = job.toEstimateInvoiceJob()
                    binding.editJob.setText("#${job.workOrderNumber} ${job.title}")
                    binding.editCustomer.isEnabled = false
                    binding.editJob.isEnabled = false
                }
            }
        }

        // Amounts in the list are formatted with the company currency.
        val currency = preferencesHelper.companyCurrency
        lineItemsAdapter = LineItemListAdapter(currency, object : LineItemListener {
            // Remembers the position so the result of request 914 replaces that same row.
            override fun onEditItem(index: Int) {
                editingLineItemIndex = index
                startActivityForResult(
                    AddEstimateItemActivity.createEditIntent(
                        this@NewEstimateActivity,
                        lineItemsAdapter.getItems()[index]
                    ), 914
                )
            }

            // Hides the totals card once the last item is removed, then recomputes totals for
            // whatever remains.
            override fun onDeleteItem(index: Int) {
                lineItemsAdapter.removeItem(index)
                if (lineItemsAdapter.getItems().isEmpty())
                    binding.cardTotal.visibility = View.GONE
                updateTotals()
            }

        })
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Nested scrolling is off so the list moves with the outer layoutScroll instead of
        // scrolling on its own.
        binding.recyclerLineItems.isNestedScrollingEnabled = false
        binding.recyclerLineItems.layoutManager = layoutManager
        binding.recyclerLineItems.adapter = lineItemsAdapter

        // Sets the estimate date to today and, while the expiry field is still blank, applies the
        // default expiry.
        setDefaultDates()

        // Copies the job's products into the line items, which needs the adapter created above.
        val job = intent.getParcelableExtra<Job>("JOB_DETAIL")
        job?.also { populateFromJob(job) }
    }

    /**
     * Matches an estimate tax to an applied Tax by comparing taxUid with uid.
     */
    private fun isTaxApplied(tax: EstimateInvoiceTax): Boolean {
        return appliedTaxes.any { it.uid == tax.taxUid }
    }

    /**
     * True when the estimate's tax is still among the taxes currently offered.
     */
    private fun isTaxAvailable(tax: EstimateInvoiceTax): Boolean {
        return selectedTaxes.any { it.uid == tax.taxUid }
    }

    /**
     * Recomputes the three amounts in the totals card. Each item adds unitPrice times quantity
     * minus its discount to the subtotal, and each applied tax is a percentage of that discounted
     * subtotal, summed without compounding. Example: one item at 100 × 2 with discount 10 gives
     * subtotal 190 and discount 10; taxes of 5% and 10% add 9.5 and 19, for a total of 218.5.
     */
    private fun updateTotals() {
        var subTotal = 0.0
        var totalDiscount = 0.0
        lineItemsAdapter.getItems().forEach { item ->
            subTotal += (item.unitPrice * item.quantity) - (item.discount ?: 0.0)
            totalDiscount +=  (item.discount ?: 0.0)
        }
        var tax = 0.0
        appliedTaxes.forEach { appliedTax ->
            tax += (appliedTax.rate * subTotal) / 100
        }

        val total = subTotal + tax
        val decimalFormat = NumberFormats.twoDecimalFormat
        // Without a company currency the plain two-decimal numbers are shown; otherwise each
        // number is put into the currency format string together with the currency.
        if (preferencesHelper.companyCurrency.isNullOrEmpty()) {
            binding.textTotal.text = decimalFormat.format(total)
            binding.textSubtotal.text = decimalFormat.format(subTotal)
            binding.textDiscount.text = decimalFormat.format(totalDiscount)
        } else {
            binding.textTotal.text = resources.getString(
                EstimateStrings.currencyAmountFormat,
                preferencesHelper.companyCurrency,
                decimalFormat.format(total)
            )
            binding.textSubtotal.text = resources.getString(
                EstimateStrings.currencyAmountFormat,
                preferencesHelper.companyCurrency,
                decimalFormat.format(subTotal)
            )
            binding.textDiscount.text = resources.getString(
                EstimateStrings.currencyAmountFormat,
                preferencesHelper.companyCurrency,
                decimalFormat.format(totalDiscount)
            )
        }
    }

    private fun showEstimateDatePicker() {
        // The picker opens at the launch date stored in the fields, since the listener's year and
        // dayOfMonth parameters shadow those fields and never update them. Picking a date also
        // resets the expiry to the new date plus the default period, replacing any expiry chosen
        // earlier.
        val datePickerDialog = DatePickerDialog(
            this,
            DatePickerDialog.OnDateSetListener { view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                val newDate = Calendar.getInstance()
                // Hours, minutes and seconds are zeroed so the stored date does not depend on the
                // time of day the user picked it.
                newDate.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
                viewModel.estimateDate = DateUtils2.formatIsoDate(newDate.time)
                try {
                    binding.editDate.setText(DateUtils2.dateFormat.format(newDate.time))
                    // setDefaultExpiryDate adds days to newDate in place, so it must run after
                    // newDate has been formatted as the estimate date.
                    setDefaultExpiryDate(newDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            },
            year, month, dayOfMonth
        )

        // Days before today are disabled, so a picked date is never in the past.
        datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
        datePickerDialog.show()
    }

    /**
     * Picks the expiry date without touching the estimate date, so an expiry earlier than the
     * estimate date is caught only in submitEstimate.
     */
    private fun showExpiryDatePicker() {
        val datePickerDialog = DatePickerDialog(
            this,
            DatePickerDialog.OnDateSetListener { view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                val newDate = Calendar.getInstance()
                newDate.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
                viewModel.expiryDate = DateUtils2.formatIsoDate(newDate.time)
                try {
                    binding.editExpiryDate.setText(DateUtils2.dateFormat.format(newDate.time))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            },
            year, month, dayOfMonth
        )

        datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
        datePickerDialog.show()
    }

    /**
     * Sets the estimate date to the launch date at midnight. The default expiry is applied only
     * while the expiry field is blank.
     */
    private fun setDefaultDates() {
        val newDate = Calendar.getInstance()
        newDate.set(year, month, dayOfMonth, 0, 0, 0)
        viewModel.estimateDate = DateUtils2.formatIsoDate(newDate.timeInMillis)
        binding.editDate.setText(DateUtils2.dateFormat.format(newDate.time))
        if (binding.editExpiryDate.text.toString().isEmpty())
            setDefaultExpiryDate(newDate)
    }

    /**
     * Adds the configured expiry period to the given calendar in place, then stores and shows the
     * result as the expiry date. Example: an estimate date of 10 March with a period of 30 days
     * gives 9 April. With no saved estimate config nothing is set and the expiry stays as it was.
     */
    private fun setDefaultExpiryDate(calendar: Calendar) {
        configManager.loadSavedConfig()?.estimate?.let {
            calendar.add(Calendar.DAY_OF_MONTH, it.defaultExpiryPeriod)
            viewModel.expiryDate = DateUtils2.formatIsoDate(calendar.timeInMillis)
            binding.editExpiryDate.setText(DateUtils2.dateFormat.format(calendar.timeInMillis))
        }
    }

    /**
     * Builds the custom field section only when fields exist; with an empty list formAdapter keeps
     * its previous value and the section gets no adapter.
     */
    private fun buildCustomFieldForm(customFields: List<FormField>) {
        val customFieldItems = mutableListOf<FormItem<*>>()
        if (customFields.isNotEmpty()) {
            customFieldItems.addAll(CustomFieldHelper.buildFormItems(customFields))
            formAdapter = FormAdapter(this, customFieldItems, binding.recyclerOtherDetails, 2, false, object: FormListener {
                override fun onRequiredAnswerMissing(pageIndex: Int, item: FormItem<*>) {
                    warningMessage("Please provide a value for field: ${item.title}", 1)
                }

                override fun onInvalidFormat(pageIndex: Int, item: FormItem<*>) {
                    // Only the email, number and url validation types produce a message; other
                    // types pass through silently.
                    super.onInvalidFormat(pageIndex, item)
                    when (item.validationType){
                        FieldValidationType.EMAIl -> warningMessage("Please provide a valid email for field: ${item.title}", 1)
                        FieldValidationType.NUMBER -> warningMessage("Please provide a valid number for field: ${item.title}", 1)
                        FieldValidationType.URL -> warningMessage("Please provide a valid url for field: ${item.title}", 1)
                        else -> {}
                    }
                }

                // Paging callbacks have no use on this single-section form and are left empty.
                override fun onNextPage(pageIndex: Int, pageTitle: String?) {
                }

                override fun onItemValidated(pageIndex: Int, pageTitle: String?, formItems: List<FormItem<*>>) {
                }

                override fun onPreviousPage(pageIndex: Int, pageTitle: String?) {
                }

                override fun onDependentItemsChanged(pageIndex: Int, item: FormItem<*>) {
                }
            })
            // Registers this activity for all four lookup listener types, so lookup taps in the
            // form reach the lookup methods further down.
            CustomFieldHelper.registerCallbacks(formAdapter!!, this, this, this, this)
            val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.recyclerOtherDetails.isNestedScrollingEnabled = false
            binding.recyclerOtherDetails.layoutManager = layoutManager
            binding.recyclerOtherDetails.adapter = formAdapter
        }
    }

    /**
     * Routes all taps on the form controls to onClick, and turns the tags field's Done key into a
     * new tag chip.
     */
    private fun setupClickListeners() {
        binding.buttonAddItem.setOnClickListener(this)
        binding.editCustomer.setOnClickListener(this)
        binding.editJob.setOnClickListener(this)
        binding.editDate.setOnClickListener(this)
        binding.editExpiryDate.setOnClickListener(this)
        binding.buttonCreate.setOnClickListener(this)
        binding.textAddAllTaxes.setOnClickListener(this)
        // Returning true consumes the Done action even when the text is empty and no chip is
        // added; other actions return false and keep their default handling.
        binding.editTags.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.editTags.text.toString().isNotEmpty()) {
                    chip = layoutInflater.inflate(EstimateLayouts.chipLayout, null) as Chip
                    chip?.let {
                        // The chip shows the same trimmed text that is stored as the tag, so
                        // onClick can remove the tag by chip text.
                        it.text = binding.editTags.text!!.toString().trim()
                        it.id = chipId
                        it.setOnCloseIconClickListener(this)
                    }
                    val params = chipLayoutParams.apply {
                        setMargins(0, 0, 20, 0)
                    }
                    // The chip goes into the group and its text into viewModel.tags, keeping the
                    // two in step so a close tap can remove both.
                    binding.chipGroup.addView(chip, params)
                    viewModel.tags.add(binding.editTags.text!!.toString().trim())
                    binding.editTags.setText("")
                    chipId++
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Connects every view model output to the screen. onCreate calls it before the initial load.
     */
    private fun observeViewModel() {
        // Each load state is handed to the layout's loadState binding.
        viewModel.loadStateLiveData.observe(this, Observer { resource ->
            binding.loadState = resource
        })
        // Each custom field list rebuilds the custom field form.
        viewModel.customFieldsLiveData.observe(this, Observer { customFields ->
            buildCustomFieldForm(customFields)
        })
        // On success this fills the template dropdown and the tax pool. An empty template list
        // puts an error on the template field, and saving then stays blocked until a template is
        // selected. New estimates get every tax applied here; edits and clones apply taxes in
        // populateEstimate.
        viewModel.templatesAndTaxesLiveData.observe(this, Observer { resource ->
            when (resource.status) {
                Status2.SUCCESS -> {
                    snackbar?.dismiss()
                    resource.data?.also {
                        if (it.templates.isEmpty()) {
                            binding.inputEstimateTemplate.error = getString(EstimateStrings.templateRequiredError)
                        } else {
                            setTemplates(it.templates)
                        }
                        if (it.taxes.isNotEmpty()) {
                            selectedTaxes.clear()
                            selectedTaxes.addAll(it.taxes)
                        } else {
                            binding.textAddAllTaxes.visibility = View.GONE
                        }
                        if (isNewEstimateAction)
                            addAllTaxes()
                    }
                }
                else -> {}
            }
        })
        viewModel.actionLiveData.observe(this, Observer { resource ->
            when (resource.status) {
                Status2.LOADING -> {
                    loadingDialog.show()
                }
                Status2.SUCCESS -> {
                    loadingDialog.dismiss()
                    // The data pair holds the operation and, for a create, the new estimate's id.
                    // After a create the screen closes with RESULT_OK and opens the new estimate's
                    // detail; after an update it only closes with RESULT_OK.
                    if (resource.data!!.first == "CREATE") {
                        successMessage(getString(EstimateStrings.estimateCreated), 1)
                        setResult(Activity.RESULT_OK)
                        finish()
                        startActivity(
                            EstimateDetailActivity.createIntentForEstimate(
                                applicationContext,
                                resource.data!!.second
                            )
                        )
                    } else {
                        successMessage(getString(EstimateStrings.estimateUpdated), 1)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                }
                Status2.ERROR -> {
                    loadingDialog.dismiss()
                    warningMessage(getString(EstimateStrings.saveFailed), 1)
                }
                Status2.OFFLINE_ERROR -> {
                    loadingDialog.dismiss()
                    warningMessage(getString(EstimateStrings.networkError), 1)
                }
                else -> {}
            }
        })

        // Fires for edit and clone after loadEstimate and fills the form from the loaded estimate.
        viewModel.estimateDetailLiveData.observe(this, Observer { resource ->
            when (resource.status) {
                Status2.SUCCESS -> {
                    resource.data?.also {
                        estimateDetail = it
                        populateEstimate(it)
                    }
                }
                else -> {}
            }
        })

        // Each customer received is shown in the customer field and the summary, and the job
        // details group is revealed.
        viewModel.customerResultLiveData.observe(this, Observer { customer ->
            binding.summary = customer
            binding.editCustomer.setText(customer.fullName)
            binding.groupJobDetails.visibility = View.VISIBLE
        })

        // Each value is shown as the estimate's job: it is bound to client, and its number and
        // title are written into the job field.
        viewModel.taxLiveData.observe(this, Observer { job ->
            binding.client = job
            binding.editJob.setText("#${job.workOrderNumber} ${job.jobTitle}")
        })
    }

    /**
     * Fills the template dropdown with template names. The click listener maps a position back to
     * the same list, which works because the array keeps the list's order. Only NEW_ESTIMATE
     * preselects the first template; the caller passes only non-empty lists, so index 0 exists.
     */
    private fun setTemplates(templates: List<EstimateInvoiceTemplate>) {
        val templateArray = templates.map { it.templateName }.toTypedArray()
        templateAdapter = ArrayAdapter(
            this,
            EstimateLayouts.dropdownItemLayout,
            templateArray
        )
        binding.autoComplete.setAdapter(templateAdapter)
        binding.autoComplete.setOnItemClickListener { _, _, position, _ ->
            viewModel.selectedTemplate = templates[position].templateUid
        }
        if (intent.action == "NEW_ESTIMATE") {
            viewModel.selectedTemplate = templates[0].templateUid
            binding.autoComplete.setText(templates[0].templateName, false)

        }
    }

    /**
     * Fills the form from a loaded estimate for edit and clone: dates, template name, tag chips,
     * remarks, line items, taxes and totals. Line items are appended to whatever the adapter
     * already holds.
     */
    private fun populateEstimate(estimateDetail: EstimateDetail) {
        binding.editDate.setText(DateUtils2.toDisplayDate(estimateDetail.estimateDate))
        binding.editExpiryDate.setText(DateUtils2.toDisplayDate(estimateDetail.expiryDate))
        estimateDetail.template?.let {
            binding.autoComplete.setText(it.templateName, false)
        }
        // Each saved tag gets a chip with its own id, built the same way as a tag added by hand.
        estimateDetail.tags.forEach { tag ->
            chip = layoutInflater.inflate(EstimateLayouts.chipLayout, null) as Chip
            chip!!.text = tag
            chip!!.id = chipId
            chip!!.setOnCloseIconClickListener(this)
            val params = chipLayoutParams.apply {
                setMargins(0, 0, 20, 0)
            }
            binding.chipGroup.addView(chip, params)
            binding.editTags.setText("")
            chipId++
        }
        binding.editRemarks.setText(estimateDetail.remarks?:"")
        lineItemsAdapter.addItems(estimateDetail.estimateLineItems.map { it.toSelectedEstimateItem() })
        // For edit, only the estimate's taxes still present in selectedTaxes are shown again, so
        // the outcome depends on the templates-and-taxes result having been handled already. If
        // every offered tax ends up applied, the add-all link is hidden. Clones instead receive
        // every offered tax.
        if (isEditAction) {
            estimateDetail.tax?.forEach { tax ->
                if (isTaxAvailable(tax) && !isTaxApplied(tax)) {
                    addTaxView(tax.toTax())
                    appliedTaxes.add(tax.toTax())
                }
            }
            // Example: with taxes A and B offered and only A on the estimate, A is applied and B
            // is not, so the link stays visible for adding B.
            var isAllAdded = true
            selectedTaxes.forEach { tax ->
                if (appliedTaxes.none { appliedTax -> appliedTax.uid == tax.uid })
                    isAllAdded = false
            }
            if (isAllAdded)
                binding.textAddAllTaxes.visibility = View.GONE
        } else {
            addAllTaxes()
        }
        updateTotals()
        binding.cardTotal.visibility = View.VISIBLE
    }

    /**
     * Applies every offered tax not yet applied, matching by uid so repeated calls add no
     * duplicate rows. Example: with A, B and C offered and A applied, rows are added for B and C.
     * The add-all link is then hidden and totals are refreshed.
     */
    private fun addAllTaxes() {
        selectedTaxes.forEach { tax ->
            if (appliedTaxes.none { appliedTax -> appliedTax.uid == tax.uid }) {
                addTaxView(tax)
                appliedTaxes.add(tax)
            }
        }
        binding.textAddAllTaxes.visibility = View.GONE
        updateTotals()
    }

    /**
     * Adds one row for an applied tax. Its remove button looks the tax up by uid at tap time
     * instead of holding a position, since positions shift as other taxes are removed. It then
     * drops the row and the entry, shows the add-all link again and refreshes totals.
     */
    private fun addTaxView(tax: Tax) {
        val taxBinding: EstimateTaxItemBinding =
            EstimateTaxItemBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.taxContainer,
                false
            )
        taxBinding.textTaxName.text = tax.name
        taxBinding.textTaxPercent.text = "${tax.rate}%"
        taxBinding.buttonRemove.setOnClickListener {
            val index = appliedTaxes.indexOfFirst { it.uid == tax.uid }
            if (index >= 0) {
                (taxBinding.root.parent as? ViewGroup)?.removeView(taxBinding.root)
                appliedTaxes.removeAt(index)
            }
            binding.textAddAllTaxes.visibility = View.VISIBLE
            updateTotals()
        }
        binding.taxContainer.addView(taxBinding.root)
    }

    /**
     * Appends each of the job's products as a line item; a job without products leaves the items
     * and the totals card unchanged.
     */
    private fun populateFromJob(job: Job) {
        if (!job.products.isNullOrEmpty()) {
            job.products.forEach { input ->
                lineItemsAdapter.addItem(input.toSelectedEstimateItem())
            }
            updateTotals()
            binding.cardTotal.visibility = View.VISIBLE
        }
    }

    /**
     * Validates in a fixed order and stops at the first problem, marking that field and bringing
     * it into view. The order is customer, estimate date, expiry date, date order, template,
     * custom form, then at least one line item. Fields that pass have their errors cleared along
     * the way. When everything passes, custom field requests are gathered and a confirmation
     * dialog decides whether to save.
     */
    private fun submitEstimate() {
        if (viewModel.customerId == null) {
            binding.inputCustomer.error = getString(EstimateStrings.customerRequiredError)
            binding.layoutScroll.fullScroll(View.FOCUS_UP)
            return
        } else {
            clearInputError(binding.inputCustomer)
        }
        if (viewModel.estimateDate.isNullOrEmpty()) {
            binding.inputEstimateDate.error = "Please provide Estimate Date"
            binding.layoutScroll.requestChildFocus(
                binding.inputEstimateDate,
                binding.inputEstimateDate
            )
            return
        } else {
            clearInputError(binding.inputEstimateDate)
        }
        if (viewModel.expiryDate.isNullOrEmpty()) {
            binding.inputExpiryDate.error = "Please provide Expiry Date"
            binding.layoutScroll.requestChildFocus(binding.inputExpiryDate, binding.inputExpiryDate)
            return
        } else {
            clearInputError(binding.inputExpiryDate)
        }
        // Both ISO dates are parsed and compared; an estimate date after the expiry date fails,
        // while equal dates pass.
        if (DateUtils2.isoDateFormat.parse(viewModel.estimateDate)
                .compareTo(DateUtils2.isoDateFormat.parse(viewModel.expiryDate)) > 0
        ) {
            binding.inputExpiryDate.error = "Please update expiry date"
            binding.layoutScroll.requestChildFocus(binding.inputExpiryDate, binding.inputExpiryDate)
            showWarningSnackbar("Estimate expiry date should be greater than estimate date")
            return
        }
        if (viewModel.selectedTemplate.isNullOrEmpty()) {
            binding.inputEstimateTemplate.error = "Please select a template"
            binding.layoutScroll.requestChildFocus(binding.inputEstimateTemplate, binding.inputEstimateTemplate)
            return
        } else {
            clearInputError(binding.inputEstimateTemplate)
        }
        // The custom form runs its own checks and reports failures through the FormListener
        // messages above.
        if (formAdapter != null && !formAdapter!!.isFormValid()) {
            return
        }
        if (lineItemsAdapter.getItems().size == 0) {
            showWarningSnackbar("No line items selected to create an Estimate")
            return
        }
        // Answers from the form, fields the view model added and, on edit, fields matched to the
        // existing estimate are all sent together in one list.
        val checkListRequests: MutableList<CustomFieldRequest> = mutableListOf()
        formAdapter?.also {
            checkListRequests.addAll(it.getCustomFieldRequests(viewModel.customFieldsList))
        }
        viewModel.addedCustomFieldsList.forEach {
            checkListRequests.add(it.toCustomFieldRequest())
        }

        if (intent.action == "EDIT_ESTIMATE") {
            viewModel.matchedCustomFieldsList.forEach {
                checkListRequests.add(it.toCustomFieldRequest())
            }
        }

        val title = when (intent.action) {
            "EDIT_ESTIMATE" ->
                getString(EstimateStrings.updateTitle)
            else ->
                getString(EstimateStrings.draftTitle)
        }
        val message = when (intent.action) {
            "EDIT_ESTIMATE" ->
                getString(EstimateStrings.updateMessage)
            else ->
                getString(EstimateStrings.draftMessage)
        }
        // Saving happens only on confirm. Clones are created as new estimates, and edits update
        // the estimate loaded under estimateId; the result arrives through actionLiveData.
        MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(EstimateStrings.confirmLabel) { dialog, _ ->
                when (intent.action) {
                    "CLONE_ESTIMATE",
                    "NEW_ESTIMATE"
                    -> {
                        viewModel.createEstimate(
                            binding.editRemarks.text.toString(),
                            lineItemsAdapter.getLineItems(),
                            checkListRequests,
                            appliedTaxes
                        )
                    }
                    "EDIT_ESTIMATE" ->
                        viewModel.updateEstimate(
                            estimateId,
                            binding.editRemarks.text.toString(),
                            lineItemsAdapter.getLineItems(),
                            checkListRequests,
                            appliedTaxes
                        )
                }
                dialog.dismiss()
            }
            .setNegativeButton(EstimateStrings.cancelLabel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Shows a long snackbar over the root view, with the text allowed up to five lines so longer
     * warnings are not cut short.
     */
    private fun showWarningSnackbar(message: String) {
        val view = binding.root
        val type = StatusType.DEFAULT
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        if (type == StatusType.ERROR) {
            snackbar.setBackgroundTint(view.resources.getColor(CoreColors.errorBackground))
            snackbar.setTextColor(view.resources.getColor(CoreColors.errorForeground))
        }
        val textView = snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
        textView?.maxLines = 5
        snackbar.show()
    }

    /**
     * Position of the custom field that started the customer picker, read when request 1235
     * returns.
     */
    private var customerIndex = -1
    /**
     * Opens the customer picker for a custom field and remembers which field asked.
     */
    override fun onCustomerLookupClick(index: Int, formItem: FormItem<*>) {
        customerIndex = index
        val intent = navigator.createIntent(NavigationKey.CustomerPickerKey())
        startActivityForResult(intent, 1235)
    }

    /**
     * Opens the picker for an estimate lookup field under request 1236.
     */
    override fun onEstimateLookupClick(index: Int, formItem: FormItem<*>) {
        estimateItemIndex = index
        val intent = navigator.createIntent(NavigationKey.DeviceKey())
        startActivityForResult(intent, 1236)
    }

    /**
     * Opens the job picker for a custom field under request 1234.
     */
    override fun onItemClick(index: Int, formItem: FormItem<*>) {
        jobIndex = index
        val intent = navigator.createIntent(NavigationKey.ItemKey())
        startActivityForResult(intent, 1234)
    }

    /**
     * Opens the picker for an invoice lookup field under request 1237.
     */
    override fun onInvoiceLookupClick(index: Int, formItem: FormItem<*>) {
        invoiceItemIndex = index
        val intent = navigator.createIntent(NavigationKey.DocumentKey())
        startActivityForResult(intent, 1237)
    }

    /**
     * Runs the base handling, then repeats the initial load for the current action.
     */
    override fun onClicked() {
        super.onClicked()
        handleIntentAction()
    }

    /**
     * Handles every picker result by request code: 911 and 914 add or replace a line item, 912 and
     * 913 set the customer and job, and 1234 to 1237 write a lookup answer into a custom field.
     * The lookup codes do not check resultCode and act only when the returned intent carries the
     * expected extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            911 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A picked product merges with an existing row that has the same productUid:
                    // the old quantity is added to the new one and the row is replaced. Example: a
                    // row with quantity 2 plus a new pick of 3 becomes one row of 5. Items without
                    // a productUid are always appended as new rows.
                    data?.getParcelableExtra<SelectedEstimateItem>("SELECTED_ESTIMATE_ITEM")?.also { item ->

                        val index = lineItemsAdapter.getItems().indexOfFirst { lineItem ->
                            lineItem.productUid != null
                                    && item.productUid != null
                                    && lineItem.productUid == item.productUid
                        }

                        if (index == -1) {
                            lineItemsAdapter.addItem(item)
                        } else {
                            item.quantity += lineItemsAdapter.getItems()[index].quantity
                            lineItemsAdapter.updateItem(item, index)
                        }
                        updateTotals()
                        binding.cardTotal.visibility = View.VISIBLE

                        // Scrolls to the bottom 500 ms later, giving the new row time to be laid
                        // out first.
                        binding.layoutScroll.postDelayed(Runnable {
                            binding.layoutScroll.fullScroll(View.FOCUS_DOWN)
                        }, 500)
                    }
                }
            }
            914 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.getParcelableExtra<SelectedEstimateItem>("SELECTED_ESTIMATE_ITEM")?.also { item ->
                        if (editingLineItemIndex > -1)
                            lineItemsAdapter.updateItem(item, editingLineItemIndex)
                    }
                    updateTotals()
                }
            }
            1234 -> {
                // Stores the job's uid as the field's reference and shows its number and title;
                // the cast check skips the write if the item at that position is not a job field.
                data?.getParcelableExtra<Job>("JOB_OBJ")?.also { job ->
                    formAdapter?.also {
                        (it.visibleItems[jobIndex] as? JobFormItem)?.also { to ->
                            to.reference = job.jobUid
                            it.updateAnswer(jobIndex, "#${job.workOrderNumber} ${job.title}")
                        }
                    }
                }
            }
            1235 -> {
                // Stores the customer's uid as the field's reference and shows the customer's
                // name, if the item at that position is a customer field.
                data?.getParcelableExtra<Customer2>("CUSTOMER_ITEM")?.also { item ->
                    formAdapter?.also {
                        (it.visibleItems[customerIndex] as? CustomerFormItem)?.also { to ->
                            to.reference = item.uid
                            it.updateAnswer(customerIndex, item.fullName)
                        }
                    }
                }
            }
            1236 -> {
                // Stores the estimate's uid as the reference and shows its number prefixed with #,
                // if the item at that position is an estimate field.
                data?.getParcelableExtra<Estimate>("ESTIMATE_ITEM")?.also { item ->
                    formAdapter?.also {
                        (it.visibleItems[estimateItemIndex] as? EstimateFormItem)?.also { to ->
                            to.reference = item.estimateUid
                            it.updateAnswer(estimateItemIndex, "#${item.estimateNo}")
                        }
                    }
                }
            }
            1237 -> {
                // Stores the invoice's uid as the reference and shows its number prefixed with #,
                // if the item at that position is an invoice field.
                data?.getParcelableExtra<Invoice>("INVOICE_ITEM")?.also { item ->
                    formAdapter?.also {
                        (it.visibleItems[invoiceItemIndex] as? InvoiceFormItem)?.also { to ->
                            to.reference = item.invoiceUid
                            it.updateAnswer(invoiceItemIndex, "#${item.invoiceNo}")
                        }
                    }
                }
            }
            912 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.getParcelableExtra<Customer2>("CUSTOMER_ITEM")?.also { item ->
                        if (viewModel.customerId != item.uid) {
                            binding.client = null
                            viewModel.estimateJob = null
                            binding.editJob.setText(null)
                        }
                        viewModel.customerId = item.uid
                        binding.summary = item.toEstimateInvoiceCustomer()
                        binding.editCustomer.setText(
                            item.fullName
                        )
                        binding.groupJobDetails.visibility = View.VISIBLE
                    }
                }
            }
            913 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.getParcelableExtra<Job>("JOB_OBJ")?.also { job ->
                        viewModel.estimateJob = job.jobUid
                        binding.client = job.toEstimateInvoiceJob()
                        binding.editJob.setText(
                            "#${job.workOrderNumber} ${job.title}"
                        )
                        // A newly picked job replaces all line items with its products. The totals
                        // card is hidden first and shown again by populateFromJob only if the job
                        // has products.
                        lineItemsAdapter.clear()
                        if (lineItemsAdapter.getItems().isEmpty())
                            binding.cardTotal.visibility = View.GONE
                        updateTotals()
                        populateFromJob(job)

                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Close icons of tag chips also land here, so chips are handled first: the tag with the chip's
     * text is removed from viewModel.tags and the chip from the group. Other views are dispatched
     * by id.
     */
    override fun onClick(v: View?) {
        v?.also {
            if (it is Chip) {
                // MutableList.remove drops only the first equal entry, so with duplicate tags one
                // entry goes per closed chip.
                viewModel.tags.remove(it.text.toString())
                binding.chipGroup.removeView(it)
                return
            }
            when (it.id) {
                R.id.editCustomer -> {
                    val intent = navigator.createIntent(NavigationKey.CustomerPickerKey())
                    startActivityForResult(
                        intent,
                        912
                    )
                }
                R.id.editJob -> {
                    // The job picker needs a customer first and searches by the customer id;
                    // without one only a warning is shown.
                    val customerId = viewModel.customerId
                    if (customerId != null) {
                        val filter = WorkOrderFilter()
                        filter.searchKeyword = customerId
                        val intent = navigator.createIntent(NavigationKey.ItemKey(filter))
                        startActivityForResult(intent, 913)
                    } else {
                        showWarningSnackbar(binding.root.resources.getString(EstimateStrings.selectCustomerMessage))
                    }
                }
                R.id.editDate -> showEstimateDatePicker()
                R.id.editExpiryDate -> showExpiryDatePicker()
                R.id.buttonCreate -> submitEstimate()
                R.id.buttonAddItem -> {
                    val intent = AddEstimateItemActivity.createIntent(this)
                    startActivityForResult(intent, 911)
                }
                R.id.textAddAllTaxes -> {
                    addAllTaxes()
                }
            }
        }
    }

    /**
     * The view model must exist before setupViews, which writes into it, and the observers are set
     * up before handleIntentAction starts the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(NewEstimateViewModel::class.java)
        setupViews()
        setupClickListeners()
        observeViewModel()
        // Loading runs only on a first launch. On recreation the view model keeps its data, and
        // the action and estimate id come back from the saved bundle. New estimates save no
        // ESTIMATE_ID, so the id is only restored when present.
        if (savedInstanceState == null) {
            handleIntentAction()
        } else {
            intent.action = savedInstanceState.getString("ACTION")
            savedInstanceState.getString("ESTIMATE_ID")?.let { estimateId = it }
        }
        // The view model is told the action on every creation; a missing action is passed as an
        // empty string.
        viewModel.setMode(intent.action ?: "")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("ACTION", intent.action)
        // estimateId is saved only when it has been set, which happens for edit and clone.
        if (::estimateId.isInitialized) outState.putString("ESTIMATE_ID", estimateId)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's up arrow acts as the back button.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Fixed screen name reported to the base activity.
     */
    override fun getScreenName(): String {
        return "NEW_ESTIMATE"
    }
}
