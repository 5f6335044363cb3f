/*
 * Holds a job that is built through setters, sent to the server as JSON inside JobRequest, and
 * passed between Android components as a Parcelable. Gson maps the annotated fields to snake_case
 * keys, while note and address have no @SerializedName and so are keyed by their field names under
 * Gson's default naming. The nested customer, the assigned user-team pairs and the custom fields
 * are themselves Parcelable, and their CREATORs rebuild them when the Parcel constructor runs.
 */
package zuper.libraries.data.remote.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import zuper.libraries.data.remote.customfield.CustomFieldRequest;

public final class Job implements Parcelable
{
    @SerializedName("customer")
    private CustomerSummary customer;

    @SerializedName("prefix")
    private String prefix;

    @SerializedName("due_date")
    private String dueDate;

    /**
     * Each entry pairs a user and a team; the list is parceled as a typed list and rebuilt with
     * UserTeam.CREATOR.
     */
    @SerializedName("assigned_to")
    private List<UserTeam> assignedTo;

    /**
     * Has no setter or getter, so it is filled only by Gson or by the Parcel constructor, and is
     * carried through both.
     */
    @SerializedName("job_recurrence")
    private String jobRecurrence;

    @SerializedName("custom_fields")
    private List<CustomFieldRequest> customFields;

    @SerializedName("job_type")
    private String jobType;

    @SerializedName("customer_uid")
    private String customerUid;

    @SerializedName("job_title")
    private String jobTitle;

    @SerializedName("job_category")
    private String jobCategory;

    @SerializedName("scheduled_start_time")
    private String scheduledStartTime;

    @SerializedName("job_description")
    private String jobDescription;

    @SerializedName("job_priority")
    private String jobPriority;

    @SerializedName("parent_job")
    private String parentJob;

    /**
     * Starts empty so a new job sends an empty array; after a parcel round trip it is a fresh list
     * from createStringArrayList, and a null that was written comes back as null.
     */
    @SerializedName("job_tags")
    private List<String> jobTags = new ArrayList<>();

    @SerializedName("scheduled_end_time")
    private String scheduledEndTime;

    private String note;

    /**
     * Set-only: there is no getter, so its value leaves the object only through JSON or the
     * parcel.
     */
    private String address;

    /**
     * This no-argument constructor is used by Gson and by callers that then fill the fields
     * through the setters.
     */
    public Job()
    {

    }

    public void setJobType(String jobType)
    {
        this.jobType = jobType;
    }

    public void setParentJob(String parentJob)
    {
        this.parentJob = parentJob;
    }

    public void setPrefix(String prefix)
    {
        this.prefix = prefix;
    }

    public void setScheduledStartTime(String scheduledStartTime)
    {
        this.scheduledStartTime = scheduledStartTime;
    }

    public CustomerSummary getCustomer()
    {
        return customer;
    }

    public String getDueDate()
    {
        return dueDate;
    }

    public String getScheduledEndTime()
    {
        return scheduledEndTime;
    }

    public String getJobCategory()
    {
        return jobCategory;
    }

    public String getNote()
    {
        return note;
    }

    /**
     * Returns the stored list itself, so changes to it alter the serialized job; it may be null
     * after a parcel round trip if null was written.
     */
    public List<CustomFieldRequest> getCustomFields()
    {
        return customFields;
    }

    public String getJobDescription()
    {
        return jobDescription;
    }

    public String getJobPriority()
    {
        return jobPriority;
    }

    public List<String> getJobTags()
    {
        return jobTags;
    }

    public String getJobTitle()
    {
        return jobTitle;
    }

    public String getJobType()
    {
        return jobType;
    }

    public String getParentJob()
    {
        return parentJob;
    }

    public String getScheduledStartTime()
    {
        return scheduledStartTime;
    }

    public void setCustomer(CustomerSummary customer)
    {
        this.customer = customer;
    }

    public void setCustomerUid(String customerUid)
    {
        this.customerUid = customerUid;
    }

    public void setDueDate(String dueDate)
    {
        this.dueDate = dueDate;
    }

    public void setScheduledEndTime(String scheduledEndTime)
    {
        this.scheduledEndTime = scheduledEndTime;
    }

    public void setAssignedTo(List<UserTeam> assignedTo)
    {
        this.assignedTo = assignedTo;
    }

    public void setJobCategory(String jobCategory)
    {
        this.jobCategory = jobCategory;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setNote(String note)
    {
        this.note = note;
    }

    public void setCustomFields(List<CustomFieldRequest> customFields)
    {
        this.customFields = customFields;
    }

    public void setJobDescription(String jobDescription)
    {
        this.jobDescription = jobDescription;
    }

    /**
     * Returns 0 since none of the written values is a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes 18 values in a fixed order that Job(Parcel) reads back one for one. Adding, removing
     * or reordering a value here without the same change there shifts every later read and
     * corrupts the job.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.prefix);
        dest.writeString(this.customerUid);
        dest.writeParcelable(this.customer, flags);
        dest.writeString(this.jobPriority);
        dest.writeString(this.jobType);
        dest.writeString(this.parentJob);
        // writeTypedList writes a count and then each element, or -1 for a null list, so the
        // reader's createTypedArrayList returns null in that case.
        dest.writeTypedList(this.customFields);
        dest.writeString(this.jobTitle);
        dest.writeString(this.jobCategory);
        dest.writeString(this.jobRecurrence);
        dest.writeStringList(this.jobTags);
        dest.writeString(this.jobDescription);
        dest.writeString(this.scheduledStartTime);
        dest.writeString(this.scheduledEndTime);
        dest.writeString(this.dueDate);
        dest.writeTypedList(this.assignedTo);
        dest.writeString(this.note);
        dest.writeString(this.address);
    }

    public void setJobPriority(String jobPriority)
    {
        this.jobPriority = jobPriority;
    }

    public void setJobTitle(String jobTitle)
    {
        this.jobTitle = jobTitle;
    }

    /**
     * Mirrors writeToParcel value for value; the CREATOR passed to each list read must belong to
     * the class written at that position, or the elements are rebuilt wrongly.
     */
    protected Job(Parcel in)
    {
        this.prefix = in.readString();
        this.customerUid = in.readString();
        // Passes CustomerSummary's class loader so that readParcelable can locate its CREATOR.
        this.customer = in.readParcelable(CustomerSummary.class.getClassLoader());
        this.jobPriority = in.readString();
        this.jobType = in.readString();
        this.parentJob = in.readString();
        this.customFields = in.createTypedArrayList(CustomFieldRequest.CREATOR);
        this.jobTitle = in.readString();
        this.jobCategory = in.readString();
        this.jobRecurrence = in.readString();
        this.jobTags = in.createStringArrayList();
        this.jobDescription = in.readString();
        this.scheduledStartTime = in.readString();
        this.scheduledEndTime = in.readString();
        this.dueDate = in.readString();
        this.assignedTo = in.createTypedArrayList(UserTeam.CREATOR);
        this.note = in.readString();
        this.address = in.readString();
    }

    /**
     * The platform looks this field up by name to rebuild jobs from a parcel; it forwards to the
     * protected constructor.
     */
    public static final Creator<Job> CREATOR = new Creator<Job>()
    {
        @Override
        public Job createFromParcel(Parcel source)
        {
            return new Job(source);
        }

        @Override
        public Job[] newArray(int size)
        {
            return new Job[size];
        }
    };
}
