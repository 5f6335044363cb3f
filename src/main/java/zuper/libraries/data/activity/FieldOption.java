/*
 * Represents one selectable option: a label and value plus record, grouping and module references,
 * parsed by Gson and carried through a Parcel. Equality and hashing both cover all nine fields, so
 * two options with the same label and value still differ when, say, their record ids differ.
 * Label, value and the hide flag have setters; the remaining public fields are assigned directly.
 */
package zuper.libraries.data.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class FieldOption implements Parcelable {

    @SerializedName("label")
    private String label;

    @SerializedName("value")
    private String value;

    @SerializedName("_id")
    private String recordId;

    /**
     * Boxed so it has three states: null when the JSON omits it, otherwise true or false.
     */
    @SerializedName("hide_to_fe")
    private Boolean hideToFe;

    @SerializedName("type")
    public String type;

    @SerializedName("ref_uid")
    public String refUid;

    @SerializedName("module_name")
    public String moduleName;

    @SerializedName("group_uid")
    public String groupUid;

    @SerializedName("group_name")
    public String groupName;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public FieldOption() {

    }

    public FieldOption(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getHideToFe() {
        return hideToFe;
    }

    public void setHideToFe(Boolean hideToFe) {
        this.hideToFe = hideToFe;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine values go out in this order, and the Parcel constructor reads them back in exactly
        // this order.
        dest.writeString(this.label);
        dest.writeString(this.value);
        dest.writeString(this.recordId);
        // writeValue tags the Boolean's type, so a null hideToFe is still null when the
        // constructor reads it back with readValue.
        dest.writeValue(this.hideToFe);
        dest.writeString(this.type);
        dest.writeString(this.refUid);
        dest.writeString(this.moduleName);
        dest.writeString(this.groupUid);
        dest.writeString(this.groupName);
    }

    protected FieldOption(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
        this.recordId = in.readString();
        this.hideToFe = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.type = in.readString();
        this.refUid = in.readString();
        this.moduleName = in.readString();
        this.groupUid = in.readString();
        this.groupName = in.readString();
    }

    public static final Creator<FieldOption> CREATOR = new Creator<FieldOption>() {
        @Override
        public FieldOption createFromParcel(Parcel source) {
            return new FieldOption(source);
        }

        @Override
        public FieldOption[] newArray(int size) {
            return new FieldOption[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // FieldOption.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FieldOption that = (FieldOption) o;
        return Objects.equals(label, that.label)
                && Objects.equals(value, that.value)
                && Objects.equals(recordId, that.recordId)
                && Objects.equals(hideToFe, that.hideToFe)
                && Objects.equals(type, that.type)
                && Objects.equals(refUid, that.refUid)
                && Objects.equals(moduleName, that.moduleName)
                && Objects.equals(groupUid, that.groupUid)
                && Objects.equals(groupName, that.groupName);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal options get equal hashes;
        // changing label, value or hideToFe through a setter changes the hash, so do that only
        // while the option is outside hash-based sets and maps.
        return Objects.hash(
                label, value, recordId, hideToFe, type, refUid, moduleName, groupUid, groupName);
    }
}
