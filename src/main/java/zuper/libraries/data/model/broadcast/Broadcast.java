/*
 * Models one broadcast message read from JSON by Gson: ids, date range, text, image, author, an
 * action object and a type object. Equality and hashing cover all ten fields, so two broadcasts
 * match only when every value matches. The nested createdBy, action and broadcastType objects are
 * compared through their own equals.
 */
package zuper.libraries.data.model.broadcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import zuper.libraries.data.companyprefs.User;

public class Broadcast {
    @SerializedName("_id")
    public String broadcastId;
    @SerializedName("broadcast_uid")
    public String broadcastUid;
    @SerializedName("broadcast_from_date")
    public String fromDate;
    @SerializedName("broadcast_to_date")
    public String toDate;
    @SerializedName("broadcast_content")
    public String content;
    @SerializedName("broadcast_image")
    public String image;
    @SerializedName("created_by")
    public User createdBy;
    @SerializedName("broadcast_action")
    public BroadcastAction action;
    @SerializedName("broadcast_type")
    public BroadcastType broadcastType;
    @Expose
    @SerializedName("created_at")
    public String createdAt;

    public BroadcastAction getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public BroadcastType getBroadcastType() {
        return broadcastType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Broadcast broadcast = (Broadcast) o;
        // Objects.equals treats two nulls as equal. For example, two broadcasts whose image is
        // null in both still match on that field.
        return Objects.equals(broadcastId, broadcast.broadcastId) &&
                Objects.equals(broadcastUid, broadcast.broadcastUid) &&
                Objects.equals(fromDate, broadcast.fromDate) &&
                Objects.equals(toDate, broadcast.toDate) &&
                Objects.equals(content, broadcast.content) &&
                Objects.equals(image, broadcast.image) &&
                Objects.equals(createdBy, broadcast.createdBy) &&
                Objects.equals(action, broadcast.action) &&
                Objects.equals(broadcastType, broadcast.broadcastType) &&
                Objects.equals(createdAt, broadcast.createdAt);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal broadcasts always produce equal
        // hash codes.
        return Objects.hash(broadcastId, broadcastUid, fromDate, toDate, content, image, createdBy, action, broadcastType, createdAt);
    }
}
