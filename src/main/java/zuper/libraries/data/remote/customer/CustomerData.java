/*
 * Holds the customer fields sent to the server as JSON through Gson, with each key set by
 * @SerializedName; CustomerRequest nests one instance under a "customer" key. Callers fill it
 * through the public fields or the setters, and only category and tags are read back through
 * getters. Most fields carry @Expose, but the address list, the two flags, the account manager and
 * the SLA duration do not. A Gson instance built to serialize only @Expose fields therefore leaves
 * those five out.
 */
package zuper.libraries.data.remote.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import zuper.libraries.data.customer.Address2;
import zuper.libraries.data.remote.customfield.AddressRequest;
import zuper.libraries.data.remote.customfield.CustomFieldRequest;
import zuper.libraries.data.remote.model.customer.PhoneNumbers;

public class CustomerData
{

    @Expose
    @SerializedName("customer_first_name")
    public String firstName;

    @Expose
    @SerializedName("customer_last_name")
    public String lastName;

    @Expose
    @SerializedName("customer_contact_no")
    public PhoneNumbers contactNo;

    @Expose
    @SerializedName("customer_address")
    public AddressRequest address;

    @Expose
    @SerializedName("customer_company_name")
    public String companyName;

    @Expose
    @SerializedName("customer_email")
    public String email;

    @Expose
    @SerializedName("customer_category")
    public String category;

    @Expose
    @SerializedName("customer_description")
    public String description;

    @Expose
    @SerializedName("customer_billing_address")
    public AddressRequest billingAddress;

    /**
     * Starts as an empty list so a fresh request sends an empty array instead of dropping the key,
     * since Gson skips null fields by default; setCustomFields can still swap in null.
     */
    @Expose
    @SerializedName("custom_fields")
    public List<CustomFieldRequest> customFields = new ArrayList<>();

    /**
     * Private with a setter and no getter, so code outside the class can only write it, through
     * setCustomerAllAddresses.
     */
    @SerializedName("customer_all_addresses")
    private List<Address2> customerAllAddresses;

    @Expose
    @SerializedName("customer_tags")
    public List<String> customerTags = new ArrayList<>();

    /**
     * Primitive, so, like hasSla below, it defaults to false and is never null; whenever this
     * field is serialized it is sent, even if no setter was called.
     */
    @SerializedName("has_account_manager")
    public boolean hasAccountManager;

    @SerializedName("has_sla")
    public boolean hasSla;

    @SerializedName("account_manager")
    public String accountManager;

    @SerializedName("sla_duration")
    public SlaDuration slaDuration;

    public String getCategory()
    {
        return category;
    }

    /**
     * Returns the field itself, not a copy, so adding to the returned list changes what this
     * object serializes.
     */
    public List<String> getCustomerTags()
    {
        return customerTags;
    }

    public void setAccountManager(String accountManager)
    {
        this.accountManager = accountManager;
    }

    public void setCustomerAllAddresses(List<Address2> customerAllAddresses)
    {
        this.customerAllAddresses = customerAllAddresses;
    }

    public void setCustomFields(List<CustomFieldRequest> customFields)
    {
        this.customFields = customFields;
    }

    public void setAddress(AddressRequest address)
    {
        this.address = address;
    }

    public void setBillingAddress(AddressRequest billingAddress)
    {
        this.billingAddress = billingAddress;
    }

    public void setCategory(String category)
    {
        this.category = category;
    }

    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }

    public void setContactNo(PhoneNumbers contactNo)
    {
        this.contactNo = contactNo;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public void setSlaDuration(SlaDuration slaDuration)
    {
        this.slaDuration = slaDuration;
    }

    public void setHasAccountManager(boolean hasAccountManager)
    {
        this.hasAccountManager = hasAccountManager;
    }

    public void setHasSla(boolean hasSla)
    {
        this.hasSla = hasSla;
    }

}
