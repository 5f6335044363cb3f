/*
 * One job category: its uid, name, description and estimated duration. Gson fills it and it
 * travels as a Parcelable. Job reads its uid and name through getCategoryUid and getCategoryName.
 */
package zuper.libraries.data.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class JobCategory implements Parcelable {
    @SerializedName("category_uid")
    private String uid;
    @SerializedName("category_name")
    private String name;

    @SerializedName("category_description")
    private String description;

    @SerializedName("estimated_duration")
    private TimeSpan estimatedDuration;

    public JobCategory() {
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TimeSpan getEstimatedDuration() {
        return estimatedDuration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name is written before uid, which differs from the field declaration order. What counts
        // is that the Parcel constructor reads name, uid, description and duration in this same
        // order.
        dest.writeString(this.name);
        dest.writeString(this.uid);
        dest.writeString(this.description);
        dest.writeParcelable(this.estimatedDuration, flags);
    }

    protected JobCategory(Parcel in) {
        this.name = in.readString();
        this.uid = in.readString();
        this.description = in.readString();
        this.estimatedDuration = in.readParcelable(TimeSpan.class.getClassLoader());
    }

    public static final Parcelable.Creator<JobCategory> CREATOR = new Parcelable.Creator<JobCategory>() {
        @Override
        public JobCategory createFromParcel(Parcel source) {
            return new JobCategory(source);
        }

        @Override
        public JobCategory[] newArray(int size) {
            return new JobCategory[size];
        }
    };
}
