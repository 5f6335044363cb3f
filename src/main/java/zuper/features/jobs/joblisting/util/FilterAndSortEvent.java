/*
 * Carries a WorkOrderFilter together with a type string. Both are set only in the constructor,
 * read back through getters, and neither is checked for null.
 */
package zuper.features.jobs.joblisting.util;

import zuper.libraries.data.activity.WorkOrderFilter;

public class FilterAndSortEvent {

    private WorkOrderFilter jobSortAndFilter;
    private String type;


    public FilterAndSortEvent(WorkOrderFilter jobSortAndFilter, String type) {
        this.jobSortAndFilter = jobSortAndFilter;
        this.type = type;
    }

    public WorkOrderFilter getJobSortAndFilter() {
        return jobSortAndFilter;
    }

    public String getType() {
        return type;
    }
}
