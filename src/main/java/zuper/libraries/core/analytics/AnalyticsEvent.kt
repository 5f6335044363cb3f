package zuper.libraries.core.analytics

/**
 * A named event with its parameters. The user form carries who is signed in: AnalyticsService
 * sets its userId and its other fields as user properties.
 */
class AnalyticsEvent(
    val name: String,
    val params: AnalyticsBundle,
    val userId: String? = null
) {

    constructor(
        firstName: String?,
        lastName: String?,
        userId: String?,
        email: String?,
        companyId: String?,
        companyName: String?,
        joined: String?
    ) : this("user_details", AnalyticsBundle().apply {
        putString("first_name", firstName)
        putString("last_name", lastName)
        putString("email", email)
        putString("company_id", companyId)
        putString("company_name", companyName)
        putString("joined", joined)
    }, userId)
}
