/*
 * Holds one validation string, read from JSON by Gson, and can be passed between Android
 * components as a Parcelable.
 */
package zuper.libraries.data.customfield;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FieldValidation implements Parcelable {

    @SerializedName("validation")
    public String validation;

    public FieldValidation() { }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries only this string, and the Parcel constructor below reads it back in
        // the same position.
        dest.writeString(this.validation);
    }

    protected FieldValidation(Parcel in) {
        this.validation = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel and to allocate
     * typed arrays.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<FieldValidation> CREATOR = new Parcelable.Creator<FieldValidation>() {
        @Override
        public FieldValidation createFromParcel(Parcel source) {
            return new FieldValidation(source);
        }

        @Override
        public FieldValidation[] newArray(int size) {
            return new FieldValidation[size];
        }
    };
}
