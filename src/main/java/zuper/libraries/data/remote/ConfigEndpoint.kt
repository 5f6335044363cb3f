package zuper.libraries.data.remote

/**
 * ConfigUrlChecker matches these URLs by exact string equality.
 */
enum class ConfigEndpoint(val url: String) {
    STAGING("https://staging-dc.acme.example/config"),
    LIVE("https://accounts.acme.example/api/config")
}
