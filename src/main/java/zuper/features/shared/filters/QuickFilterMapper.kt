/*
 * Turns a saved QuickFilter into the request objects used to list records: buildJobListParams
 * fills a CustomerFilter and buildTaskQueryParams fills a WorkOrderFilter. Each function starts
 * from the caller's sort field and order. It then reads optional keys from the filterOptions JSON
 * and copies each present, non-null, non-empty value into a target field, and finally lets
 * sortOptions replace the sort. Date presets are worked out from the device's current time through
 * Calendar and formatted with DateUtils2.formatIsoDate, so the same saved filter yields different
 * dates on different days. The two functions share no state, and each call returns a new object.
 */
package zuper.features.shared.filters

import android.text.TextUtils
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject
import zuper.libraries.data.activity.WorkOrderFilter
import zuper.libraries.data.customer.CustomerFilter
import zuper.libraries.data.filter.QuickFilter
import zuper.libraries.data_room.util.DateUtils2

/**
 * Each recognised key is handled in its own independent if block, so keys may appear in any
 * combination and in any order. Every key test calls has before indexing, because Gson's get
 * returns null for a missing key and calling isJsonNull on that null would throw. The isJsonNull
 * check then skips a key that is present but set to JSON null.
 */
fun buildJobListParams(
    sortBy: String,
    sortType: String,
    quickFilter: QuickFilter
): CustomerFilter {

    // Either section may be null when the saved filter has no filter or sort part; that block is
    // then skipped entirely.
    val filterOptions: JsonObject? = quickFilter.filterOptions
    val sortOptions: JsonObject? = quickFilter.sortOptions

    // A new CustomerFilter is built on each call, so a caller can change the result without
    // affecting later calls.
    val filterParams = CustomerFilter()

    // These are only defaults: the sortOptions block at the end runs last and replaces either
    // value when the saved filter carries its own non-empty sort_by or sort.
    filterParams.sortField = sortBy
    filterParams.sortOrder = sortType


    // Without filterOptions, the returned object carries only the sort settings.
    if (filterOptions != null && !filterOptions.isJsonNull) {
        // asString is Gson's accessor and expects a JSON primitive: a number such as 5 reads as
        // "5", while an object value throws instead of being skipped.
        if (filterOptions.has("keyword") && !filterOptions["keyword"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["keyword"].asString
            )
        ) {
            filterParams.keyword = filterOptions["keyword"].asString
        }

        if (filterOptions.has("category") && !filterOptions["category"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["category"].asString
            )
        ) {
            filterParams.category = filterOptions["category"].asString
        }

        if (filterOptions.has("created_by") && !filterOptions["created_by"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["created_by"].asString
            )
        ) {
            val createdBy = filterOptions["created_by"].asString

            // The display name is optional; without it an empty string is passed, so the id alone
            // is still applied.
            val createdByName: String = if (filterOptions.has("created_by_name") &&
                !filterOptions["created_by_name"].isJsonNull && !TextUtils.isEmpty(filterOptions["created_by_name"].asString)
            ) {
                filterOptions["created_by_name"].asString
            } else {
                ""
            }
            // The argument order here is id, then name.
            filterParams.setRangeBounds(createdBy, createdByName)
        }

        if (filterOptions.has("custom_field") && !filterOptions["custom_field"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["custom_field"].asString
            )
        ) {
            try {
                // custom_field is itself a JSON document stored as a string, so it is parsed a
                // second time with org.json. For {"label":"Color","value":"Red"}, "Red" and
                // "Color" are passed as the first and third arguments.
                val jsonObject = JSONObject(filterOptions["custom_field"].asString)
                // A well-formed object that lacks either label or value sets nothing from
                // custom_field, not even the raw string.
                if (jsonObject.has("label") && jsonObject.has("value")) {
                    filterParams.setRangeFilter(
                        jsonObject.getString("value"), null,
                        jsonObject.getString("label"), null
                    )

                    // The full raw JSON text is stored here, not only the extracted value.
                    filterParams.setDateRange(filterOptions["custom_field"].asString)
                }
            } catch (e: JSONException) {
                // A malformed custom_field is only logged. The keys handled before it stay
                // applied, and the keys after it are still processed.
                e.printStackTrace()
            }
        }

        if (filterOptions.has("customer_tags") && !filterOptions["customer_tags"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["customer_tags"].asString
            )
        ) {
            val commaSeparated = filterOptions["customer_tags"].asString
            // Kotlin's regex split keeps empty pieces and does not trim, so "vip, new," becomes
            // ["vip", " new", ""].
            val itemList =
                commaSeparated.split(",".toRegex()).toTypedArray().toList()
            // The list is copied into a separate mutable java.util.ArrayList.
            filterParams.tags = ArrayList(itemList)
        }

        if (filterOptions.has("account_manager") && !filterOptions["account_manager"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["account_manager"].asString
            )
        ) {
            filterParams.notes = filterOptions["account_manager"].asString
        }

        // Gson's asBoolean reads a JSON boolean directly and parses a string otherwise, so "true"
        // gives true while "yes" or the number 1 give false.
        if (filterOptions.has("is_active") && !filterOptions["is_active"].isJsonNull) {
            // The boolean is copied unchanged, with no negation, from is_active into archived.
            filterParams.archived = filterOptions["is_active"].asBoolean
        }

        if (filterOptions.has("filter_by_date") && !filterOptions["filter_by_date"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["filter_by_date"].asString
            )
        ) {
            // Preset names are compared exactly, so "today" in lowercase falls through to no
            // branch.
            val filterByDate = filterOptions["filter_by_date"].asString

            // Any value other than the four listed leaves limit, status and assignee unset.
            when (filterByDate) {
                "TODAY" -> {
                    // Both ends come from the same instant, so TODAY covers a single day,
                    // formatted twice.
                    val today = Calendar.getInstance()

                    // limit carries a code for the chosen preset: 1 today, 2 this week, 3 this
                    // month, 4 custom range. status holds the start date and assignee the end
                    // date.
                    filterParams.setLimit(1)

                    filterParams.status = DateUtils2.formatIsoDate(today.time)

                    filterParams.assignee = DateUtils2.formatIsoDate(today.time)

                }
                "CUSTOM_DATE_RANGE" -> {

                    // The code is set even if the dates that follow are missing, so limit can be 4
                    // while status and assignee stay unset.
                    filterParams.setLimit(4)

                    // from_date and to_date are only read for this preset; with any other preset
                    // they are ignored even if present.
                    val fromDate: String? = if (filterOptions.has("from_date") && !filterOptions["from_date"].isJsonNull && !TextUtils.isEmpty(
                            filterOptions["from_date"].asString
                        )
                    ) {
                        filterOptions["from_date"].asString
                    } else {
                        null
                    }
                    val toDate: String? = if (filterOptions.has("to_date") && !filterOptions["to_date"].isJsonNull && !TextUtils.isEmpty(
                            filterOptions["to_date"].asString
                        )
                    ) {

                        filterOptions["to_date"].asString
                    } else {
                        null
                    }

                    if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                        filterParams.status = fromDate
                        filterParams.assignee = toDate

                    }
                }
                "THIS_WEEK" -> {
                    filterParams.setLimit(2)

                    // Setting DAY_OF_WEEK moves within the current week, taken as running from
                    // Sunday to Saturday whatever the default locale's first day. On a Wednesday,
                    // the range runs from three days back to three days ahead.
                    val firstDayOfWeek = Calendar.getInstance()
                    firstDayOfWeek.firstDayOfWeek = Calendar.SUNDAY
                    firstDayOfWeek[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
                    val lastDayOfWeek = Calendar.getInstance()
                    lastDayOfWeek.firstDayOfWeek = Calendar.SUNDAY
                    lastDayOfWeek[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY

                    filterParams.status = DateUtils2.formatIsoDate(firstDayOfWeek.time)
                    filterParams.assignee = DateUtils2.formatIsoDate(lastDayOfWeek.time)

                }
                "THIS_MONTH" -> {
                    filterParams.setLimit(3)

                    // getInstance keeps the current time of day, and only the day field is moved.
                    // getActualMaximum follows the current month, so the end is day 30 in a 30-day
                    // month and day 28 in February of a non-leap year.
                    val firstDayOfMonth = Calendar.getInstance()
                    firstDayOfMonth[Calendar.DAY_OF_MONTH] = firstDayOfMonth
                        .getActualMinimum(Calendar.DAY_OF_MONTH)

                    val lastDayOfMonth = Calendar.getInstance()
                    lastDayOfMonth[Calendar.DAY_OF_MONTH] = lastDayOfMonth
                        .getActualMaximum(Calendar.DAY_OF_MONTH)

                    filterParams.status = DateUtils2.formatIsoDate(firstDayOfMonth.time)
                    filterParams.assignee = DateUtils2.formatIsoDate(lastDayOfMonth.time)

                }
            }
        }

        // no_of_jobs stores a preset code (1 to 4) in page and job-count bounds as strings in
        // dateFrom and dateTo. For example, "1_TO_10_JOBS" gives page 2, dateFrom "1" and dateTo
        // "10".
        if (filterOptions.has("no_of_jobs") && !filterOptions["no_of_jobs"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["no_of_jobs"].asString
            )
        ) {
            val noOfJobs = filterOptions["no_of_jobs"].asString

            // Any value other than the four listed leaves page, dateFrom and dateTo unset.
            when (noOfJobs) {
                "0_JOBS" -> {
                    filterParams.page = 1

                    filterParams.dateFrom = "0"
                    filterParams.dateTo = "0"

                }
                "1_TO_10_JOBS" -> {
                    filterParams.page = 2

                    filterParams.dateFrom = "1"
                    filterParams.dateTo = "10"

                }
                "10_TO_25_JOBS" -> {
                    filterParams.page = 3

                    filterParams.dateFrom = "10"
                    filterParams.dateTo = "25"
                }
                "CUSTOM_RANGE" -> {
                    // As with the date preset, page becomes 4 even when the custom bounds below
                    // are missing.
                    filterParams.page = 4

                    // Only non-empty bounds are kept. No numeric check is made, so any text passes
                    // through unchanged.
                    val fromNoOfJobs: String? = if (filterOptions.has("from_no_of_jobs") && !filterOptions["from_no_of_jobs"].isJsonNull && !TextUtils.isEmpty(
                            filterOptions["from_no_of_jobs"].asString
                        )
                    ) {
                        filterOptions["from_no_of_jobs"].asString
                    } else {
                        null
                    }
                    var toNoOfJobs: String? = null
                    if (filterOptions.has("to_no_of_jobs") && !filterOptions["to_no_of_jobs"].isJsonNull && !TextUtils.isEmpty(
                            filterOptions["to_no_of_jobs"].asString
                        )
                    ) {
                        toNoOfJobs = filterOptions["to_no_of_jobs"].asString
                    }
                    // Both bounds must be non-empty, otherwise dateFrom and dateTo stay unset.
                    if (!TextUtils.isEmpty(fromNoOfJobs) && !TextUtils.isEmpty(toNoOfJobs)) {
                        filterParams.dateFrom = fromNoOfJobs
                        filterParams.dateTo = toNoOfJobs

                    }
                }
            }
        }
    }

    // This runs after all filterOptions handling, so a saved sort takes priority over the sortBy
    // and sortType arguments. A null or empty saved value keeps the argument.
    if (sortOptions != null && !sortOptions.isJsonNull) {
        if (sortOptions.has("sort_by") && !sortOptions["sort_by"].isJsonNull && !TextUtils.isEmpty(
                sortOptions["sort_by"].asString
            )
        ) {
            filterParams.sortField = sortOptions["sort_by"].asString
        }

        if (sortOptions.has("sort") && !sortOptions["sort"].isJsonNull && !TextUtils.isEmpty(
                sortOptions["sort"].asString
            )
        ) {
            filterParams.sortOrder = sortOptions["sort"].asString
        }
    }

    return filterParams

}

/**
 * Follows the same pattern as buildJobListParams, but fills a WorkOrderFilter from a partly
 * different key set. Unlike the job builder, it can also clear fields: an unrecognised
 * due_date_filter calls setScheduledRange(null, null), and a missing or unknown job_schedule sets
 * dateRange to "".
 */
fun buildTaskQueryParams(
    sortBy: String,
    sortType: String,
    quickFilter: QuickFilter
): WorkOrderFilter {

    // Either section may be null; the matching block below is then skipped.
    val filterOptions: JsonObject? = quickFilter.filterOptions
    val sortOptions: JsonObject? = quickFilter.sortOptions

    val filterParams = WorkOrderFilter()

    // These are defaults that the sortOptions block at the end can replace.
    filterParams.sortBy = sortBy
    filterParams.sortOrder = sortType


    if (filterOptions != null && !filterOptions.isJsonNull) {

        if (filterOptions.has("due_date_filter") && !filterOptions["due_date_filter"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["due_date_filter"].asString
            )
        ) {
            // A missing or empty due_date_filter skips this whole when, so setScheduledRange is
            // not called at all and the scheduled range keeps its initial value.
            when (filterOptions["due_date_filter"].asString) {
                "TODAY" -> {
                    val today = Calendar.getInstance()

                    val date = DateUtils2.formatIsoDate(today.time)
                    // TODAY passes the same formatted date as both start and end.
                    filterParams.setScheduledRange(date, date)

                }
                "THIS_MONTH" -> {

                    val firstDayOfMonth = Calendar.getInstance()
                    firstDayOfMonth[Calendar.DAY_OF_MONTH] = firstDayOfMonth
                        .getActualMinimum(Calendar.DAY_OF_MONTH)

                    val lastDayOfMonth = Calendar.getInstance()
                    lastDayOfMonth[Calendar.DAY_OF_MONTH] = lastDayOfMonth
                        .getActualMaximum(Calendar.DAY_OF_MONTH)

                    filterParams.setScheduledRange(
                        DateUtils2.formatIsoDate(firstDayOfMonth.time),
                        DateUtils2.formatIsoDate(lastDayOfMonth.time)
                    )

                }
                "THIS_WEEK" -> {

                    // This uses the same Sunday-to-Saturday window as the job builder's THIS_WEEK,
                    // computed from the current day.
                    val firstDayOfWeek = Calendar.getInstance()
                    firstDayOfWeek.firstDayOfWeek = Calendar.SUNDAY
                    firstDayOfWeek[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
                    val lastDayOfWeek = Calendar.getInstance()
                    lastDayOfWeek.firstDayOfWeek = Calendar.SUNDAY
                    lastDayOfWeek[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY

                    val startDate = DateUtils2.formatIsoDate(firstDayOfWeek.time)
                    val endDate = DateUtils2.formatIsoDate(lastDayOfWeek.time)

                    filterParams.setScheduledRange(startDate, endDate)

                }
                "TOMORROW" -> {

                    // add rolls over month and year boundaries, so on the last day of a month
                    // tomorrow is the first day of the next month.
                    val tomorrow = Calendar.getInstance()
                    tomorrow.add(Calendar.DATE, 1)

                    val date = DateUtils2.formatIsoDate(tomorrow.time)

                    if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(date)) {
                        filterParams.setScheduledRange(date, date)
                    }
                }
                "CUSTOM_DATE_RANGE" -> {

                    // Unlike the custom range in the job builder, only presence and non-null are
                    // checked here, so empty strings reach setScheduledRange unchanged. If either
                    // key is missing, nothing is set.
                    if (filterOptions.has("due_date_from") && !filterOptions["due_date_from"].isJsonNull &&
                        filterOptions.has("due_date_to") && !filterOptions["due_date_to"].isJsonNull
                    ) {
                        val fromDate = filterOptions["due_date_from"].asString
                        filterParams.setScheduledRange(fromDate, filterOptions["due_date_to"].asString)
                    }
                }

                else -> {
                    // Any other preset text takes this branch, because when compares the strings
                    // exactly, case included.
                    filterParams.setScheduledRange(null, null)
                }
            }
        }

        // There is no emptiness check on this key, so an empty string is stored in timeZone.
        if (filterOptions.has("scheduled") && !filterOptions["scheduled"].isJsonNull) {
            filterParams.timeZone = filterOptions["scheduled"].asString
        }

        // Whenever the key is present and non-null, urgent ends up equal to its boolean value as
        // read by Gson's asBoolean.
        if (filterOptions.has("is_recurrence") && !filterOptions["is_recurrence"].isJsonNull) {
            if (filterOptions["is_recurrence"].asBoolean) {
                filterParams.urgent = true
            } else if (!filterOptions["is_recurrence"].asBoolean) {
                filterParams.urgent = false
            }
        }

        // The following keys are copied into WorkOrderFilter fields whose names differ from the
        // keys. Here keyword lands in assigneeUid, and below category goes to siteUid,
        // job_status_type to searchText and job_status to branchUid; whatever reads the filter has
        // to expect this pairing.
        if (filterOptions.has("keyword") && !filterOptions["keyword"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["keyword"].asString
            )
        ) {
            filterParams.assigneeUid = filterOptions["keyword"].asString
        }

        if (filterOptions.has("category") && !filterOptions["category"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["category"].asString
            )
        ) {
            filterParams.siteUid = filterOptions["category"].asString
        }

        if (filterOptions.has("job_status_type") && !filterOptions["job_status_type"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["job_status_type"].asString
            )
        ) {
            filterParams.searchText = filterOptions["job_status_type"].asString
        }

        if (filterOptions.has("job_status") && !filterOptions["job_status"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["job_status"].asString
            )
        ) {
            filterParams.branchUid = filterOptions["job_status"].asString
        }

        if (filterOptions.has("assigned") && !filterOptions["assigned"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["assigned"].asString
            )
        ) {
            filterParams.signature = filterOptions["assigned"].asString
        }

        if (filterOptions.has("assigned_to") && !filterOptions["assigned_to"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["assigned_to"].asString
            )
        ) {
            val createdTo = filterOptions["assigned_to"].asString

            // The team name below follows the same default: an empty string when it is absent.
            val createdToName = if (filterOptions.has("assigned_to_user_name") && !filterOptions["assigned_to_user_name"].isJsonNull && !TextUtils.isEmpty(
                    filterOptions["assigned_to_user_name"].asString
                )
            ) {
                filterOptions["assigned_to_user_name"].asString
            } else {
                ""
            }

            filterParams.remarksText = createdTo
        }

        // The team id and the optional team name are passed to setAuditUsers in that order, with
        // an empty string standing for a missing name.
        if (filterOptions.has("assigned_to_team") && !filterOptions["assigned_to_team"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["assigned_to_team"].asString
            )
        ) {
            val assignedToTeam = filterOptions["assigned_to_team"].asString

            val assignedToTeamName: String = if (filterOptions.has("assigned_to_team_name") && !filterOptions["assigned_to_team_name"].isJsonNull && !TextUtils.isEmpty(
                    filterOptions["assigned_to_team_name"].asString
                )
            ) {

                filterOptions["assigned_to_team_name"].asString
            } else {
                ""
            }

            filterParams.setAuditUsers(assignedToTeam, assignedToTeamName)
        }

        if (filterOptions.has("created_at") && !filterOptions["created_at"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["created_at"].asString
            )
        ) {
            filterParams.ownerUid = filterOptions["created_at"].asString
        }

        if (filterOptions.has("created_by") && !filterOptions["created_by"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["created_by"].asString
            )
        ) {
            val createdBy = filterOptions["created_by"].asString

            // The name defaults to an empty string, so the id is applied even without one.
            val createdByName: String = if (filterOptions.has("created_by_name") && !filterOptions["created_by_name"].isJsonNull && !TextUtils.isEmpty(
                    filterOptions["created_by_name"].asString
                )
            ) {

                filterOptions["created_by_name"].asString
            } else {
                ""
            }

            // Here the name comes first and the id second, the reverse of the order used by the
            // job builder's setRangeBounds call.
            filterParams.setUpdatedRange(createdByName, createdBy)
        }

        if (filterOptions.has("customer") && !filterOptions["customer"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["customer"].asString
            )
        ) {
            filterParams.searchKeyword = filterOptions["customer"].asString
        }

        if (filterOptions.has("customer_feedback") && !filterOptions["customer_feedback"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["customer_feedback"].asString
            )
        ) {
            filterParams.workflow = filterOptions["customer_feedback"].asString
        }

        if (filterOptions.has("priority") && !filterOptions["priority"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["priority"].asString
            )
        ) {
            filterParams.workflowUid = filterOptions["priority"].asString
        }

        if (filterOptions.has("custom_field") && !filterOptions["custom_field"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["custom_field"].asString
            )
        ) {
            try {
                // custom_field is parsed the same way as in the job builder. The value and label
                // go to setGeoLocation, the raw string goes to dueDate, and a JSONException is
                // only logged.
                val jsonObject = JSONObject(filterOptions["custom_field"].asString)

                if (jsonObject.has("label") && jsonObject.has("value")) {
                    filterParams.setGeoLocation(
                        jsonObject.getString("value"), null,
                        jsonObject.getString("label"), null
                    )

                    filterParams.dueDate = filterOptions["custom_field"].asString
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        if (filterOptions.has("job_tags") && !filterOptions["job_tags"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["job_tags"].asString
            )
        ) {
            val commaSeparated = filterOptions["job_tags"].asString
            val itemList =
                commaSeparated.split(",".toRegex()).toTypedArray().toList()
            // This is the same comma split as customer_tags, so empty pieces and surrounding
            // spaces are kept.
            filterParams.selectedStatuses = ArrayList(itemList)
        }

        if (filterOptions.has("job_schedule") && !filterOptions["job_schedule"].isJsonNull && !TextUtils.isEmpty(
                filterOptions["job_schedule"].asString
            )
        ) {
            // job_schedule writes the from_date/to_date pair (clientUid, statusFilter), while due_date_filter
            // goes through setScheduledRange. Both keys are applied when present.
            when (filterOptions["job_schedule"].asString) {

                "TOMORROW" -> {

                    // filterCount carries the preset code: 1 for today, 2 for this week, 3 for
                    // this month, and 4 for tomorrow, yesterday and custom range alike. clientUid
                    // holds the start date and statusFilter the end date.
                    filterParams.filterCount = 4

                    val tomorrow = Calendar.getInstance()
                    tomorrow.add(Calendar.DATE, 1)
                    val date = DateUtils2.formatIsoDate(tomorrow.time)

                    if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(date)) {
                        filterParams.clientUid = date
                        filterParams.statusFilter = date

                    }
                }

                "YESTERDAY" -> {
                    filterParams.filterCount = 4

                    val yesterday = Calendar.getInstance()
                    // Subtracting a day rolls back across month and year boundaries, so on the
                    // first of a month the date is the last day of the previous month.
                    yesterday.add(Calendar.DATE, -1)

                    val date = DateUtils2.formatIsoDate(yesterday.time)
                    if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(date)) {
                        filterParams.clientUid = date
                        filterParams.statusFilter = date

                    }
                }

                "TODAY" -> {

                    // TODAY is the only job_schedule preset with code 1, and both of its dates
                    // come from one Calendar instance.
                    val today = Calendar.getInstance()
                    filterParams.filterCount = 1

                    filterParams.clientUid = DateUtils2.formatIsoDate(today.time)
                    filterParams.statusFilter = DateUtils2.formatIsoDate(today.time)

                }
                "CUSTOM_DATE_RANGE" -> {
                    // The code is set to 4 even when the dates below are missing, which leaves
                    // clientUid and statusFilter unset.
                    filterParams.filterCount = 4

                    // Here from_date and to_date must be non-empty as well as non-null, a stricter
                    // check than the one on due_date_from and due_date_to above.
                    val fromDate: String? =
                        if (filterOptions.has("from_date") && !filterOptions["from_date"].isJsonNull && !TextUtils.isEmpty(
                                filterOptions["from_date"].asString
                            )
                        ) {
                            filterOptions["from_date"].asString
                        } else {
                            null
                        }

                    var toDate: String? = null
                    if (filterOptions.has("to_date") && !filterOptions["to_date"].isJsonNull && !TextUtils.isEmpty(
                            filterOptions["to_date"].asString
                        )
                    ) {
                        toDate = filterOptions["to_date"].asString
                    }

                    if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {

                        filterParams.clientUid = fromDate
                        filterParams.statusFilter = toDate


                    }
                }
                "THIS_MONTH" -> {
                    // The month bounds come from the current month as in the job builder, and they
                    // keep the current time of day.
                    filterParams.filterCount = 3

                    val firstDayOfMonth = Calendar.getInstance()
                    firstDayOfMonth[Calendar.DAY_OF_MONTH] = firstDayOfMonth
                        .getActualMinimum(Calendar.DAY_OF_MONTH)

                    val lastDayOfMonth = Calendar.getInstance()
                    lastDayOfMonth[Calendar.DAY_OF_MONTH] = lastDayOfMonth
                        .getActualMaximum(Calendar.DAY_OF_MONTH)


                    filterParams.clientUid = DateUtils2.formatIsoDate(firstDayOfMonth.time)
                    filterParams.statusFilter = DateUtils2.formatIsoDate(lastDayOfMonth.time)

                }
                "THIS_WEEK" -> {
                    // The week bounds are computed exactly as in the THIS_WEEK branch of
                    // due_date_filter, so when both keys choose THIS_WEEK both ranges get the same
                    // dates.
                    filterParams.filterCount = 2

                    val firstDayOfWeek = Calendar.getInstance()
                    firstDayOfWeek.firstDayOfWeek = Calendar.SUNDAY
                    firstDayOfWeek[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
                    val lastDayOfWeek = Calendar.getInstance()
                    lastDayOfWeek.firstDayOfWeek = Calendar.SUNDAY
                    lastDayOfWeek[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY

                    filterParams.clientUid = DateUtils2.formatIsoDate(firstDayOfWeek.time)
                    filterParams.statusFilter = DateUtils2.formatIsoDate(lastDayOfWeek.time)


                }
                else -> {
                    // An unknown schedule preset resets dateRange to "".
                    filterParams.dateRange = ""
                }
            }
        } else {
            // A missing or empty job_schedule also resets dateRange. When filterOptions itself is
            // null, dateRange is not touched.
            filterParams.dateRange = ""
        }
    }

    // This is applied last, so a non-empty sort_by or sort from the saved filter replaces the
    // function's arguments.
    if (sortOptions != null && !sortOptions.isJsonNull) {
        if (sortOptions.has("sort_by") && !sortOptions["sort_by"].isJsonNull && !TextUtils.isEmpty(
                sortOptions["sort_by"].asString
            )
        ) {
            filterParams.sortBy = sortOptions["sort_by"].asString
        }

        if (sortOptions.has("sort") && !sortOptions["sort"].isJsonNull && !TextUtils.isEmpty(
                sortOptions["sort"].asString
            )
        ) {
            filterParams.sortOrder = sortOptions["sort"].asString
        }
    }

    return filterParams

}
