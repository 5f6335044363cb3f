/*
 * Loads broadcasts one page at a time from the repository on the view model's coroutine scope. It
 * publishes each outcome to a single LiveData, tagged with the page it was for. The activity reads
 * that tag to tell a fresh first page from an appended one, and reads the stored page count to
 * know where paging ends.
 */
package zuper.features.home.broadcasthistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.model.broadcast.Broadcast
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.misc.MiscRepository
import zuper.libraries.data.resource2.Resource

class BroadcastHistoryViewModel @Inject constructor(
    private val miscRepository: MiscRepository
) : BaseViewModel() {

    private val liveBroadcasts = MutableLiveData<Resource<List<Broadcast>>>()
    /**
     * Holds the latest response's totalPages, not the page just loaded; it stays 1 until a request
     * succeeds.
     */
    private var currentPage: Int = 1

    fun getBroadcasts(page: Int) {
        viewModelScope.launch {
            try {
                // Only a first-page request shows a loading state; later pages load without one.
                if (page == 1) {
                    liveBroadcasts.value = Resource.loading(null)
                }
                val response =
                    miscRepository.listBroadcasts(page, 10, "DESC", "created_at")!!
                setCurrentPage(response.totalPages)
                val data = response.data
                if (data == null || data.isEmpty()) {
                    liveBroadcasts.value = Resource
                        .emptyWithCode(null, page)
                } else {
                    liveBroadcasts.value = Resource
                        .successWithCode(data, page)
                }
            } catch (e: Exception) {
                timber.log.Timber.e(e)
                if (e is NoConnectivityException) {
                    liveBroadcasts.value = Resource
                        .offlineErrorWithCode(page)
                } else {
                    liveBroadcasts.value = Resource
                        .errorWithCode<List<Broadcast>>(null, null, page)
                }
            }
        }
    }

    fun getLiveBroadcasts(): LiveData<Resource<List<Broadcast>>> = liveBroadcasts

    fun getCurrentPage(): Int = currentPage

    fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }
}
