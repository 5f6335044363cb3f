/*
 * ViewModel behind the new-customer and edit-customer screen. It loads customer categories and
 * custom-field definitions, plus the customer itself when editing, and publishes them through
 * LiveData. When a category is picked, it splits the category's custom fields into a hidden list
 * and a visible list, prefilling both from the customer's stored values. It also sends create and
 * update requests, reporting loading, success, error or offline states. Either loadInitialData or
 * a fully successful loadCustomer must finish before onCategorySelected runs, because that is
 * where customFieldsFromMaster gets assigned.
 */
package zuper.features.customers.newcustomer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber
import zuper.features.shared.customfield.CustomFieldMatcher
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.customer.Category
import zuper.libraries.data.customer.Customer
import zuper.libraries.data.customer.CustomerCallback
import zuper.libraries.data.customers.CustomerDataSource
import zuper.libraries.data.customfield.FormField
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.customer.CustomerRequest
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.model.customer.CustomerResponse
import zuper.libraries.data.resource2.Resource

class NewCustomerViewModel(private val customerRepository: CustomerDataSource) : BaseViewModel() {

    private val _categories = MutableLiveData<Resource<List<Category>>>()
    private val _saveResult = MutableLiveData<Resource<String>>()
    private val _updateResult = MutableLiveData<Resource<String>>()
    private val _initData = MutableLiveData<Resource<NewCustomerData>>()
    private val _customerResult = MutableLiveData<Resource<Customer>>()
    private val _customFields = MutableLiveData<List<FormField>>()
    /**
     * Set only by loadCustomer (when all three responses succeed) or by loadInitialData's onNext.
     * Calling onCategorySelected before either has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var customFieldsFromMaster: List<FormField>
    /**
     * Holds the hidden fields of the last selected category. Like the two lists below, it is
     * cleared and refilled on each selection, and its getter hands out this same mutable instance.
     */
    private val _matchedCustomFields = arrayListOf<FormField>()
    /**
     * Holds the customer's stored values that no field of the last selected category consumed.
     */
    private val _updatedFieldValues = arrayListOf<FieldOption>()
    /**
     * Holds the non-hidden fields of the last selected category. This same list instance is what
     * customFields3 emits.
     */
    private val _unmatchedCustomFields = arrayListOf<FormField>()
    /**
     * Assigned only by loadCustomer. It stays null when creating a new customer, and then no
     * prefilling happens on selection.
     */
    private var customer: Customer? = null
    /**
     * Keyed by concatNullable(label, groupUid) of each stored value. With duplicate keys,
     * associateBy keeps the last value. It is read only when customer is non-null, because only
     * loadCustomer assigns it.
     */
    private lateinit var existingCustomFieldsForCustomer: Map<String, FieldOption>
    /**
     * Serialises onCategorySelected so that two quick selections never clear and refill the shared
     * lists at the same time.
     */
    private val categoryMutex = Mutex()

    /**
     * Emits the visible field list after each category selection.
     */
    val customFields3: LiveData<List<FormField>>
        get() {
            return _customFields
        }

    val updateResult: LiveData<Resource<String>>
        get() {
            return _updateResult
        }

    val categories: LiveData<Resource<List<Category>>>
        get() {
            return _categories
        }

    val saveResult: LiveData<Resource<String>>
        get() = _saveResult

    val unmatchedCustomFields: List<FormField>
        get() {
            return _unmatchedCustomFields
        }

    val updatedFieldValues: List<FieldOption>
        get() {
            return _updatedFieldValues
        }

    val customerResult: LiveData<Resource<Customer>>
        get() {
            return _customerResult
        }

    val matchedCustomFields: List<FormField>
        get() {
            return _matchedCustomFields
        }

    val initData: LiveData<Resource<NewCustomerData>>
        get() {
            return _initData
        }

