/*
 * Sends a job's product list to the repository inside a view-model coroutine and reports loading,
 * success, offline or generic error through a single LiveData.
 */
package zuper.features.job_detail.jobdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.product.JobProductRequest
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.resource2.Resource

class JobProductsViewModel(
    private val jobRepository: JobRepository,
    private val commonUtils: AppUtils
) : BaseViewModel() {

    private val productsResult = MutableLiveData<Resource<String>>()

    fun getProductsResult(): LiveData<Resource<String>> {
        return productsResult
    }

    fun updateJobProducts(jobUuid: String, products: List<JobProductRequest>) {
        viewModelScope.launch {
            try {
                productsResult.value = Resource.loading(null)
                // Passes a copy of the list. Any exception from this suspend call skips the
                // success state and lands in the catch, where connectivity failures are told apart
                // from other errors.
                jobRepository.updateJobProducts(jobUuid, products.toList())
                productsResult.value = Resource.success(null)
            } catch (e: Exception) {
                timber.log.Timber.e(e)
                if (commonUtils.isNoConnectivityError(e)) {
                    productsResult.value = Resource.offlineError()
                } else {
                    productsResult.value = Resource.error(null, null)
                }
            }
        }
    }
}
