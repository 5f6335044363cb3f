/*
 * Backs an invoice form in three modes: a blank new invoice, an invoice converted from an
 * estimate, and an existing invoice opened for editing; it then sends the form back as a create or
 * update request. Each load method zips the template, custom field, payment term and tax calls,
 * plus the estimate or invoice. Inside the zip combiner it stores the master custom fields and
 * starts a background coroutine that splits them into hidden and non-hidden lists and writes
 * matching values into each FormField. The success callback posts the form data at once but waits
 * on that coroutine's Job before posting customFields. Selected ids, dates and tags live in
 * mutable properties that createInvoice and updateInvoice read, so they must be set before saving.
 */
package zuper.features.invoice.newinvoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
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
import zuper.libraries.data.invoice.InvoiceDetail
import zuper.libraries.data.tax.Tax
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.customfield.CustomFieldRequest
import zuper.libraries.data.remote.estimate.EstimateLineItemRequest
import zuper.libraries.data.remote.estimate.EstimateTaxRequest
import zuper.libraries.data.remote.invoice.InvoiceRequest
import zuper.libraries.data.estimates.EstimateInvoiceDataSource
import zuper.libraries.data.resource2.Resource

class NewInvoiceViewModel(
    private val repository: EstimateInvoiceDataSource, private val configManager: ConfigManager
) : BaseViewModel() {

    /**
     * Replaced wholesale by each load method with a copy of the estimate's or invoice's tags;
     * createInvoice and updateInvoice send whatever list it holds at that moment.
     */
    var tags: MutableList<String> = ArrayList()

    private val _invoiceNumber = MutableLiveData<Resource<String>>()
    val invoiceNumber: LiveData<Resource<String>>
        get() = _invoiceNumber

    private val _formData = MutableLiveData<Resource<InvoicesData>>()
    val formData: LiveData<Resource<InvoicesData>>
        get() = _formData

    private val _customFields = MutableLiveData<List<FormField>>()
    val customFields: LiveData<List<FormField>>
        get() = _customFields

    /**
     * Success carries a pair of the action, "CREATE" or "UPDATE", and the new invoice uid; the
     * update path always sends an empty second value.
     */
    private val _saveState = MutableLiveData<Resource<Pair<String, String>>>()
    val saveState: LiveData<Resource<Pair<String, String>>>
        get() = _saveState

    private val _customer = MutableLiveData<EstimateInvoiceCustomer>()
    val customer: LiveData<EstimateInvoiceCustomer>
        get() = _customer

    /**
     * Posted by loadEstimateToConvert and loadEstimateItems, only ever as success.
     */
    private val _estimateDetail = MutableLiveData<Resource<EstimateDetail>>()
    val estimateDetail: LiveData<Resource<EstimateDetail>>
        get() = _estimateDetail

    /**
     * Mirrors jobId; loadEstimateItems posts null here when it drops a previously set job.
     */
    private val _job = MutableLiveData<EstimateInvoiceJob>()
    val job: LiveData<EstimateInvoiceJob>
        get() = _job

    /**
     * Posted only by loadInvoice, and only as success.
     */
    private val _invoiceDetail = MutableLiveData<Resource<InvoiceDetail>>()
    val invoiceDetail: LiveData<Resource<InvoiceDetail>>
        get() = _invoiceDetail

    /**
     * Posted only by loadEstimateToConvert, and always as false.
     */
    private val _estimateEnabled = MutableLiveData<Boolean>()
    val estimateEnabled: LiveData<Boolean>
        get() = _estimateEnabled

    /**
     * customerId, jobId and estimateId are filled from a loaded estimate or invoice. The dates,
     * template and payment term are set only by loadInvoice in this class, so for a new invoice
     * the caller must assign them before saving.
     */
    var customerId: String? = null

    var jobId: String? = null

    var estimateId: String? = null

    var invoiceDate: String? = null

    var dueDate: String? = null

    var templateId: String? = null

    var paymentTermId: String? = null

    /**
     * Assigned only inside the zip combiners, right before the apply methods run, so their
     * coroutines find it initialised; reading it before any load completes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var customFieldsFromMaster: List<FormField>

    /**
     * Posted false when the job comes from an estimate, and true by loadEstimateItems when the
     * picked estimate has no job.
     */
    private val _jobEnabled = MutableLiveData<Boolean>()
    val jobEnabled: LiveData<Boolean>
        get() = _jobEnabled

    /**
     * The invoice's own custom field values, keyed by label and group uid. applyCustomFields sets
     * it synchronously, and it becomes empty for null input. applyCustomFieldValue consults it
     * again when an estimate is picked later.
     */
    private var customFieldValues: Map<String, FieldOption> = emptyMap()

    /**
     * Holds the latest coroutine started by either apply method; success callbacks join it before
     * posting customFields. The coroutine from updateCustomFieldsOnSelectingEstimate is not stored
     * here.
     */
    private var customFieldsJob: Job? = null

    /**
     * These lists are cleared and refilled on Dispatchers.Default. estimateCustomFields receives
     * the hidden master fields, and customFieldDefinitions receives the non-hidden ones, which is
     * the list posted to customFields. invoiceCustomFields receives invoice options that were
     * applied to no master field.
     */
    val estimateCustomFields: MutableList<FormField> = ArrayList()
    val invoiceCustomFields: MutableList<FieldOption> = ArrayList()
    val customFieldDefinitions: MutableList<FormField> = ArrayList()

    /**
     * A field takes an option when concatNullable of the field's name and group uid equals that of
     * the option's label and groupUid, and isVisibleFor accepts the pair; the option's value and
     * refUid then go into displayLabel and helpText. With null input no values are written, and
     * only the hidden/non-hidden split happens. For duplicate keys, associateBy keeps the last
     * option.
     */
    private fun applyCustomFields(fieldOptions: List<FieldOption>?) {
        this.customFieldValues =
            fieldOptions?.associateBy { CustomFieldMatcher.concatNullable(it.label, it.groupUid) }.orEmpty()
        customFieldsJob = viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // toList copies only the list, not its elements, so the displayLabel and helpText
                // writes below change the master FormField objects themselves.
                val allFields = customFieldsFromMaster.toList()

                // Clear existing collections
                customFieldDefinitions.clear()
                estimateCustomFields.clear()
                invoiceCustomFields.clear()

                // No master fields, nothing to filter/assign
                if (customFieldsFromMaster.isEmpty()) return@withContext

                // Every option applied to a field, hidden or not, is collected here so the
                // leftover options can be computed at the end. Because clearing happens before the
                // empty check, an empty master list leaves all three lists empty.
                val selectedOptions = mutableListOf<FieldOption>()

                // 1) Hidden master fields
                val hiddenFields = allFields.filter { it.isHidden }

                // 2) Resolve and assign values for hidden fields when option is visible
                if (fieldOptions != null) {
                    hiddenFields.forEach { field ->
                        val key = CustomFieldMatcher.concatNullable(field.name, field.group?.groupUid)
                        val option = customFieldValues[key]
                        // An option whose key matches but is rejected by isVisibleFor is not
                        // applied, so it later lands in invoiceCustomFields.
                        if (option != null && CustomFieldMatcher.isVisibleFor(option, field)) {
                            field.displayLabel = option.value
                            field.helpText = option.refUid
                            selectedOptions += option
                        }
                    }
                }

                // Hidden fields go to estimateCustomFields whether or not a value was found for
                // them.
                estimateCustomFields.addAll(hiddenFields)

                // 3) Remaining fields (non-hidden) are estimate-eligible
                val nonHiddenFields = allFields - hiddenFields

                // 4) Assign values for non-hidden fields and compute invoice-only fields
                if (fieldOptions != null) {
                    // Example: options Color/g1, Size/g1 and Notes with no group, with master
                    // fields Color (hidden, g1) and Size (visible, g1), both passing isVisibleFor.
                    // Color and Size take their values, selectedOptions holds those two options,
                    // and invoiceCustomFields ends with only Notes.
                    nonHiddenFields.forEach { field ->
                        val key = CustomFieldMatcher.concatNullable(field.name, field.group?.groupUid)
                        val option = customFieldValues[key]
                        if (option != null && CustomFieldMatcher.isVisibleFor(option, field)) {
                            field.displayLabel = option.value
                            field.helpText = option.refUid
                            selectedOptions += option
                        }
                    }

                    // Invoice-only fields are returned options not applied to any selected field
                    invoiceCustomFields.addAll(customFieldValues.values - selectedOptions)
                }

                // 5) Non-hidden fields go to the estimate list
                customFieldDefinitions.addAll(nonHiddenFields)
            }
        }
    }

    /**
     * Used when converting an estimate. Keys pair the label with the group name instead of the
     * group uid on both sides, and no isVisibleFor check is made. invoiceCustomFields and
     * customFieldValues are left as they were, so values from an earlier invoice load remain in
     * them.
     */
    private fun applyCustomFieldsFromEstimate(estCustomFields: List<FieldOption>) {
        val mappedValues = estCustomFields.associateBy {
            CustomFieldMatcher.concatNullable(it.label, it.groupName)
        }
        customFieldsJob = viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val allFields = customFieldsFromMaster.toList()

                // Clear existing collections
                customFieldDefinitions.clear()
                estimateCustomFields.clear()

                // No master fields, nothing to filter/assign
                if (customFieldsFromMaster.isEmpty()) return@withContext

                // 1) Hidden master fields
                val hiddenFields = allFields.filter { it.isHidden }

                // 2) Assign values to hidden fields from the estimate's options
                hiddenFields.forEach { field ->
                    val label = field.name
                    val groupName = field.group?.groupName
                    val option = mappedValues[CustomFieldMatcher.concatNullable(label, groupName)]
                    // Unmatched fields keep whatever displayLabel and helpText they already had;
                    // unlike applyCustomFieldValue, nothing is cleared here.
                    if (option != null) {
                        field.displayLabel = option.value
                        field.helpText = option.refUid
                    }
                }

                estimateCustomFields.addAll(hiddenFields)

                // 3) Remaining fields (non-hidden) are estimate-eligible
                val nonHiddenFields = allFields - hiddenFields

                // Same lookup as for hidden fields; the two loops differ only in which list the
                // field ends up in.
                nonHiddenFields.forEach { field ->
                    val label = field.name
                    val groupName = field.group?.groupName
                    val option = mappedValues[CustomFieldMatcher.concatNullable(label, groupName)]
                    if (option != null) {
                        field.displayLabel = option.value
                        field.helpText = option.refUid
                    }
                }

                // 5) Non-hidden fields go to the estimate list
                customFieldDefinitions.addAll(nonHiddenFields)
            }
        }
    }

    /**
     * Runs when another estimate is picked. It writes values onto the fields already split by an
     * earlier load without rebuilding the lists, so it depends on one of the load methods having
     * filled them first. The post to customFields runs back on viewModelScope's main dispatcher,
     * only after withContext returns.
     */
    private fun updateCustomFieldsOnSelectingEstimate(estimate: EstimateDetail) {
        val estimateCustomFieldsMap = estimate.customFields.associateBy {
            CustomFieldMatcher.concatNullable(it.label, it.groupName)
        }
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                customFieldDefinitions.forEach { field ->
                    applyCustomFieldValue(field, estimateCustomFieldsMap)
                }

                estimateCustomFields.forEach { field ->
                    applyCustomFieldValue(field, estimateCustomFieldsMap)
                }
            }
            _customFields.postValue(customFieldDefinitions)
        }

    }

    /**
     * The estimate's value, matched by name and group name, wins over the invoice's own value,
     * matched by name and group uid; with neither, both properties are cleared. Example: if the
     * estimate says 123 and the invoice says 999, 999 is written first and then overwritten with
     * 123. With only 999 available, 999 stays; with neither, displayLabel and helpText become
     * null.
     */
    private fun applyCustomFieldValue(field: FormField, map: Map<String, FieldOption>) {
        val key = CustomFieldMatcher.concatNullable(field.name, field.group?.groupName)
        val value = map[key]
        val customValue =
            customFieldValues[CustomFieldMatcher.concatNullable(field.name, field.group?.groupUid)]
        customValue?.let {
            field.displayLabel = it.value
            field.helpText = it.refUid
        }
        value?.let {
            field.displayLabel = it.value
            field.helpText = it.refUid
        } ?: run {
            // In this branch value is already null, so the check reduces to customValue being
            // null.
            if (customValue == null && value == null) {
                field.displayLabel = null
                field.helpText = null
            }
        }
    }

    /**
     * New-invoice load: with no invoice values, applyCustomFields(null) only splits the master
     * fields and empties customFieldValues. zip emits once every source has emitted, pairing
     * emissions in order, and an error from any source goes to the error callback.
     */
    fun loadFormData() {
        Observable.zip(
            repository.getEstimateTemplates(),
            repository.getInvoiceCustomFields(),
            repository.getPaymentTerms(),
            repository.getTaxRates()
        )
        { templates, customFieldsResponse, paymentTerm, taxes ->
            customFieldsFromMaster = customFieldsResponse.data
            // Runs inside the combiner, so customFieldsJob is already set when the success
            // callback reads it below.
            applyCustomFields(null)
            InvoicesData(
                templates.data, paymentTerm.data, taxes.data
            )
        }.subscribeUiObservable(disposables, {
            // Loading goes to both invoiceNumber and formData; the error callback mirrors this
            // pair with offline or generic errors.
            _formData.postValue(Resource.loading(null))
            _invoiceNumber.postValue(Resource.loading(null))
        }, {
            // Only templates whose type is INVOICE reach the form.
            val filtered =
                it.templates.filter { stage ->
                    stage.type == "INVOICE"
                }
            _invoiceNumber.postValue(
                Resource.success(
                    ""

                )
            )
            _formData.postValue(Resource.success(it.copy(templates = filtered)))
            // Captured into a local so the coroutine waits on this load's job even if another load
            // replaces customFieldsJob meanwhile; a null job skips the wait.
            val fieldsJob = customFieldsJob
            viewModelScope.launch {
                fieldsJob?.join()
                _customFields.postValue(customFieldDefinitions)
            }
        }, {}, {
            // NoConnectivityException maps to offlineError; any other failure maps to a generic
            // error with both arguments null.
            if (it is NoConnectivityException) {
                _formData.postValue(Resource.offlineError())
                _invoiceNumber.postValue(Resource.offlineError())
            } else {
                _formData.postValue(Resource.error(null, null))
                _invoiceNumber.postValue(
                    Resource.error(null, null)
                )
            }
        })
    }

    /**
     * Like loadFormData, but also fetches the estimate and fills custom fields
     * from its values.
     */
    fun loadEstimateToConvert(estimateId: String) {
        Observable.zip(
            repository.getEstimateTemplates(),
            repository.getInvoiceCustomFields(),
            repository.getPaymentTerms(),
            repository.getEstimate(estimateId),
            repository.getTaxRates()
        )
        { templates, customFieldsResponse, paymentTerm, estimateDetail, taxes ->
            customFieldsFromMaster = customFieldsResponse.data
            // Applies the estimate's values by group name; customFieldValues is not touched, so it
            // keeps whatever an earlier load set.
            applyCustomFieldsFromEstimate(estimateDetail.data.customFields)
            // Carries the estimate alongside the lists so the success callback can post both;
            // formData is then rebuilt as InvoicesData from the filtered templates.
            ConvertToInvoiceData(
                templates.data, paymentTerm.data, estimateDetail.data, taxes.data
            )
        }.subscribeUiObservable(disposables, {
            _invoiceNumber.postValue(Resource.loading(null))
            _formData.postValue(Resource.loading(null))
        }, {
            val filtered =
                it.templates.filter { stage ->
                    stage.type == "INVOICE"
                }
            _invoiceNumber.postValue(Resource.success(""))
            _formData.postValue(
                Resource.success(
                    InvoicesData(
                        filtered, it.paymentTerms, it.taxes
                    )
                )
            )
            val estimateDetail = it.estimateDetail
            _estimateDetail.postValue(
                Resource.success(
                    estimateDetail
                )
            )
            val fieldsJob = customFieldsJob
            viewModelScope.launch {
                fieldsJob?.join()
                _customFields.postValue(customFieldDefinitions)
            }
            // estimateId holds the estimate uid and is later sent as the invoice's estimate.
            this.estimateId = estimateDetail.estimateUid
            // Customer and job are taken from the estimate only when present; otherwise customerId
            // and jobId keep their earlier values.
            estimateDetail.customer?.let { customer ->
                this.customerId = customer.customerUid
                _customer.postValue(customer)
            }
            // The estimate picker is disabled unconditionally, but jobEnabled is posted false only
            // when the estimate has a job.
            _estimateEnabled.postValue(false)
            estimateDetail.job?.let { customer ->
                this.jobId = customer.jobUid
                _job.postValue(customer)
                _jobEnabled.postValue(false)
            }
            // Replaces the tags with a new list, so later edits to the estimate's tags do not
            // change tags.
            tags = estimateDetail.tags.toMutableList()


        }, {}, {
            if (it is NoConnectivityException) {
                _invoiceNumber.postValue(Resource.offlineError())
                _formData.postValue(Resource.offlineError())
            } else {
                _invoiceNumber.postValue(
                    Resource.error(null, null)
                )
                _formData.postValue(Resource.error(null, null))
            }
        })
    }

    /**
     * Edit load: applies the invoice's own custom field values and fills, from the loaded invoice,
     * the properties that updateInvoice later reads.
     */
    fun loadInvoice(invoiceId: String) {
        Observable.zip(
            repository.getEstimateTemplates(),
            repository.getInvoiceCustomFields(),
            repository.getPaymentTerms(),
            repository.getInvoice(invoiceId),
            repository.getTaxRates()
        )
        { templates, customFieldsResponse, paymentTerm, invoiceDetail, taxes ->
            customFieldsFromMaster = customFieldsResponse.data
            applyCustomFields(invoiceDetail.data.customFields)
            EditInvoiceData(
                templates.data, paymentTerm.data, invoiceDetail.data, taxes.data
            )
        }.subscribeUiObservable(disposables, {
            _invoiceNumber.postValue(Resource.loading(null))
            _formData.postValue(Resource.loading(null))
        }, {
            val filtered =
                it.templates.filter { stage ->
                    stage.type == "INVOICE"
                }
            _invoiceNumber.postValue(Resource.success(""))
            _formData.postValue(
                Resource.success(
                    InvoicesData(
                        filtered, it.paymentTerms, it.taxes
                    )
                )
            )
            _invoiceDetail.postValue(
                Resource.success(
                    it.invoiceDetail
                )
            )
            val fieldsJob = customFieldsJob
            viewModelScope.launch {
                fieldsJob?.join()
                _customFields.postValue(customFieldDefinitions)
            }
            val invoiceDetail = it.invoiceDetail
            // estimateId is overwritten only when the invoice has a linked estimate; otherwise any
            // value left by an earlier load stays and will be sent.
            invoiceDetail.estimate?.let { estimate ->
                this.estimateId = estimate.estimateUid
            }

            invoiceDetail.customer?.let { customer ->
                this.customerId = customer.customerUid
                _customer.postValue(customer)
            }
            invoiceDetail.job?.let { customer ->
                this.jobId = customer.jobUid
                _job.postValue(customer)
                // Saving is unblocked only when the invoice's job equals the job on its linked
                // estimate. In every other case jobEnabled is not posted here.
                if (it.invoiceDetail.estimate?.job != null && it.invoiceDetail.estimate?.job?.jobUid == customer.jobUid
                ) _jobEnabled.postValue(
                    false
                )
            }
            // These fields are sent back as-is by updateInvoice and createInvoice.
            invoiceDate = invoiceDetail.invoiceDate
            dueDate = invoiceDetail.dueDate
            // Template and payment term ids are replaced only when present. A missing one keeps
            // its earlier value, which may still be null and then fails the !! in updateInvoice.
            invoiceDetail.template?.let {
                templateId = it.templateUid
            }
            invoiceDetail.paymentTerm?.let {
                paymentTermId = it.paymentTermUid
            }
            tags = invoiceDetail.tags.toMutableList()


        }, {}, {
            if (it is NoConnectivityException) {
                _invoiceNumber.postValue(Resource.offlineError())
                _formData.postValue(Resource.offlineError())
            } else {
                _invoiceNumber.postValue(
                    Resource.error(null, null)
                )
                _formData.postValue(Resource.error(null, null))
            }
        })
    }

    /**
     * Used when an estimate is picked on an invoice that is already open. Unlike loadEstimateToConvert, it
     * reports only through invoiceNumber, and its success payload is null.
     */
    fun loadEstimateItems(estimateUid: String) {
        // Errors go only to invoiceNumber, so formData keeps its last posted state.
        repository.getEstimate(estimateUid).subscribeUiSingle(disposables, {
            _invoiceNumber.postValue(Resource.loading(null))
        }, { estimate ->
            _invoiceNumber.postValue(
                Resource.success(
                    null
                )
            )
            _estimateDetail.postValue(
                Resource.success(estimate.data)
            )
            estimateId = estimate.data.estimateUid
            estimate.data.customer?.let { customer ->
                this.customerId = customer.customerUid
                _customer.postValue(customer)
            }
            // Example: picking an estimate with no job while jobId is set clears jobId, posts a
            // null job and re-enables the job picker. If jobId was already blank, only jobEnabled
            // true is posted.
            estimate.data.job?.let { customer ->
                this.jobId = customer.jobUid
                _job.postValue(customer)
                _jobEnabled.postValue(false)
            } ?: run {
                _jobEnabled.postValue(true)
                if (!jobId.isNullOrBlank()) {
                    jobId = null
                    _job.postValue(null)
                }
            }
            // If loadInvoice ran earlier, customFieldValues still holds the invoice's values, so
            // they fill fields the estimate lacks. After loadFormData that map is empty, so only
            // estimate values count.
            updateCustomFieldsOnSelectingEstimate(estimate.data)

            tags = estimate.data.tags.toMutableList()

        }, {
            if (it is NoConnectivityException) {
                _invoiceNumber.postValue(Resource.offlineError())
            } else {
                _invoiceNumber.postValue(
                    Resource.error(null, null)
                )
            }
        })
    }

    /**
     * Builds the request from the passed line items, custom fields and taxes plus the stored
     * properties, then sends it under invoiceId. Line items are copied field by field, and each
     * tax is reduced to its uid.
     */
    fun updateInvoice(
        invoiceId: String, remarks: String,
        lineItems: List<SelectedEstimateItem>,
        customFields: List<CustomFieldRequest>,
        taxes: List<Tax>
    ) {
        val lineItemRequests = lineItems.map {
            EstimateLineItemRequest(
                description = it.description,
                discount = it.discount,
                name = it.name,
                productUid = it.productUid,
                quantity = it.quantity,
                unitPrice = it.unitPrice,
                productId = it.productId,
                locationUid = it.locationUid,
                locationName = it.locationName,
                brand = it.brand,
                specification = it.specification,
            )
        }
        // The !! operators throw NullPointerException before any request is made when invoiceDate,
        // dueDate, customerId, templateId or paymentTermId is null. job and estimate may go out as
        // null. prefix is null when no saved config or invoice section exists.
        val invoiceRequest = InvoiceRequest(
            invoiceDate = invoiceDate!!,
            dueDate = dueDate!!,
            customer = customerId!!,
            job = jobId,
            estimate = estimateId,
            template = templateId!!,
            paymentTerm = paymentTermId!!,
            remarks = remarks,
            tags = tags,
            customFields = customFields,
            prefix = configManager.loadSavedConfig()?.invoice?.prefix,
            taxes = taxes.map {
                EstimateTaxRequest(uid = it.uid)
            },
            lineItems = lineItemRequests
        )

        repository.updateInvoiceDetails(invoiceId, invoiceRequest)
            .subscribeUiSingle(disposables,

                {
                    _saveState.postValue(Resource.loading(null))
                }, {
                    // Update success carries only the UPDATE tag; no uid is read from the
                    // response.
                    _saveState.postValue(
                        Resource.success(
                            Pair("UPDATE", "")
                        )
                    )
                }, {
                    if (it is NoConnectivityException) {
                        _saveState.postValue(Resource.offlineError())
                    } else {
                        _saveState.postValue(Resource.error(null, null))
                    }
                })

    }

    /**
     * Builds the request exactly as updateInvoice does, with the same non-null requirements, but
     * sends it to repository.createInvoice.
     */
    fun createInvoice(
        remarks: String, lineItems: List<SelectedEstimateItem>,
        customFields: List<CustomFieldRequest>,
        taxes: List<Tax>
    ) {
        val lineItemRequests = lineItems.map {
            EstimateLineItemRequest(
                description = it.description,
                discount = it.discount,
                name = it.name,
                productUid = it.productUid,
                quantity = it.quantity,
                unitPrice = it.unitPrice,
                productId = it.productId,
                locationUid = it.locationUid,
                locationName = it.locationName,
                brand = it.brand,
                specification = it.specification,
            )
        }
        val invoiceRequest = InvoiceRequest(
            invoiceDate = invoiceDate!!,
            dueDate = dueDate!!,
            customer = customerId!!,
            job = jobId,
            estimate = estimateId,
            template = templateId!!,
            paymentTerm = paymentTermId!!,
            remarks = remarks,
            tags = tags,
            customFields = customFields,
            prefix = configManager.loadSavedConfig()?.invoice?.prefix,
            taxes = taxes.map {
                EstimateTaxRequest(uid = it.uid)
            },
            lineItems = lineItemRequests
        )

        repository.createInvoice(invoiceRequest)
            .subscribeUiSingle(disposables,

                {
                    _saveState.postValue(Resource.loading(null))
                }, {
                    // A missing invoiceUid in the response becomes an empty string, so the second
                    // element of the pair is never null.
                    _saveState.postValue(
                        Resource.success(
                            Pair("CREATE", it.data.invoiceUid.orEmpty())
                        )
                    )
                }, {
                    if (it is NoConnectivityException) {
                        _saveState.postValue(Resource.offlineError())
                    } else {
                        _saveState.postValue(Resource.error(null, null))
                    }
                })

    }
}