    fun onCategorySelected(
        categoryUid: String
    ) {
        // Launches on the main dispatcher, takes the lock, then runs the matching on
        // Dispatchers.Default. The lock stays held until the result is posted.
        viewModelScope.launch {
            categoryMutex.withLock {
            withContext(Dispatchers.Default) {
                // copy of the custom fields from master
                val customFields = customFieldsFromMaster.toList()
                _unmatchedCustomFields.clear()
                _matchedCustomFields.clear()
                _updatedFieldValues.clear()
                // With no master fields, all three lists stay empty and an empty list is posted.
                if (customFieldsFromMaster.isNotEmpty()) {
                    val customer = customer
                    // values of the customer that were mapped to a field
                    val existingFields = arrayListOf<FieldOption>()
                    //find all the hidden fields
                    val hiddenFields = customFields.filter {
                        it.isHidden && CustomFieldMatcher.matchesCategory(
                            it,
                            categoryUid
                        )
                    }

                    // Guarded because existingCustomFieldsForCustomer is uninitialised unless a
                    // customer was loaded.
                    if (customer != null) {
                        // for the hidden fields map the values by group and label
                        hiddenFields.forEach { field ->
                            existingCustomFieldsForCustomer[CustomFieldMatcher.concatNullable(field.name, field.group?.groupUid)]?.let {
                                if (CustomFieldMatcher.isVisibleFor(
                                        it,
                                        field
                                    )
                                ) {
                                    // displayLabel carries the stored value and helpText carries
                                    // its refUid. The value is recorded as consumed so it is kept
                                    // out of updatedFieldValues.
                                    field.displayLabel = it.value
                                    field.helpText = it.refUid
                                    existingFields.add(it)
                                }

                            }
                        }
                    }
                    _matchedCustomFields.addAll(hiddenFields)

                    // all other custom fields of the selected category
                    val categoryFields = customFields.minus(hiddenFields).filter {
                        CustomFieldMatcher.matchesCategory(
                            it,
                            categoryUid
                        )
                    }
                    if (customer != null) {
                        // for the other fields map the values by group and label
                        categoryFields.forEach { field ->
                            existingCustomFieldsForCustomer[CustomFieldMatcher.concatNullable(field.name, field.group?.groupUid)]?.let {
                                if (CustomFieldMatcher.isVisibleFor(
                                        it,
                                        field
                                    )
                                ) {
                                    field.displayLabel = it.value
                                    field.helpText = it.refUid
                                    existingFields.add(it)
                                }

                            }
                        }
                        // Whatever stored values were not consumed are kept aside. For example, 3
                        // stored values with 2 matched leaves 1 here. This list is only filled for
                        // an existing customer.
                        _updatedFieldValues.addAll(existingCustomFieldsForCustomer.values.minus(existingFields))
                    }
                    _unmatchedCustomFields.addAll(categoryFields)
                }
            }
            // Posts from the coroutine after the Default block returns, so the list is complete
            // when posted.
            _customFields.postValue(_unmatchedCustomFields)
            }
        }
    }

