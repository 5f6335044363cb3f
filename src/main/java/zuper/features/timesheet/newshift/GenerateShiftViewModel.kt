/*
 * Backs the new-shift screen: it loads teams, turns a date range plus a daily start and end time
 * into per-day ShiftItemModel rows, checks the inputs, and submits or updates shifts through
 * TimesheetApi. Each action publishes a Resource (loading, then success, empty, offline or error)
 * on its own LiveData, and the screen observes these. Work is tied to the shared disposables
 * through uiSubscribe. The list from buildShiftItems is what generateShifts later sends, and the
 * millis it holds are the only part that reaches the server.
 */
package zuper.features.timesheet.newshift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import java.util.Calendar
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import zuper.features.timesheet.StringRes
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.ResourceProvider
import zuper.libraries.core.util.daysDifferenceFrom
import zuper.libraries.core.util.AppUtils
import zuper.libraries.core.util.isAfter
import zuper.libraries.core.util.setYearMonthDayFrom
import zuper.libraries.core.util.uiSubscribe
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.model.team.Team
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.shift.ShiftRequest
import zuper.libraries.data.repository.team.TeamRepository
import zuper.libraries.data.timesheet.TimesheetApi
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data_room.util.AppDateTimeUtils

class GenerateShiftViewModel(
    private val preferencesHelper: AppPreferences,
    private val teamRepository: TeamRepository,
    private val timesheetRepository: TimesheetApi,
    gson: Gson,
    private val resourceProvider: ResourceProvider,
    configManager: ConfigManager
) : BaseViewModel() {

    /**
     * Zero when the saved config or any link in its chain is null, and validateShiftTimes treats
     * zero as no duration limit.
     */
    private var maxShiftHours: Int = configManager.loadSavedConfig()?.employee?.shift?.maxShiftPeriod ?: 0

    /**
     * Snapshot of the form values, posted by postGenerateShiftRequest so observers can read them
     * all at once.
     */
    data class GenerateShiftRequest(
        val shiftName: String?,
        val startDateMs: Long,
        val endDateMs: Long,
        val startTimeMs: Long,
        val endTimeMs: Long,
        val teamUid: String,
        val teamName: String,
        val shiftRemarks: String?
    )

    private val teams = MutableLiveData<Resource<List<Team>>>()
    private val _generateShiftRequest = MutableLiveData<GenerateShiftRequest>()
    private val _generateStatus = MutableLiveData<Resource<String>>()
    private val _shiftSelection = MutableLiveData<Pair<Int, ShiftItemModel>>()
    private val _updateStatus = MutableLiveData<Resource<String>>()

    val generateShiftRequest: LiveData<GenerateShiftRequest> get() = _generateShiftRequest
    val teamsLiveData: LiveData<Resource<List<Team>>> get() = teams
    val shiftSelection: LiveData<Pair<Int, ShiftItemModel>> get() = _shiftSelection
    val updateStatus: LiveData<Resource<String>> get() = _updateStatus
    val generateStatus: LiveData<Resource<String>> get() = _generateStatus

    
    /**
     * Sends every item as one batch in a single submitRequests call, and each request shares the
     * team, label and remarks. Only startTimeMs and endTimeMs of each item are used, formatted as
     * UTC. The display strings are not sent.
     */
    fun generateShifts(teamUid: String, shiftLabel: String?, shiftRemarks: String?, requests: List<ShiftItemModel>) {
        // The mapping and the submit run on the io scheduler, and the status values are then set
        // through the uiSubscribe callbacks.
        Observable.just(requests)
                .map{
                    it.map { request ->
                        ShiftRequest(
                            preferencesHelper.loggedInUserId,
                            teamUid,
                            AppDateTimeUtils.formatUtcDate(request.startTimeMs),
                            AppDateTimeUtils.formatUtcDate(request.endTimeMs),
                            shiftLabel,
                            shiftRemarks
                        )
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap{ shiftRequests -> this.timesheetRepository.submitRequests(shiftRequests).toObservable() }
            .uiSubscribe(disposables,
            { _generateStatus.setValue(Resource.loading(null)) },
            {},
            { _generateStatus.setValue(Resource.success(null)) },
            { error -> if(error is NoConnectivityException) {
                // Offline is reported separately so the screen can tell a lost connection from a
                // failed request.
                _generateStatus.setValue(Resource.offlineError())
            }else{
                _generateStatus.setValue(Resource.error(AppUtils.getErrorMessage(error), null))
            }}
        )
    }

    
    fun postGenerateShiftRequest(shiftName: String?, startDateMs: Long, endDateMs: Long, startTimeMs: Long,
                                 endTimeMs: Long, teamUid: String, teamName: String,
                                 shiftRemarks: String?) {
        _generateShiftRequest.setValue(GenerateShiftRequest(shiftName, startDateMs, endDateMs, startTimeMs, endTimeMs, teamUid, teamName, shiftRemarks))
    }

    /**
     * The date label comes from the start only, so a shift that runs past midnight is labelled
     * with the day it begins.
     */
    fun buildShiftItem(nextShiftStartTime: Calendar, nextShiftEndTime: Calendar): ShiftItemModel {
        val dateWithDay = "${AppDateTimeUtils.dateFormat.format(nextShiftStartTime.time)}, ${AppDateTimeUtils.getDayName(nextShiftStartTime[Calendar.DAY_OF_WEEK])}"
        return ShiftItemModel(dateWithDay, AppDateTimeUtils.formatTimeFormat(nextShiftStartTime.time), AppDateTimeUtils.formatTimeFormat(nextShiftEndTime.time), nextShiftStartTime.timeInMillis, nextShiftEndTime.timeInMillis)
    }

    /**
     * Builds one shift per day with the same clock times, starting on the start day and stopping
     * once a shift would end after endTimeCal. For example, a start of 22:00 on day 1, an end of
     * 06:00 and an endTimeCal of 06:00 on day 3 give two items: day 1 22:00 to day 2 06:00, and
     * day 2 22:00 to day 3 06:00.
     */
    fun buildShiftItems(startTimeCal : Calendar, endTimeCal : Calendar): MutableList<ShiftItemModel>{
        val list = mutableListOf<ShiftItemModel>()
        // Copies the caller's calendars so that the set and add calls below do not change the
        // arguments.
        val nextShiftStartTime = Calendar.getInstance().also { calendar -> calendar.timeInMillis = startTimeCal.timeInMillis }
        // Zeroing seconds and millis keeps the generated times on whole minutes. endTimeCal is not
        // zeroed, so the loop bound uses its full millis.
        nextShiftStartTime.set(Calendar.SECOND, 0)
        nextShiftStartTime.set(Calendar.MILLISECOND, 0)
        val nextShiftEndTime = Calendar.getInstance().also { calendar -> calendar.timeInMillis = endTimeCal.timeInMillis }
        nextShiftEndTime.set(Calendar.SECOND, 0)
        nextShiftEndTime.set(Calendar.MILLISECOND, 0)
        // This puts the end time on the start's day. An end that is earlier in the day is then
        // moved to the next day, while an end equal to the start is left as is and gives
        // zero-length shifts.
        nextShiftEndTime.setYearMonthDayFrom(nextShiftStartTime)
        System.out.print(nextShiftEndTime < nextShiftStartTime)
        // Add one day if the shift end is before the start
        if (nextShiftEndTime < nextShiftStartTime) {
            nextShiftEndTime.add(Calendar.DAY_OF_MONTH, 1)
        }
        // An empty list results when even the first shift ends after endTimeCal.
        while(!nextShiftEndTime.isAfter(endTimeCal)){
            list.add(buildShiftItem(nextShiftStartTime, nextShiftEndTime))
            // Both calendars move forward together, which keeps each shift's length and clock
            // times fixed across days.
            nextShiftStartTime.add(Calendar.DAY_OF_MONTH, 1)
            nextShiftEndTime.add(Calendar.DAY_OF_MONTH, 1)
        }
        return list
    }

    /**
     * An empty team list is posted as an empty Resource rather than a success. Errors other than
     * offline carry no message.
     */
    fun loadTeams() {
        this.teamRepository.fetchTeams().uiSubscribe(
            disposables,
            { teams.setValue(Resource.loading(null)) },
            { res ->
                if (res.data.isEmpty()) teams.setValue(Resource.empty(null))
                else teams.setValue(Resource.success(res.data)) },
            { throwable ->
                if(throwable is NoConnectivityException) {
                    teams.setValue(Resource.offlineError())
                }else{
                    teams.setValue(Resource.error(null, null))
                }
            }
        )
    }

    
    fun selectShift(position: Int, shift: ShiftItemModel){
        _shiftSelection.setValue(Pair(position, shift))
    }

    
    /**
     * Sends one ShiftRequest for an existing shift, built the same way as in generateShifts: the
     * logged-in user, and times as UTC strings.
     */
    fun updateShift(shiftUid: String, shiftLabel: String, startTime: Long, endTime: Long, teamUid: String, remarks: String){
        this.timesheetRepository.updateShift(shiftUid, ShiftRequest(
            preferencesHelper.loggedInUserId,
            teamUid,
            AppDateTimeUtils.formatUtcDate(startTime),
            AppDateTimeUtils.formatUtcDate(endTime),
            shiftLabel,
            remarks
        )).uiSubscribe(
            disposables,
            { _updateStatus.setValue(Resource.loading(null)) },
            { res -> _updateStatus.setValue(Resource.success(null)) },
            { throwable -> if(throwable is NoConnectivityException) {
                _updateStatus.setValue(Resource.offlineError())
            }else{
                _updateStatus.setValue(Resource.error(AppUtils.getErrorMessage(throwable), null))
            }
        })
    }

    /**
     * Validates shift date and time inputs
     * Returns a Pair<Boolean, String> where Boolean indicates validity and String contains error message
     */
    fun validateShiftTimes(startDateMs: Long, endDateMs: Long, startTimeMs: Long, endTimeMs: Long): Pair<Boolean, String> {
        // Validate end date is not before start date
        if(endDateMs < startDateMs){
            // This compares the raw date millis before any time of day is applied.
            return Pair(false, resourceProvider.getString2(StringRes.invalid_shift_time))
        }

        // The times of day from the time values are combined with the calendar days from the date
        // values.
        val startDateCal = Calendar.getInstance().also { it.timeInMillis = startDateMs }
        val endDateCal = Calendar.getInstance().also { it.timeInMillis = endDateMs }

        // Set start and end time cal references
        val startTimeCal = Calendar.getInstance().also { it.timeInMillis = startTimeMs }
        startTimeCal.setYearMonthDayFrom(startDateCal)
        val endTimeCal = Calendar.getInstance().also { it.timeInMillis = endTimeMs }
        endTimeCal.setYearMonthDayFrom(endDateCal)

        // Validate end time is after start time
        // Validate duration between start time and end time
        // Max duration cannot be greater than maxShiftHours
        val daysDifference = startTimeCal.daysDifferenceFrom(endTimeCal)
        // Equal instants also fail, so a shift must have a positive length.
        if(!endTimeCal.isAfter(startTimeCal)){
            return Pair(false, resourceProvider.getString2(StringRes.invalid_shift_time))
        }else if(maxShiftHours > 0 && daysDifference > maxShiftHours){
            return Pair(false, resourceProvider.getFormattedString(StringRes.shift_duration_exceeded, maxShiftHours))
        }

        // An empty message goes with a valid result.
        return Pair(true, "")
    }
}
