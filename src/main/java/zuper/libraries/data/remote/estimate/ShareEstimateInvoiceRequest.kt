/*
 * Carries a required recipient email plus an optional subject and body, which Gson serializes
 * under email, subject and email_body.
 */
package zuper.libraries.data.remote.estimate

import com.google.gson.annotations.SerializedName

data class ShareEstimateInvoiceRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("subject")
    val subject: String?,
    @SerializedName("email_body")
    val body: String?
) {
    override fun toString(): String {
        return "ShareEstimateInvoiceRequest(email=$email, subject=$subject, body=$body)"
    }
}
