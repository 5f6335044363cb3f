/*
 * Describes one configurable form field as Gson reads it from JSON (type, name, options,
 * placeholder, and whether it is required or depends on another field) and lets it travel in a
 * Parcel. The Parcel order is set by writeToParcel and repeated exactly by the Parcel constructor;
 * neither follows the JSON declaration order. Three getter pairs each return the same underlying
 * field.
 */
package zuper.libraries.data.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zuper.libraries.data.customfield.FieldValidation;

public class CustomField implements Parcelable {

    @SerializedName("field_type")
    @Expose
    private String type;
    @SerializedName("field_name")
    @Expose
    private String name;
    @SerializedName("field_options")
    @Expose
    private List<String> options = null;
    @SerializedName("field_description")
    @Expose
    private String description;
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("field_placeholder")
    @Expose
    private String placeholder;

    @SerializedName("is_required")
    public boolean required;

    @SerializedName("is_dependent")
    public boolean dependent;

    @SerializedName("dependent_on")
    private String dependentOn;

    @SerializedName("original_template")
    public FieldValidation originalTemplate;

    @SerializedName("dependent_options")
    private List<String> dependentOptions;

    /**
     * Gson can use this no-arg constructor, so the field initialisers run first and any JSON key
     * that is absent keeps that initial value.
     */
    public CustomField() {
    }

    public String getDependentOn() {
        return dependentOn;
    }

    public List<String> getDependentOptions() {
        return dependentOptions;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    // The JSON names the form builders read these by.
    public String getFieldName() {
        return name;
    }

    public String getFieldPlaceholder() {
        return placeholder;
    }

    public List<String> getFieldOptions() {
        return options;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eleven values go out in this order, and the Parcel constructor must read the same types
        // in the same order, or every later field is misread.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.description);
        dest.writeString(this.placeholder);
        // Each boolean travels as one byte, 1 or 0, and is read back as true for any non-zero
        // byte.
        dest.writeByte(this.required ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.options);
        dest.writeByte(this.dependent ? (byte) 1 : (byte) 0);
        dest.writeString(this.dependentOn);
        // writeParcelable records the object's class name, so the reader passes FieldValidation's
        // class loader to rebuild it; a null template comes back as null.
        dest.writeParcelable(this.originalTemplate, flags);
        dest.writeStringList(this.dependentOptions);
    }

    protected CustomField(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.description = in.readString();
        this.placeholder = in.readString();
        this.required = in.readByte() != 0;
        this.options = in.createStringArrayList();
        this.dependent = in.readByte() != 0;
        this.dependentOn = in.readString();
        this.originalTemplate = in.readParcelable(FieldValidation.class.getClassLoader());
        this.dependentOptions = in.createStringArrayList();
    }

    public static final Creator<CustomField> CREATOR = new Creator<CustomField>() {
        @Override
        public CustomField createFromParcel(Parcel source) {
            return new CustomField(source);
        }

        @Override
        public CustomField[] newArray(int size) {
            return new CustomField[size];
        }
    };
}
