package zuper.features.timesheet.timeoff.factories

import androidx.lifecycle.MutableLiveData
import java.io.IOException
import l.a.r_2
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
import zuper.libraries.data.repository.team.DataListService
import zuper.libraries.data.timesheet.TimesheetApi
import zuper.libraries.data.resource2.Resource

/**
 * Create, update and team loading each publish a loading state first, then one success or error
 * state on their own LiveData. Create and update succeed with no payload.
 */
class TimeOffRequestViewModel(private val timesheetRepository: TimesheetApi, private val teamRepository: DataListService,
                              private val resourceProvider: ResourceProvider)
    : BaseViewModel() {
    val createResult = MutableLiveData<Resource<Boolean>>()
    val updateResult = MutableLiveData<Resource<Boolean>>()
    val teams = MutableLiveData<Resource<List<Team>>>()

    fun createTimeOff(timeoffRequestWrapper: TimeoffWrapper) {
        timesheetRepository.createTimeoffRequest(timeoffRequestWrapper).q(l.a.b0.a.b()).l(l.a.u.b.a.a()).a(object : r_2<ApiResponse<*>> {
            override fun b(d: l.a.v.b) {
                disposable.b(d)
                createResult.o(Resource.loading(null))
            }

            override fun onSuccess(response: ApiResponse<*>) {
                if (response.isSuccess()) {
                    createResult.o(Resource.success(null))
                } else {
                    createResult.o(Resource.error(null, null))
                }
            }

            // Only create reads the HTTP error body for a message; update relies on
            // AppUtils.getErrorMessage instead.
            override fun a(e: Throwable) {
                if (e is NoConnectivityException) {
                    createResult.o(Resource.offlineError())
                } else if (e is HttpException) {
                    try {
                        if (e.b() != null) {
                            // Invalid JSON, or a body without "type" or "message", throws
                            // JSONException and falls back to default_error below.
                            val jsonObject = JSONObject(e.b()?.d()?.y())
                            // Only "error" and "failed" responses carry a message meant for the user
                            if (jsonObject.getString("type").toLowerCase() != "error" && jsonObject.getString("type").toLowerCase() != "failed") {
                                createResult.o(Resource.error(resourceProvider.getString2(StringRes.default_error), null))
                            } else {
                                createResult.o(Resource.error(jsonObject.getString("message"), null))
                            }
                        } else {
                            // With no e.b() value there is nothing to parse, so the generic
                            // default_error text is shown.
                            createResult.o(Resource.error(resourceProvider.getString2(StringRes.default_error), null))
                        }
                    } catch (e: IOException) {
                        t.a.a.b(e)
                        createResult.o(Resource.error(resourceProvider.getString2(StringRes.default_error), null))
                    } catch (e: JSONException) {
                        t.a.a.b(e)
                        createResult.o(Resource.error(resourceProvider.getString2(StringRes.default_error), null))
                    }

                } else {
                    // Errors that are neither lost connectivity nor HTTP errors carry a null
                    // message, leaving the text to the observer.
                    createResult.o(Resource.error(null, null))
                }
            }
        })
    }

    fun loadTeams() {
        teamRepository.fetchList().q(l.a.b0.a.b()).l(l.a.u.b.a.a()).a(object : r_2<ApiResponse<List<Team>>> {
            override fun b(d: l.a.v.b) {
                disposable.b(d)
                teams.o(Resource.loading(null))
            }

            override fun onSuccess(teamResponse: ApiResponse<List<Team>>) {
                // A null team list is reported as an error without a message, never as an empty
                // success.
                if (teamResponse.data != null) {
                    teams.o(Resource.success(teamResponse.data))
                } else {
                    teams.o(Resource.error(null, null))
                }
            }

            override fun a(e: Throwable) {
                if (e is NoConnectivityException) {
                    teams.o(Resource.offlineError())
                } else {
                    // e.message can be null, so observers may receive an error with no text.
                    teams.o(Resource.error(e.message, null))
                }
            }
        })
    }

    fun updateTimeOff(requestUid: String, timeoffRequestWrapper: TimeoffWrapper) {
        timesheetRepository.updateTimeoffRequest(requestUid, timeoffRequestWrapper).q(l.a.b0.a.b()).l(l.a.u.b.a.a()).a(object : r_2<ApiResponse<*>> {
            override fun b(d: l.a.v.b) {
                disposable.b(d)
                updateResult.o(Resource.loading(null))
            }

            override fun onSuccess(response: ApiResponse<*>) {
                if (response.isSuccess()) {
                    updateResult.o(Resource.success(null))
                } else {
                    updateResult.o(Resource.error(null, null))
                }
            }

            override fun a(e: Throwable) {
                if (e is NoConnectivityException) {
                    updateResult.o(Resource.offlineError())
                } else {
                    updateResult.o(Resource.error(AppUtils.getErrorMessage(e), null))
                }
            }
        })
    }
}
