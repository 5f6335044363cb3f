/*
 * Login reply whose success is judged by the inherited type check. The reply also carries an auth
 * token, a message and a User, each read through a getter; title is parsed but has no getter.
 */
package zuper.libraries.data.remote.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zuper.libraries.data.user.User;
import zuper.libraries.data.remote.response.BaseResponse;

public class LoginResponse extends BaseResponse {

    @Expose
    @SerializedName(value = "auth_token")
    private String authToken;

    @Expose
    @SerializedName(value = "message")
    private String message;

    /**
     * Gson maps the nested user object into a User.
     */
    @Expose
    @SerializedName(value = "user")
    private User user;

    @Expose
    @SerializedName(value = "title")
    private String title;

    public String getAuthToken() {
        return authToken;
    }

    public String getMessage() {
        return message;
    }

    public User getUser() {
        return user;
    }

}
