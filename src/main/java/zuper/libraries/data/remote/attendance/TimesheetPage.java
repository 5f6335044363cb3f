/*
 * Holds one page of timesheet records parsed by Gson, together with the total page count and the
 * current page index.
 */
package zuper.libraries.data.remote.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zuper.libraries.data.model.attendance.CheckRecord;

public class TimesheetPage {

    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;
    @SerializedName("current_page")
    @Expose
    private Integer currentPage;

    /**
     * Stays null when the response has no timesheets key, so callers of getTimesheets must handle
     * null.
     */
    @SerializedName("timesheets")
    @Expose
    private List<CheckRecord> timesheets = null;

    public List<CheckRecord> getTimesheets() {
        return timesheets;
    }
}
