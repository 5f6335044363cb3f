/*
 * Wraps the attachment policy read by Gson. It may be null, and the CompanyPolicyKt extensions
 * then use defaults.
 */
package zuper.libraries.data.companypolicy

import com.google.gson.annotations.SerializedName

data class CompanyPolicy(

    @SerializedName("attachments")
    val attachmentPolicy: AttachmentPolicy?
)
