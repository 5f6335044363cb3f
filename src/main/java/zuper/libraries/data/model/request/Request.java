/*
 * Models a request exchanged with the server as JSON through Gson. It covers who asked, the from
 * and to values, the reason and remarks, and the approval status with its time, approver and
 * remarks. It also holds the requesting user and team and an all-day flag. It is Parcelable:
 * writeToParcel and the Parcel constructor move the fourteen fields in one fixed order, strings as
 * strings, nested users and team as Parcelables, and the Boolean as a value. A new field must be
 * added at the same place on both sides, or every later field is read from the wrong position.
 */
package zuper.libraries.data.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import zuper.libraries.data.companyprefs.User;
import zuper.libraries.data.model.team.Team;

public class Request implements Parcelable {

    @SerializedName("request_uid")
    public String requestUid;
    @SerializedName("request_from")
    public String requestFrom;
    @SerializedName("requested_at")
    public String requestedAt;
    @SerializedName("request_to")
    public String requestTo;
    @SerializedName("request_reason")
    public String reason;
    @SerializedName("request_remarks")
    public String remarks;
    @SerializedName("approval_status")
    public String approvalStatus;
    @SerializedName("approved_at")
    public String approvedAt;
    /**
     * Typed as Parcelable, since writeParcelable below requires that at compile time.
     */
    @SerializedName("approved_by_user")
    public User approvedByUser;
    @SerializedName("approval_remarks")
    public String approvalRemarks;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("requested_by")
    public User requestedBy;
    @SerializedName("requested_by_team")
    public Team requestedByTeam;
    /**
     * Boxed so that a missing key stays null instead of becoming false.
     */
    @SerializedName("all_day")
    public Boolean allDay;

    public Request() { }

    public String getApprovalRemarks() {
        return approvalRemarks;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public User getApprovedByUser() {
        return approvedByUser;
    }

    public String getRequestFrom() {
        return requestFrom;
    }

    public String getReason() {
        return reason;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRequestTo() {
        return requestTo;
    }

    public User getRequestedBy() {
        return requestedBy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.requestUid);
        dest.writeString(this.requestFrom);
        dest.writeString(this.requestedAt);
        dest.writeString(this.requestTo);
        dest.writeString(this.reason);
        dest.writeString(this.remarks);
        dest.writeString(this.approvalStatus);
        dest.writeString(this.approvedAt);
        // writeParcelable records the object's class name ahead of its contents and handles null,
        // so the reader can rebuild the right type or return null.
        dest.writeParcelable(this.approvedByUser, flags);
        dest.writeString(this.approvalRemarks);
        dest.writeString(this.createdAt);
        dest.writeParcelable(this.requestedBy, flags);
        dest.writeParcelable(this.requestedByTeam, flags);
        // writeValue tags the type and accepts null, which a primitive writeBoolean-style call
        // could not represent.
        dest.writeValue(this.allDay);
    }

    protected Request(Parcel in) {
        this.requestUid = in.readString();
        this.requestFrom = in.readString();
        this.requestedAt = in.readString();
        this.requestTo = in.readString();
        this.reason = in.readString();
        this.remarks = in.readString();
        this.approvalStatus = in.readString();
        this.approvedAt = in.readString();
        // The class loader given here is the one used to resolve the class name written by
        // writeParcelable.
        this.approvedByUser = in.readParcelable(User.class.getClassLoader());
        this.approvalRemarks = in.readString();
        this.createdAt = in.readString();
        this.requestedBy = in.readParcelable(User.class.getClassLoader());
        this.requestedByTeam = in.readParcelable(Team.class.getClassLoader());
        // readValue returns null when null was written, which keeps the three states true, false
        // and absent.
        this.allDay = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Request> CREATOR = new Parcelable.Creator<Request>() {
        @Override
        public Request createFromParcel(Parcel source) {
            return new Request(source);
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };
}
