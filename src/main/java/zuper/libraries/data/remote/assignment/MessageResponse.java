/*
 * Response carrying type, message and title; only message has a getter, so type and title can't be
 * read from outside the class.
 */
package zuper.libraries.data.remote.assignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageResponse {

    @Expose
    @SerializedName(value = "type")
    private String type;

    @Expose
    @SerializedName(value = "message")
    private String message;

    @Expose
    @SerializedName(value = "title")
    private String title;

    public String getMessage() {
        return message;
    }
}
