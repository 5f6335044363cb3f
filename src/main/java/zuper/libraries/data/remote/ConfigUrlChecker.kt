package zuper.libraries.data.remote

import okhttp3.Request

object ConfigUrlChecker {
    // A request counts as a config request if it carries the config header or targets a config endpoint.
    fun isConfigRequest(request: Request): Boolean {
        // A header that is present but blank counts as absent.
        val hasConfigHeader = request.header("dc_accounts_company_config")?.isNotBlank() == true
        // Any extra query or trailing slash prevents a match.
        return hasConfigHeader || ConfigEndpoint.values().map { it.url }
            .contains(request.url.toString())
    }
}
