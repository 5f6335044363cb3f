package zuper.libraries.data.remote

/**
 * ConfigUrlChecker matches these URLs by exact string equality. The system property
 * selronia.server (such as http://127.0.0.1:8080) replaces their scheme and host when it is set.
 */
enum class ConfigEndpoint(defaultUrl: String) {
    STAGING("https://staging-dc.acme.example/config"),
    LIVE("https://accounts.acme.example/api/config");

    val url: String = System.getProperty("selronia.server")?.let { defaultUrl.replace(Regex("^https?://[^/]+"), it.trimEnd('/')) } ?: defaultUrl
}
