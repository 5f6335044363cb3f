package com.selronia.android.employee.push;

import com.google.gson.v.c;

import java.io.Serializable;

/**
 * Fields are filled from the JSON keys named in the annotations. FcmService reads actionUid and
 * additionalData directly.
 */
public class PushPayload implements Serializable {

    public String getActionUid() {
        return actionUid;
    }

    @c("action_uid")
    public String actionUid;

    public String getAdditionalData() {
        return additionalData;
    }

    /**
     * Kept as a raw string. FcmService parses it again as a JSON object when it needs keys from
     * it.
     */
    @c("additional_data")
    public String additionalData;

    public String getBody() {
        return body;
    }

    @com.google.gson.v.a
    @c("body")
    private String body;

    @com.google.gson.v.a
    @c("title")
    private String title;

    @com.google.gson.v.a
    @c("link")
    private String link;

    @com.google.gson.v.a
    @c("type")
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
