/*
 * Wraps one tax uid, serialized by Gson as tax_uid and shown by toString.
 */
package zuper.libraries.data.remote.estimate

import com.google.gson.annotations.SerializedName

data class EstimateTaxRequest(
    @SerializedName("tax_uid")
    val uid: String
) {
    override fun toString(): String {
        return "EstimateTaxRequest(uid=$uid)"
    }
}
