/*
 * Models one job from a nearby-jobs JSON response, mapped by Gson, and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, since a Parcel holds no field names. Besides the plain accessors, it derives
 * display values: a comma-joined service address, schedule and due dates formatted through
 * DateUtils2, and a status name, type and color. These come from current_job_status first and
 * otherwise from the last job_status entry.
 */
package zuper.libraries.data.model.nearby;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zuper.libraries.data.activity.JobAssignee;
import zuper.libraries.data.activity.JobCategory;
import zuper.libraries.data.activity.JobStatusInfo;
import zuper.libraries.data.customer.Address2;
import zuper.libraries.data.customer.Customer2;
import zuper.libraries.data_room.util.DateUtils2;

public class NearByJob implements Parcelable
{
	@SerializedName("work_order_number")
	@Expose
	private Integer workOrderNumber;
	@SerializedName("job_category")
	@Expose
	private JobCategory jobCategory;
	@SerializedName("job_uid")
	@Expose
	private String jobUid;
	@SerializedName("job_title")
	@Expose
	private String jobTitle;
	@SerializedName("job_priority")
	@Expose
	private String jobPriority;
	/**
	 * Status history. The status getters read only its last entry, and only when
	 * current_job_status is null.
	 */
	@SerializedName("job_status")
	@Expose
	private List<NearByJobStatus> jobStatus;
	@SerializedName("due_date")
	@Expose
	private String dueDate;
	@SerializedName("scheduled_start_time")
	@Expose
	private String scheduledStartTime;
	@SerializedName("scheduled_end_time")
	@Expose
	private String scheduledEndTime;
	@SerializedName("customer_billing_address")
	@Expose
	private Address2 customerBillingAddress;
	@SerializedName("customer_address")
	@Expose
	private Address2 customerAddress;
	@SerializedName("assigned_to")
	@Expose
	private List<JobAssignee> assignedTo;
	@SerializedName("customer")
	@Expose
	private Customer2 customer;
	@SerializedName("current_job_status")
	@Expose
	private JobStatusInfo currentJobStatus;
	@SerializedName("distance")
	@Expose
	private Double distance;

	public Integer getWorkOrderNumber()
	{
		return workOrderNumber;
	}

	public void setWorkOrderNumber(Integer workOrderNumber)
	{
		this.workOrderNumber = workOrderNumber;
	}

	public JobCategory getJobCategory()
	{
		return jobCategory;
	}

	public void setJobCategory(JobCategory jobCategory)
	{
		this.jobCategory = jobCategory;
	}

	public String getJobUid()
	{
		return jobUid;
	}

	public void setJobUid(String jobUid)
	{
		this.jobUid = jobUid;
	}

	public String getJobTitle()
	{
		return jobTitle;
	}

	public void setJobTitle(String jobTitle)
	{
		this.jobTitle = jobTitle;
	}

	public String getJobPriority()
	{
		return jobPriority;
	}

	public void setJobPriority(String jobPriority)
	{
		this.jobPriority = jobPriority;
	}

	public String getDueDate()
	{
		return dueDate;
	}

	public void setDueDate(String dueDate)
	{
		this.dueDate = dueDate;
	}

	/**
	 * Stores the raw server string; getScheduledStartTime returns it reformatted rather than as
	 * stored.
	 */
	public void setScheduledStartTime(String scheduledStartTime)
	{
		this.scheduledStartTime = scheduledStartTime;
	}

	/**
	 * Same as the start time: stored raw, returned formatted by getScheduledEndTime.
	 */
	public void setScheduledEndTime(String scheduledEndTime)
	{
		this.scheduledEndTime = scheduledEndTime;
	}

	public Address2 getCustomerBillingAddress()
	{
		return customerBillingAddress;
	}

	public void setCustomerBillingAddress(Address2 customerBillingAddress)
	{
		this.customerBillingAddress = customerBillingAddress;
	}

	/**
	 * Returns the customer_address object itself; getCustomerAddress builds a display string from
	 * the same field.
	 */
	public Address2 getCustomerServiceAddress()
	{
		return customerAddress;
	}

	public void setCustomerAddress(Address2 customerAddress)
	{
		this.customerAddress = customerAddress;
	}

	public List<JobAssignee> getAssignedTo()
	{
		return assignedTo;
	}

	public void setAssignedTo(List<JobAssignee> assignedTo)
	{
		this.assignedTo = assignedTo;
	}

	public Customer2 getCustomer()
	{
		return customer;
	}

	public JobStatusInfo getCurrentJobStatus()
	{
		return currentJobStatus;
	}

	public void setCurrentJobStatus(JobStatusInfo currentJobStatus)
	{
		this.currentJobStatus = currentJobStatus;
	}

	public Double getDistance()
	{
		return distance;
	}

