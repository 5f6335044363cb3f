/*
 * Holds one job status as Gson reads it from JSON: the status identity, what finishing it requires
 * (signature, feedback, facial check, geofence and radius), its remark options and checklist, and
 * the result recorded once it is done. Gson fills the private fields through their @SerializedName
 * keys, and there are no setters, so values arrive only from JSON or from a Parcel. The object can
 * be passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * walk the fields in the same fixed order.
 */
package zuper.libraries.data.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobStatus implements Parcelable{
    @SerializedName("status_uid")
    private String statusUid;
    @SerializedName("status_name")
    private String statusName;
    @SerializedName("status_type")
    private String statusType;
    @SerializedName("require_customer_signature")
    private boolean  requireCustomerSignature;
    @SerializedName("require_customer_feedback")
    private boolean requireCustomerFeedback;
    @SerializedName("require_facial_authentication")
    private boolean requireFacialAuthentication;
    @SerializedName("require_geo_fencing")
    private boolean requireGeoFencing;
    /**
     * This is a primitive int, so a missing key leaves it at 0 rather than null.
     */
    @SerializedName("geo_fencing_radius")
    private int geoFencingRadius;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("remarks_free_text")
    private String remarksFreeText;
    @SerializedName("remarks_type")
    private String remarksType;
    @SerializedName("enabled_for_field_executive")
    private boolean  enabledForFieldExecutive;

    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("customer_signature")
    private String customerSignature;
    @SerializedName("facial_auth_picture")
    private String facialAuthPicture;
    @SerializedName("facial_auth_status")
    private String facialAuthStatus;
    /**
     * It is written with writeParcelable and read back with UserSummary's class loader, so
     * UserSummary has to be Parcelable for this class to compile.
     */
    @SerializedName("done_by")
    private UserSummary doneBy;

    @SerializedName("allow_remarks")
    private boolean allowRemarks;

    @SerializedName("remarks_values")
    private List<String> remarksValues = null;

    public List<String> getRemarksValues() {
        return remarksValues;
    }

    public String getRemarksType() {
        return remarksType;
    }

    @SerializedName("checklist")
    private List<CustomField> checklist = null;

    public List<CustomField> getChecklist() {
        return checklist;
    }

    @SerializedName("checklist_view_type")
    private String checklistViewType;

    public String getChecklistViewType() {
        return checklistViewType;
    }

    /**
     * A boxed Boolean keeps "key missing" (null) apart from false. getHasParent can return null,
     * so unboxing it straight into a boolean would throw a NullPointerException.
     */
    @SerializedName("has_parent")
    private Boolean hasParent ;

    @SerializedName("parent_status")
    private List<String> parentStatus;

    public List<String> getParentStatus() {
        return parentStatus;
    }

    public int getGeoFencingRadius() {
        return geoFencingRadius;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStatusType() {
        return statusType;
    }

    public String getStatusUid() {
        return statusUid;
    }

    public Boolean getHasParent() {
        return hasParent;
    }

    public boolean getAllowRemarks() {
        return allowRemarks;
    }

    public boolean getEnabledForFieldExecutive() {
        return enabledForFieldExecutive;
    }

    public boolean getRequireCustomerFeedback() {
        return requireCustomerFeedback;
    }

    public boolean getRequireCustomerSignature() {
        return requireCustomerSignature;
    }

    public boolean getRequireFacialAuthentication() {
        return requireFacialAuthentication;
    }

    public boolean getRequireGeoFencing() {
        return requireGeoFencing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("capture_geo_cords")
    private Boolean captureGeoCords;

    public Boolean getCaptureGeoCords() {
        return captureGeoCords;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.statusUid);
        dest.writeString(this.statusName);
        dest.writeString(this.statusType);
        dest.writeString(this.remarks);
        dest.writeString(this.remarksFreeText);
        dest.writeString(this.remarksType);
        dest.writeString(this.createdAt);
        dest.writeString(this.customerSignature);
        dest.writeString(this.facialAuthPicture);
        dest.writeString(this.facialAuthStatus);
        dest.writeParcelable(this.doneBy, flags);
        dest.writeByte(this.requireCustomerSignature ? (byte) 1 : (byte) 0);
        dest.writeByte(this.requireCustomerFeedback ? (byte) 1 : (byte) 0);
        dest.writeByte(this.requireFacialAuthentication ? (byte) 1 : (byte) 0);
        dest.writeByte(this.requireGeoFencing ? (byte) 1 : (byte) 0);
        dest.writeInt(this.geoFencingRadius);
        dest.writeByte(this.enabledForFieldExecutive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowRemarks ? (byte) 1 : (byte) 0);
        // writeStringList accepts a null list, and createStringArrayList gives null back for it,
        // so a null remarksValues or parentStatus stays null across the Parcel.
        dest.writeStringList(this.remarksValues);
        // Each CustomField is written through its own writeToParcel. The read side rebuilds them
        // with CustomField.CREATOR.
        dest.writeTypedList(this.checklist);
        dest.writeString(this.checklistViewType);
        dest.writeValue(this.hasParent);
        dest.writeStringList(this.parentStatus);
        dest.writeValue(this.captureGeoCords);
    }

    /**
     * Gives Gson a no-argument constructor, so field initializers such as the null lists run
     * before the JSON values are set.
     */
    public JobStatus() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. If one read is moved or
     * left out, every later field gets the wrong bytes.
     */
    protected JobStatus(Parcel in) {
        this.statusUid = in.readString();
        this.statusName = in.readString();
        this.statusType = in.readString();
        this.remarks = in.readString();
        this.remarksFreeText = in.readString();
        this.remarksType = in.readString();
        this.createdAt = in.readString();
        this.customerSignature = in.readString();
        this.facialAuthPicture = in.readString();
        this.facialAuthStatus = in.readString();
        this.doneBy = in.readParcelable(UserSummary.class.getClassLoader());
        // Turns the stored byte back into a boolean; 1 gives true and 0 gives false.
        this.requireCustomerSignature = in.readByte() != 0;
        this.requireCustomerFeedback = in.readByte() != 0;
        this.requireFacialAuthentication = in.readByte() != 0;
        this.requireGeoFencing = in.readByte() != 0;
        this.geoFencingRadius = in.readInt();
        this.enabledForFieldExecutive = in.readByte() != 0;
        this.allowRemarks = in.readByte() != 0;
        this.remarksValues = in.createStringArrayList();
        this.checklist = in.createTypedArrayList(CustomField.CREATOR);
        this.checklistViewType = in.readString();
        // readValue returns null when null was written, so the cast keeps the three states of the
        // boxed field.
        this.hasParent = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.parentStatus = in.createStringArrayList();
        this.captureGeoCords = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds a JobStatus, or an
     * array of them, from a Parcel.
     */
    public static final Parcelable.Creator<JobStatus> CREATOR = new Parcelable.Creator<JobStatus>() {
        @Override
        public JobStatus createFromParcel(Parcel source) {
            return new JobStatus(source);
        }

        @Override
        public JobStatus[] newArray(int size) {
            return new JobStatus[size];
        }
    };
}
