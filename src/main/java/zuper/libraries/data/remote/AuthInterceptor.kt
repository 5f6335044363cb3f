package zuper.libraries.data.remote

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.SessionStore

class HostSelectionInterceptor(
    private val configManager: ConfigManager,
    private val authenticationManager: SessionStore,
    baseUrl: String
) : Interceptor {

    private fun resolveBaseUrl(): String {
        return authenticationManager.getToken() ?: if (configManager.configLoaded) "https://staging.acme.example/" else "https://app.acme.example/"
    }

    // Moves the request onto the resolved base URL, keeping the part after "api/".
    private fun rewriteUrl(request: Request): HttpUrl {
        val originalUrl = request.url.toString();
        // Requests already on the resolved base pass through unchanged.
        if (originalUrl.startsWith(resolveBaseUrl()))
            return request.url;
        else {
            // Everything before the first "api/" is dropped: "x/v1/api/jobs?a=1" becomes base +
            // "api/jobs?a=1". Without "api/", the full original URL is appended.
            val rewrittenUrl = resolveBaseUrl() + "api/" + originalUrl.substringAfter("api/");
            // newBuilder returns null for an unparsable string, and the !! then throws.
            val url: HttpUrl = request.url.newBuilder(rewrittenUrl)!!
                .build();

            return url;
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request();

        // Config requests are never rewritten.
        var url: HttpUrl = if (ConfigUrlChecker.isConfigRequest(request)) {
            request.url
        } else {
            rewriteUrl(request)
        }

        // Only the URL changes. Method, headers and body are carried over.
        val requestBuilder: Request.Builder = request.newBuilder().url(url);
        return chain.proceed(requestBuilder.build());
    }
}
