/*
 * Models a customer record read from JSON and passes it between Android components as a
 * Parcelable. The record holds names, contact data, addresses, a category, custom fields, tags,
 * SLA data and an account manager. Beyond plain getters, it formats the service and billing
 * addresses into single lines, checks whether any contact detail exists and renders the
 * description as HTML. Nested objects are parcelled through their own CREATORs, and all twenty
 * fields are written and read in one fixed order.
 */
package zuper.libraries.data.customer;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import zuper.libraries.data.activity.FieldOption;
import zuper.libraries.data.companyprefs.User;

/**
 * Most fields have no setter and are filled either by Gson through reflection or by the Parcel
 * constructor. customerCategoryEntity is public, so it can also be assigned directly.
 */
@SuppressWarnings({"FieldCanBeLocal", "CanBeFinal"})
public class Customer implements Parcelable {

    @SerializedName("_id")
    private String id;
    @SerializedName("customer_first_name")
    private String customerFirstName;
    @SerializedName("customer_last_name")
    private String customerLastName;
    @SerializedName("customer_category")
    public Category customerCategoryEntity;
    @SerializedName("customer_company_name")
    private String customerCompanyName;
    @SerializedName("customer_email")
    private String customerEmail;
    @SerializedName("customer_description")
    private String customerDescription;
    @SerializedName("customer_uid")
    private String customerUid;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("custom_fields")
    private List<FieldOption> customFields;
    @SerializedName("customer_billing_address")
    private Address2 customerBillingAddress;
    @SerializedName("customer_address")
    private Address2 customerAddress;
    @SerializedName("customer_tags")
    private List<String> customerTags = null;
    @SerializedName("customer_contact_no")
    private ContactNumbers customerContactNo;
    @SerializedName("no_of_jobs")
    private Integer noOfJobs;
    @SerializedName("has_sla")
    private Boolean hasSla;
    @SerializedName("sla_duration")
    private Duration slaDuration;
    // Reuses User, so User's parcelling and equality rules apply to this field.
    @SerializedName("account_manager")
    private User accountManager;
    @SerializedName("is_active")
    private Boolean isActive;
    @SerializedName("customer_all_addresses")
    private List<Address2> allAddresses;

