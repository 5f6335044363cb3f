/*
 * Backs a screen that creates or edits an estimate. loadFormData and loadEstimate zip the
 * template, custom-field and tax requests (plus the estimate itself when editing) into one result
 * and publish it through LiveData. Both hand the custom fields to updateCustomFields, which sorts
 * them into hidden, visible and leftover lists on a background dispatcher. The public vars hold
 * the draft header values, which the screen or loadEstimate fill in; createEstimate and
 * updateEstimate read them to build an EstimateRequest and report the outcome on actionLiveData.
 * setMode must run before loadEstimate returns an estimate, because updateCustomFields then reads
 * the lateinit currentMode.
 */
package zuper.features.estimate.newestimate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zuper.features.estimate_invoice_common.lineitem.SelectedEstimateItem
import zuper.features.shared.customfield.CustomFieldMatcher
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.subscribeUiObservable
import zuper.libraries.core.util.subscribeUiSingle
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.customfield.FormField
import zuper.libraries.data.estimate.EstimateDetail
import zuper.libraries.data.estimate.EstimateInvoiceCustomer
import zuper.libraries.data.estimate.EstimateInvoiceJob
import zuper.libraries.data.tax.Tax
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.customfield.CustomFieldRequest
import zuper.libraries.data.remote.estimate.EstimateLineItemRequest
import zuper.libraries.data.remote.estimate.EstimateRequest
import zuper.libraries.data.remote.estimate.EstimateTaxRequest
import zuper.libraries.data.estimates.EstimateInvoiceDataSource
import zuper.libraries.data.resource2.Resource

/**
 * Keeps the state of one estimate form between loads and saves; the repository supplies every
 * request, and configManager is read only for the estimate number prefix.
 */
