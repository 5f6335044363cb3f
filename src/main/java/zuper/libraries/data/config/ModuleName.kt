/*
 * Maps each module to its wire string. fromValue throws NoSuchElementException when no entry
 * matches.
 */
package zuper.libraries.data.config

enum class ModuleName(val moduleName: String) {
    ESTIMATES("ESTIMATES"),
    INVOICE("INVOICE"),
    JOBS("JOB"),
    CUSTOMERS("CUSTOMER"),
    NEAR_BY("MAPS"),
    TIMESHEET("TIMESHEET");

    companion object {
        fun fromValue(value: String) = values().first { it.moduleName == value }
    }
}
