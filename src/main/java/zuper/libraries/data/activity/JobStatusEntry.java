/*
 * One step of a job's status history. It holds the status identity (uid, name, type, colour),
 * remarks, the time of the change, a customer signature, facial-auth data, the user who made the
 * change and a checklist. Gson fills it and it travels as a Parcelable. When a Job has no current
 * status, it reads the name, type and colour of the last entry in its list.
 */
package zuper.libraries.data.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobStatusEntry implements Parcelable {
    @SerializedName("status_uid")
    private String uid;

    @SerializedName("status_name")
    private String name;

    @SerializedName("status_type")
    private String type;

    @SerializedName("status_color")
    private String color;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("remarks_free_text")
    private String remarksFreeText;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("customer_signature")
    private String customerSignature;

    @SerializedName("facial_auth_picture")
    private String facialAuthPicture;

    @SerializedName("facial_auth_status")
    private String facialAuthStatus;

    /**
     * A UserSummary, whose getFullName gives a display name for the person who made this status
     * change.
     */
    @SerializedName("done_by")
    private UserSummary doneBy;

    /**
     * Checklist items are parcelled as a typed list, and a null list reads back as null.
     */
    @SerializedName("checklist")
    private List<FaqItem> checklist;

    public JobStatusEntry() {
    }

    public List<FaqItem> getChecklist() {
        return checklist;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCustomerSignature() {
        return customerSignature;
    }

    public UserSummary getDoneBy() {
        return doneBy;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRemarksFreeText() {
        return remarksFreeText;
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel format: ten strings, then doneBy, then the checklist. The
     * Parcel constructor reads in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.color);
        dest.writeString(this.remarks);
        dest.writeString(this.remarksFreeText);
        dest.writeString(this.createdAt);
        dest.writeString(this.customerSignature);
        dest.writeString(this.facialAuthPicture);
        dest.writeString(this.facialAuthStatus);
        dest.writeParcelable(this.doneBy, flags);
        dest.writeTypedList(this.checklist);
    }

    protected JobStatusEntry(Parcel in) {
        this.uid = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.color = in.readString();
        this.remarks = in.readString();
        this.remarksFreeText = in.readString();
        this.createdAt = in.readString();
        this.customerSignature = in.readString();
        this.facialAuthPicture = in.readString();
        this.facialAuthStatus = in.readString();
        this.doneBy = in.readParcelable(UserSummary.class.getClassLoader());
        // FaqItem.CREATOR rebuilds each checklist item. A list written as null comes back as null.
        this.checklist = in.createTypedArrayList(FaqItem.CREATOR);
    }

    public static final Parcelable.Creator<JobStatusEntry> CREATOR = new Parcelable.Creator<JobStatusEntry>() {
        @Override
        public JobStatusEntry createFromParcel(Parcel source) {
            return new JobStatusEntry(source);
        }

        @Override
        public JobStatusEntry[] newArray(int size) {
            return new JobStatusEntry[size];
        }
    };
}
