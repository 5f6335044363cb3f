/*
 * Wraps one CustomerData so that the JSON body takes the form {"customer": {...}}, with the
 * customer fields nested inside.
 */
package zuper.libraries.data.remote.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerRequest
{
    @Expose
    @SerializedName("customer")
    public CustomerData customer;

    public void setCustomer(CustomerData customer)
    {
        this.customer = customer;
    }
}
