/*
 * Fetches one broadcast through the repository in viewModelScope and publishes its progress as
 * Resource values on LiveData. Each call first emits loading, then exactly one of success with
 * data, a generic error, or an offline error.
 */
package zuper.features.home.broadcastdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.model.broadcast.Broadcast
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.misc.MiscRepository
import zuper.libraries.data.resource2.Resource

class BroadcastDetailViewModel(private val miscRepository: MiscRepository) : BaseViewModel() {

  private val detailResult = MutableLiveData<Resource<Broadcast>>()
  /**
   * Only a read-only view is exposed, so only this class can emit.
   */
  val broadcastResult: LiveData<Resource<Broadcast>> get() = detailResult

  fun getBroadcastDetail(broadcastUid: String) {
    viewModelScope.launch {
      try {
        detailResult.value = Resource.loading(null)
        // A null response throws here and ends up in the generic error branch.
        val it: ApiResponse<Broadcast> = miscRepository.getBroadcast(broadcastUid)!!
        // Success needs both non-null data and isSuccess; either one failing gives an error with
        // no message.
        if (it.data != null && it.isSuccess) {
          detailResult.value = Resource.success(it.data)
        } else {
          detailResult.value = Resource.error(null, null)
        }
      } catch (e: Exception) {
        timber.log.Timber.e(e)
        // A connectivity failure maps to an offline error so the screen can tell it apart from
        // other failures.
        if (e is NoConnectivityException) {
          detailResult.value = Resource.offlineError()
        } else {
          detailResult.value = Resource.error(null, null)
        }
      }
    }
  }
}
