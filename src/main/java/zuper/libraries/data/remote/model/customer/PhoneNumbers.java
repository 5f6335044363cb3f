/*
 * A customer's mobile, home and work numbers, parsed by Gson and passed between Android components
 * as a Parcelable. An instance can be built empty and filled through setters, or built all at once
 * through the three-argument constructor.
 */
package zuper.libraries.data.remote.model.customer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PhoneNumbers implements Parcelable {

    @SerializedName(value = "mobile")
    private String mobile;

    @SerializedName(value = "home")
    private String home;

    @SerializedName(value = "work")
    private String work;

    /**
     * All three fields start null here; Gson can use this no-argument constructor when parsing.
     */
    public PhoneNumbers() {
    }

    public String getHome() {
        return home;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWork() {
        return work;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setWork(String work) {
        this.work = work;
    }

    /**
     * Reads mobile, home and work in exactly the order writeToParcel writes them; reordering one
     * side without the other silently swaps numbers.
     */
    protected PhoneNumbers(final Parcel parcel) {
        mobile = parcel.readString();
        home = parcel.readString();
        work = parcel.readString();
    }
    public static final Creator<PhoneNumbers> CREATOR = new Creator<PhoneNumbers>() {
        @Override public PhoneNumbers createFromParcel(final Parcel source) {
            return new PhoneNumbers(source);
        }

        @Override public PhoneNumbers[] newArray(final int size) {
            return new PhoneNumbers[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(mobile);
        dest.writeString(home);
        dest.writeString(work);
    }

    /**
     * The argument order is mobile, home, work, and since all three are Strings the compiler can't
     * catch swapped arguments.
     */
    public PhoneNumbers(String mobile, String home, String work) {

        this.mobile = mobile;
        this.home = home;
        this.work = work;
    }
}
