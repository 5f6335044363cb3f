/*
 * Lets the user edit a job's custom fields and save them. onCreate reads the job uid, category uid
 * and existing field options from the intent, hands them to JobCustomFieldsViewModel, then asks it
 * to load the field definitions; a successful load builds a FormAdapter over them in
 * buildChecklist. Lookup and scan items launch other screens, remember the tapped position, and
 * write the picked value back into that position in onActivityResult. Submitting validates the
 * form, gathers requests in collectFormValues, asks for confirmation and sends the update; success
 * finishes with RESULT_OK.
 */
package zuper.features.job_edit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.miririo.dialogs.LoadingDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.callback.FormListener
import com.miririo.util.multipageformadapter.item.FieldValidationType
import com.miririo.util.multipageformadapter.item.FormItem
import javax.inject.Inject
import kotlin.math.abs
import zuper.features.job_edit.binding.UpdateJobCustomFieldsBinding
import zuper.features.shared.common.ImagePopup
import zuper.features.shared.customfield.CustomFieldHelper
import zuper.features.shared.customfield.getCustomFieldRequests
import zuper.features.shared.formitem.textanswer.AnswerItem as CustomerFormItem
import zuper.features.shared.formitem.textanswer.AnswerListener as CustomerItemListener
import zuper.features.shared.formitem.numberanswer.AnswerItem as EstimateFormItem
import zuper.features.shared.formitem.numberanswer.AnswerListener as EstimateItemListener
import zuper.features.shared.formitem.dateanswer.AnswerItem as InvoiceFormItem
import zuper.features.shared.formitem.dateanswer.AnswerListener as InvoiceItemListener
import zuper.features.shared.form.text.TextAnswerItem as JobFormItem
import zuper.features.shared.form.text.FormItemClickListener as JobItemListener
import zuper.features.shared.scanner.CodeScannerActivity
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.activity.Job
import zuper.libraries.data.customer.Customer2
import zuper.libraries.data.customfield.FormField
import zuper.libraries.data.estimate.Estimate
import zuper.libraries.data.invoice.Invoice
import zuper.libraries.data.remote.customfield.CustomFieldRequest
import zuper.libraries.data.remote.customfield.toCustomFieldRequest
import zuper.libraries.data.resource2.Status2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.MessageDisplayer

/**
 * The activity acts as all four item-listener types, and as the click listener for the submit
 * view. Each lookup callback stores the tapped position in its own index field before starting a
 * picker.
 */
