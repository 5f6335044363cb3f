/*
 * Loads one day's punch records for the logged-in user and turns them into worked and break minute
 * totals, which it publishes to the `summary` LiveData. `loadTimesheets` sets the date on the
 * shared `request` filter and fetches the records. A `map` step on the IO scheduler walks the
 * records in order and does two things: it credits the span ending at each record to either worked
 * or break time, and it writes a readable gap-since-previous-record note onto each record. The
 * observer then runs on the main thread and posts loading, success, empty or error states in that
 * order.
 */
package zuper.features.timesheet.timesheet

import androidx.lifecycle.MutableLiveData
import java.text.ParseException
import java.util.concurrent.TimeUnit
import io.reactivex.SingleObserver
import zuper.features.timesheet.TimesheetStrings
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.ResourceProvider
import zuper.libraries.data.config.PunchType
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.attendance.PagedFilter
import zuper.libraries.data.timesheet.TimesheetApi
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.util.ExceptionLogger
import zuper.libraries.data_room.util.AppDateTimeUtils

class TimesheetViewModel(
    private val timesheetRepository: TimesheetApi,
    private val preferencesHelper: AppPreferences,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    val summary = MutableLiveData<Resource<TimesheetUiData>>()
    /**
     * A single filter object is reused by every call: the user id is set once at construction, and
     * the date is overwritten on each load.
     */
    private val request: PagedFilter = PagedFilter()

    init {
        request.userId = preferencesHelper.loggedInUserId
    }

    fun loadTimesheets(date: String) {
        request.date = date
        // Only page 1 is requested, with a page size of 100, so at most the first 100 records of
        // the day enter the totals.
        timesheetRepository
            .fetchPagedRecords(1, 100, request)
            .map<TimesheetUiData> { response ->

                var workedMin: Long = 0
                var breakMin: Long = 0

                // Each span is measured between neighbouring records, so the list is taken to be
                // in time order. A record whose type matches none of the three cases below adds
                // nothing to either total.
                for ((index, record) in response.data
                    .timesheets
                    .withIndex()) {

                    // This is the same element as `record`.
                    val currentRecord = response.data.timesheets[index]
                    when {
                        // The span that ends at a break or punch-out counts as work, unless the
                        // previous record was itself a break. For example, a break at 12:30
                        // following a record at 09:00 adds 210 worked minutes.
                        currentRecord.typeOfCheck == PunchType.TAKE_BREAK.toString() || currentRecord.typeOfCheck == PunchType.PUNCHED_OUT.toString() -> {
                            try { // Calculate time spent before take break or punch out
                                // The first record has no predecessor, so its span is measured
                                // from the day start given by `getStartTimeForDay(date)`. If that
                                // start is 00:00, a punch-out at 08:15 adds 495 minutes.
                                if (index == 0) {
                                    val currentCheckedTime = AppDateTimeUtils.parseToUtcDate(currentRecord.checkedTime).time
                                    val previousCheckedJobStartDate = AppDateTimeUtils.getStartTimeForDay(date).time

                                    val duration = currentCheckedTime - previousCheckedJobStartDate
                                    // `toMinutes` truncates toward zero, so 119 999 ms counts as 1
                                    // minute. The leftover seconds of each span are dropped rather
                                    // than carried over.
                                    val diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(duration)

                                    workedMin += diffInMinutes
                                } else {

                                    val previousCheckedTime = AppDateTimeUtils
                                        .parseToUtcDate(response.data.timesheets[index - 1].checkedTime).time
                                    val currentCheckedTime = AppDateTimeUtils.parseToUtcDate(currentRecord.checkedTime).time

                                    val duration = currentCheckedTime - previousCheckedTime
                                    val diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(duration)

                                    if (response.data.timesheets[index - 1]
                                            .typeOfCheck == PunchType.TAKE_BREAK.toString()
                                    ) {
                                        breakMin += diffInMinutes
                                    } else {
                                        workedMin += diffInMinutes
                                    }
                                }
                            } catch (e: ParseException) {
                                timber.log.Timber.e(e)
                                ExceptionLogger.logOtherException(
                                    e,
                                    "Get timesheet - Parsing checked time in BREAK"
                                )
                            }
                        }
                        // The span ending at a resume always counts as break, whatever type the
                        // previous record had; for the first record it is measured from the day
                        // start.
                        currentRecord.typeOfCheck == PunchType.RESUME_WORK.toString() -> {
                            try {
                                val diffInMinutes: Long
                                if (index == 0) {
                                    val currentCheckedTime = AppDateTimeUtils
                                        .parseToUtcDate(currentRecord.checkedTime).time
                                    val previousCheckedJobStartDate = AppDateTimeUtils
                                        .getStartTimeForDay(date).time

                                    diffInMinutes =
                                        TimeUnit.MILLISECONDS.toMinutes(currentCheckedTime - previousCheckedJobStartDate)

                                    breakMin += diffInMinutes
                                } else {
                                    val previousCheckedTime = AppDateTimeUtils
                                        .parseToUtcDate(response.data.timesheets[index - 1].checkedTime).time
                                    val currentCheckedTime = AppDateTimeUtils
                                        .parseToUtcDate(currentRecord.checkedTime).time

                                    diffInMinutes =
                                        TimeUnit.MILLISECONDS.toMinutes(currentCheckedTime - previousCheckedTime)

                                    breakMin += diffInMinutes
                                }
                            } catch (e: ParseException) {
                                timber.log.Timber.e(e)
                                ExceptionLogger.logOtherException(
                                    e,
                                    "Get timesheet - Parsing checked time in RESUME WORK"
                                )
                            }
                        }
                    }

                    // Every record after the first gets a note giving the gap since the previous
                    // record. These parses sit outside any `try`, so a `ParseException` fails the
                    // whole `Single` and ends in `onError`.
                    if (index > 0) {
                        val currentCheckedTime = AppDateTimeUtils
                            .parseToUtcDate(record.checkedTime).time
                        val previousCheckedTime = AppDateTimeUtils
                            .parseToUtcDate(response.data.timesheets[index - 1].checkedTime).time
                        val duration = currentCheckedTime - previousCheckedTime

                        val min = TimeUnit.MILLISECONDS.toMinutes(duration).toInt()
                        // Gaps under an hour are shown in minutes. Longer gaps are shown as whole
                        // hours, truncated, so 125 minutes becomes 2 hours.
                        if (min < 60) {
                            record.note = resourceProvider.getQuantityString2(TimesheetStrings.minutes, min, min)
                        } else {
                            val hours = TimeUnit.MILLISECONDS.toHours(duration).toInt()
                            record.note = resourceProvider.getQuantityString2(TimesheetStrings.hours, hours, hours)
                        }
                    }
                }
                // The result carries the same record list, with the notes written above into its
                // elements.
                TimesheetUiData(workedMin, breakMin, response.data.timesheets)
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<TimesheetUiData> {
                override fun onSuccess(timesheetSummary: TimesheetUiData) {
                    // When no records come back, the screen gets the empty state, even though the
                    // totals were computed as 0 and 0.
                    if (timesheetSummary.timesheetData.isNotEmpty()) {
                        summary.setValue(Resource.success(timesheetSummary))
                    } else {
                        summary.setValue(Resource.empty(null))
                    }
                }

                // A missing connection is reported as the offline state. Any other failure posts a
                // plain error with no data or message.
                override fun onError(e: Throwable) {
                    timber.log.Timber.e(e)
                    if (e is NoConnectivityException) {
                        summary.setValue(Resource.offlineError())
                    } else {
                        summary.setValue(Resource.error(null, null))
                    }
                }

                // The subscription is added to the inherited `disposables` collection, and the
                // loading state is posted before any result can arrive.
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    disposables.add(d)
                    summary.setValue(Resource.loading(null))
                }
            })
    }
}
