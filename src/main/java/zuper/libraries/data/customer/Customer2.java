/*
 * Holds a customer record parsed by Gson (names, company, contact numbers, email, addresses,
 * category, tags, custom fields and job count) and carries it through a Parcel. The display
 * helpers build names from whichever parts are present and read the category name without failing
 * when there is no category. Parceling writes sixteen values in a fixed order that the Parcel
 * constructor reads back in the same order, so the two must change together.
 */
package zuper.libraries.data.customer;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Customer2 implements Parcelable {

    @SerializedName("is_active")
    private Boolean active;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("customer_address")
    private Address2 address;
    @SerializedName("customer_all_addresses")
    private List<Address2> allAddresses;
    @Expose
    @SerializedName("customer_billing_address")
    private Address2 billingAddress;
    @SerializedName("customer_category")
    private Category category;
    @Expose
    @SerializedName("customer_company_name")
    private String companyName;
    @Expose
    @SerializedName("customer_contact_no")
    private ContactNumbers contactNumber;
    @Expose
    @SerializedName("customer_email")
    private String email;
    @Expose
    @SerializedName("customer_first_name")
    private String firstName;
    @Expose
    @SerializedName("customer_last_name")
    private String lastName;
    @Expose
    @SerializedName("custom_fields")
    private List<Object> customFields;
    /**
     * Primitive, so a missing no_of_jobs key reads as 0 rather than null.
     */
    @Expose
    @SerializedName("no_of_jobs")
    private int jobCount;
    @Expose
    @SerializedName("customer_tags")
    private List<String> tags;
    @Expose
    @SerializedName("customer_uid")
    private String uid;
    @Expose
    @SerializedName("_id")
    private String recordId;

    public Customer2() {
    }

    public String getCategoryName() {
        // Null when there is no category; otherwise whatever name the category itself reports.
        return category != null ? category.getCategoryName() : null;
    }

    public String getCompanyName() {
        return companyName;
    }

    public ContactNumbers getContactNumber() {
        return contactNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Joins whichever of first name, last name and company are non-empty, with a space between the
     * names and " - " before the company. First name "Ann", no last name and company "Acme" give
     * "Ann - Acme"; "Acme" alone gives "Acme"; nothing set gives an empty string.
     */
    public String getDisplayName() {
        StringBuilder stringBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(firstName)) {
            stringBuilder.append(firstName);
        }
        if (!TextUtils.isEmpty(lastName)) {
            // A separator is added only when something comes before it, so the result never begins
            // with a space or a dash.
            stringBuilder.append(stringBuilder.length() > 0 ? " " : "").append(lastName);
        }
        if (!TextUtils.isEmpty(companyName)) {
            stringBuilder.append(stringBuilder.length() > 0 ? " - " : "").append(companyName);
        }

        return stringBuilder.toString();
    }

    public String getUid() {
        return uid;
    }

    /**
     * A null last name returns the first name alone; any non-null last name, even empty, is joined
     * after a space, or stands alone without a first name.
     */
    public String getFullName() {
        if (lastName != null) {
            return firstName == null ? lastName : firstName + " " + lastName;
        }

        return firstName;
    }

    public int getJobCount() {
        return jobCount;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactNumber(ContactNumbers contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setJobCount(int jobCount) {
        this.jobCount = jobCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.recordId);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.companyName);
        dest.writeParcelable(this.category, flags);
        dest.writeString(this.email);
        dest.writeString(this.uid);
        dest.writeString(this.createdAt);
        // writeList sends each element through writeValue, so custom field values must be types a
        // Parcel can write, such as the strings, numbers, booleans, lists and maps Gson builds for
        // Object.
        dest.writeList(this.customFields);
        dest.writeStringList(this.tags);
        dest.writeParcelable(this.contactNumber, flags);
        dest.writeInt(this.jobCount);
        dest.writeParcelable(this.billingAddress, flags);
        dest.writeParcelable(this.address, flags);
        // writeValue keeps a null active flag distinct from false.
        dest.writeValue(this.active);
        dest.writeTypedList(this.allAddresses);
    }

    protected Customer2(Parcel in) {
        this.recordId = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.companyName = in.readString();
        this.category = in.readParcelable(Category.class.getClassLoader());
        this.email = in.readString();
        this.uid = in.readString();
        this.createdAt = in.readString();
        // readList only appends, so the list is created first; a customFields list that was null
        // when written comes back as an empty list.
        this.customFields = new ArrayList<>();
        in.readList(this.customFields, Object.class.getClassLoader());
        this.tags = in.createStringArrayList();
        // Each writeParcelable field stores its class name, so the matching class loader lets
        // readParcelable rebuild it, and a null value comes back as null.
        this.contactNumber = in.readParcelable(ContactNumbers.class.getClassLoader());
        this.jobCount = in.readInt();
        this.billingAddress = in.readParcelable(Address2.class.getClassLoader());
        this.address = in.readParcelable(Address2.class.getClassLoader());
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Must use Address2.CREATOR to pair with writeTypedList; a null list is read back as null.
        this.allAddresses = in.createTypedArrayList(Address2.CREATOR);
    }

    public static final Creator<Customer2> CREATOR = new Creator<Customer2>() {
        @Override
        public Customer2 createFromParcel(Parcel source) {
            return new Customer2(source);
        }

        @Override
        public Customer2[] newArray(int size) {
            return new Customer2[size];
        }
    };
}
