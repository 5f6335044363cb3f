/*
 * Contract for an enabled flag and for access and refresh token storage; only the access token can
 * be read back.
 */
package zuper.libraries.data.config

interface SessionStore {

    fun isEnabled(): Boolean

    fun setToken(token: String)

    fun setRefreshToken(token: String)

    fun getToken(): String?
}
