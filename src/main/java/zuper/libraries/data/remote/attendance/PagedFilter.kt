package zuper.libraries.data.remote.attendance

/**
 * Query of one page of timesheet records; a null field is left out of the request.
 */
class PagedFilter {
    var date: String? = null
    var keyword: String? = null
    var type: String? = null
    var userId: String? = null
}
