/*
 * Drives the login screen's two network flows and reports each through its own LiveData of
 * Resource states. verifyCompanyName checks a company through CompanyRepository in a coroutine and
 * stores two config values in SessionStore. login sends the company name held by setCompanyName,
 * with email and password, through an RxJava Single, then stores the token and user details in
 * AppPreferences. Both flows post loading first, then one success or error state. isEmailValid and
 * isPresent are plain input checks that touch no state.
 */
package zuper.features.auth.login.presentation

import android.text.TextUtils

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import io.reactivex.SingleObserver

import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

import zuper.features.auth.AuthStrings
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.core.util.ResourceProvider
import zuper.libraries.data.config.SessionStore
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.model.login.LoginResponse
import zuper.libraries.data.auth.AuthRepository
import zuper.libraries.data.company.CompanyRepository
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.util.ExceptionLogger

class LoginViewModel(
    private val authRepository: AuthRepository,
    private val companyRepository: CompanyRepository,
    private val authenticationManager: SessionStore,
    private val preferencesHelper: AppPreferences,
    private val commonUtils: AppUtils,
    private val gson: Gson,
    private val analyticsService: AnalyticsService,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Observers read the status and message; every post here passes null data or none.
     */
    val loginState = MutableLiveData<Resource<String>>()
    val companyState = MutableLiveData<Resource<String>>()

    /**
     * Readable from outside but set only through setCompanyName, so it is never assigned an empty
     * value; it stays null until a non-empty name is accepted.
     */
    var companyName: String? = null
        private set

    /**
     * Clears the stored preferences.
     */
    fun logout() {
        // Login writes the access token and user fields to these same preferences.
        preferencesHelper.clearAll()
    }

    fun setCompanyName(companyName: String?): Boolean {
        // TextUtils.isEmpty is true for null and for "", so both are rejected and the old name
        // kept; " " is accepted.
        return if (TextUtils.isEmpty(companyName)) {
            false
        } else {
            this.companyName = companyName
            true
        }
    }

    fun isEmailValid(email: String?): Boolean {
        // Null or empty input short-circuits to false before isValidEmail is called.
        return (!TextUtils.isEmpty(email) && commonUtils.isValidEmail(email))
    }

    fun isPresent(value: String?): Boolean {
        return !TextUtils.isEmpty(value)
    }

    /**
     * Sends whatever companyName holds, which is null if setCompanyName never accepted a value;
     * verifyCompanyName does not set it.
     */
    fun login(email: String?, password: String?) {
        timber.log.Timber.d("Company name: $companyName")
        // Subscribing on io and observing on the main thread runs the request off the UI thread
        // and runs every callback below on the main thread.
        authRepository.login(companyName, email, password)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<LoginResponse> {
                override fun onError(e: Throwable) {
                    // Every failure is logged before it is mapped to a state.
                    ExceptionLogger.logApiException(e, "User login")
                    if (e is NoConnectivityException) {
                        loginState.postValue(Resource.offlineError())
                    } else if (e is HttpException) {
                        // The error body carries a login response with the server's message
                        try {
                            val response = e.response()!!
                            val body = response.errorBody()!!.string()
                            // Parsing into JSONObject first makes a malformed body throw
                            // JSONException, which falls to the generic error below.
                            val errorJson = JSONObject(body)
                            val loginResponse = gson.fromJson(errorJson.toString(), LoginResponse::class.java)
                            // The server's message is shown only when the parsed response is
                            // unsuccessful and has a message; e.g. a body marked as successful, or
                            // with no message, gets the generic error.
                            if (!loginResponse.isSuccess() && loginResponse.message != null) {
                                loginState.postValue(Resource.error(loginResponse.message, null))
                            } else {
                                loginState.postValue(Resource.error(resourceProvider.getString2(AuthStrings.generic_error), null))
                            }
                        } catch (ioException: IOException) {
                            timber.log.Timber.e(ioException)
                            loginState.postValue(Resource.error(resourceProvider.getString2(AuthStrings.generic_error), null))
                        } catch (jsonException: JSONException) {
                            timber.log.Timber.e(jsonException)
                            loginState.postValue(Resource.error(resourceProvider.getString2(AuthStrings.generic_error), null))
                        }

                    } else {
                        loginState.postValue(Resource.error(resourceProvider.getString2(AuthStrings.generic_error), null))
                    }
                }

                override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
                    loginState.postValue(Resource.loading(null))
                }

                override fun onSuccess(loginResponse: LoginResponse) {
                    if (loginResponse.isSuccess()) {
                        analyticsService.logEvent("login")
                        // Token and user fields are stored before success is posted, so an
                        // observer reacting to success can read them.
                        preferencesHelper.setApiAccessToken(loginResponse.authToken)
                        preferencesHelper.setLoggedInUserId(loginResponse.user.userUid)
                        preferencesHelper.setLoggedInUserEmail(loginResponse.user.email)
                        preferencesHelper.setLoggedInUserRole(loginResponse.user.role)
                        loginState.postValue(Resource.success(null))
                    } else {
                        // A response that arrives normally but is not marked successful shows
                        // login_failed, not the generic error.
                        loginState.postValue(Resource.error(resourceProvider.getString2(AuthStrings.login_failed), null))
                    }
                }
            })
    }

    fun verifyCompanyName(companyName: String) {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                companyState.postValue(Resource.loading(null))
                val response = companyRepository.getCompanyServiceConfiguration(companyName)
                // Both tokens are written on the IO dispatcher before success is posted, so
                // observers never see success with the tokens unset.
                withContext(Dispatchers.IO) {
                    // If config or either URL is null, the !! throws inside the try and the catch
                    // posts a plain error.
                    authenticationManager.setRefreshToken(response.config!!.dcApiUrl!!)
                    authenticationManager.setToken(response.config!!.dcSocketUrl!!)
                }
                companyState.postValue(Resource.success(null))
            } catch (exception: Exception) {
                if (exception is NoConnectivityException) {
                    companyState.postValue(Resource.offlineError())
                } else {
                    // The error has no message, so the observer must supply its own text.
                    companyState.postValue(Resource.error(null, null))
                }
            }
        }
    }
}
