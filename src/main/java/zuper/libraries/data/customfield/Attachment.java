/*
 * Maps one uploaded attachment's uid, path and size from JSON through Gson and exposes the path
 * and a rounded size.
 */
package zuper.libraries.data.customfield;

import com.google.gson.annotations.SerializedName;

public class Attachment {
    @SerializedName("attachment_uid")
    private String uid;
    @SerializedName("attachment_path")
    private String path;
    @SerializedName("attachment_size")
    private Float size;

    public String getPath() {
        return path;
    }

    public Integer getSize() {
        // A missing size gives 0. Otherwise the float is rounded half up, so 2.4 becomes 2 and 2.5
        // becomes 3.
        return size != null ? Math.round(size) : 0;
    }
}
