package zuper.libraries.core.providers

import android.content.Context
import java.net.URL
import zuper.libraries.data.config.SessionStore
import zuper.libraries.data.prefs.AppPreferences

class ServerUrlManager(
    private val preferencesHelper: AppPreferences,
    context: Context
) :
    SessionStore {

    init {
        // A malformed stored API URL makes construction throw; when none is stored, nothing is
        // checked.
        preferencesHelper.companyDcApiUrl?.let(this::validateUrl)
    }

    // Parsing the URL and reading its parts fails for a malformed value
    private fun validateUrl(url: String) {
        with(URL(url)) {
            protocol
            host
            path
        }
    }

    /**
     * Enabled only when the access token is non-null and not blank.
     */
    override fun isEnabled() = !preferencesHelper.apiAccessToken.isNullOrBlank()

    override fun setToken(socketUrl: String) = preferencesHelper.setCompanyDcSocketUrl(socketUrl)

    override fun setRefreshToken(apiUrl: String) {

        // Ensures one trailing slash: "a/b" becomes "a/b/", and "a/b/" is kept as is.
        val finalApiUrl = if (apiUrl.endsWith("/")) apiUrl else "$apiUrl/"
        // The value is checked before it is saved, so a malformed one is never stored.
        validateUrl(finalApiUrl)
        preferencesHelper.setCompanyDcApiUrl(finalApiUrl)
    }

    /**
     * Returns the stored API URL.
     */
    override fun getToken(): String? = preferencesHelper.companyDcApiUrl

}
