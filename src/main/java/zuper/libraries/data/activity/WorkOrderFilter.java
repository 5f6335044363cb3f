/*
 * Holds the mutable criteria for listing work orders: sorting, a date range,
 * owner/site/branch/workflow/client ids, statuses, search text, audit users, scheduled, created
 * and updated ranges, a time zone and a geo area, plus a paging cursor. Screens change it through
 * setters. updateFilterCount then recounts how many of a subset of criteria are set, and
 * joinSelectedStatuses turns the chosen statuses into one comma-separated string. The object is
 * Parcelable, so the whole filter can be handed between Android components. Its write and read
 * methods must list the same fields in the same order.
 */
package zuper.libraries.data.activity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class WorkOrderFilter implements Parcelable {
    /**
     * sortOrder, sortBy and dateRange start with values. Every other criterion starts as null,
     * which means the criterion is not set.
     */
    private String sortOrder="DESC";
    private String sortBy="work_order_number";
    private  String assigneeUid=null;
    private String siteUid=null;
    private String branchUid=null;
    private String workflowUid = null;
    private String dateRange="today";
    private String clientUid=null;
    private String statusFilter=null;
    private String searchKeyword=null;
    private String cursor=null;
    private String searchText=null;
    /**
     * The list starts empty, not null. updateFilterCount and joinSelectedStatuses call size() on
     * it, so they would throw after setSelectedStatuses(null).
     */
    private ArrayList<String> selectedStatuses = new ArrayList<>();
    private String remarksText=null;
    private Boolean urgent=null;
    private String signature=null;
    private String createdFrom=null;
    private String createdTo=null;
    private String updatedFrom=null;
    private String updatedTo=null;
    private String ownerUid=null;
    private String createdBy=null;
    private String modifiedBy=null;
    private String workflow=null;
    private Integer priority=null;
    private String dueDate=null;
    private String scheduledFrom=null;
    private String scheduledTo=null;
    private String timeZone=null;
    private String latitude=null;
    private String longitude=null;
    private Integer radius=null;
    private String geoHash=null;

    public String getSortOrder() {
        return sortOrder;
    }

    public String getSearchText() {
        return searchText;
    }

    /**
     * Recounts from zero and counts only eight criteria. A string counts when TextUtils.isEmpty is
     * false; the scheduled range counts once, and only when both ends are set. Urgent, priority,
     * tags, search text and the created and updated ranges are never counted. Example: the default
     * "today" range plus one assignee and only scheduledFrom gives 2.
     */
    public void updateFilterCount() {
        filterCount=0;
        if (!TextUtils.isEmpty(assigneeUid))
            filterCount++;
        if (!TextUtils.isEmpty(siteUid))
            filterCount++;
        if (!TextUtils.isEmpty(branchUid))
            filterCount++;
        if (!TextUtils.isEmpty(workflowUid))
            filterCount++;
        if (!TextUtils.isEmpty(dateRange))
            filterCount++;
        if (selectedStatuses.size()>0)
            filterCount++;
        if (!TextUtils.isEmpty(scheduledFrom)&&!TextUtils.isEmpty(scheduledTo))
            filterCount++;
        if (!TextUtils.isEmpty(timeZone))
            filterCount++;
    }



    /**
     * Removes only the first element equal to status. The loop stops after that removal, so
     * duplicates stay in the list. equals is called on each element, so a null element in the list
     * would throw.
     */
    public void removeStatus(String status) {
        for (int i=0;i<selectedStatuses.size();i++)
        {
            if (selectedStatuses.get(i).equals(status))
            {
                selectedStatuses.remove(i);
                break;
            }
        }
    }

    /** Tags typed in the filter screen; kept with the filter, not sent with the job query. */
    private final ArrayList<String> tags = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so callers add tags to it directly.
     */
    public ArrayList<String> getTags() {
        return tags;
    }

    /** Removes the first equal tag, if any. */
    public void removeTag(String tag) {
        // Because the argument is a String, this calls ArrayList.remove(Object), not remove(int).
        tags.remove(tag);
    }

    /**
     * The parameter order is latitude, longitude, geoHash, radius, which differs from the order
     * the fields are declared in.
     */
    public void setGeoLocation(String latitude,String longitude,String geoHash,Integer radius) {
        this.latitude=latitude;
        this.longitude=longitude;
        this.radius=radius;
        this.geoHash=geoHash;

    }

    /**
     * Starts at 1, which matches the default "today" date range that updateFilterCount counts. A
     * new filter therefore shows 1 before any recount.
     */
    private int filterCount=1;
    public void setWorkflow(String workflow) {
        this.workflow = workflow;
    }

    public void setRemarksText(String remarksText) {
        this.remarksText = remarksText;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }


    public void setUpdatedRange(String updatedFrom,String updatedTo) {
        this.updatedFrom = updatedFrom;
        this.updatedTo = updatedTo;
    }

    public void setOwnerUid(String ownerUid) {
        this.ownerUid = ownerUid;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    /**
     * The int is boxed into the Integer field. priority stays null until this is called.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public void setScheduledRange(String scheduledFrom, String scheduledTo) {
        this.scheduledFrom = scheduledFrom;
        this.scheduledTo = scheduledTo;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }


    public void setCreatedRange(String createdFrom,String createdTo) {
        this.createdFrom = createdFrom;
        this.createdTo = createdTo;
    }

    public void setStatusFilter(String statusFilter) {
        this.statusFilter = statusFilter;
    }

    public void setSiteUid(String siteUid) {
        this.siteUid = siteUid;
    }

    public void setBranchUid(String branchUid) {
        this.branchUid = branchUid;
    }

    /**
     * Keeps a reference to the caller's list, not a copy. Later calls to removeStatus change that
     * same list.
     */
    public void setSelectedStatuses(ArrayList<String> selectedStatuses) {
        this.selectedStatuses = selectedStatuses;
    }

    public String getWorkflow() {
        return workflow;
    }

    public void setWorkflowUid(String workflowUid) {
        this.workflowUid = workflowUid;
    }

    public String getRemarksText() {
        return remarksText;
    }

    public void setAssigneeUid(String assigneeUid) {
        this.assigneeUid = assigneeUid;
    }

    public String getSignature() {
        return signature;
    }
    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Returns the upper end of the updated range.
     */
    public String getToTimestamp() {
        return updatedTo;
    }

    public void setClientUid(String clientUid) {
        this.clientUid = clientUid;
    }

    /**
     * modifiedBy comes first here, even though the fields are assigned createdBy first.
     */
    public void setAuditUsers(String modifiedBy, String createdBy) {
        this.createdBy = createdBy;
        this.modifiedBy=modifiedBy;
    }

    public String getOwnerUid() {
        return ownerUid;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setUrgent(Boolean urgent) {
        this.urgent = urgent;
    }

    public Integer getPriority() {
        return priority;
    }


    public WorkOrderFilter() {
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getDateRange() {
        return dateRange;
    }

    public String getScheduledFrom() {
        return scheduledFrom;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getScheduledTo() {
        return scheduledTo;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getStatusFilter() {
        return statusFilter;
    }

    public String getSiteUid() {
        return siteUid;
    }

    public String getBranchUid() {
        return branchUid;
    }

    public ArrayList<String> getSelectedStatuses() {
        return selectedStatuses;
    }

    public String getWorkflowUid() {
        return workflowUid;
    }

    public String getAssigneeUid() {
        return assigneeUid;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getClientUid() {
        return clientUid;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public Integer getFilterCount() {
        return filterCount;
    }

    /**
     * A value set here lasts only until the next updateFilterCount call overwrites it.
     */
    public void setFilterCount(Integer filterCount) {
        this.filterCount = filterCount;
    }

    /**
     * Example: ["open", "closed"] gives "open,closed". An empty list gives null, and so does a
     * list of only empty strings, because the result is empty. A null element is appended as the
     * text "null".
     */
    public String joinSelectedStatuses() {
        StringBuilder statusBuilder=new StringBuilder();
        for (int i=0;i<selectedStatuses.size();i++)
        {
            if (i==selectedStatuses.size()-1)
                statusBuilder.append(selectedStatuses.get(i));
            else
            {
                statusBuilder.append(selectedStatuses.get(i));
                statusBuilder.append(",");
            }
        }

        if (statusBuilder.toString().length()>0)
            return statusBuilder.toString();
        else
            return null;
    }

    public Boolean getUrgent() {
        return urgent;
    }

    public String getSortBy() {
        return sortBy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly. scheduledFrom, scheduledTo and
     * timeZone are written right after dueDate.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sortOrder);
        dest.writeString(this.sortBy);
        dest.writeString(this.assigneeUid);
        dest.writeString(this.siteUid);
        dest.writeString(this.branchUid);
        dest.writeString(this.workflowUid);
        dest.writeString(this.dateRange);
        dest.writeString(this.clientUid);
        dest.writeString(this.statusFilter);
        dest.writeString(this.searchKeyword);
        dest.writeString(this.cursor);
        dest.writeString(this.searchText);
        dest.writeStringList(this.selectedStatuses);
        // filterCount is an int. writeValue boxes it into an Integer, so the read side can cast it
        // back and never gets null.
        dest.writeValue(this.filterCount);
        dest.writeString(this.remarksText);
        dest.writeValue(this.urgent);
        dest.writeString(this.signature);
        dest.writeString(this.createdFrom);
        dest.writeString(this.createdTo);
        dest.writeString(this.updatedFrom);
        dest.writeString(this.updatedTo);
        dest.writeString(this.ownerUid);
        dest.writeString(this.createdBy);
        dest.writeString(this.modifiedBy);
        dest.writeString(this.workflow);
        dest.writeValue(this.priority);
        dest.writeString(this.dueDate);
        dest.writeString(this.scheduledFrom);
        dest.writeString(this.scheduledTo);
        dest.writeString(this.timeZone);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        // radius is a boxed Integer written with writeValue, so a missing radius comes back as
        // null.
        dest.writeValue(this.radius);
        dest.writeString(this.geoHash);
    }

    /**
     * Reads replace the field defaults, so the rebuilt filter has the sender's values, nulls
     * included. tags is never written, so a filter rebuilt from a Parcel starts with an empty tag
     * list.
     */
    protected WorkOrderFilter(Parcel in) {
        this.sortOrder = in.readString();
        this.sortBy = in.readString();
        this.assigneeUid = in.readString();
        this.siteUid = in.readString();
        this.branchUid = in.readString();
        this.workflowUid = in.readString();
        this.dateRange = in.readString();
        this.clientUid = in.readString();
        this.statusFilter = in.readString();
        this.searchKeyword = in.readString();
        this.cursor = in.readString();
        this.searchText = in.readString();
        this.selectedStatuses = in.createStringArrayList();
        this.filterCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remarksText = in.readString();
        this.urgent = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.signature = in.readString();
        this.createdFrom = in.readString();
        this.createdTo = in.readString();
        this.updatedFrom = in.readString();
        this.updatedTo = in.readString();
        this.ownerUid = in.readString();
        this.createdBy = in.readString();
        this.modifiedBy = in.readString();
        this.workflow = in.readString();
        this.priority = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dueDate = in.readString();
        this.scheduledFrom = in.readString();
        this.scheduledTo = in.readString();
        this.timeZone = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.radius = (Integer) in.readValue(Integer.class.getClassLoader());
        this.geoHash=in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when it turns a Parcel back into a
     * WorkOrderFilter or an array of them.
     */
    public static final Creator<WorkOrderFilter> CREATOR = new Creator<WorkOrderFilter>() {
        @Override
        public WorkOrderFilter createFromParcel(Parcel source) {
            return new WorkOrderFilter(source);
        }

        @Override
        public WorkOrderFilter[] newArray(int size) {
            return new WorkOrderFilter[size];
        }
    };
}
