/*
 * Holds a company's estimate settings: the default expiry period, whether a customer sign is
 * needed on approval, the number prefix, default remarks and the can_fe_create_estimate flag, each
 * bound by Gson to its @SerializedName key.
 */
package zuper.libraries.data.companyconfig

import com.google.gson.annotations.SerializedName

data class CompConfEstimateEntity(
    @SerializedName("default_expiry_period")
    var defaultExpiryPeriod: Int,

    @SerializedName("get_customer_sign_on_approval")
    var getCustomerSignOnApproval: Boolean,

    @SerializedName("prefix")
    var prefix: String?,

    @SerializedName("default_remarks")
    var defaultRemarks: String?,

    @SerializedName("can_fe_create_estimate")
    var canFeCreateEstimate: Boolean
)
