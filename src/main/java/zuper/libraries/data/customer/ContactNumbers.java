/*
 * Groups a customer's mobile, home and work numbers, read from JSON and passed through Parcels,
 * with value equality over all three.
 */
package zuper.libraries.data.customer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ContactNumbers implements Parcelable {

    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("home")
    @Expose
    private String home;
    @SerializedName("work")
    @Expose
    private String work;

    // default constructor
    public ContactNumbers() {}

    public String getHome() {
        return home;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWork() {
        return work;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContactNumbers that = (ContactNumbers) o;
        // Two instances are equal when all three numbers match, with two nulls counted equal.
        // hashCode hashes the same three fields.
        return Objects.equals(mobile, that.mobile) &&
                Objects.equals(home, that.home) &&
                Objects.equals(work, that.work);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mobile, home, work);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order mobile, home, work must match the constructor's reads. All three are strings,
        // so a swap would not fail but would mix up the numbers.
        dest.writeString(this.mobile);
        dest.writeString(this.home);
        dest.writeString(this.work);
    }

    protected ContactNumbers(Parcel in) {
        this.mobile = in.readString();
        this.home = in.readString();
        this.work = in.readString();
    }

    public static final Creator<ContactNumbers> CREATOR = new Creator<ContactNumbers>() {
        @Override
        public ContactNumbers createFromParcel(Parcel source) {
            return new ContactNumbers(source);
        }

        @Override
        public ContactNumbers[] newArray(int size) {
            return new ContactNumbers[size];
        }
    };
}
