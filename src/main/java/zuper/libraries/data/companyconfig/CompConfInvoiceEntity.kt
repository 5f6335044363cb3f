/*
 * Holds a company's invoice settings, read by Gson from the keys in @SerializedName. The prefix
 * and the remarks may be null.
 */
package zuper.libraries.data.companyconfig

import com.google.gson.annotations.SerializedName

data class CompConfInvoiceEntity(
    @SerializedName("prefix")
    var prefix: String?,

    @SerializedName("default_remarks")
    var defaultRemarks: String?,

    @SerializedName("can_fe_create_invoice")
    var canFeCreateInvoice: Boolean
)