    // Empty constructor for Gson and callers; lists and nested objects stay null until they are
    // set.
    public Customer() { }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Customer customer = (Customer) o;
        // Compares deeply: Category, ContactNumbers, User and the lists each compare through their
        // own equals, so two customers differ if any nested value differs.
        return Objects.equals(id, customer.id) &&
                Objects.equals(customerFirstName, customer.customerFirstName) &&
                Objects.equals(customerLastName, customer.customerLastName) &&
                Objects.equals(customerCategoryEntity, customer.customerCategoryEntity) &&
                Objects.equals(customerCompanyName, customer.customerCompanyName) &&
                Objects.equals(customerEmail, customer.customerEmail) &&
                Objects.equals(customerDescription, customer.customerDescription) &&
                Objects.equals(customerUid, customer.customerUid) &&
                Objects.equals(createdAt, customer.createdAt) &&
                Objects.equals(customFields, customer.customFields) &&
                Objects.equals(customerBillingAddress, customer.customerBillingAddress) &&
                Objects.equals(customerAddress, customer.customerAddress) &&
                Objects.equals(customerTags, customer.customerTags) &&
                Objects.equals(customerContactNo, customer.customerContactNo) &&
                Objects.equals(noOfJobs, customer.noOfJobs) &&
                Objects.equals(hasSla, customer.hasSla) &&
                Objects.equals(slaDuration, customer.slaDuration) &&
                Objects.equals(accountManager, customer.accountManager) &&
                Objects.equals(isActive, customer.isActive) &&
                Objects.equals(allAddresses, customer.allAddresses);
    }

    public User getAccountManager() {
        return accountManager;
    }

    public List<Address2> getAllAddresses() {
        return allAddresses;
    }

    // Joins the non-empty street, landmark, city, state and zip code of the billing address with
    // ", " in that order, skipping any part that is null or empty. For example, street "12 Main
    // St", city "Pune" and zip "411001" give "12 Main St, Pune, 411001". A null billing address
    // gives "".
    public String getBillingAddress() {
        StringBuilder address = new StringBuilder();
        if (customerBillingAddress != null) {

            if (customerBillingAddress.getStreet() != null &&
                    !customerBillingAddress.getStreet().isEmpty()) {
                address.append(customerBillingAddress.getStreet());
                address.append(", ");
            }

            if (customerBillingAddress.getLandmark() != null &&
                    !customerBillingAddress.getLandmark().isEmpty()) {
                address.append(customerBillingAddress.getLandmark());
                address.append(", ");
            }

            if (customerBillingAddress.getCity() != null &&
                    !customerBillingAddress.getCity().isEmpty()) {
                address.append(customerBillingAddress.getCity());
                address.append(", ");
            }

            if (customerBillingAddress.getState() != null &&
                    !customerBillingAddress.getState().isEmpty()) {
                address.append(customerBillingAddress.getState());
                address.append(", ");
            }

            if (customerBillingAddress.getZipCode() != null &&
                    !customerBillingAddress.getZipCode().isEmpty()) {
                address.append(customerBillingAddress.getZipCode());
            }
        }
        return address.toString();
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<FieldOption> getCustomFields() {
        return customFields;
    }

    // Formats the service address held in customerAddress the same way getBillingAddress formats
    // the billing address. No service address gives "".
    public String getCustomerAddress() {

        StringBuilder address = new StringBuilder();

        if (customerAddress != null) {

            if (customerAddress.getStreet() != null && !customerAddress.getStreet().isEmpty()) {
                address.append(customerAddress.getStreet());
                address.append(", ");
            }

            if (customerAddress.getLandmark() != null && !customerAddress.getLandmark().isEmpty()) {
                address.append(customerAddress.getLandmark());
                address.append(", ");
            }

            if (customerAddress.getCity() != null && !customerAddress.getCity().isEmpty()) {
                address.append(customerAddress.getCity());
                address.append(", ");
            }

            if (customerAddress.getState() != null && !customerAddress.getState().isEmpty()) {
                address.append(customerAddress.getState());
                address.append(", ");
            }

            if (customerAddress.getZipCode() != null && !customerAddress.getZipCode().isEmpty()) {
                address.append(customerAddress.getZipCode());
            }
        }

        return address.toString();
    }

    public Address2 getCustomerBillingAddress() {
        return customerBillingAddress;
    }

    public Category getCustomerCategoryEntity() {
        return customerCategoryEntity;
    }

    public String getCustomerCompanyName() {
        return customerCompanyName;
    }

    public ContactNumbers getCustomerContactNo() {
        return customerContactNo;
    }

    public String getCustomerDescription() {
        return customerDescription;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    // Returns the same object that getCustomerAddress formats; only the method name differs.
    public Address2 getCustomerServiceAddress() {
        return customerAddress;
    }

    public List<String> getCustomerTags() {
        return customerTags;
    }

    public String getCustomerUid() {
        return customerUid;
    }

    // When the last name is non-empty, the two parts are joined with one space, so "Ana" and "Roy"
    // give "Ana Roy". Otherwise customerFirstName is returned as stored.
    public String getFullName() {
        if(!TextUtils.isEmpty(customerLastName)){
            return customerFirstName + " " + customerLastName;
        } else {
            return customerFirstName;
        }
    }

    public List<Double> getGeoCordinates() {
        // Coordinates come only from the service address, never the billing address, and the
        // result is null when there is no service address.
        if(customerAddress != null){
            return customerAddress.getGeoCordinates();
        } else {
            return null;
        }

    }

    public Boolean getHasSla() {
        return hasSla;
    }

    public Spanned getHtmlCustomerDescription() {
        // Parses the stored description as HTML into styled text on every call. A null description
        // yields null rather than an empty Spanned.
        return customerDescription != null ? Html.fromHtml(customerDescription) : null;
    }

    public String getId() {
        return id;
    }

    public Integer getNoOfJobs() {
        return noOfJobs;
    }

    public Duration getSlaDuration() {
        return slaDuration;
    }

    @Override
    public int hashCode() {
        // Hashes the same twenty fields that equals compares, so equal customers hash alike.
        // Adding or removing a field in one method must be mirrored in the other.
        return Objects.hash(id, customerFirstName, customerLastName, customerCategoryEntity, customerCompanyName,
                customerEmail, customerDescription, customerUid, createdAt, customFields,
                customerBillingAddress, customerAddress, customerTags, customerContactNo,
                noOfJobs, hasSla, slaDuration, accountManager, isActive, allAddresses);
    }

    public Boolean isActive() {
        // Returns null when the JSON lacked is_active, so callers must allow for null as well as
        // true and false.
        return isActive;
    }

    public boolean isBillingAddressNullOrBlank() {
        // Returns true only when a billing address object exists and all five of its parts are
        // null or empty. When customerBillingAddress is null the result is false.
        return customerBillingAddress != null
                && TextUtils.isEmpty(customerBillingAddress.getStreet())
                && TextUtils.isEmpty(customerBillingAddress.getLandmark())
                && TextUtils.isEmpty(customerBillingAddress.getCity())
                && TextUtils.isEmpty(customerBillingAddress.getState())
                && TextUtils.isEmpty(customerBillingAddress.getZipCode());
    }

    public boolean isCustomerContactDetailsAvailable(){
        // Returns true if any of the three phone numbers is non-empty, or if either formatted
        // address is non-empty. A customer with no numbers but a service address holding only a
        // city still counts as having details.
        if((customerContactNo != null && (!TextUtils.isEmpty(customerContactNo.getHome()) ||
                !TextUtils.isEmpty(customerContactNo.getMobile()) ||
                !TextUtils.isEmpty(customerContactNo.getWork())))
                || !TextUtils.isEmpty(getCustomerAddress()) ||
                !TextUtils.isEmpty(getBillingAddress())){
            return true;
        } else {
            return false;
        }
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setAllAddresses(List<Address2> allAddresses) {
        this.allAddresses = allAddresses;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomerUid(String customerUid) {
        this.customerUid = customerUid;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.customerFirstName);
        dest.writeString(this.customerLastName);
        // writeParcelable records the class along with the value, so null and nested objects
        // round-trip. The matching readParcelable passes each class's loader.
        dest.writeParcelable(this.customerCategoryEntity, flags);
        dest.writeString(this.customerCompanyName);
        dest.writeString(this.customerEmail);
        dest.writeString(this.customerDescription);
        dest.writeString(this.customerUid);
        dest.writeString(this.createdAt);
        // Typed lists are written without class names, so they must be read with the element
        // type's CREATOR, as the constructor does for FieldOption and Address2.
        dest.writeTypedList(this.customFields);
        dest.writeParcelable(this.customerBillingAddress, flags);
        dest.writeParcelable(this.customerAddress, flags);
        dest.writeStringList(this.customerTags);
        dest.writeParcelable(this.customerContactNo, flags);
        // The Integer and Boolean wrappers go through writeValue, so null stays distinct from 0 or
        // false.
        dest.writeValue(this.noOfJobs);
        dest.writeValue(this.hasSla);
        dest.writeParcelable(this.slaDuration, flags);
        dest.writeParcelable(this.accountManager, flags);
        dest.writeValue(this.isActive);
        dest.writeTypedList(this.allAddresses);
    }

    protected Customer(Parcel in) {
        // The reads must follow writeToParcel field for field. Inserting or reordering a field on
        // only one side shifts every later value.
        this.id = in.readString();
        this.customerFirstName = in.readString();
        this.customerLastName = in.readString();
        this.customerCategoryEntity = in.readParcelable(Category.class.getClassLoader());
        this.customerCompanyName = in.readString();
        this.customerEmail = in.readString();
        this.customerDescription = in.readString();
        this.customerUid = in.readString();
        this.createdAt = in.readString();
        this.customFields = in.createTypedArrayList(FieldOption.CREATOR);
        this.customerBillingAddress = in.readParcelable(Address2.class.getClassLoader());
        this.customerAddress = in.readParcelable(Address2.class.getClassLoader());
        this.customerTags = in.createStringArrayList();
        this.customerContactNo = in.readParcelable(ContactNumbers.class.getClassLoader());
        this.noOfJobs = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hasSla = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.slaDuration = in.readParcelable(Duration.class.getClassLoader());
        this.accountManager = in.readParcelable(User.class.getClassLoader());
        this.isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.allAddresses = in.createTypedArrayList(Address2.CREATOR);
    }

    // Lets Android rebuild customers and typed Customer arrays from a Parcel.
    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel source) {
            return new Customer(source);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };
}
