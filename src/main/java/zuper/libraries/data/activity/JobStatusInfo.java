/*
 * The current status of a job: its uid, name, type and colour. Job compares type against fixed
 * strings such as COMPLETED and STARTED for its open, closed and finished tests, and prefers this
 * record over the status history for name, colour and type.
 */
package zuper.libraries.data.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobStatusInfo implements Parcelable {
    @SerializedName("status_uid")
    @Expose
    private String uid;

    @SerializedName("status_name")
    @Expose
    private String name;

    @SerializedName("status_type")
    @Expose
    private String type;

    @SerializedName("status_color")
    @Expose
    private String color;

    public JobStatusInfo() {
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
     * Writes the four strings in the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.color);
    }

    protected JobStatusInfo(Parcel in) {
        this.uid = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.color = in.readString();
    }

    public static final Parcelable.Creator<JobStatusInfo> CREATOR = new Parcelable.Creator<JobStatusInfo>() {
        @Override
        public JobStatusInfo createFromParcel(Parcel source) {
            return new JobStatusInfo(source);
        }

        @Override
        public JobStatusInfo[] newArray(int size) {
            return new JobStatusInfo[size];
        }
    };
}
