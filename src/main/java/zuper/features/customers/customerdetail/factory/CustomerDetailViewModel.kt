/*
 * Loads the data for a customer detail screen and records custom activity events.
 * loadCustomerDetails runs four repository fetches in parallel in viewModelScope. It then filters
 * and groups the customer's custom fields, bundles everything into CustomerData and publishes
 * loading, success, offline or error states through customerDetailResult. sendCustomerRequest
 * posts one activity record on an IO thread, retrying failures with growing delays through
 * RetryErrors and logging errors through ErrorLogger. loadingState is a separate flag that
 * startLoading sets.
 */
package zuper.features.customers.customerdetail.factory

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import timber.log.Timber
import zuper.features.customers.customerdetail.CustomerData
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.activity.WorkOrderFilter
import zuper.libraries.data.customer.Customer
import zuper.libraries.data.customers.CustomerDataSource
import zuper.libraries.data.employee.AssetRepository
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.jobs.ContractDataSource
import zuper.libraries.data.misc.MiscRepository
import zuper.libraries.data.remote.activity.CustomActivityRequest
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.util.ExceptionLogger

class CustomerDetailViewModel(private val customerRepository: CustomerDataSource,private val contractRepository: ContractDataSource,
                              private val assetRepository: AssetRepository,private val jobRepository: JobRepository,
                              private val miscRepository: MiscRepository,private val commonUtils: AppUtils
) : BaseViewModel() {

    /**
     * Each call of loadCustomerDetails posts a loading value first, then a success, offline or
     * error value.
     */
    val customerDetailResult = MutableLiveData<Resource<CustomerData>>()
    val loadingState = MutableLiveData<Boolean>()

    /**
     * All five arguments must be non-null: each is forced with !!, so a null one throws before any
     * request starts. The result is ignored, and errors are dropped after ErrorLogger records
     * them.
     */
    fun sendCustomerRequest(activityActionUid: String?,
                            activityModule: String?,
                            activityAction: String?,
                            activityType: String?,
                            activityMessage: String?) {
        miscRepository.addCustomActivity(
            CustomActivityRequest(
                activityAction!!,
                activityActionUid!!,
                activityMessage!!,
                activityModule!!,
                activityType!!
            )
        )
            .retryWhen(RetryErrors)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it!!) }
            .doOnError(ErrorLogger)
            .subscribe({ }, { })
    }

    fun loadCustomerDetails(customerUid: String) {
        viewModelScope.launch {
            try {
                customerDetailResult.postValue(Resource.loading(null))
                // coroutineScope waits for all four async children; if any of them fails, the
                // others are cancelled and the exception reaches the catch block below.
                val customerData = coroutineScope {
                    // launch the four network calls async
                    val customerG  = async { customerRepository.fetchCustomer(customerUid) }
                    val contractG  = async { contractRepository.getContracts(customerUid) }
                    val assetG     = async { assetRepository.fetchAssets(customerUid) }
                    // Recurring jobs are looked up with the customer uid as the search keyword,
                    // newest created_at first.
                    val recurringJobsG     = async {
                        return@async jobRepository.getRecurringJobs(
                                    1, 100,
                                    WorkOrderFilter().apply {
                                        sortOrder = "DESC"
                                        sortBy = "created_at"
                                        searchKeyword = customerUid
                                    })
                    }
                    // A null customer payload fails this cast and is handled as an error, while
                    // the other three results fall back to empty lists.
                    val fetchCustomerResult  = customerG .await().data as Customer
                    // Keeps fields that are not hidden (hideToFe null or false) and have a
                    // non-blank label or value, then groups them by groupName with null mapped to
                    // an empty key; fields in groups null and "Billing" give keys "" and
                    // "Billing".
                    val groupCustomField:Map<String, List<FieldOption>> = fetchCustomerResult.customFields.filter {
                        (it.hideToFe == null || (it.hideToFe != null && !it.hideToFe)) && (!it.label.isNullOrBlank() || !it.value.isNullOrBlank())
                    }.groupBy { it.groupName?:"" }
                    val fetchContractResult  = contractG.await().data ?: emptyList()
                    val fetchAssetResult     = assetG.await().data ?: emptyList()
                    val recurringJobsResult     = recurringJobsG.await()?.data ?: emptyList()
                    CustomerData(fetchCustomerResult, groupCustomField, fetchContractResult, fetchAssetResult,recurringJobsResult)
                }
                customerDetailResult.postValue(Resource.success(customerData))
            } catch (e: Exception) {
                Timber.e(e)
                ExceptionLogger.logApiException(
                    e, "Customer - Getting detail, contracts and assets of customer")
                // Connectivity failures post the offline state; any other exception, including a
                // failed cast above, posts a generic error with no data or message.
                if (commonUtils.isNoConnectivityError(e)) {
                    customerDetailResult.postValue(Resource.offlineError())
                } else {
                    customerDetailResult.postValue(Resource.error(null, null))
                }
            }
        }
    }

    /**
     * Only sets the flag to true; nothing in this class posts false.
     */
    fun startLoading() {
        loadingState.postValue(true)
    }

    /**
     * RetryCounter keeps only the Int and drops the Throwable, except on the fourth error, which it
     * rethrows so the chain ends with that error. RetryDelay multiplies that Int by 5
     * in seconds, so an Int of 2 gives 10 seconds.
     */
    private object RetryErrors : Function<Flowable<Throwable>, Publisher<*>> {
        override fun apply(errors: Flowable<Throwable>): Publisher<*> {
            // zipWith pairs the n-th error with n, so the retries wait 5, 10 and then 15 seconds
            // before the fourth error ends the chain.
            return errors.zipWith(Flowable.range(1, 4), RetryCounter).flatMap(
                RetryDelay
            )
        }

        private object RetryCounter : BiFunction<Throwable, Int, Int> {
            override fun apply(e: Throwable, i: Int): Int {
                if (i > 3) throw e
                return i
            }
        }

        private object RetryDelay : Function<Int, Publisher<out Long>> {
            override fun apply(i: Int): Publisher<out Long> {
                return Flowable.timer((5 * i).toLong(), TimeUnit.SECONDS)
            }
        }
    }

    /**
     * Only logs; it does not stop or replace the error.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
           Timber.e(e)
        }
    }
}
