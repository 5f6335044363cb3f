/*
 * Loads one contract by UID from the repository in viewModelScope and publishes its state through
 * result. A load posts loading first, then success with a UI model, empty when the response has no
 * data, or an offline or generic error when anything throws. Custom fields are filtered and
 * grouped before they reach the screen.
 */
package zuper.features.contracts.contractdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.jobs.ContractDataSource
import zuper.libraries.data.resource2.Resource

class ContractDetailViewModel(
        private val commonUtils: AppUtils,
        private val repository: ContractDataSource) : BaseViewModel() {

    /**
     * Written only here, so observers get the read-only result.
     */
    private val mutableResult = MutableLiveData<Resource<ContractDetailUiModel>>()

    val result: LiveData<Resource<ContractDetailUiModel>>
        get() = mutableResult

    /**
     * Each call starts a new coroutine; postValue is used to publish from it.
     */
    fun loadContract(contractUid: String) {
        viewModelScope.launch {
            try {
                mutableResult.postValue(Resource.loading(null))

                val apiResponse = repository.getContract(contractUid)
                // If data is some other type, reading it as ContractDetail throws
                // ClassCastException. The catch below reports that as a generic error.
                val data = apiResponse.data
                if (data != null) {
                    // Null when the contract has no custom fields. Hidden fields are dropped, and
                    // others are kept if the label or the value is non-blank. Label "Color" with
                    // an empty value is kept, while a null label with value " " is dropped. A null
                    // group name groups under the key "".
                    val groupedCustomFields: Map<String, List<FieldOption>>? = data.let { job ->
                        job.customFields?.filter { customField ->
                            val hideToFe = customField.hideToFe

                            if (hideToFe == null || hideToFe == false) {
                                val labelNotEmpty = (customField.label.isNullOrBlank() == false)
                                val valueNotEmpty = (customField.value.isNullOrBlank() == false)
                                labelNotEmpty || valueNotEmpty
                            } else {
                                false // hidden fields are not shown
                            }
                        }?.groupBy { field -> field.groupName ?: "" }
                    }

                    mutableResult.postValue(Resource.success(ContractDetailUiModel(data, groupedCustomFields)))
                } else mutableResult.postValue(Resource.empty(null))
            } catch (e: Exception) {
                timber.log.Timber.e(e)
                // Connectivity failures get their own offline state so the screen can tell them
                // apart from other errors.
                if (commonUtils.isNoConnectivityError(e)) {
                    mutableResult.postValue(Resource.offlineError())
                } else mutableResult.postValue(Resource.error(null, null))
            }
        }
    }
}
