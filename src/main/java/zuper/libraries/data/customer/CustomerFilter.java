/*
 * Collects the criteria for a customer query and carries them through a Parcel: sorting, keyword,
 * category, source, status, assignee, date bounds, tags, a range, notes, archived state and
 * paging. A new filter sorts ascending on customer_first_name and has an empty tag list, while
 * every other criterion starts null. Callers fill it through setters and can render the tags as
 * one comma-joined string.
 */
package zuper.libraries.data.customer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import timber.log.Timber;

public class CustomerFilter implements Parcelable {
    private String sortOrder = "ASC";
    private String sortField = "customer_first_name";
    private String keyword = null;
    private String category = null;
    private String source = null;
    private String status = null;
    private String assignee = null;
    private String dateFrom = null;
    private String dateTo = null;
    /**
     * Starts as an empty list so the tag helpers work before any setTags call; setTags(null), or
     * unparceling a null list, leaves it null, and getTagsAsString and removeTag need it non-null.
     */
    private ArrayList<String> tags = new ArrayList<>();
    private String rangeStart = null;
    private String rangeEnd = null;
    private String dateRange = null;
    private String notes = null;
    private Boolean archived = null;
    private Integer limit = null;
    private Integer page = null;

    public CustomerFilter() {
    }

    public void setSortField(String field) {
        sortField = field;
    }

    public void setSortOrder(String order) {
        sortOrder = order;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list, including
     * removeTag here, show on both sides; getTags likewise hands out this live list.
     */
    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The end comes first in the parameter list: setRangeBounds("100", "10") stores rangeStart
     * "10" and rangeEnd "100".
     */
    public void setRangeBounds(String end, String start) {
        this.rangeStart = start;
        this.rangeEnd = end;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public String getNotes() {
        return notes;
    }

    public Boolean getArchived() {
        return archived;
    }

    public String getRangeEnd() {
        return rangeEnd;
    }

    public String getDateRange() {
        return dateRange;
    }

    public String getAssignee() {
        return assignee;
    }

    public String getStatus() {
        return status;
    }

    public String getCategory() {
        return category;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getKeyword() {
        return keyword;
    }

    public Integer getPage() {
        return page;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getSortField() {
        return sortField;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    // Comma-separated tags, or null when there are none.
    public String getTagsAsString() {
        // Joins the tags with commas and no trailing separator, so ["vip", "new"] gives "vip,new".
        // Only the built length is checked, so a list holding one empty tag also yields null.
        StringBuilder stringBuilder = new StringBuilder();
        int i;
        for (i = 0; i < tags.size(); i++) {
            if (i == tags.size() - 1) {
                stringBuilder.append(tags.get(i));
            } else {
                stringBuilder.append(tags.get(i));
                stringBuilder.append(",");
            }
        }

        if (stringBuilder.toString().length() > 0) {
            return stringBuilder.toString();
        }

        return null;
    }

    /**
     * Removes by position only the first tag equal to the argument, and later duplicates stay. A
     * null argument matches nothing, but a null stored tag would fail the equals call.
     */
    public void removeTag(String tag) {

        Timber.d("Tag to delete");
        for (int i = 0; i < tags.size(); i++) {

            if (tags.get(i).equals(tag)) {
                Timber.d("Deleting");
                Timber.d(tags.get(i));
                // Breaking right after remove(i) avoids skipping the element that shifts into
                // index i.
                tags.remove(i);
                break;
            }
        }

    }

    /**
     * Stores the four range fields declared just below; the label is the third argument and the
     * step is the last.
     */
    public void setRangeFilter(String minValue, String maxValue, String rangeLabel, Integer step) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.rangeLabel = rangeLabel;
    }

    private String minValue = null;
    private String maxValue = null;
    private Integer step = null;
    private String rangeLabel = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twenty-one values go out in this order, and the Parcel constructor reads them back in
        // the same order with the same types; a new field must be added at the same position in
        // both.
        dest.writeString(this.sortOrder);
        dest.writeString(this.sortField);
        dest.writeString(this.keyword);
        dest.writeString(this.category);
        dest.writeString(this.source);
        dest.writeString(this.status);
        dest.writeString(this.assignee);
        dest.writeString(this.dateFrom);
        dest.writeString(this.dateTo);
        dest.writeStringList(this.tags);
        dest.writeString(this.rangeStart);
        dest.writeString(this.rangeEnd);
        dest.writeString(this.dateRange);
        dest.writeString(this.minValue);
        dest.writeString(this.maxValue);
        // The boxed Integer and Boolean fields go through writeValue, so null stays null instead
        // of becoming 0 or false.
        dest.writeValue(this.step);
        dest.writeString(this.rangeLabel);
        dest.writeString(this.notes);
        dest.writeValue(this.archived);
        dest.writeValue(this.limit);
        dest.writeValue(this.page);
    }

    protected CustomerFilter(Parcel in) {
        // Values come from the Parcel, not the defaults: the field initialisers run first and then
        // every field here is overwritten, so a sortOrder written as null is read back as null.
        this.sortOrder = in.readString();
        this.sortField = in.readString();
        this.keyword = in.readString();
        this.category = in.readString();
        this.source = in.readString();
        this.status = in.readString();
        this.assignee = in.readString();
        this.dateFrom = in.readString();
        this.dateTo = in.readString();
        this.tags = in.createStringArrayList();
        this.rangeStart = in.readString();
        this.rangeEnd = in.readString();
        this.dateRange = in.readString();
        this.minValue = in.readString();
        this.maxValue = in.readString();
        this.step = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rangeLabel = in.readString();
        this.notes = in.readString();
        this.archived = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.limit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.page = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<CustomerFilter> CREATOR = new Creator<CustomerFilter>() {
        @Override
        public CustomerFilter createFromParcel(Parcel source) {
            return new CustomerFilter(source);
        }

        @Override
        public CustomerFilter[] newArray(int size) {
            return new CustomerFilter[size];
        }
    };
}
