/*
 * Loads one asset's details from the repository in a coroutine and publishes each stage as a
 * Resource on a LiveData that screens read through getDetail. Each call to getAssetDetail posts
 * loading first. It then posts one of these: empty when the response carries no data, success with
 * the custom fields grouped by group name, or an error. Connectivity failures get their own
 * offline state.
 */
package zuper.features.asset.assetdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.employee.AssetRepository
import zuper.libraries.data.resource2.Resource

class AssetDetailViewModel(
    private val commonUtils: AppUtils,
    private val repository: AssetRepository
): BaseViewModel() {

    private val detail = MutableLiveData<Resource<AssetDetailUiModel>>()

    fun getAssetDetail(contractId: String) {
        viewModelScope.launch {
            try {
                // Assigning value directly is allowed here because viewModelScope runs its
                // coroutines on the main dispatcher.
                detail.value = Resource.loading(null)

                val response = repository.fetchDetails(contractId)

                if (response.data == null) {
                    detail.value = Resource.empty(null)
                    // This returns from the launched coroutine only, so no success value follows
                    // an empty one.
                    return@launch
                }

                // exclude fields marked as hidden & fields whose label and value are both blank
                val groups = response
                    .data
                    .customFields
                    ?.filter { (it.hideToFe == null || it.hideToFe == false) && if (it.label.isNullOrBlank()) !it.value.isNullOrBlank() else true }
                    ?.groupBy { (it.groupName ?: "") }

                // groups is null when customFields is null. Fields with no group name share one
                // key with fields whose group name is empty.
                val uiModel = AssetDetailUiModel(response.data, groups)

                detail.value = Resource.success(uiModel)
            } catch (ex: Exception) {
                Timber.e(ex)

                // AppUtils decides whether the exception is a connectivity failure. Any other
                // exception becomes a generic error with no data and no message.
                if (commonUtils.isNoConnectivityError(ex)) {
                    detail.value = Resource.offlineError()
                } else {
                    detail.value = Resource.error(null, null)
                }
            }
        }
    }

    /**
     * Exposes the mutable holder under the read-only LiveData type, so only this class can post
     * states.
     */
    fun getDetail(): LiveData<Resource<AssetDetailUiModel>> = detail
}