class NewEstimateViewModel(private val repository: EstimateInvoiceDataSource, private val configManager: ConfigManager) :
    BaseViewModel() {

    /**
     * createEstimate and updateEstimate force-unwrap customerId, estimateDate, expiryDate and
     * selectedTemplate, so each must be non-null before a save or it throws before any request is
     * sent; estimateJob may stay null.
     */
    var customerId: String? = null
    var estimateJob: String? = null
    var estimateDate: String? = null
    var expiryDate: String? = null
    var selectedTemplate: String? = null
    /**
     * Compared against "EDIT_ESTIMATE" to decide whether unmatched stored values are kept; reading
     * it before setMode throws UninitializedPropertyAccessException.
     */
    private lateinit var currentMode: String
    /**
     * Both are reassigned at the start of each updateCustomFields call; the map is keyed by
     * CustomFieldMatcher.concatNullable(label, groupUid) of the values already saved on the
     * estimate.
     */
    private lateinit var customFieldsFromMaster: List<FormField>
    private lateinit var existingCustomFieldsForEstimate: Map<String, FieldOption>

    /**
     * loadEstimate replaces this list with a copy of the estimate's tags; it is passed as the
     * attachments argument of EstimateRequest.
     */
    var tags: MutableList<String> = arrayListOf()

    /**
     * Carries only the load state; on success its payload is always an empty string.
     */
    private val estimateIdResult = MutableLiveData<Resource<String>>()
    private val templatesAndTaxesResult = MutableLiveData<Resource<EstimatesData>>()
    private val customFieldsResult = MutableLiveData<List<FormField>>()
    /**
     * The first item is "CREATE" or "UPDATE"; the second is the new estimate uid on create and an
     * empty string on update.
     */
    private val actionResult = MutableLiveData<Resource<Pair<String, String>>>()
    private val estimateDetailResult = MutableLiveData<Resource<EstimateDetail>>()
    private val customerResult = MutableLiveData<EstimateInvoiceCustomer>()
    private val taxResult = MutableLiveData<EstimateInvoiceJob>()

    /**
     * Receives every hidden master field, whether or not a stored value matched it.
     */
    private val addedCustomFields = arrayListOf<FormField>()
    val addedCustomFieldsList: List<FormField>
        get() = addedCustomFields

    val actionLiveData: LiveData<Resource<Pair<String, String>>>
        get() = actionResult

    /**
     * In edit mode, holds stored values that no master field displayed, so they can still be sent
     * back.
     */
    private val matchedCustomFields = arrayListOf<FieldOption>()
    val matchedCustomFieldsList: List<FieldOption>
        get() = matchedCustomFields

    /**
     * Holds the visible master fields, prefilled where a stored value matched.
     */
    private val customFields = arrayListOf<FormField>()
    val customFieldsList: List<FormField>
        get() = customFields

    val loadStateLiveData: LiveData<Resource<String>>
        get() = estimateIdResult
    val customerResultLiveData: LiveData<EstimateInvoiceCustomer>
        get() = customerResult
    val estimateDetailLiveData: LiveData<Resource<EstimateDetail>>
        get() = estimateDetailResult
    val taxLiveData: LiveData<EstimateInvoiceJob>
        get() = taxResult
    val customFieldsLiveData: LiveData<List<FormField>>
        get() = customFieldsResult
    val templatesAndTaxesLiveData: LiveData<Resource<EstimatesData>>
        get() = templatesAndTaxesResult

    fun setMode(action: String) {
        currentMode = action
    }

    /**
     * For each master field it looks up the stored value whose label and group uid give the same
     * concatNullable key; for example, field name "Site" in group "G1" matches a stored value
     * labelled "Site" with groupUid "G1". When detail is null, the map is empty and nothing is
     * prefilled.
     */
    private fun updateCustomFields(customFields: List<FormField>, detail: EstimateDetail?) {
        this.customFieldsFromMaster = customFields
        this.existingCustomFieldsForEstimate = detail?.customFields?.associateBy {
            CustomFieldMatcher.concatNullable(it.label, it.groupUid)
        } ?: emptyMap()

        // The lists are built on Dispatchers.Default and copied in on the main thread after this
        // method has returned. Clearing them first stops repeated loads from stacking up
        // duplicate entries.
        viewModelScope.launch {
            val newCustomFields = arrayListOf<FormField>()
            val newAddedCustomFields = arrayListOf<FormField>()
            val newMatchedCustomFields = arrayListOf<FieldOption>()
            withContext(Dispatchers.Default) {
                // Takes a snapshot of the master list for the background work.
                val updatedCustomFields = customFieldsFromMaster.toList()
                // With an empty master list, all three lists end up empty, which still clears the
                // results of an earlier load.
                if (customFieldsFromMaster.isNotEmpty()) {
                    val localDetail = detail

                    val detailsToDisplay = arrayListOf<FieldOption>()

                    val hiddenFields = updatedCustomFields.filter {
                        it.isHidden
                    }

                    // Populate hidden fields only if editing/viewing an existing estimate
                    localDetail?.let { detail ->

                        hiddenFields.forEach { customFieldValue ->
                            existingCustomFieldsForEstimate[CustomFieldMatcher.concatNullable(
                                customFieldValue.name,
                                customFieldValue.group?.groupUid
                            )]?.let {
                                // The value is copied into the field only when isVisibleFor
                                // passes; otherwise it stays out of detailsToDisplay, so in edit
                                // mode it ends up in the matched list.
                                if (CustomFieldMatcher.isVisibleFor(
                                        customField = it,
                                        customFieldMapper = customFieldValue
                                    )
                                ) {
                                    // This mutates the FormField objects from the master list in
                                    // place, so the prefilled label and uid go wherever those same
                                    // objects are referenced.
                                    customFieldValue.displayLabel = it.value
                                    //Add custom field uid to customFieldValue
                                    customFieldValue.helpText = it.refUid
                                    //populate matched Value in FieldOption
                                    detailsToDisplay.add(it)
                                }
                            }
                        }
                    }
                    // Hidden fields are added whether or not a value was found for them.
                    newAddedCustomFields.addAll(hiddenFields)

                    //get visible fields
                    val editableVisibleFields = updatedCustomFields.minus(hiddenFields)

                    // Populate visible fields only if editing/viewing an existing estimate
                    localDetail?.let { detail ->
                        editableVisibleFields.forEach { customFieldValue ->
                            existingCustomFieldsForEstimate[CustomFieldMatcher.concatNullable(
                                customFieldValue.name,
                                customFieldValue.group?.groupUid
                            )]?.let {
                                if (CustomFieldMatcher.isVisibleFor(
                                        customField = it,
                                        customFieldMapper = customFieldValue
                                    )
                                ) {
                                    customFieldValue.displayLabel = it.value
                                    //Add custom field uid to customFieldValue
                                    customFieldValue.helpText = it.refUid
                                    //populate matched Value in FieldOption
                                    detailsToDisplay.add(it)
                                }
                            }
                        }

                        // Only in edit mode are the stored values left unused kept: if the
                        // estimate has three stored values and two were matched to fields, the
                        // third goes into matchedCustomFields.
                        if (currentMode == "EDIT_ESTIMATE") {
                            newMatchedCustomFields.addAll(existingCustomFieldsForEstimate.values.minus(detailsToDisplay))
                        }
                    }

                    newCustomFields.addAll(editableVisibleFields)
                }
            }
            // This runs after withContext returns, on the coroutine's own dispatcher; the old
            // contents are replaced in one step, so observers never see a half-built list.
            this@NewEstimateViewModel.customFields.clear()
            addedCustomFields.clear()
            matchedCustomFields.clear()
            this@NewEstimateViewModel.customFields.addAll(newCustomFields)
            addedCustomFields.addAll(newAddedCustomFields)
            matchedCustomFields.addAll(newMatchedCustomFields)
            // Emits the same list instance that customFieldsList returns.
            customFieldsResult.value = this@NewEstimateViewModel.customFields
        }
    }

    /**
     * Builds the empty form: zip emits once each of the three sources has emitted, and custom
     * fields are sorted with no estimate, so no values are prefilled and currentMode is not read.
     */
    fun loadFormData() {
        val price = repository.getEstimateTemplates()
        val estimateTypes = repository.getEstimateCustomFields()
        val taxRate = repository.getTaxRates()
        val zip = Observable.zip(price, estimateTypes, taxRate, { templatesResponse, customFieldsResponse, taxesResponse ->
            updateCustomFields(customFieldsResponse.data, null)
            val templates = templatesResponse.data
            val taxesList = taxesResponse.data
            EstimatesData(templates, taxesList)
        })
        // Both load LiveData get the same loading, success or error state, so either can drive the
        // progress and error UI.
        zip.subscribeUiObservable(
            disposables,
            {
                //on Loading
                estimateIdResult.value = Resource.loading(null)
                templatesAndTaxesResult.value = Resource.loading(null)
            }, {
                //onSuccess
                val templatesLastUpdatedOnMap = it.templates.filter { template ->
                    template.type == "ESTIMATE"
                }
                estimateIdResult.value = Resource.success("")
                templatesAndTaxesResult.value = Resource.success(it.copy(templates = templatesLastUpdatedOnMap))
                // updateCustomFields fills the lists in a coroutine that emits on its own, so this
                // emission may carry the earlier contents, and a later one follows when that
                // coroutine finishes.
                customFieldsResult.value = customFields
            },
            {}, {
                //onError
                if (it is NoConnectivityException) {
                    estimateIdResult.value = Resource.offlineError()
                    templatesAndTaxesResult.value = Resource.offlineError()
                } else {
                    estimateIdResult.value = Resource.error(null, null)
                    templatesAndTaxesResult.value = Resource.error(null, null)
                }
            }
        )
    }

    /**
     * Loads the form and one existing estimate together; the estimate is passed to
     * updateCustomFields so stored values are prefilled, and its header values are copied into the
     * vars for a later updateEstimate.
     */
    fun loadEstimate(estimateId: String) {
        val price = repository.getEstimateTemplates()
        val estimateTypes = repository.getEstimateCustomFields()
        val taxRate = repository.getTaxRates()
        val estimateDetail = repository.getEstimate(estimateId)

        val zip = Observable.zip(price, estimateTypes, taxRate, estimateDetail,
            { templatesResponse, customFieldsResponse, taxesResponse, estimateDetailResponse ->
                updateCustomFields(customFieldsResponse.data ?: listOf(), estimateDetailResponse.data)
                val templates = templatesResponse.data
                val taxesList = taxesResponse.data
                val estimatesData = EstimatesData(templates, taxesList)
                val estimateBase = estimateDetailResponse.data
                Pair(estimatesData, estimateBase)
            })
        zip.subscribeUiObservable(
            disposables,
            {
                //on Loading
                estimateIdResult.value = Resource.loading(null)
                templatesAndTaxesResult.value = Resource.loading(null)
            }, {
                //onSuccess
                // Filtered Templates List by Estimate type
                val filteredTemplates = it.first.templates.filter { item -> item.type == "ESTIMATE" }
                templatesAndTaxesResult.value = Resource.success(it.first.copy(templates = filteredTemplates))

                estimateIdResult.value = Resource.success("")
                // The estimate is used without a null check here, unlike when it was passed to
                // updateCustomFields.
                val estimate = it.second
                estimateDetailResult.value = Resource.success(estimate)
                customFieldsResult.value = customFields

                // When the estimate has no customer or job, the previous customerId or estimateJob
                // is kept and no value is emitted for it.
                estimate.customer?.let { customer ->
                    customerId = customer.customerUid
                    customerResult.value = customer
                }
                estimate.job?.let { jobs ->
                    estimateJob = jobs.jobUid
                    taxResult.value = jobs
                }
                estimateDate = estimate.estimateDate
                expiryDate = estimate.expiryDate
                estimate.template?.let { template ->
                    selectedTemplate = template.templateUid
                }
                // The tags are copied into a new mutable list, so later edits do not touch the
                // estimate object.
                this.tags = estimate.tags.toMutableList()
            },
            {}, {
                //onError

                if (it is NoConnectivityException) {
                    estimateIdResult.value = Resource.offlineError()
                    templatesAndTaxesResult.value = Resource.offlineError()
                } else {
                    estimateIdResult.value = Resource.error(null, null)
                    templatesAndTaxesResult.value = Resource.error(null, null)
                }
            }
        )
    }

    /**
     * Sends the edited estimate: line items are mapped field by field into request objects, the
     * vars fill the header arguments in position order, and the result is reported as ("UPDATE",
     * "") on actionResult.
     */
    fun updateEstimate(
        estimateId: String,
        remarks: String,
        lineItems: List<SelectedEstimateItem>,
        customFields: List<CustomFieldRequest>,
        taxes: List<Tax>
    ) {

        val itemsAT = lineItems.map { item ->
            EstimateLineItemRequest(
                item.description,
                item.discount,
                item.name,
                item.productUid,
                item.quantity,
                item.unitPrice,
                item.productId,
                item.locationUid,
                item.locationName,
                item.brand,
                item.specification
            )
        }
        // A save attempted before these vars are set fails here with a NullPointerException,
        // before any request is made.
        val estimateTitle = estimateDate!!
        val estimateNumber = expiryDate!!
        val customerId = customerId!!
        val currencyType = estimateJob
        val attachments = tags
        val addLineItem = itemsAT
        val estimateTemplate = selectedTemplate!!
        // The prefix is null when no config is saved or it has no estimate section.
        val prefix = configManager.loadSavedConfig()?.estimate?.prefix
        // Only each tax's uid is sent; rates and names are not included in the request.
        val estimateTaxRequest = taxes.map {
            EstimateTaxRequest(it.uid)
        }

        val estimateRequest = EstimateRequest(
            estimateTitle,
            estimateNumber,
            customerId,
            currencyType,
            addLineItem,
            remarks,
            attachments,
            customFields,
            estimateTemplate,
            prefix,
            estimateTaxRequest
        )

        subscribeUiSingle(
            repository.updateEstimateDetails(estimateId, estimateRequest),
            disposables,
            {
                actionResult.value = Resource.loading(null)
            },
            {
                actionResult.value = Resource.success(Pair("UPDATE", ""))
            },
            {
                // Errors are sorted the same way as in the loads, but they go only to
                // actionResult.
                if (it is NoConnectivityException) {
                    actionResult.value = Resource.offlineError()
                } else {
                    actionResult.value = Resource.error(null, null)
                }
            }
        )
    }

    /**
     * Same request building as updateEstimate, but it posts a new estimate and reports the uid
     * returned by the server.
     */
    fun createEstimate(
        remarks: String,
        lineItems: List<SelectedEstimateItem>,
        customFields: List<CustomFieldRequest>,
        taxes: List<Tax>
    ) {

        val itemsAT = lineItems.map { item ->
            EstimateLineItemRequest(
                item.description,
                item.discount,
                item.name,
                item.productUid,
                item.quantity,
                item.unitPrice,
                item.productId,
                item.locationUid,
                item.locationName,
                item.brand,
                item.specification
            )
        }
        val estimateTitle = estimateDate!!
        val estimateNumber = expiryDate!!
        val customerId = customerId!!
        val currencyType = estimateJob
        val attachments = tags
        val addLineItem = itemsAT
        val estimateTemplate = selectedTemplate!!

        val prefix = configManager.loadSavedConfig()?.estimate?.prefix
        val estimateTaxRequest = taxes.map {
            EstimateTaxRequest(it.uid)
        }

        val estimateRequest = EstimateRequest(
            estimateTitle,
            estimateNumber,
            customerId,
            currencyType,
            addLineItem,
            remarks,
            attachments,
            customFields,
            estimateTemplate,
            prefix,
            estimateTaxRequest
        )

        subscribeUiSingle(
            repository.createEstimate(estimateRequest),
            disposables,
            {
                actionResult.value = Resource.loading(null)
            },
            {
                // The new uid is read from the response data and force-unwrapped, so a response
                // without an estimateUid throws inside this callback.
                actionResult.value = Resource.success(Pair("CREATE", it.data.estimateUid!!))
            },
            {
                if (it is NoConnectivityException) {
                    actionResult.value = Resource.offlineError()
                } else {
                    actionResult.value = Resource.error(null, null)
                }
            }
        )
    }

}
