/*
 * Request body holding a company login name and an email, with no password, both fixed at
 * construction since there are no setters.
 */
package zuper.libraries.data.remote.model.login;

import com.google.gson.annotations.SerializedName;

public final class LoginRequest {

    @SerializedName(value = "company_login_name")
    private String companyLoginName;

    @SerializedName(value = "email")
    private String email;

    public LoginRequest(String companyLoginName, String email) {
        this.companyLoginName = companyLoginName;
        this.email = email;
    }
}
