package zuper.libraries.data.model.todo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaggedTo implements Parcelable {
    @SerializedName("module")
    public String module;
    @SerializedName("redirect_uid")
    public String redirectUid;

    public String getModule() {
        return module;
    }

    public String getRedirectUid() {
        return redirectUid;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setRedirectUid(String redirectUid) {
        this.redirectUid = redirectUid;
    }

    public TaggedTo() {
    }

    /**
     * Reads the two strings in the same order that writeToParcel writes them; swapping either side
     * would put the module into redirectUid and the uid into module.
     */
    protected TaggedTo(Parcel in) {
        module = in.readString();
        redirectUid = in.readString();
    }

    /**
     * Android uses this creator to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<TaggedTo> CREATOR = new Creator<TaggedTo>() {
        @Override
        public TaggedTo createFromParcel(Parcel in) {
            return new TaggedTo(in);
        }

        @Override
        public TaggedTo[] newArray(int size) {
            return new TaggedTo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(module);
        dest.writeString(redirectUid);
    }
}
