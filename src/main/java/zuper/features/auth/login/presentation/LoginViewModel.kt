package zuper.features.auth.login.presentation

import android.text.TextUtils

import androidx.lifecycle.j0
import androidx.lifecycle.x

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.b1
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import l.a.r_2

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
import zuper.libraries.data.repository.auth.AuthRepository
import zuper.libraries.data.company.CompanyRepository
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.util.ExceptionLogger

/**
 * Drives the login screen. companyState reports verifyCompanyName and loginState reports login,
 * and each posts loading before any result.
 */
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

    val loginState = x<Resource<String>>()
    val companyState = x<Resource<String>>()

    var companyName: String? = null
        private set

    /**
     * Clears the stored preferences.
     */
    fun logout() {
        preferencesHelper.clearAll()
    }

    /**
     * A null or empty name is rejected and the earlier name is kept, so login still sends the last
     * accepted value.
     */
    fun setCompanyName(companyName: String?): Boolean {
        return if (TextUtils.isEmpty(companyName)) {
            false
        } else {
            this.companyName = companyName
            true
        }
    }

    fun isEmailValid(email: String?): Boolean {
        return (!TextUtils.isEmpty(email) && commonUtils.isValidEmail(email))
    }

    fun isPresent(value: String?): Boolean {
        return !TextUtils.isEmpty(value)
    }

    /**
     * Sends whatever companyName holds, which is null until setCompanyName has accepted a name.
     */
    fun login(email: String?, password: String?) {
        t.a.a.a("Company name: $companyName")
        authRepository.login(companyName, email, password)
            .q(l.a.b0.a.b())
            .l(l.a.u.b.a.a())
            .a(object : r_2<LoginResponse> {
                override fun a(e: Throwable) {
                    ExceptionLogger.logApiException(e, "User login")
                    if (e is NoConnectivityException) {
                        loginState.o(Resource.noConnectivity())
                    } else if (e is HttpException) {
                        // The error body carries a login response with the server's message
                        try {
                            val response = e.b()!!
                            val body = response.d()!!.y()
                            // Parsing with JSONObject first turns a malformed body into a
                            // JSONException, which is handled below, before Gson sees it.
                            val obj = JSONObject(body)
                            val loginResponse = gson.fromJson(obj.toString(), LoginResponse::class.java)
                            // The server's text is shown only for an unsuccessful response that
                            // carries a message. Anything else falls back to the generic error.
                            if (!loginResponse.isSuccess() && loginResponse.message != null) {
                                loginState.o(Resource.error(loginResponse.message, null))
                            } else {
                                loginState.o(Resource.error(resourceProvider.getString(AuthStrings.generic_error), null))
                            }
                        } catch (ioException: IOException) {
                            t.a.a.b(ioException)
                            loginState.o(Resource.error(resourceProvider.getString(AuthStrings.generic_error), null))
                        } catch (jsonException: JSONException) {
                            t.a.a.b(jsonException)
                            loginState.o(Resource.error(resourceProvider.getString(AuthStrings.generic_error), null))
                        }

                    }
                }

                // Loading is posted on subscription, before the request completes.
                override fun b(disposable: l.a.v.b) {
                    loginState.o(Resource.loading(null))
                }

                override fun onSuccess(loginResponse: LoginResponse) {
                    // A response can reach onSuccess yet still report failure. Token and user
                    // details are stored only when isSuccess holds.
                    if (loginResponse.isSuccess()) {
                        analyticsService.trackLogin()
                        preferencesHelper.setApiAccessToken(loginResponse.authToken)
                        preferencesHelper.setLoggedInUserId(loginResponse.user.userUid)
                        preferencesHelper.setLoggedInUserEmail(loginResponse.user.email)
                        preferencesHelper.setLoggedInUserRole(loginResponse.user.role)
                        loginState.o(Resource.success(null))
                    } else {
                        loginState.o(Resource.error(resourceProvider.getString(AuthStrings.login_failed), null))
                    }
                }
            })
    }

    fun verifyCompanyName(companyName: String) {
        j0.a(this).launch {
            try {
                companyState.o(Resource.loading(null))
                val response = companyRepository.getCompanyServiceConfiguration(companyName)
                // Both tokens are written on the b1.b() dispatcher before success is posted, so
                // observers never see success with the tokens unset.
                withContext(b1.b()) {
                    authenticationManager.setRefreshToken(response.config.refreshToken)
                    authenticationManager.setToken(response.config.token)
                }
                companyState.o(Resource.success(null))
            } catch (exception: Exception) {
                if (exception is NoConnectivityException) {
                    companyState.o(Resource.noConnectivity())
                } else {
                    companyState.o(Resource.error(null, null))
                }
            }
        }
    }
}
