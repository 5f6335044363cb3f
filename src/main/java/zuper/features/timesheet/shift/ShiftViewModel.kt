package zuper.features.timesheet.shift

import androidx.lifecycle.LiveData
import androidx.lifecycle.x
import l.a.p_2
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.subscribeUiSingle
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.shift.ShiftFilterRequest
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.shift.Shift
import zuper.libraries.data.timesheet.TimesheetApi

class ShiftViewModel(private val timesheetRepository: TimesheetApi) : BaseViewModel() {
    val shifts: LiveData<Resource<List<Shift>>> get() = _shifts
    private val _shifts = x<Resource<List<Shift>>>()

    val deleteResult : LiveData<Resource<Int>> get() = _deleteResult
    private val _deleteResult  = x<Resource<Int>>()


    /**
     * The index is not sent with the request. Every state carries it so the observer knows which
     * row the result refers to.
     */
    fun deleteShift(index : Int ,shiftId: String) {
        val onLoadingStream: p_2<ApiResponse<Void?>> = timesheetRepository
                .deleteShift(shiftId)
        subscribeUiSingle(
                stream = onLoadingStream,
                compositeDisposable = disposable,
                doOnSubscribe = {
                    _deleteResult.o(Resource.loading(index))
                },
                onSuccess = {
                    _deleteResult.o(Resource.success(index))
                },
                onError = {
                    if (it is NoConnectivityException){
                        // A lost connection is reported apart from other failures, so the screen
                        // can show an offline state.
                        _deleteResult.o(Resource.offlineErrorWithCode(index))
                    }else {
                        // Other failures carry no message, only the row index.
                        _deleteResult.o(Resource.error(null, index))
                    }
                }
        )
    }


    /**
     * Calls fetchTimesheets with the filter request and publishes the returned shifts through
     * shifts.
     */
    fun saveShift(shiftRequest: ShiftFilterRequest) {

        val onLoadingStream: p_2<ApiResponse<List<Shift>>> =
                timesheetRepository.fetchTimesheets(shiftRequest)

        subscribeUiSingle(
                stream = onLoadingStream,
                compositeDisposable = disposable,
                doOnSubscribe = {
                    _shifts.o(Resource.loading(null))
                },
                onSuccess = { shifts ->
                    // An empty list is reported as its own state rather than as a success
                    if (shifts.data.isEmpty()) {
                        _shifts.o(Resource.empty(null))
                    }
                    else {
                        _shifts.o(Resource.success(shifts.data))
                    }
                },
                onError = {
                     if(it is NoConnectivityException){
                         _shifts.o(Resource.offlineError())
                     }else {
                         // The error state carries no list, so the value no longer holds earlier
                         // results.
                         _shifts.o(Resource.error(null, null))
                     }
                }
        )

    }

}
