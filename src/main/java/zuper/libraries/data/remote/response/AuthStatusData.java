/*
 * Data for an authentication status result holding an attachment URL, an auth status and a
 * distance, all strings; distance is parsed but has no getter.
 */
package zuper.libraries.data.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthStatusData {

    @Expose
    @SerializedName(value = "attachment_url")
    private String attachmentUrl;

    @Expose
    @SerializedName(value = "auth_status")
    private String authStatus;

    @Expose
    @SerializedName(value = "distance")
    private String distance;

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public String getAuthStatus() {
        return authStatus;
    }
}
