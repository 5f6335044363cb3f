/*
 * Loads a user's shifts and deletes single shifts through TimesheetApi, turning each request into
 * Resource states on LiveData. Each request runs as a Single through uiSubscribe into the shared
 * disposables, setting a loading state on subscribe and then a success or error state. Delete
 * states carry the caller's row index in every phase. List loads report an empty result apart from
 * success. In both flows a NoConnectivityException gives an offline state and any other failure
 * gives a plain error.
 */
package zuper.features.timesheet.shift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.uiSubscribe
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.shift.ShiftFilterRequest
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.shift.Shift
import zuper.libraries.data.timesheet.TimesheetApi

class ShiftViewModel(private val timesheetRepository: TimesheetApi) : BaseViewModel() {
    /**
     * Read-only view of the shift list state, which only this class sets.
     */
    val shifts: LiveData<Resource<List<Shift>>> get() = _shifts
    private val _shifts = MutableLiveData<Resource<List<Shift>>>()

    /**
     * The Int payload is the index passed to deleteShift, not a value from the response; for
     * example, deleteShift(3, id) sets loading(3), then success(3) or an error holding 3.
     */
    val deleteResult : LiveData<Resource<Int>> get() = _deleteResult
    private val _deleteResult  = MutableLiveData<Resource<Int>>()


    fun deleteShift(index : Int ,shiftId: String) {
        // The response body is never read; only whether the request succeeds or fails matters
        // here.
        val onLoadingStream: Single<ApiResponse<Void>> = timesheetRepository
                .deleteShift(shiftId)
        onLoadingStream.uiSubscribe(
                disposable = disposables,
                onSubscribe = {
                    _deleteResult.setValue(Resource.loading(index))
                },
                onSuccess = {
                    _deleteResult.setValue(Resource.success(index))
                },
                onFailure = {
                    if (it is NoConnectivityException){
                        // Offline failures keep the index, so the observer can tell which row's
                        // delete did not reach the server.
                        _deleteResult.setValue(Resource.offlineErrorWithCode(index))
                    }else {
                        _deleteResult.setValue(Resource.error(null, index))
                    }
                }
        )
    }


    /**
     * Calls fetchUserShifts with the filter request and publishes the returned shifts through
     * shifts.
     */
    fun saveShift(shiftRequest: ShiftFilterRequest) {

        val onLoadingStream: Single<ApiResponse<List<Shift>>> =
                timesheetRepository.fetchUserShifts(shiftRequest)

        // Every state here is set with setValue.
        onLoadingStream.uiSubscribe(
                disposable = disposables,
                onSubscribe = {
                    _shifts.setValue(Resource.loading(null))
                },
                onSuccess = { shifts ->
                    // An empty list is reported as its own state rather than as a success
                    if (shifts.data.isEmpty()) {
                        _shifts.setValue(Resource.empty(null))
                    }
                    else {
                        _shifts.setValue(Resource.success(shifts.data))
                    }
                },
                onFailure = {
                     if(it is NoConnectivityException){
                         // The offline state carries no shift data; any shifts shown earlier stay
                         // with the observer.
                         _shifts.setValue(Resource.offlineError())
                     }else {
                         _shifts.setValue(Resource.error(null, null))
                     }
                }
        )

    }

}
