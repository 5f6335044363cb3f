package zuper.features.invoice.newinvoice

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

    var remarksList: List<String> = ArrayList()

    private val _templatesResult = MutableLiveData<Resource<String>>()
    val templatesResult: LiveData<Resource<String>>
        get() = _templatesResult

    private val _templatesLiveData = MutableLiveData<Resource<InvoicesData>>()
    val templatesLiveData: LiveData<Resource<InvoicesData>>
        get() = _templatesLiveData

    private val _customFieldsLiveData = MutableLiveData<List<FormField>>()
    val customFieldsLiveData: LiveData<List<FormField>>
        get() = _customFieldsLiveData

    private val _customerLiveData = MutableLiveData<Resource<Pair<String, String>>>()
    val customerLiveData: LiveData<Resource<Pair<String, String>>>
        get() = _customerLiveData

    private val _invoiceLiveData = MutableLiveData<EstimateInvoiceCustomer>()
    val invoiceLiveData: LiveData<EstimateInvoiceCustomer>
        get() = _invoiceLiveData

    private val _estimateDetailLiveData = MutableLiveData<Resource<EstimateDetail>>()
    val estimateDetailLiveData: LiveData<Resource<EstimateDetail>>
        get() = _estimateDetailLiveData

    private val _paymentTermLiveData = MutableLiveData<EstimateInvoiceJob>()
    val paymentTermLiveData: LiveData<EstimateInvoiceJob>
        get() = _paymentTermLiveData

    private val _taxLiveData = MutableLiveData<Resource<InvoiceDetail>>()
    val taxLiveData: LiveData<Resource<InvoiceDetail>>
        get() = _taxLiveData

    private val _isEditableLiveData = MutableLiveData<Boolean>()
    val isEditableLiveData: LiveData<Boolean>
        get() = _isEditableLiveData

    var customerId: String? = null

    var templateId: String? = null

    var customerName: String? = null

    var dueDate: String? = null

    var issueDate: String? = null

    var paymentTermName: String? = null

    var taxId: String? = null

    private lateinit var customFieldsFromMaster: List<FormField>

    private val _isSavingLiveData = MutableLiveData<Boolean>()
    val isSavingLiveData: LiveData<Boolean>
        get() = _isSavingLiveData

    private var customFieldValues: Map<String, FieldOption> = emptyMap()

    val selectedCustomFields: MutableList<FormField> = ArrayList()
    val invoiceCustomFields: MutableList<FieldOption> = ArrayList()
    val estimateCustomFields: MutableList<FormField> = ArrayList()

    /**
     * Invoice values are keyed by label plus group uid, matching master fields by name plus group
     * uid. associateBy keeps the last option when two share a key. A null list leaves no values,
     * so the fields are only split.
     */
    private fun applyCustomFields(fieldOptions: List<FieldOption>?) {
        this.customFieldValues =
            fieldOptions?.associateBy { CustomFieldMatcher.concatNullable(it.label, it.groupUid) }.orEmpty()
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // Takes a snapshot so the filtering below works on a stable list. The list fields
                // are still mutated in place on Dispatchers.Default.
                val allFields = customFieldsFromMaster.toList()

                // Clear existing collections
                estimateCustomFields.clear()
                selectedCustomFields.clear()
                invoiceCustomFields.clear()

                // No master fields, nothing to filter/assign
                if (customFieldsFromMaster.isEmpty()) return@withContext

                val selectedOptions = mutableListOf<FieldOption>()

                // 1) Hidden master fields
                val hiddenFields = allFields.filter { it.isHidden }

                // 2) Resolve and assign values for hidden fields when option is visible
                if (fieldOptions != null) {
                    hiddenFields.forEach { field ->
                        val key = CustomFieldMatcher.concatNullable(field.name, field.group?.groupUid)
                        val option = customFieldValues[key]
                        // An option is applied only if CustomFieldMatcher.isVisibleFor accepts it
                        // for this field. Otherwise the field keeps whatever displayLabel and
                        // helpText it had.
                        if (option != null && CustomFieldMatcher.isVisibleFor(option, field)) {
                            field.displayLabel = option.value
                            field.helpText = option.refUid
                            selectedOptions += option
                        }
                    }
                }

                selectedCustomFields.addAll(hiddenFields)

                // 3) Remaining fields (non-hidden) are estimate-eligible
                val nonHiddenFields = allFields - hiddenFields

                // 4) Assign values for non-hidden fields and compute invoice-only fields
                if (fieldOptions != null) {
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
                estimateCustomFields.addAll(nonHiddenFields)
            }
        }
    }

    /**
     * Estimate values are keyed by group name, not group uid. There is no visibility check, and
     * invoiceCustomFields is left untouched.
     */
    private fun applyCustomFieldsFromEstimate(estCustomFields: List<FieldOption>) {
        val mappedValues = estCustomFields.associateBy {
            CustomFieldMatcher.concatNullable(it.label, it.groupName)
        }
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val allFields = customFieldsFromMaster.toList()

                // Clear existing collections
                estimateCustomFields.clear()
                selectedCustomFields.clear()

                // No master fields, nothing to filter/assign
                if (customFieldsFromMaster.isEmpty()) return@withContext

                // 1) Hidden master fields
                val hiddenFields = allFields.filter { it.isHidden }

                // 2) Assign values to hidden fields from the estimate's options
                hiddenFields.forEach { field ->
                    val label = field.name
                    val groupName = field.group?.groupName
                    val option = mappedValues[CustomFieldMatcher.concatNullable(label, groupName)]
                    if (option != null) {
                        field.displayLabel = option.value
                        field.helpText = option.refUid
                    }
                }

                selectedCustomFields.addAll(hiddenFields)

                // 3) Remaining fields (non-hidden) are estimate-eligible
                val nonHiddenFields = allFields - hiddenFields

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
                estimateCustomFields.addAll(nonHiddenFields)
            }
        }
    }

    /**
     * Updates the already split lists in place rather than rebuilding them. The list is posted
     * only after the background pass has finished.
     */
    private fun updateCustomFieldsOnSelectingEstimate(estimate: EstimateDetail) {
        val estimateCustomFieldsMap = estimate.customFields.associateBy {
            CustomFieldMatcher.concatNullable(it.label, it.groupName)
        }
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                estimateCustomFields.forEach { field ->
                    applyCustomFieldValue(field, estimateCustomFieldsMap)
                }

                selectedCustomFields.forEach { field ->
                    applyCustomFieldValue(field, estimateCustomFieldsMap)
                }
            }
            _customFieldsLiveData.postValue(estimateCustomFields)
        }

    }

    /**
     * An estimate value (matched by group name) takes priority over a loaded invoice value
     * (matched by group uid). Both are cleared only when neither exists, so a field with only an
     * invoice value keeps it.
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
            if (customValue == null && value == null) {
                field.displayLabel = null
                field.helpText = null
            }
        }
    }

    /**
     * zip emits only once every source has produced a value. Any one failing sends the whole load
     * to the error callback, which reports offline or generic error on both template streams.
     */
    fun loadTemplatesAndCustomFields() {
        Observable.zip(
            repository.priceBooks.toObservable(),
            repository.invoiceTypes.toObservable(),
            repository.invoices.toObservable(),
            repository.taxRates.toObservable()
        )
        { templates, customFieldsResponse, paymentTerm, taxes ->
            customFieldsFromMaster = customFieldsResponse.data
            applyCustomFields(null)
            InvoicesData(
                templates.data, paymentTerm.data, taxes.data
            )
        }.subscribeUiObservable(disposables, {
            _templatesLiveData.postValue(Resource.loading(null))
            _templatesResult.postValue(Resource.loading(null))
        }, {
            // Only templates whose type is exactly "INVOICE" reach the screen.
            val filtered =
                it.templates.filter { stage ->
                    stage.type == "INVOICE"
                }
            // The template result carries no payload. Observers only react to its status.
            _templatesResult.postValue(
                Resource.success(
                    ""

                )
            )
            _templatesLiveData.postValue(Resource.success(it.copy(templates = filtered)))
            _customFieldsLiveData.postValue(estimateCustomFields)
        }, {}, {
            if (it is NoConnectivityException) {
                _templatesLiveData.postValue(Resource.offlineError())
                _templatesResult.postValue(Resource.offlineError())
            } else {
                _templatesLiveData.postValue(Resource.error(null, null))
                _templatesResult.postValue(
                    Resource.error(null, null)
                )
            }
        })
    }

    /**
     * Like loadTemplatesAndCustomFields, but also fetches the estimate and fills custom fields
     * from its values.
     */
    fun loadEstimate(estimateId: String) {
        Observable.zip(
            repository.priceBooks.toObservable(),
            repository.invoiceTypes.toObservable(),
            repository.invoices.toObservable(),
            repository.getEstimate(estimateId).toObservable(),
            repository.taxRates.toObservable()
        )
        { templates, customFieldsResponse, paymentTerm, estimateDetail, taxes ->
            customFieldsFromMaster = customFieldsResponse.data
            applyCustomFieldsFromEstimate(estimateDetail.data.customFields)
            ConvertToInvoiceData(
                templates.data, paymentTerm.data, estimateDetail.data, taxes.data
            )
        }.subscribeUiObservable(disposables, {
            _templatesResult.postValue(Resource.loading(null))
            _templatesLiveData.postValue(Resource.loading(null))
        }, {
            val filtered =
                it.templates.filter { stage ->
                    stage.type == "INVOICE"
                }
            _templatesResult.postValue(Resource.success(""))
            _templatesLiveData.postValue(
                Resource.success(
                    InvoicesData(
                        filtered, it.paymentTerms, it.taxes
                    )
                )
            )
            val estimateDetail = it.estimateDetail
            _estimateDetailLiveData.postValue(
                Resource.success(
                    estimateDetail
                )
            )
            _customFieldsLiveData.postValue(estimateCustomFields)
            // customerName holds the estimate uid and is later sent as estimateId.
            this.customerName = estimateDetail.estimateUid
            estimateDetail.customer?.let { customer ->
                this.customerId = customer.customerUid
                _invoiceLiveData.postValue(customer)
            }
            // Posted as false whenever an estimate is loaded this way, whether or not it has a
            // customer.
            _isEditableLiveData.postValue(false)
            estimateDetail.job?.let { customer ->
                this.templateId = customer.jobUid
                _paymentTermLiveData.postValue(customer)
                _isSavingLiveData.postValue(false)
            }
            // Replaces the tags with a new list, so later edits to the estimate's tags do not
            // change remarksList.
            remarksList = estimateDetail.tags.toList()


        }, {}, {
            if (it is NoConnectivityException) {
                _templatesResult.postValue(Resource.offlineError())
                _templatesLiveData.postValue(Resource.offlineError())
            } else {
                _templatesResult.postValue(
                    Resource.error(null, null)
                )
                _templatesLiveData.postValue(Resource.error(null, null))
            }
        })
    }

    /**
     * Loads an existing invoice for editing. Its own custom field values feed applyCustomFields
     * and so also fill invoiceCustomFields.
     */
    fun loadInvoice(invoiceId: String) {
        Observable.zip(
            repository.priceBooks.toObservable(),
            repository.invoiceTypes.toObservable(),
            repository.invoices.toObservable(),
            repository.getInvoice(invoiceId).toObservable(),
            repository.taxRates.toObservable()
        )
        { templates, customFieldsResponse, paymentTerm, invoiceDetail, taxes ->
            customFieldsFromMaster = customFieldsResponse.data
            applyCustomFields(invoiceDetail.data.customFields)
            EditInvoiceData(
                templates.data, paymentTerm.data, invoiceDetail.data, taxes.data
            )
        }.subscribeUiObservable(disposables, {
            _templatesResult.postValue(Resource.loading(null))
            _templatesLiveData.postValue(Resource.loading(null))
        }, {
            val filtered =
                it.templates.filter { stage ->
                    stage.type == "INVOICE"
                }
            _templatesResult.postValue(Resource.success(""))
            _templatesLiveData.postValue(
                Resource.success(
                    InvoicesData(
                        filtered, it.paymentTerms, it.taxes
                    )
                )
            )
            _taxLiveData.postValue(
                Resource.success(
                    it.invoiceDetail
                )
            )
            _customFieldsLiveData.postValue(estimateCustomFields)
            val invoiceDetail = it.invoiceDetail
            invoiceDetail.estimate?.let { estimate ->
                this.customerName = estimate.estimateUid
            }

            invoiceDetail.customer?.let { customer ->
                this.customerId = customer.customerUid
                _invoiceLiveData.postValue(customer)
            }
            invoiceDetail.job?.let { customer ->
                this.templateId = customer.jobUid
                _paymentTermLiveData.postValue(customer)
                // Saving is unblocked only when the invoice's job equals the job on its linked
                // estimate. In every other case isSavingLiveData is not posted here.
                if (it.invoiceDetail.estimate?.job != null && it.invoiceDetail.estimate?.job?.jobUid == customer.jobUid
                ) _isSavingLiveData.postValue(
                    false
                )
            }
            // These fields are sent back as-is by updateInvoice and createInvoice: dueDate as
            // invoiceDate, issueDate as invoiceType, paymentTermName as paymentTermId and taxId as
            // templateId.
            dueDate = invoiceDetail.invoiceDate
            issueDate = invoiceDetail.dueDate
            invoiceDetail.template?.let {
                paymentTermName = it.templateUid
            }
            invoiceDetail.paymentTerm?.let {
                taxId = it.paymentTermUid
            }
            remarksList = invoiceDetail.tags.toList()


        }, {}, {
            if (it is NoConnectivityException) {
                _templatesResult.postValue(Resource.offlineError())
                _templatesLiveData.postValue(Resource.offlineError())
            } else {
                _templatesResult.postValue(
                    Resource.error(null, null)
                )
                _templatesLiveData.postValue(Resource.error(null, null))
            }
        })
    }

    /**
     * Used when an estimate is picked on an invoice that is already open. Unlike loadEstimate, it
     * reports only through templatesResult, and its success payload is null.
     */
    fun loadEstimateDetail(estimateUid: String) {
        repository.getEstimate(estimateUid).subscribeUiSingle(disposables, {
            _templatesResult.postValue(Resource.loading(null))
        }, { estimate ->
            _templatesResult.postValue(
                Resource.success(
                    null
                )
            )
            _estimateDetailLiveData.postValue(
                Resource.success(estimate.data)
            )
            customerName = estimate.data.estimateUid
            estimate.data.customer?.let { customer ->
                this.customerId = customer.customerUid
                _invoiceLiveData.postValue(customer)
            }
            estimate.data.job?.let { customer ->
                this.templateId = customer.jobUid
                _paymentTermLiveData.postValue(customer)
                _isSavingLiveData.postValue(false)
            } ?: run {
                _isSavingLiveData.postValue(true)
                if (!templateId.isNullOrBlank()) {
                    templateId = null
                    _paymentTermLiveData.postValue(null)
                }
            }
            // Relies on the custom field lists already being split by an earlier load; with empty
            // lists nothing changes.
            updateCustomFieldsOnSelectingEstimate(estimate.data)

            remarksList = estimate.data.tags.toList()

        }, {
            if (it is NoConnectivityException) {
                _templatesResult.postValue(Resource.offlineError())
            } else {
                _templatesResult.postValue(
                    Resource.error(null, null)
                )
            }
        })
    }

    /**
     * Each !! here throws if the matching field was never set by a load or by the caller. jobId
     * and estimateId may be null.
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
                itemName = it.itemName,
                itemUid = it.productUid,
                quantity = it.quantity,
                unitPrice = it.unitPrice,
                itemCode = it.productId,
                locationId = it.locationUid,
                locationName = it.locationName,
                brandName = it.brand,
                brandSpec = it.specification,
            )
        }
        val invoiceRequest = InvoiceRequest(
            invoiceDate = dueDate!!,
            invoiceType = issueDate!!,
            customerId = customerId!!,
            jobId = templateId,
            estimateId = customerName,
            paymentTermId = paymentTermName!!,
            templateId = taxId!!,
            note = remarks,
            tags = remarksList,
            fieldValues = customFields,
            invoicePrefix = configManager.loadSavedConfig()?.invoice?.prefix,
            tax = taxes.map {
                // Only the tax uid is sent. Rates and amounts are not part of the request.
                EstimateTaxRequest(taxId = it.uid)
            },
            lineItems = lineItemRequests
        )

        repository.updateInvoiceDetails(invoiceId, invoiceRequest)
            .subscribeUiSingle(disposables,

                {
                    _customerLiveData.postValue(Resource.loading(null))
                }, {
                    // The first element tells observers which call succeeded. An update has no new
                    // uid to report, so the second element is empty.
                    _customerLiveData.postValue(
                        Resource.success(
                            Pair("UPDATE", "")
                        )
                    )
                }, {
                    if (it is NoConnectivityException) {
                        _customerLiveData.postValue(Resource.offlineError())
                    } else {
                        _customerLiveData.postValue(Resource.error(null, null))
                    }
                })

    }

    /**
     * Same request as updateInvoice, with the same non-null requirements.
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
                itemName = it.itemName,
                itemUid = it.productUid,
                quantity = it.quantity,
                unitPrice = it.unitPrice,
                itemCode = it.productId,
                locationId = it.locationUid,
                locationName = it.locationName,
                brandName = it.brand,
                brandSpec = it.specification,
            )
        }
        val invoiceRequest = InvoiceRequest(
            invoiceDate = dueDate!!,
            invoiceType = issueDate!!,
            customerId = customerId!!,
            jobId = templateId,
            estimateId = customerName,
            paymentTermId = paymentTermName!!,
            templateId = taxId!!,
            note = remarks,
            tags = remarksList,
            fieldValues = customFields,
            invoicePrefix = configManager.loadSavedConfig()?.invoice?.prefix,
            tax = taxes.map {
                EstimateTaxRequest(taxId = it.uid)
            },
            lineItems = lineItemRequests
        )

        repository.createInvoice(invoiceRequest)
            .subscribeUiSingle(disposables,

                {
                    _customerLiveData.postValue(Resource.loading(null))
                }, {
                    // Returns the new invoice's uid along with the "CREATE" marker.
                    _customerLiveData.postValue(
                        Resource.success(
                            Pair("CREATE", it.data.invoiceUid)
                        )
                    )
                }, {
                    if (it is NoConnectivityException) {
                        _customerLiveData.postValue(Resource.offlineError())
                    } else {
                        _customerLiveData.postValue(Resource.error(null, null))
                    }
                })

    }
}
