/*
 * Models an estimate read from JSON through Gson field names and passed between Android components
 * through the Parcelable code that @Parcelize generates. Besides its fields, it derives a display
 * name from the nested customer.
 */
package zuper.libraries.data.estimate

import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import zuper.libraries.data.customfield.User

@Parcelize
data class Estimate(
    @SerializedName("estimate_no")
    val estimateNo: Int,
    @SerializedName("reference_no")
    val referenceNo: String?,
    @SerializedName("estimate_date")
    val estimateDate: String,
    @SerializedName("expiry_date")
    val expiryDate: String,
    @SerializedName("customer")
    val customer: EstimateInvoiceCustomer?,
    @SerializedName("job")
    val job: EstimateInvoiceJob?,
    @SerializedName("estimate_uid")
    val estimateUid: String,
    @SerializedName("created_by")
    val createdBy: User?,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("is_converted")
    val isConverted: Boolean,
    @SerializedName("is_expired")
    val isExpired: Boolean,
    @SerializedName("estimate_status")
    val estimateStatus: String,
    @SerializedName("total")
    val total: Double,
    @SerializedName("prefix")
    val prefix: String?
) : Parcelable{

    /**
     * Returns "" when there is no customer. It returns the first name alone when the last name is
     * null or empty, which is null if the first name is null too. Otherwise it joins both names
     * with a space, so "Ana" and "Ruiz" give "Ana Ruiz".
     */
    fun getCustomerName():String?{
        return if (customer == null) ""
        else{
            if (TextUtils.isEmpty(customer?.lastName)) customer?.firstName
            else customer?.firstName + " " + customer?.lastName
        }
    }
}
