/*
 * Holds a job's uid and its customer and billing addresses for a request body, and JobWrapper
 * nests it under the "job" key.
 */
package zuper.libraries.data.remote.assignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zuper.libraries.data.remote.customfield.AddressRequest;

public class JobDetails {

    @Expose
    @SerializedName(value = "job_uid")
    public String jobUid;

    @Expose
    @SerializedName(value = "customer_billing_address")
    private AddressRequest customerBillingAddress;

    @Expose
    @SerializedName(value = "customer_address")
    private AddressRequest customerAddress;

    public void setCustomerBillingAddress(final AddressRequest customerBillingAddress) {
        this.customerBillingAddress = customerBillingAddress;
    }

    public void setCustomerAddress(final AddressRequest customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setJobUid(final String jobUid) {
        this.jobUid = jobUid;
    }

}