    fun updateCustomer(customerId: String, customerRequestWrapper: CustomerRequest) {
        // singleOrError takes the repository's single emission and fails if it emits none or more
        // than one.
        customerRepository.updateCustomer(customerRequestWrapper, customerId).singleOrError().subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            SingleObserver<CustomerResponse> {
            override fun onSuccess(response: CustomerResponse) {
                if (response.isSuccess) {
                    // A response that arrives but reports failure is surfaced as a generic error
                    // with no message.
                    _updateResult.postValue(Resource.success(response.customerUid))
                } else {
                    _updateResult.postValue(Resource.error(null, null))
                }
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)

                // Loading is posted as soon as the request is subscribed, before any network
                // result.
                _updateResult.postValue(Resource.loading(null))
            }

            override fun onError(e: Throwable) {
                if (e is NoConnectivityException) {
                    // Offline failures get their own state so the screen can tell them apart from
                    // other errors.
                    _updateResult.postValue(Resource.offlineError())
                } else {
                    _updateResult.postValue(Resource.error(null, null))
                }
            }
        })
    }

    fun saveCustomer(customerRequestWrapper: CustomerRequest) {
        // Same flow as updateCustomer, reported on _saveResult. On success it yields the new
        // customer's uid.
        customerRepository.createCustomer(customerRequestWrapper)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CustomerResponse> {
                override fun onSuccess(response: CustomerResponse) {
                    if (response.isSuccess) {
                        _saveResult.postValue(Resource.success(response.customerUid))
                    } else {
                        _saveResult.postValue(Resource.error(null, null))
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    _saveResult.postValue(Resource.loading(null))
                }

                override fun onError(e: Throwable) {
                    if (e is NoConnectivityException) {
                        _saveResult.postValue(Resource.offlineError())
                    } else {
                        _saveResult.postValue(Resource.error(null, null))
                    }
                }
            })
    }

    fun loadCustomer(customerUid: String) {
        // The three requests run in parallel on io threads. zip combines them only once each has
        // emitted, and the combining function runs on an io thread, which is why _categories is
        // updated with postValue.
        Observable.zip<ApiResponse<List<Category>>, ApiResponse<Customer>, ApiResponse<List<FormField>>, Resource<Customer>>(
            customerRepository.getCustomerCategories()
                .subscribeOn(Schedulers.io()),
            customerRepository.getCustomer(customerUid)
                .subscribeOn(Schedulers.io()),
            customerRepository.getCustomerCustomFields()
                .subscribeOn(Schedulers.io()),
            Function3 { categoriesResponse, customerResponse, customFieldsResponse ->
                return@Function3 if (categoriesResponse.isSuccess && customerResponse.isSuccess && customFieldsResponse.isSuccess) {
                    // Categories are published only when the response carries data.
                    categoriesResponse.data?.let {
                        _categories.postValue(
                            Resource.success(
                                categoriesResponse.data
                            )
                        )
                    }
                    // Customer, master fields and the value map change only when all three
                    // responses succeed. Otherwise the earlier state stays as it was.
                    customer = customerResponse.data
                    CustomerCallback().onResult(customerResponse.data)
                    // Missing definitions become an empty list, which makes any later category
                    // selection post an empty list.
                    customFieldsFromMaster =
                        customFieldsResponse.data ?: listOf()
                    existingCustomFieldsForCustomer =
                        customerResponse.data
                            .customFields.associateBy({CustomFieldMatcher.concatNullable(it.label,it.groupUid)},{it})
                    Resource.success(customerResponse.data)
                } else {
                    // The failure travels through onNext as an error Resource, not through
                    // onError.
                    Resource.error("Something went wrong", null)

                }
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Resource<Customer>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    // Loading is posted before the three requests start.
                    _customerResult.postValue(Resource.loading(null))
                    disposables.add(d)
                }

                override fun onNext(resource: Resource<Customer>) {
                    _customerResult.postValue(resource)
                }

                override fun onError(e: Throwable) {
                    // Transport failures are logged. A connectivity loss is reported as offline;
                    // anything else is reported as a generic error.
                    Timber.e(e)
                    if (e is NoConnectivityException) {
                        _customerResult.postValue(Resource.offlineError())
                    } else {
                        _customerResult.postValue(Resource.error(null, null))
                    }
                }
            }
            )
    }

    fun loadInitialData() {
        // Unlike loadCustomer, no isSuccess flags are checked. Response data is passed into
        // NewCustomerData as it is.
        Observable.zip(
            customerRepository.getCustomerCategories()
                .subscribeOn(Schedulers.io()),
            customerRepository.getCustomerCustomFields()
                .subscribeOn(Schedulers.io()),
            BiFunction<ApiResponse<List<Category>>, ApiResponse<List<FormField>>, NewCustomerData> { categoriesResponse, customFieldsResponse ->
                NewCustomerData(categoriesResponse.data, customFieldsResponse.data)
            }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NewCustomerData> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    _initData.postValue(Resource.loading(null))
                }

                override fun onNext(data: NewCustomerData) {

                    // setValue is allowed here because observeOn delivers onNext on the main
                    // thread.
                    _categories.setValue(Resource.success(data.categories))
                    // The master fields are assigned before initData reports success, so an
                    // observer that reacts by calling onCategorySelected finds them initialised.
                    customFieldsFromMaster = data.customFields
                    _initData.postValue(Resource.success(data))

                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                    if (e is NoConnectivityException) {
                        _initData.postValue(Resource.offlineError())
                    } else {
                        _initData.postValue(Resource.error(null, null))
                    }
                }
            })
    }

}
