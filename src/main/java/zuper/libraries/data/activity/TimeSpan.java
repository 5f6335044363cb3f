/*
 * Holds a span as separate day, hour and minute counts read by Gson and copied through a Parcel.
 * Nothing normalises the parts, so 90 minutes stays 90 rather than becoming 1 hour 30, and the
 * getters return the stored parts unchanged.
 */
package zuper.libraries.data.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TimeSpan implements Parcelable {

    /**
     * Primitive ints, so any part missing from the JSON reads as 0.
     */
    @SerializedName("hours")
    private int hours;

    @SerializedName("minutes")
    private int minutes;

    @SerializedName("days")
    private int days;

    public int getDays() {
        return days;
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public TimeSpan() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // hours, minutes, then days; the constructor reads them in this order.
        dest.writeInt(this.hours);
        dest.writeInt(this.minutes);
        dest.writeInt(this.days);
    }

    protected TimeSpan(Parcel in) {
        this.hours = in.readInt();
        this.minutes = in.readInt();
        this.days = in.readInt();
    }

    public static final Creator<TimeSpan> CREATOR = new Creator<TimeSpan>() {
        @Override
        public TimeSpan createFromParcel(Parcel source) {
            return new TimeSpan(source);
        }

        @Override
        public TimeSpan[] newArray(int size) {
            return new TimeSpan[size];
        }
    };
}
