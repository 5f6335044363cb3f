/*
 * Holds one push message as Gson reads it from JSON text, with each field tied to its key by
 * SerializedName. FcmService builds that text from the message data map and dispatches on type.
 */
package com.selronia.android.employee.push;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushPayload implements Serializable {

    public String getActionUid() {
        return actionUid;
    }

    @SerializedName("action_uid")
    public String actionUid;

    public String getAdditionalData() {
        return additionalData;
    }

    /**
     * Holds nested JSON as plain text, which FcmService parses with org.json for each message
     * type.
     */
    @SerializedName("additional_data")
    public String additionalData;

    public String getBody() {
        return body;
    }

    @Expose
    @SerializedName("body")
    private String body;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("type")
    private String type;

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

}
