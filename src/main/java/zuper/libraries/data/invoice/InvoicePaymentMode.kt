/*
 * Holds a payment mode's name and uid as Gson maps them from JSON; both are optional and mutable.
 */
package zuper.libraries.data.invoice

import com.google.gson.annotations.SerializedName

data class InvoicePaymentMode(@SerializedName("payment_mode_name")
                              var paymentTermName: String? = null,
                              @SerializedName("payment_mode_uid")
                              var paymentTermUid: String? = null)