class UpdateJobCustomFieldsActivity : BaseActivity(LayoutIds.updateCustomFieldsLayoutId), View.OnClickListener,
    JobItemListener, CustomerItemListener, EstimateItemListener, InvoiceItemListener {

    private val binding by viewBinding(UpdateJobCustomFieldsBinding::bind)
    /**
     * Stays null until buildChecklist receives a non-empty field list. Every use goes through a
     * safe call, so scroll, scan and picker results arriving before then do nothing.
     */
    private var adapter: FormAdapter? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Each index holds -1 until its lookup or scan is tapped. It then holds the adapter position
     * that onActivityResult must update for the matching request code.
     */
    private var scanIndex = -1
    private var jobIndex = -1
    private var customerIndex = -1
    private var estimateIndex = -1
    private var invoiceIndex = -1

    @Inject
    lateinit var appViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    private lateinit var viewModel: JobCustomFieldsViewModel
    private lateinit var jobUid: String
    private lateinit var jobCategoryUid: String
    private lateinit var existingFields: List<FieldOption>

    /**
     * Reused between submits. collectFormValues clears it first, and the confirmation dialog
     * passes this same list to the view model when Yes is tapped.
     */
    private val formValues = ArrayList<CustomFieldRequest>()

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        viewModel = ViewModelProvider(this, appViewModelFactory).get(JobCustomFieldsViewModel::class.java)

        supportActionBar?.title = "Update Other Details"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Built once and shown or dismissed by the updateResult observer while the update request
        // runs.
        val dialogBuilder = LoadingDialog.Builder(this)
        dialogBuilder.setTitleRes(StringIds.pleaseWait)
        dialogBuilder.setContentRes(StringIds.pleaseWaitDetail)
        dialogBuilder.setIndeterminate(true, 0)
        loadingDialog = dialogBuilder.build()

        // checkNotNull throws IllegalStateException when an extra is missing, so callers should
        // start this screen through newIntent, which sets all three keys.
        jobUid = checkNotNull(intent.getStringExtra("JOB_UID")) { "Job UID must not be null" }
        jobCategoryUid = checkNotNull(intent.getStringExtra("JOB_CATEGORY_UID")) { "Job Category UID must not be null" }

        // The !! throws if the CUSTOM_FIELDS extra is absent; toList takes a snapshot so later
        // changes to the intent's list are not seen.
        existingFields = intent.getParcelableArrayListExtra<FieldOption>("CUSTOM_FIELDS")!!.toList()

        // Both setters must run before loadCustomFields below, which is called after the observers
        // are attached.
        viewModel.setCustomFieldsInJob(existingFields)
        viewModel.setJobCategoryUid(jobCategoryUid)

        subscribeToEvents()
        setupSubmitButton()

        viewModel.loadCustomFields()

        setupScrollListeners()
    }

    private fun subscribeToEvents() {
        // LOADING shows the dialog. SUCCESS dismisses it and returns RESULT_OK to the caller.
        // ERROR and OFFLINE_ERROR dismiss it and show different messages, leaving the user on the
        // form to retry.
        viewModel.updateResult.observe(this, Observer { resource ->
            when (resource.status) {
                Status2.LOADING -> loadingDialog?.show()
                Status2.SUCCESS -> {
                    loadingDialog?.dismiss()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                Status2.ERROR -> {
                    loadingDialog?.dismiss()
                    MessageDisplayer.showInfoMessage(applicationContext, getString(StringIds.error), 0)
                }
                Status2.OFFLINE_ERROR -> {
                    loadingDialog?.dismiss()
                    MessageDisplayer.showInfoMessage(applicationContext, getString(StringIds.canNotPerformAction), 1)
                }
                else -> {
                    // ignored
                }
            }
        })

        // The resource goes to the binding for every status, so the layout can reflect loading and
        // error states. On SUCCESS, data is assumed non-null.
        viewModel.customFieldsResult.observe(this, Observer { resource ->
            binding.setResource(resource)
            when (resource.status) {
                Status2.SUCCESS -> buildChecklist(resource.data!!)
                Status2.ERROR, Status2.OFFLINE_ERROR -> MessageDisplayer.showInfoMessage(
                    applicationContext, "Error fetching custom fields!", 0)
                else -> {
                    // ignored
                }
            }
        })
    }

    // A quick swipe across a list taller than the screen clears form focus and hides the keyboard.
    @SuppressLint("ClickableViewAccessibility")
    private fun setupScrollListeners() {
        // Screen height in pixels: the swipe check only applies when the custom field list is
        // taller than this.
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val height = metrics.heightPixels

        // endY is not a touch coordinate. The scroll listener at the bottom sets it to the current
        // vertical scroll offset, so startY is the offset when a drag began and endY - startY is
        // the distance scrolled.
        var startY = 0
        var endY = 0
        var startTime = 0L
        var endTime = 0L
        var shouldResetStartY = true

        binding.scrollView.setOnTouchListener { _, event ->

            when (event.action) {

                // Only the first MOVE after an UP takes the snapshot of offset and time. Later
                // moves in the same drag are ignored until UP re-arms the flag.
                MotionEvent.ACTION_MOVE -> {
                    if (shouldResetStartY) {
                        startY = endY
                        startTime = System.currentTimeMillis()
                        shouldResetStartY = false
                    }
                }

                MotionEvent.ACTION_UP -> {
                    shouldResetStartY = true
                    endTime = System.currentTimeMillis()

                    // With the pivot at the view's centre, these bounds come out as 0 to height.
                    // For example, height 3000 and pivotY 1500 give 0..3000, and startY, a scroll
                    // offset, must fall inside that range.
                    val listTop = binding.customFieldsList.pivotY - binding.customFieldsList.height / 2
                    val listBottom = binding.customFieldsList.pivotY + binding.customFieldsList.height / 2

                    // A quick swipe means the drag lasted at most 200 ms and scrolled at least 100
                    // px. For example, starting at offset 300 and releasing at offset 450 after
                    // 150 ms passes both tests, so focus is cleared.
                    if (abs(endTime - startTime) <= 200 && binding.customFieldsList.height > height) {
                        if (startY.toFloat() in listTop..listBottom && abs(endY - startY) >= 100) {
                            adapter?.clearFocus()

                            val currentFocus = currentFocus
                            // The keyboard is hidden and focus moved to the root layout unless the
                            // focused view carries the form item text id. In that case the
                            // adapter's clearFocus alone is applied.
                            if (currentFocus != null && currentFocus.id != ViewIds.APP_FORM_ITEM_TEXT_ID) {
                                AppUtils.hideKeyboard(this)
                                binding.rootLayout.requestFocus()
                            }
                        }
                    }
                }
            }
            // Returning false leaves the touch to NestedScrollView, so scrolling works normally
            // and this listener only observes.
            false
        }

        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ -> endY = scrollY })
    }

    private fun setupSubmitButton() {
        // The click listener is attached to binding.emptyText, but onClick acts only when the
        // view's id is ViewIds.submit, so that view must carry that id.
        binding.emptyText.setOnClickListener(this)
    }

    /**
     * An empty field list creates no adapter. The list stays blank, and submitting does nothing
     * because collectFormValues finds no adapter.
     */
    private fun buildChecklist(data: List<FormField>) {
        val formItems = ArrayList<FormItem<*>>()

        if (data.isNotEmpty()) {
            formItems.addAll(CustomFieldHelper.buildFormItems(data))

            adapter = FormAdapter(
                this, formItems, binding.customFieldsList, 2, false,
                object : FormListener {
                    override fun onValidationFailed(pageIndex: Int, formItem: FormItem<*>) {
                        MessageDisplayer.showInfoMessage(
                            applicationContext, "Validation Failed!", -1)
                    }

                    // Only the NUMBER, EMAIl and URL validation types get a message naming the
                    // field's question; other types show nothing here.
                    override fun onInvalidFormat(pageIndex: Int, formItem: FormItem<*>) {
                        super.onInvalidFormat(pageIndex, formItem)
                        when (formItem.validationType) {
                            FieldValidationType.NUMBER -> MessageDisplayer.showInfoMessage(
                                this@UpdateJobCustomFieldsActivity,
                                "Please provide a valid number for field: ${formItem.question}",
                                1
                            )
                            FieldValidationType.EMAIl -> MessageDisplayer.showInfoMessage(
                                this@UpdateJobCustomFieldsActivity,
                                "Please provide a valid email for field: ${formItem.question}",
                                1
                            )
                            FieldValidationType.URL -> MessageDisplayer.showInfoMessage(
                                this@UpdateJobCustomFieldsActivity,
                                "Please provide a valid url for field: ${formItem.question}",
                                1
                            )
                            else -> {
                                //ignored
                            }
                        }
                    }


                    override fun onRequiredAnswerMissing(pageIndex: Int, formItem: FormItem<*>) {
                        MessageDisplayer.showInfoMessage(
                            this@UpdateJobCustomFieldsActivity,
                            "Please provide a value for field: ${formItem.question}",
                            1
                        )
                    }

                    // The adapter position is stored before launching the scanner; request code
                    // 222 sends the scanned text back to that position.
                    override fun onScanRequested(pageIndex: Int, formItem: FormItem<*>) {
                        super.onScanRequested(pageIndex, formItem)
                        scanIndex = pageIndex
                        startActivityForResult(CodeScannerActivity.createIntent(this@UpdateJobCustomFieldsActivity), 222)
                    }

                    override fun onImageClicked(pageIndex: Int, formItem: FormItem<*>, filePath: String) {
                        super.onImageClicked(pageIndex, formItem, filePath)
                        // The popup is created for its effect alone and is not kept.
                        ImagePopup(this@UpdateJobCustomFieldsActivity, R.layout.layout_image_popup, binding.root, filePath, null)
                    }

                    // These page and dependency callbacks do nothing on this screen.
                    override fun onNextPage(pageIndex: Int, pageTitle: String?) {}

                    override fun onDependentItemsChanged(pageIndex: Int, formItem: FormItem<*>) {}

                    override fun onItemValidated(pageIndex: Int, pageTitle: String?, formItems: List<FormItem<*>>) {}

                    override fun onPreviousPage(pageIndex: Int, pageTitle: String?) {}

                })
            // The activity is passed once for each listener role the helper wires up, so lookup
            // taps on those item types reach the callbacks below.
            CustomFieldHelper.registerCallbacks(adapter!!, this, this, this, this)

            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

            binding.customFieldsList.apply {
                // Nested scrolling is turned off so the outer scrollView does the scrolling and
                // its offset listener sees every move.
                isNestedScrollingEnabled = false
                this.layoutManager = layoutManager
                adapter = this@UpdateJobCustomFieldsActivity.adapter
            }
        }
    }

    /**
     * Returns false, leaving formValues empty, when there is no adapter or the form fails
     * validation. Otherwise it gathers form answers first, using a copy of unmatchedCustomFields,
     * then pending fields, then matched fields. A null answer list from getCustomFieldRequests
     * counts as empty.
     */
    private fun collectFormValues(): Boolean {
        formValues.clear()
        if (adapter?.isFormValid() == true) {

            adapter?.let {
                formValues.addAll(it.getCustomFieldRequests(viewModel.unmatchedCustomFields.toMutableList()) ?: emptyList())
            }

            for (field in viewModel.pendingCustomFields)
                formValues.add(field.toCustomFieldRequest())

            for (field in viewModel.matchedCustomFields)
                formValues.add(field.toCustomFieldRequest())

            return true
        }
        return false
    }

    /**
     * Job, customer, estimate and invoice lookups use request codes 1234, 1235, 1236 and 1237,
     * each with its own navigation key; onActivityResult dispatches on the same numbers.
     */
    override fun onItemClick(position: Int, formItem: FormItem<*>) {
        jobIndex = position
        startActivityForResult(navigator.createIntent(NavigationKey.ItemKey()), 1234)
    }

    override fun onCustomerLookupClick(position: Int, formItem: FormItem<*>) {
        customerIndex = position
        startActivityForResult(navigator.createIntent(NavigationKey.CustomerPickerKey()), 1235)
    }

    override fun onEstimateLookupClick(position: Int, formItem: FormItem<*>) {
        estimateIndex = position
        startActivityForResult(navigator.createIntent(NavigationKey.DeviceKey()), 1236)
    }

    override fun onInvoiceLookupClick(position: Int, formItem: FormItem<*>) {
        invoiceIndex = position
        startActivityForResult(navigator.createIntent(NavigationKey.DocumentKey()), 1237)
    }

    /**
     * Validation and collection run before the dialog appears, so an invalid form never reaches
     * confirmation. Cancelling the dialog sends nothing, and formValues is rebuilt on the next
     * tap.
     */
    override fun onClick(view: View?) {
        if (view?.id == ViewIds.submit && collectFormValues()) {
            MaterialAlertDialogBuilder(this)
                .setTitle(StringIds.confirm)
                .setMessage("Are you sure want to update the details?")
                .setPositiveButton(StringIds.yes) { _, _ ->
                    viewModel.updateJobCustomFields(jobUid, formValues)
                }
                .setNegativeButton(StringIds.no) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * Any result other than RESULT_OK is ignored, so backing out of a picker or scanner leaves the
     * answer unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {

                222 -> {
                    val result = data?.getStringExtra("RESULT_CODE")
                    // A missing or blank scan shows the generic error and leaves the answer
                    // untouched.
                    if (result.isNullOrBlank()) {
                        MessageDisplayer.showInfoMessage(
                            this,
                            resources.getString(StringIds.error),
                            0
                        )
                    } else {
                        adapter?.updateAnswer(scanIndex, result)
                    }
                }

                1235 -> {

                    val customer = data?.getParcelableExtra<Customer2>("CUSTOMER_ITEM")
                    if (customer != null) {
                        adapter?.let { formAdapter ->
                            val formItem = formAdapter.visibleItems[customerIndex] as? CustomerFormItem
                            formItem?.also {
                                formItem.reference = customer.uid
                                formAdapter.updateAnswer(customerIndex, customer.fullName)
                            }
                        }
                    }
                }

                1236 -> {

                    val item = data?.getParcelableExtra<Estimate>("ESTIMATE_ITEM")
                    if (item != null) {
                        adapter?.let { formAdapter ->
                            val formItem = formAdapter.visibleItems[estimateIndex] as? EstimateFormItem
                            formItem?.also {
                                formItem.reference = item.estimateUid
                                formAdapter.updateAnswer(estimateIndex, "#${item.estimateNo}")
                            }
                        }
                    }
                }

                1237 -> {

                    val item = data?.getParcelableExtra<Invoice>("INVOICE_ITEM")
                    if (item != null) {
                        adapter?.let { formAdapter ->
                            val formItem = formAdapter.visibleItems[invoiceIndex] as? InvoiceFormItem
                            formItem?.also {
                                formItem.reference = item.invoiceUid
                                formAdapter.updateAnswer(invoiceIndex, "#${item.invoiceNo}")
                            }
                        }
                    }
                }

                1234 -> {

                    val item = data?.getParcelableExtra<Job>("JOB_OBJ")
                    if (item != null) {
                        adapter?.let { formAdapter ->
                            val formItem = formAdapter.visibleItems[jobIndex] as? JobFormItem
                            formItem?.also {
                                formItem.reference = item.jobUid
                                formAdapter.updateAnswer(jobIndex, "#${item.workOrderNumber} ${item.title}")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getScreenName(): String {
        return "UPDATE_JOB_CUSTOM_FIELDS"
    }

    /**
     * The up arrow behaves like back; the call still falls through to the superclass afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the loading dialog if an update was still in progress when the activity is
        // destroyed, so it is not left showing.
        if (loadingDialog != null && loadingDialog?.isShowing() == true)
            loadingDialog?.dismiss()
    }

    companion object {

        /**
         * Writes the three extras under the keys onCreate reads. The field list is copied into an
         * ArrayList because the parcelable list extra requires one.
         */
        fun newIntent(context: Context, jobUid: String, jobCategoryUid: String, customFields: List<FieldOption>) : Intent {
            return Intent(context, UpdateJobCustomFieldsActivity::class.java).apply {
                putExtra("JOB_UID", jobUid)
                putExtra("JOB_CATEGORY_UID", jobCategoryUid)
                putParcelableArrayListExtra("CUSTOM_FIELDS", ArrayList(customFields))
            }
        }
    }
}
