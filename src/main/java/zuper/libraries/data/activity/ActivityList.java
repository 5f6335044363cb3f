/*
 * Wraps a list of JobCategory items so it can travel in a Parcel; the whole list is written and
 * read back as one typed list.
 */
package zuper.libraries.data.activity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ActivityList implements Parcelable {
    List<JobCategory> items;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records the count and then each element, and a null list is marked so
        // that reading it back yields null rather than an empty list.
        dest.writeTypedList(this.items);
    }

    protected ActivityList(Parcel in) {
        // Must use JobCategory.CREATOR to match writeTypedList in writeToParcel.
        this.items = in.createTypedArrayList(JobCategory.CREATOR);
    }

    public static final Creator<ActivityList> CREATOR = new Creator<ActivityList>() {
        @Override
        public ActivityList createFromParcel(Parcel source) {
            return new ActivityList(source);
        }

        @Override
        public ActivityList[] newArray(int size) {
            return new ActivityList[size];
        }
    };
}
