package zuper.features.jobs.joblisting;

import java.util.ArrayList;
import java.util.List;

/**
 * What the job filter sheet holds between openings: the saved filter's fields (restored by
 * JobListingViewModel.restoreFilter) and the sheet's own choices with the labels it shows.
 */
public class FilterState {
    // From the saved WorkOrderFilter
    public String assigneeUid;
    public String siteUid;
    public String clientUid;
    public String branchUid;
    public String searchKeyword;
    public String workflowUid;
    public int priority;
    public String scheduledFrom;
    public String scheduledTo;
    public List<String> selectedStatuses = new ArrayList<>();

    // The sheet's choices
    public String searchText;
    public String categoryId;
    public String categoryName;
    public int categoryPosition;
    public String statusId;
    public String statusName;
    public int dateRangePosition;
    public String dateRangeLabel;
    public String startDate;
    public String endDate;
    public String optionLabel;
    public String optionValue;
    public List<String> chips = new ArrayList<>();
}
