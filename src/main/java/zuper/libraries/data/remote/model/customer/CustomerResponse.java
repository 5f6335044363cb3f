/*
 * Extends the generic response, with its data payload fixed to String, and adds customer_uid,
 * which is read from the same JSON object as type, message and the paging fields.
 */
package zuper.libraries.data.remote.model.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zuper.libraries.data.remote.response.ApiResponse;

public class CustomerResponse extends ApiResponse<String> {

    @Expose
    @SerializedName(value = "customer_uid")
    private String customerUid;

    public String getCustomerUid() {
        return customerUid;
    }
}
