/*
 * Holds a short customer record that Gson maps from JSON keys and that Android can pass between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the six fields
 * in the same order: three strings, then the phone numbers, the billing address and the address as
 * nested parcelables. CREATOR is how the platform rebuilds an instance, and Job relies on it when
 * it reads its own nested customer.
 */
package zuper.libraries.data.remote.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import zuper.libraries.data.remote.customfield.AddressRequest;
import zuper.libraries.data.remote.model.customer.PhoneNumbers;

public final class CustomerSummary implements Parcelable
{
    @SerializedName("customer_email")
    private String customerEmail;

    @SerializedName("customer_first_name")
    private String customerFirstName;

    @SerializedName("customer_uid")
    private String customerUid;

    @SerializedName("customer_contact_no")
    private PhoneNumbers customerContactNo;

    @SerializedName("customer_billing_address")
    private AddressRequest customerBillingAddress;

    @SerializedName("customer_address")
    private AddressRequest customerAddress;

    /**
     * The empty constructor lets Gson and callers build an instance and fill it through the
     * setters.
     */
    public CustomerSummary()
    {
    }

    public AddressRequest getCustomerBillingAddress()
    {
        return customerBillingAddress;
    }

    public PhoneNumbers getCustomerContactNo()
    {
        return customerContactNo;
    }

    public String getCustomerEmail()
    {
        return customerEmail;
    }

    public String getCustomerFirstName()
    {
        return customerFirstName;
    }

    public AddressRequest getCustomerAddress()
    {
        return customerAddress;
    }

    public void setCustomerBillingAddress(AddressRequest customerBillingAddress)
    {
        this.customerBillingAddress = customerBillingAddress;
    }

    public void setCustomerContactNo(PhoneNumbers customerContactNo)
    {
        this.customerContactNo = customerContactNo;
    }

    /**
     * The uid has a setter and is parceled, but there is no getter, so it can be set and carried
     * but not read from outside the class.
     */
    public void setCustomerUid(String customerUid)
    {
        this.customerUid = customerUid;
    }

    public void setCustomerEmail(String customerEmail)
    {
        this.customerEmail = customerEmail;
    }

    public void setCustomerFirstName(String customerFirstName)
    {
        this.customerFirstName = customerFirstName;
    }

    public void setCustomerAddress(AddressRequest customerAddress)
    {
        this.customerAddress = customerAddress;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The order here is uid, email, first name, contact, billing address, address; writeParcelable
     * records a null as a marker, so a missing nested object comes back as null rather than
     * shifting the reads that follow.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.customerUid);
        dest.writeString(this.customerEmail);
        dest.writeString(this.customerFirstName);
        dest.writeParcelable(this.customerContactNo, flags);
        dest.writeParcelable(this.customerBillingAddress, flags);
        dest.writeParcelable(this.customerAddress, flags);
    }

    /**
     * Reads in the same order that writeToParcel wrote; each nested read passes that class's
     * loader so its CREATOR can be found.
     */
    protected CustomerSummary(Parcel in)
    {
        this.customerUid = in.readString();
        this.customerEmail = in.readString();
        this.customerFirstName = in.readString();
        this.customerContactNo = in.readParcelable(PhoneNumbers.class.getClassLoader());
        this.customerBillingAddress = in.readParcelable(AddressRequest.class.getClassLoader());
        this.customerAddress = in.readParcelable(AddressRequest.class.getClassLoader());
    }

    public static final Creator<CustomerSummary> CREATOR = new Creator<CustomerSummary>()
    {
        @Override
        public CustomerSummary createFromParcel(Parcel source)
        {
            return new CustomerSummary(source);
        }

        @Override
        public CustomerSummary[] newArray(int size)
        {
            return new CustomerSummary[size];
        }
    };
}