	public void setDistance(Double distance)
	{
		this.distance = distance;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The order must match the Parcel constructor exactly.
		dest.writeValue(this.workOrderNumber);
		dest.writeParcelable(this.jobCategory, flags);
		dest.writeString(this.jobUid);
		dest.writeString(this.jobTitle);
		dest.writeString(this.jobPriority);
		// writeList sends each NearByJobStatus through Java serialization, since it is
		// Serializable and not Parcelable; readArrayList in the constructor reverses this.
		dest.writeList(this.jobStatus);
		dest.writeString(this.dueDate);
		dest.writeString(this.scheduledStartTime);
		dest.writeString(this.scheduledEndTime);
		dest.writeParcelable(this.customerBillingAddress, flags);
		dest.writeParcelable(this.customerAddress, flags);
		// writeTypedList stores no class name per item, so the list must be read back with
		// createTypedArrayList and JobAssignee.CREATOR.
		dest.writeTypedList(this.assignedTo);
		dest.writeParcelable(this.customer, flags);
		dest.writeParcelable(this.currentJobStatus, flags);
		// writeValue keeps a null distance distinct, and readValue gives it back as null.
		dest.writeValue(this.distance);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * No-argument constructor, which Gson can use when building instances from JSON.
	 */
	public NearByJob()
	{
	}

	protected NearByJob(Parcel in)
	{
		// Reads follow writeToParcel one-for-one. Adding, dropping or reordering a field on only
		// one side shifts every later read onto the wrong data.
		this.workOrderNumber = (Integer)in.readValue(Integer.class.getClassLoader());
		this.jobCategory = in.readParcelable(JobCategory.class.getClassLoader());
		this.jobUid = in.readString();
		this.jobTitle = in.readString();
		this.jobPriority = in.readString();
		this.jobStatus = in.readArrayList(NearByJobStatus.class.getClassLoader());
		this.dueDate = in.readString();
		this.scheduledStartTime = in.readString();
		this.scheduledEndTime = in.readString();
		this.customerBillingAddress = in.readParcelable(Address2.class.getClassLoader());
		this.customerAddress = in.readParcelable(Address2.class.getClassLoader());
		this.assignedTo = in.createTypedArrayList(JobAssignee.CREATOR);
		this.customer = in.readParcelable(Customer2.class.getClassLoader());
		this.currentJobStatus = in.readParcelable(JobStatusInfo.class.getClassLoader());
		this.distance = (Double)in.readValue(Double.class.getClassLoader());
	}

	/**
	 * Android uses this field to rebuild a NearByJob from a Parcel. createFromParcel delegates to
	 * the Parcel constructor, and newArray only allocates.
	 */
	public static final Parcelable.Creator<NearByJob> CREATOR = new Parcelable.Creator<NearByJob>()
	{
		@Override
		public NearByJob createFromParcel(Parcel source)
		{
			return new NearByJob(source);
		}

		@Override
		public NearByJob[] newArray(int size)
		{
			return new NearByJob[size];
		}
	};

	// Custom Methods ==================================================================================================

	public String getCustomerAddress()
	{
		StringBuilder address = new StringBuilder();
		// A missing customer_address gives an empty string, never null.
		if (customerAddress == null) return "";
		// Parts go in the order street, landmark, city, state, zip, and null or empty ones are
		// skipped. Each added part except the zip gets ", " after it. Example: street "12 Main
		// St", city "Austin" and zip "73301" give "12 Main St, Austin, 73301".
		if (customerAddress.getStreet() != null && !customerAddress.getStreet().isEmpty())
		{
			address.append(customerAddress.getStreet()).append(", ");
		}

		if (customerAddress.getLandmark() != null && !customerAddress.getLandmark().isEmpty())
		{
			address.append(customerAddress.getLandmark()).append(", ");
		}

		if (customerAddress.getCity() != null && !customerAddress.getCity().isEmpty())
		{
			address.append(customerAddress.getCity()).append(", ");
		}

		if (customerAddress.getState() != null && !customerAddress.getState().isEmpty())
		{
			address.append(customerAddress.getState()).append(", ");
		}

		if (customerAddress.getZipCode() != null && !customerAddress.getZipCode().isEmpty())
		{
			address.append(customerAddress.getZipCode());
		}
		return address.toString();
	}

	/**
	 * Returns the stored value converted by DateUtils2.toDisplayDateTime, or null when it is null
	 * or empty, since TextUtils.isEmpty covers both cases.
	 */
	public String getScheduledStartTime()
	{
		if (!TextUtils.isEmpty(scheduledStartTime))
		{
			return DateUtils2.toDisplayDateTime(scheduledStartTime);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Same rule as getScheduledStartTime, applied to the end time.
	 */
	public String getScheduledEndTime()
	{
		if (!TextUtils.isEmpty(scheduledEndTime))
		{
			return DateUtils2.toDisplayDateTime(scheduledEndTime);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Date-only counterpart of getDueDate, which returns the raw string; a null or empty value
	 * gives null.
	 */
	public String getDueDateFormatted()
	{
		if (!TextUtils.isEmpty(dueDate))
		{
			return DateUtils2.toDisplayDate(dueDate);
		}
		else
		{
			return null;
		}
	}

	public String getJobCategoryName()
	{
		// Expects job_category to be present: a null jobCategory makes this call throw
		// NullPointerException.
		return jobCategory.getName();
	}

	public String getStatus()
	{
		// Prefers current_job_status, then the last job_status entry, and an empty list gives
		// "New". A null jobStatus is treated like an empty list.
		if (currentJobStatus != null)
			return currentJobStatus.getName();
		else if (jobStatus != null && jobStatus.size() > 0) return jobStatus.get(jobStatus.size() - 1).getStatusName();
		else return "New";
	}

	public String getStatusType()
	{
		// Same precedence as getStatus, but with no status at all the fallback type is "NEW".
		if (currentJobStatus != null)
			return currentJobStatus.getType();
		else if (jobStatus != null && jobStatus.size() > 0) return jobStatus.get(jobStatus.size() - 1).getStatusType();
		else return "NEW";
	}

	public String getStatusColor()
	{
		// Same precedence again; when neither source exists there is no fallback color and null is
		// returned.
		if (currentJobStatus != null)
			return currentJobStatus.getColor();
		else if (jobStatus != null && jobStatus.size() > 0) return jobStatus.get(jobStatus.size() - 1).getStatusColor();
		else return null;
	}
}
