/*
 * Runs on each OkHttp call: it throws NoConnectivityException when
 * FileSizeConstants.isNetworkAvailable reports false, adds a Bearer header from the stored access
 * token, and after the call clears all preferences on a 401 from a non-excluded path. Both the
 * missing-token branch and the 401 branch post JobState.JobPending to the event bus.
 */
package zuper.libraries.data.remote.auth

import android.content.Context
import android.text.TextUtils

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import zuper.libraries.data.config.EventBus
import zuper.libraries.data.config.JobState
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.remote.ConfigUrlChecker
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.util.FileSizeConstants

class AuthInterceptor
(
        private val context: Context,
        private val preferencesHelper: AppPreferences,
        private var eventEmitter: EventBus
) : Interceptor {

    // Paths that are reachable without a logged-in session
    private fun isExcludedPath(path: String): Boolean {
        // Substring match on the encoded path, so any path containing one of these segments counts
        // as excluded.
        return (path.contains("/user/login") || path.contains("/user/forgot_password")
                || path.contains("/company/validate"))
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        if (!FileSizeConstants.isNetworkAvailable(context)) {
            throw NoConnectivityException()
        }
        if (!TextUtils.isEmpty(preferencesHelper.apiAccessToken)) {
            //add access token in the request header
            val builder = request.newBuilder()
            builder.addHeader("Authorization", "Bearer " + preferencesHelper.apiAccessToken)
            request = builder.build()
        } else {
            // With no token the request still proceeds without a header; only the event post is
            // skipped for excluded and config paths.
            if (!isExcludedPath(request.url.encodedPath)) {
                if (!ConfigUrlChecker.isConfigRequest(request)) {
                    eventEmitter.post(JobState.JobPending)
                }
            }
        }
        val originalResponse = chain.proceed(request)
        if (originalResponse.code == 401) {
            // A 401 from login or the other excluded paths leaves stored preferences untouched.
            if (!isExcludedPath(request.url.encodedPath)) {
                preferencesHelper.clearAll()
                eventEmitter.post(JobState.JobPending)
            }
        }
        return originalResponse
    }
}
