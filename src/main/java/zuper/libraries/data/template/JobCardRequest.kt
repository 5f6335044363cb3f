package zuper.libraries.data.template

import com.google.gson.annotations.SerializedName

/**
 * The type Job card request.
 *
 * @property templateUid The job template id
 * @property email The email to send the associated job card to
 * @property subject The custom email subject to send
 * @property body The custom body to add in the email that is sent
 */
data class JobCardRequest(
    @SerializedName("template_uid")
    val templateUid: String,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("email_subject")
    val subject: String? = null,
    @SerializedName("email_body")
    val body: String? = null
)
