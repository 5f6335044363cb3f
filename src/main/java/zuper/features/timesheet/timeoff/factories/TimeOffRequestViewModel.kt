/*
 * Creates and updates time-off requests and loads the team list for the request form, publishing
 * each call's state to its own LiveData. Every call subscribes on the IO scheduler, observes on
 * the Android main thread and adds its subscription to the inherited disposables, publishing
 * loading first and then one final state. Create and update both treat a delivered response whose
 * isSuccess() is false as an error. Their failures are mapped differently: create reads the HTTP
 * error body itself, while update defers to AppUtils.getErrorMessage.
 */
package zuper.features.timesheet.timeoff.factories

import androidx.lifecycle.MutableLiveData
import java.io.IOException
import io.reactivex.SingleObserver
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import zuper.features.timesheet.StringRes
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.core.util.ResourceProvider
import zuper.libraries.data.model.team.Team
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.timeoff.TimeoffWrapper
import zuper.libraries.data.repository.team.TeamRepository
import zuper.libraries.data.timesheet.TimesheetApi
import zuper.libraries.data.resource2.Resource

class TimeOffRequestViewModel(private val timesheetRepository: TimesheetApi, private val teamRepository: TeamRepository,
                              private val resourceProvider: ResourceProvider)
    : BaseViewModel() {
    /**
     * Success on createResult and updateResult carries no value, so observers react to the state
     * alone.
     */
    val createResult = MutableLiveData<Resource<Boolean>>()
    val updateResult = MutableLiveData<Resource<Boolean>>()
    val teams = MutableLiveData<Resource<List<Team>>>()

    fun createTimeOff(timeoffRequestWrapper: TimeoffWrapper) {
        timesheetRepository.createTimeoffRequest(timeoffRequestWrapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<ApiResponse<*>> {
            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                disposables.add(d)
                createResult.setValue(Resource.loading(null))
            }

            override fun onSuccess(response: ApiResponse<*>) {
                // A response that arrived but reports failure becomes an error with a null
                // message.
                if (response.isSuccess()) {
                    createResult.setValue(Resource.success(null))
                } else {
                    createResult.setValue(Resource.error(null, null))
                }
            }

            override fun onError(e: Throwable) {
                if (e is NoConnectivityException) {
                    createResult.setValue(Resource.offlineError())
                } else if (e is HttpException) {
                    try {
                        if (e.response() != null) {
                            // A missing type or message key throws JSONException, and an
                            // unreadable body throws IOException. Both are caught below and fall
                            // back to the default error text.
                            val jsonObject = JSONObject(e.response()?.errorBody()?.string())
                            // Only "error" and "failed" responses carry a message meant for the user
                            if (jsonObject.getString("type").toLowerCase() != "error" && jsonObject.getString("type").toLowerCase() != "failed") {
                                createResult.setValue(Resource.error(resourceProvider.getString2(StringRes.default_error), null))
                            } else {
                                // Example: a body of {"type":"FAILED","message":"Overlaps"}
                                // lowercases to failed and publishes Overlaps, while a type of
                                // warning publishes the default_error string instead.
                                createResult.setValue(Resource.error(jsonObject.getString("message"), null))
                            }
                        } else {
                            createResult.setValue(Resource.error(resourceProvider.getString2(StringRes.default_error), null))
                        }
                    } catch (e: IOException) {
                        // The parse failure is logged through Timber before the generic message is
                        // published.
                        timber.log.Timber.e(e)
                        createResult.setValue(Resource.error(resourceProvider.getString2(StringRes.default_error), null))
                    } catch (e: JSONException) {
                        timber.log.Timber.e(e)
                        createResult.setValue(Resource.error(resourceProvider.getString2(StringRes.default_error), null))
                    }

                } else {
                    // Failures that are neither connectivity nor HTTP errors carry no message.
                    createResult.setValue(Resource.error(null, null))
                }
            }
        })
    }

    fun loadTeams() {
        teamRepository.fetchTeams().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<ApiResponse<List<Team>>> {
            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                disposables.add(d)
                teams.setValue(Resource.loading(null))
            }

            override fun onSuccess(teamResponse: ApiResponse<List<Team>>) {
                // Only null data is an error here. An empty team list is still published as
                // success, unlike the time-off loaders, which map empty lists to empty.
                if (teamResponse.data != null) {
                    teams.setValue(Resource.success(teamResponse.data))
                } else {
                    teams.setValue(Resource.error(null, null))
                }
            }

            override fun onError(e: Throwable) {
                if (e is NoConnectivityException) {
                    teams.setValue(Resource.offlineError())
                } else {
                    // The raw exception message is passed through and may be null.
                    teams.setValue(Resource.error(e.message, null))
                }
            }
        })
    }

    fun updateTimeOff(requestUid: String, timeoffRequestWrapper: TimeoffWrapper) {
        timesheetRepository.updateTimeoffRequest(requestUid, timeoffRequestWrapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<ApiResponse<*>> {
            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                disposables.add(d)
                updateResult.setValue(Resource.loading(null))
            }

            override fun onSuccess(response: ApiResponse<*>) {
                if (response.isSuccess()) {
                    updateResult.setValue(Resource.success(null))
                } else {
                    updateResult.setValue(Resource.error(null, null))
                }
            }

            override fun onError(e: Throwable) {
                if (e is NoConnectivityException) {
                    updateResult.setValue(Resource.offlineError())
                } else {
                    // Update errors, HTTP or not, go through AppUtils.getErrorMessage instead of
                    // the body parsing done in createTimeOff.
                    updateResult.setValue(Resource.error(AppUtils.getErrorMessage(e), null))
                }
            }
        })
    }
}
