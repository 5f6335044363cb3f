/*
 * Feeds QuickFilter JSON through buildTaskQueryParams and buildJobListParams and asserts which
 * field of the resulting params each filter key lands in. The helper jobs fixes the sort field and
 * a DESC order, so each test supplies only filter JSON and optional sort JSON. The assertions
 * themselves record the key-to-field map; for example, category ends up in siteUid.
 */
package zuper.features.shared.filters

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zuper.libraries.data.filter.QuickFilter

@RunWith(RobolectricTestRunner::class)
class QuickFilterMapperTest {

    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    /**
     * With no sort JSON, sortOptions stays null, and the DESC passed here shows through as the
     * sort order.
     */
    private fun jobs(options: String, sort: String? = null) =
        buildTaskQueryParams("work_order_number", "DESC", QuickFilter(filterOptions = json(options), sortOptions = sort?.let { json(it) }))

    @Test
    fun eachJobFilterKeyLandsWhereTheJobQuerySendsThatKey() {
        // Every key carries a distinct value, so each assertion can pass for only one source key.
        val f = jobs("""{"category":"jcat-1","job_status":"NEW","keyword":"boiler","priority":"HIGH","job_tags":"a,b",
            "customer":"cust-1","assigned_to":"user-1","assigned_to_team":"team-1","created_by":"user-2",
            "created_at":"2026-01-01","customer_feedback":"5","assigned":"true","scheduled":"false","is_recurrence":true}""")
        // JobRepository.getFilteredJobs sends these fields as filter.category, job_status, keyword, ...
        assertEquals("jcat-1", f.siteUid)
        assertEquals("NEW", f.branchUid)
        assertEquals("boiler", f.assigneeUid)
        assertEquals("HIGH", f.workflowUid)
        assertEquals("a,b", f.joinSelectedStatuses())
        assertEquals("cust-1", f.searchKeyword)
        assertEquals("user-1", f.remarksText)
        assertEquals("team-1", f.modifiedBy)
        assertEquals("user-2", f.toTimestamp)
        assertEquals("2026-01-01", f.ownerUid)
        assertEquals("5", f.workflow)
        assertEquals("true", f.signature)
        assertEquals("false", f.timeZone)
        // is_recurrence is a JSON boolean and arrives as a Boolean, unlike the string flags
        // assigned and scheduled.
        assertEquals(true, f.urgent)
    }

    @Test
    fun jobSchedulePresetsAndSortOptions() {
        // A custom range with both ends: from_date goes to clientUid and to_date to statusFilter,
        // and the sort JSON replaces the sort arguments.
        val custom = jobs("""{"job_schedule":"CUSTOM_DATE_RANGE","from_date":"2026-02-01","to_date":"2026-02-03"}""",
            """{"sort_by":"scheduled_start_time","sort":"ASC"}""")
        assertEquals("2026-02-01", custom.clientUid)
        assertEquals("2026-02-03", custom.statusFilter)
        assertEquals("scheduled_start_time", custom.sortBy)
        assertEquals("ASC", custom.sortOrder)

        // With to_date missing, the range is not applied: clientUid stays null and dateRange falls
        // back to today, while sortOrder keeps the DESC argument.
        val oneEnd = jobs("""{"job_schedule":"CUSTOM_DATE_RANGE","from_date":"2026-02-01"}""")
        assertNull(oneEnd.clientUid)
        assertEquals("DESC", oneEnd.sortOrder)
        assertEquals("today", oneEnd.dateRange)

        // A preset such as NEXT_YEAR, and a filter without job_schedule at all, both leave
        // dateRange empty.
        assertEquals("", jobs("""{"job_schedule":"NEXT_YEAR"}""").dateRange)
        assertEquals("", jobs("""{"keyword":"x"}""").dateRange)
    }

    @Test
    fun customerJobCountAndDateBucketsFillTheirBounds() {
        // For customers, a custom job-count range fills dateFrom and dateTo, and a custom date
        // range fills status and assignee.
        val f = buildJobListParams("customer_first_name", "ASC", QuickFilter(filterOptions = json(
            """{"no_of_jobs":"CUSTOM_RANGE","from_no_of_jobs":"3","to_no_of_jobs":"7",
               "filter_by_date":"CUSTOM_DATE_RANGE","from_date":"2026-03-01","to_date":"2026-03-31",
               "account_manager":"user-1","is_active":true}""")))
        assertEquals(4, f.page)
        assertEquals("3", f.dateFrom)
        assertEquals("7", f.dateTo)
        assertEquals("2026-03-01", f.status)
        assertEquals("2026-03-31", f.assignee)
        assertEquals("user-1", f.notes)
        assertEquals(true, f.archived)

        // The 1_TO_10_JOBS preset supplies the bounds 1 and 10 without explicit from and to keys.
        val ten = buildJobListParams("customer_first_name", "ASC", QuickFilter(filterOptions = json("""{"no_of_jobs":"1_TO_10_JOBS"}""")))
        assertEquals("1", ten.dateFrom)
        assertEquals("10", ten.dateTo)
    }
}
