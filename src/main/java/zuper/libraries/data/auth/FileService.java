package zuper.libraries.data.auth;

import java.io.File;

import l.a.p_2;

import o.a0;
import o.b0;
import o.f0;

import retrofit2.Retrofit;

import zuper.libraries.data.remote.api.AuthApi;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.remote.response.AuthStatusData;
import zuper.libraries.data.remote.model.password.PasswordChangeRequest;
import zuper.libraries.data.remote.model.login.LoginCredentials;
import zuper.libraries.data.remote.model.login.LoginRequest;
import zuper.libraries.data.remote.model.login.LoginResponse;

public class FileService {

    private AuthApi api;

    public FileService(Retrofit retrofit) {
        this.api = retrofit.create(AuthApi.class);
    }

    public p_2<ApiResponse<AuthStatusData>> uploadAttachment(File file) {
        f0 requestBody = f0.c(a0.g("image/*"), file);
        b0.c attachmentBody = b0.c.b("attachment", file.getName(), requestBody);
        return api.authenticateFace(attachmentBody);
    }

    /**
     * Wraps the company name and email in a LoginRequest for forgotPassword.
     */
    public p_2<ApiResponse> requestAccess(String companyName, String email) {
        return api.forgotPassword(new LoginRequest(companyName, email));
    }

    /**
     * Builds LoginCredentials with setters and passes them to login as they are.
     */
    public p_2<LoginResponse> updateRecord(String companyName, String email, String password) {
        LoginCredentials credentials = new LoginCredentials();
        credentials.setCompanyLoginName(companyName);
        credentials.setEmail(email);
        credentials.setPassword(password);
        return api.login(credentials);
    }

    /**
     * Order matters: the old password comes first, as the PasswordChangeRequest constructor takes
     * it, then the new one.
     */
    public p_2<ApiResponse> submitRequest(String oldPassword, String newPassword) {
        return api.updatePassword(
                new PasswordChangeRequest(oldPassword, newPassword));
    }
}
