/*
 * A message posted on a job, with its uid, type, text, attachment URL, sender and creation time.
 * Every field carries @Expose, so all of them take part when Gson is set to handle exposed fields
 * only. The class is not Parcelable.
 */
package zuper.libraries.data.activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class JobMessage {
    @Expose
    @SerializedName("job_uid")
    private String jobUid;

    @Expose
    @SerializedName("message_type")
    private String messageType;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("attachement_url")
    private String attachmentUrl;

    @Expose
    @SerializedName("message_uid")
    private String messageUid;

    @Expose
    @SerializedName("sender")
    private UserProfile sender;

    @Expose
    @SerializedName("created_at")
    private Date createdAt;

    /**
     * Fixes the uid, sender and creation time. Text, type and attachment come later through
     * setters or Gson, and sender and createdAt have no setters.
     */
    public JobMessage(String messageUid, UserProfile sender, Date createdAt) {
        this.messageUid = messageUid;
        this.sender = sender;
        this.createdAt = createdAt;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public UserProfile getSender() {
        return sender;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMessageUid() {
        return messageUid;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMessageUid(String messageUid) {
        this.messageUid = messageUid;
    }
}
