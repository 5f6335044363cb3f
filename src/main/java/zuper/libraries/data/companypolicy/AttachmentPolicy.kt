/*
 * Holds attachment rules from company policy: whether images are compressed, and the maximum
 * attachment size, which CompanyPolicyKt treats as megabytes.
 */
package zuper.libraries.data.companypolicy

import com.google.gson.annotations.SerializedName

data class AttachmentPolicy(

    @SerializedName("compress_image")
    var compressImage: Boolean,

    @SerializedName("max_attachment_size")
    var maxAttachmentSize: Int
)
