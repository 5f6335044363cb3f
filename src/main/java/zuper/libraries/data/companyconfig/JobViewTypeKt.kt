/*
 * Turns the company's jobs.jobView text into a DisplayMode.
 */
package zuper.libraries.data.companyconfig

import zuper.libraries.data.config.DisplayMode

fun CompanyConfig.getJobViewType(): DisplayMode {
    // The match is exact and case-sensitive, so any other text, such as lowercase "list", resolves
    // to DisplayMode.getDefault().
    return when (jobs.jobView) {
        "LIST" -> DisplayMode.LIST
        "BOTH" -> DisplayMode.BOTH
        "ROUTE" -> DisplayMode.ROUTE
        else -> DisplayMode.getDefault()
    }
}

/**
 * An unrecognised jobView counts as route-only only if getDefault() is ROUTE.
 */
fun CompanyConfig.isRouteOnlyView(): Boolean {
    return getJobViewType() == DisplayMode.ROUTE
}
