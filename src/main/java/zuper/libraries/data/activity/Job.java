/*
 * Holds one job as Gson builds it from JSON under the @SerializedName keys, and carries it between
 * Android components as a Parcelable. Most accessors return fields as they stand; the derived ones
 * build display text, assignee labels and status tests. Status name, colour and type come from
 * currentStatus first and fall back to the last entry of statusHistory. The open, closed, finished
 * and cancelled tests read currentStatus alone. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, and CREATOR is how the platform rebuilds a Job from a
 * Parcel.
 */
package zuper.libraries.data.activity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import zuper.libraries.data.companyprefs.User;
import zuper.libraries.data.customer.Address2;
import zuper.libraries.data.customer.Customer2;
import zuper.libraries.data.route.JobRoute;
import zuper.libraries.data_room.util.DateUtils2;

public class Job implements Parcelable {
    /**
     * Two identifiers come from separate JSON keys: job_uid fills jobUid and id fills jobId.
     * equals and hashCode compare both.
     */
    @SerializedName("job_uid")
    private String jobUid;
    @SerializedName("id")
    private String jobId;

    @SerializedName("job_title")
    private String title;

    @SerializedName("job_description")
    private String description;

    @SerializedName("job_category")
    private JobCategory category;

    @SerializedName("work_order_number")
    private Integer workOrderNumber;

    @SerializedName("scheduled_start_time")
    private String scheduledStartTime;

    @SerializedName("scheduled_end_time")
    private String scheduledEndTime;

    @SerializedName("due_date")
    private String dueDate;

    @SerializedName("job_priority")
    private String priority;

    @SerializedName("current_job_status")
    private JobStatusInfo currentStatus;

    /**
     * The status getters read this list only when currentStatus is null, and then only its last
     * element, which they take as the latest.
     */
    @SerializedName("job_status")
    private List<JobStatusEntry> statusHistory;

    @SerializedName("job_tags")
    private List<String> tags;

    @SerializedName("assigned_to")
    private List<JobAssignee> assignees;

    @SerializedName("customer_address")
    private Address2 address;

    @SerializedName("organization")
    private Organization organization;

    @SerializedName("property")
    private Property property;

    @SerializedName("customer_billing_address")
    private Address2 billingAddress;

    @SerializedName("customer")
    private Customer2 customer;

    @SerializedName("products")
    private List<LineItem> products;

    @SerializedName("custom_fields")
    private List<FieldOption> customFields;

    /**
     * A nested Job of this same type, so parcelling, equals and hashCode recurse into it and
     * through any chain of parents.
     */
    @SerializedName("parent_job")
    private Job parentJob;

    /**
     * These three fields are public, unlike the rest, so callers can read or replace them without
     * a getter.
     */
    @SerializedName("asset")
    public JobAsset asset;

    @SerializedName("service_contract")
    public JobContract serviceContract;

    @SerializedName("route")
    public JobRoute route;

    @SerializedName("prefix")
    private String prefix;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("created_by")
    private User createdBy;

    /**
     * A Boolean object, so it stays null when the JSON has no is_deleted key; the parcel code
     * keeps that null.
     */
    @SerializedName("is_deleted")
    private Boolean deleted;

    /**
     * A primitive, so a missing is_recurrence key leaves it false; it is parcelled as a single
     * byte.
     */
    @SerializedName("is_recurrence")
    private boolean recurrence;

    @SerializedName("receipt_uid")
    private String receiptUid;

    @SerializedName("receipt_url")
    private String receiptUrl;

    /**
     * Gson can build an instance through this constructor, and every field stays null or false
     * until the JSON fills it.
     */
    public Job() {
    }

