/*
 * Minimal response exposing only type, whose isSuccess is true when type equals "success"
 * regardless of letter case.
 */
package zuper.libraries.data.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @Expose
    @SerializedName("type")
    private String type;

    public boolean isSuccess() {
        return type.toLowerCase().equals("success");
    }
}
