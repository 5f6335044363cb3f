/*
 * Login request body holding the company login name, email and password, each set through a setter
 * and sent by Gson; there are no getters, so the values only appear in the serialized JSON.
 */
package zuper.libraries.data.remote.model.login;

import com.google.gson.annotations.SerializedName;

public class LoginCredentials {
    
    @SerializedName(value = "company_login_name")
    private String companyLoginName;

     @SerializedName(value = "email")
    private String email;

     @SerializedName(value = "password")
    private String password;

    public void setCompanyLoginName(final String companyLoginName) {
        this.companyLoginName = companyLoginName;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setPassword(final String password) {
        this.password = password;
    }
}