    public List<JobStatusEntry> getStatusHistory() {
        return statusHistory;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getJobUid() {
        return jobUid;
    }

    /**
     * Label for the assignees beyond the first three shown. Five assignees give "+2 more"; three
     * or fewer, or a null list, give null.
     */
    public String getAssigneeOverflowAbove3() {
        if (assignees == null)
            return null;
        else if (assignees.size() > 3)
            return "+" + (assignees.size() - 3) + " more";
        else
            return null;
    }

    /**
     * Same as the three-shown label but with two shown: three assignees give "+1 more", and two or
     * fewer give null.
     */
    public String getAssigneeOverflowAbove2() {
        if (assignees == null)
            return null;
        else if (assignees.size() > 2)
            return "+" + (assignees.size() - 2) + " more";
        else
            return null;
    }

    public Organization getOrganization() {
        return organization;
    }

    public Job getParentJob() {
        return parentJob;
    }

    public String getReceiptUid() {
        return receiptUid;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public String getPrefix() {
        return prefix;
    }

    public List<LineItem> getProducts() {
        return products;
    }

    public Property getProperty() {
        return property;
    }

    /**
     * A null or empty raw end time returns null without calling DateUtils2; otherwise it returns
     * DateUtils2's display form.
     */
    public String getFormattedEndTime() {
        String endTime = null;
        if (!TextUtils.isEmpty(scheduledEndTime))
            endTime = DateUtils2.toDisplayDateTime(scheduledEndTime);
        return endTime;
    }

    /**
     * Same null-or-empty guard as the end time, applied to the scheduled start.
     */
    public String getFormattedStartTime() {
        String startTime = null;
        if (!TextUtils.isEmpty(scheduledStartTime))
            startTime = DateUtils2.toDisplayDateTime(scheduledStartTime);

        return startTime;

    }

    public String getScheduledStartTime() {
        return scheduledStartTime;
    }

    /**
     * With currentStatus null and a history of [Scheduled, Started], this returns "Started". With
     * no current status and an empty or null history, it returns "New".
     */
    public String getStatusName() {
        if (currentStatus != null)
            return currentStatus.getName();
        else if (statusHistory != null && statusHistory.size() > 0)
            return statusHistory.get(statusHistory.size() - 1).getName();
        else
            return "New";
    }

    /**
     * Uses the same fallback chain as the name, but ends in null instead of a default colour.
     */
    public String getStatusColor() {
        if (currentStatus != null)
            return currentStatus.getColor();
        else if (statusHistory != null && statusHistory.size() > 0)
            return statusHistory.get(statusHistory.size() - 1).getColor();
        else
            return null;
    }

    /**
     * The final fallback "NEW" matches one of the types isOpen tests for, while the name's
     * fallback is "New".
     */
    public String getStatusType() {
        if (currentStatus != null)
            return currentStatus.getType();
        else if (statusHistory != null && statusHistory.size() > 0)
            return statusHistory.get(statusHistory.size() - 1).getType();
        else
            return "NEW";
    }

    public Integer getWorkOrderNumber() {
        return workOrderNumber;
    }

    /**
     * True only for the current types CLOSED and COMPLETED; a null currentStatus gives false.
     */
    public boolean isClosed() {
        if (currentStatus == null)
            return false;
        else
            return (currentStatus.getType().equals("CLOSED") ||
                    (currentStatus.getType().equals("COMPLETED")));
    }

    public boolean isRecurrence() {
        return recurrence;
    }

    /**
     * True for eight current types. None of them is among isOpen's four, so no status counts as
     * both open and finished. A null currentStatus gives false.
     */
    public boolean isFinished() {
        if (currentStatus == null)
            return false;
        else
            return currentStatus.getType().equals("CANNOT_COMPLETE") ||
                    (currentStatus.getType().equals("COMPLETED"))
                    || currentStatus.getType().equals("CANCELED")
                    || currentStatus.getType().equals("FAILED")
                    || currentStatus.getType().equals("PAID")
                    || currentStatus.getType().equals("CLOSED")
                    || currentStatus.getType().equals("FOLLOW_UP")
                    || currentStatus.getType().equals("FOLLOW_UP_SAME_JOB");
    }

    /** On a route, the stop under way (on my way or started) is the current one. */
    public boolean isCurrent() {
        return currentStatus != null && (currentStatus.getType().equals("ON_MY_WAY") || currentStatus.getType().equals("STARTED"));
    }

    /** The line into a stop is drawn as travelled once the stop is reached: under way or finished. */
    public boolean isStartLineHighlighted() {
        return isCurrent() || isFinished();
    }

    /** A finished stop's marker takes the fixed colour instead of the theme's. */
    public boolean getUsesFixedMarkerColor() {
        return isFinished();
    }

    public JobAsset getAsset() {
        return asset;
    }

    /**
     * Covers three of the types isFinished accepts: CANNOT_COMPLETE, CANCELED and FAILED. A null
     * currentStatus gives false.
     */
    public boolean isCancelledOrFailed() {
        if (currentStatus == null)
            return false;
        else
            return currentStatus.getType().equals("CANNOT_COMPLETE") ||
                    currentStatus.getType().equals("CANCELED")
                    || currentStatus.getType().equals("FAILED")
            ;
    }

    public List<JobAssignee> getAssignees() {
        return assignees;
    }

    /**
     * A null currentStatus counts as open, where the other tests return false. A job whose current
     * type is, for example, PAID is neither open nor closed.
     */
    public boolean isOpen() {
        if (currentStatus == null)
            return true;
        else
            return (currentStatus.getType().equals("NEW")) ||
                    (currentStatus.getType().equals("SCHEDULED")) ||
                    (currentStatus.getType().equals("ON_MY_WAY")) ||
                    (currentStatus.getType().equals("STARTED"));
    }

    /**
     * Expects category to be set, since it is read without a null check.
     */
    public String getCategoryUid() {
        return category.getUid();
    }

    /**
     * Unlike the schedule getters, this passes createdAt to DateUtils2 without an emptiness check.
     */
    public String getFormattedCreatedAt() {
        return DateUtils2.toDisplayDateTime(createdAt);
    }

    public JobStatusInfo getCurrentStatus() {
        return currentStatus;
    }


    /**
     * Every field takes part except receiptUid and receiptUrl. recurrence is compared with ==, and
     * the rest go through Objects.equals, so two nulls match. Lists compare element by element
     * through their items' equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Job job = (Job) o;
        return recurrence == job.recurrence &&
                Objects.equals(workOrderNumber, job.workOrderNumber) &&
                Objects.equals(category, job.category) &&
                Objects.equals(jobUid, job.jobUid) &&
                Objects.equals(title, job.title) &&
                Objects.equals(priority, job.priority) &&
                Objects.equals(scheduledStartTime, job.scheduledStartTime) &&
                Objects.equals(scheduledEndTime, job.scheduledEndTime) &&
                Objects.equals(dueDate, job.dueDate) &&
                Objects.equals(createdBy, job.createdBy) &&
                Objects.equals(customer, job.customer) &&
                Objects.equals(createdAt, job.createdAt) &&
                Objects.equals(deleted, job.deleted) &&
                Objects.equals(billingAddress, job.billingAddress) &&
                Objects.equals(address, job.address) &&
                Objects.equals(statusHistory, job.statusHistory) &&
                Objects.equals(tags, job.tags) &&
                Objects.equals(assignees, job.assignees) &&
                Objects.equals(currentStatus, job.currentStatus) &&
                Objects.equals(products, job.products) &&
                Objects.equals(customFields, job.customFields) &&
                Objects.equals(jobId, job.jobId) &&
                Objects.equals(description, job.description) &&
                Objects.equals(parentJob, job.parentJob) &&
                Objects.equals(prefix, job.prefix) &&
                Objects.equals(serviceContract, job.serviceContract) &&
                Objects.equals(asset, job.asset) &&
                Objects.equals(route, job.route) &&
                Objects.equals(organization, job.organization) &&
                Objects.equals(property, job.property);
    }

    public List<FieldOption> getCustomFields() {
        return customFields;
    }

    public Customer2 getCustomer() {
        return customer;
    }

    /**
     * Joins the non-empty parts in the order street, landmark, city, state, zip, putting ", "
     * after each part but the zip. Street "1 Main St", city "Springfield" and zip "12345", with
     * the landmark and state empty, give "1 Main St, Springfield, 12345".
     */
    public String getFormattedAddress() {
        // The address may be missing
        if (address == null)
            return "";

        final StringBuilder addressBuilder = new StringBuilder();

        if ((address.getStreet() != null) && !address.getStreet().isEmpty())
            addressBuilder.append(address.getStreet()).append(", ");

        if (address.getLandmark() != null && !address.getLandmark().isEmpty())
            addressBuilder.append(address.getLandmark()).append(", ");

        if (address.getCity() != null && !address.getCity().isEmpty())
            addressBuilder.append(address.getCity()).append(", ");

        if (address.getState() != null && !address.getState().isEmpty())
            addressBuilder.append(address.getState()).append(", ");

        if ((address.getZipCode() != null) && !address.getZipCode().isEmpty())
            addressBuilder.append(address.getZipCode());

        return addressBuilder.toString();
    }

    /**
     * Hashes the same fields as equals except dueDate. Hashing fewer fields still gives equal jobs
     * equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(workOrderNumber, category, jobUid, title, priority, scheduledStartTime,
                scheduledEndTime, createdBy,
                customer, createdAt, deleted, recurrence, billingAddress, address, statusHistory, tags,
                assignees, currentStatus, products, customFields, jobId, description, parentJob, prefix,
                serviceContract, asset, route, organization, property);
    }

    public Address2 getBillingAddress() {
        return billingAddress;
    }

    /**
     * Expects customer to be set.
     */
    public String getCustomerFullName() {
        return customer.getFullName();
    }

    /**
     * Expects customer to be set. Returns the mobile entry of the contact number, or null when
     * there is no contact number.
     */
    public String getCustomerPhone() {
        if (customer.getContactNumber() != null)
            return customer.getContactNumber().getMobile();
        else
            return null;
    }

    public Address2 getAddress() {
        return address;
    }

    /**
     * Expects customer to be set.
     */
    public String getCustomerEmail() {
        return customer.getEmail();
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getFormattedDueDate() {
        String dueDateString = null;
        if (!TextUtils.isEmpty(dueDate))
            dueDateString = DateUtils2.toDisplayDate(dueDate);
        return dueDateString;
    }

    /**
     * A null list counts as zero assignees.
     */
    public int getAssigneeCount() {
        return assignees != null ? assignees.size() : 0;
    }

    public String getScheduledEndTime() {
        return scheduledEndTime;
    }

    /**
     * Returns the same value as getCustomerFullName.
     */
    public String getCustomerReference() {
        return customer.getFullName();
    }

    /**
     * Returns the service address's coordinate list as Address2 holds it, or null when there is no
     * address.
     */
    public List<Double> getCoordinates() {
        return address != null ? address.getGeoCordinates() : null;
    }

    public JobCategory getCategory() {
        return category;
    }

    /**
     * Expects category to be set, since it is read without a null check.
     */
    public String getCategoryName() {
        return category.getName();
    }


    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the parcel format. The Parcel constructor reads in the same
     * order, so adding or moving a field needs the same change in both, or every later field reads
     * back wrong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue rather than writeInt, so a null work order number comes back as null through
        // readValue.
        dest.writeValue(this.workOrderNumber);
        dest.writeParcelable(this.category, flags);
        dest.writeString(this.jobUid);
        dest.writeString(this.title);
        dest.writeString(this.priority);
        dest.writeString(this.scheduledStartTime);
        dest.writeString(this.scheduledEndTime);
        dest.writeString(this.dueDate);
        dest.writeParcelable(this.createdBy, flags);
        dest.writeParcelable(this.customer, flags);
        dest.writeString(this.createdAt);
        dest.writeValue(this.deleted);
        // The primitive is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.recurrence ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.billingAddress, flags);
        dest.writeParcelable(this.address, flags);
        // A null list is written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.statusHistory);
        dest.writeStringList(this.tags);
        dest.writeTypedList(this.assignees);
        dest.writeParcelable(this.currentStatus, flags);
        dest.writeTypedList(this.products);
        dest.writeTypedList(this.customFields);
        dest.writeString(this.jobId);
        dest.writeString(this.description);
        // The parent is written through its own writeToParcel, recursively.
        dest.writeParcelable(this.parentJob, flags);
        dest.writeString(this.prefix);
        dest.writeParcelable(this.serviceContract, flags);
        dest.writeParcelable(this.asset, flags);
        dest.writeParcelable(this.route, flags);
        dest.writeParcelable(this.organization, flags);
        dest.writeParcelable(this.property, flags);
        dest.writeString(this.receiptUid);
        dest.writeString(this.receiptUrl);
    }

    /**
     * The platform looks this field up by the name CREATOR to rebuild a Job or an array of them
     * from a Parcel.
     */
    public static final Creator<Job> CREATOR = new Creator<Job>() {
        @Override
        public Job createFromParcel(Parcel source) {
            return new Job(source);
        }

        @Override
        public Job[] newArray(int size) {
            return new Job[size];
        }
    };

    public String getJobPriority() {
        return this.priority;
    }

    public JobRoute getRoute() {
        return route;
    }

    /**
     * Reads each field in exactly the order writeToParcel wrote it. The constructor is protected,
     * so rebuilding goes through CREATOR.
     */
    protected Job(Parcel in) {
        this.workOrderNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.category = in.readParcelable(JobCategory.class.getClassLoader());
        this.jobUid = in.readString();
        this.title = in.readString();
        this.priority = in.readString();
        this.scheduledStartTime = in.readString();
        this.scheduledEndTime = in.readString();
        this.dueDate = in.readString();
        this.createdBy = in.readParcelable(User.class.getClassLoader());
        this.customer = in.readParcelable(Customer2.class.getClassLoader());
        this.createdAt = in.readString();
        // readValue returns null, TRUE or FALSE, whichever was written.
        this.deleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Any nonzero byte reads back as true.
        this.recurrence = in.readByte() != 0;
        this.billingAddress = in.readParcelable(Address2.class.getClassLoader());
        this.address = in.readParcelable(Address2.class.getClassLoader());
        this.statusHistory = in.createTypedArrayList(JobStatusEntry.CREATOR);
        this.tags = in.createStringArrayList();
        this.assignees = in.createTypedArrayList(JobAssignee.CREATOR);
        this.currentStatus = in.readParcelable(JobStatusInfo.class.getClassLoader());
        this.products = in.createTypedArrayList(LineItem.CREATOR);
        this.customFields = in.createTypedArrayList(FieldOption.CREATOR);
        this.jobId = in.readString();
        this.description = in.readString();
        this.parentJob = in.readParcelable(Job.class.getClassLoader());
        this.prefix = in.readString();
        this.serviceContract = in.readParcelable(JobContract.class.getClassLoader());
        this.asset = in.readParcelable(JobAsset.class.getClassLoader());
        this.route = in.readParcelable(JobRoute.class.getClassLoader());
        this.organization = in.readParcelable(Organization.class.getClassLoader());
        this.property = in.readParcelable(Property.class.getClassLoader());
        this.receiptUid = in.readString();
        this.receiptUrl = in.readString();
    }
}
