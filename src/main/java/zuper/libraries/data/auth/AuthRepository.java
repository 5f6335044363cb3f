/*
 * Turns plain auth arguments into the request objects the Retrofit AuthApi expects and hands back
 * its RxJava Singles unchanged, so nothing is sent until a caller subscribes. The API proxy is
 * created once in the constructor and shared by every call.
 */
package zuper.libraries.data.auth;

import java.io.File;

import io.reactivex.Single;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import zuper.libraries.data.remote.api.AuthApi;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.remote.response.AuthStatusData;
import zuper.libraries.data.remote.model.password.PasswordChangeRequest;
import zuper.libraries.data.remote.model.login.LoginCredentials;
import zuper.libraries.data.remote.model.login.LoginRequest;
import zuper.libraries.data.remote.model.login.LoginResponse;

public class AuthRepository {

    private AuthApi api;

    public AuthRepository(Retrofit retrofit) {
        // Retrofit builds the AuthApi implementation here, so the Retrofit passed in fixes the
        // base URL and converters for all calls.
        this.api = retrofit.create(AuthApi.class);
    }

    public Single<ApiResponse<AuthStatusData>> authenticateFace(File file) {
        // The part is typed only as some image, without a concrete subtype.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        // The server reads the upload from the form field attachment, which carries the file's own
        // name as its filename.
        MultipartBody.Part attachmentBody = MultipartBody.Part.createFormData("attachment", file.getName(), requestBody);
        return api.authenticateFace(attachmentBody);
    }

    public Single<ApiResponse> forgotPassword(String companyName, String email) {
        // The forgot-password call reuses LoginRequest, filled with the company name and email
        // only.
        return api.forgotPassword(new LoginRequest(companyName, email));
    }

    public Single<LoginResponse> login(String companyName, String email, String password) {
        LoginCredentials credentials = new LoginCredentials();
        credentials.setCompanyLoginName(companyName);
        credentials.setEmail(email);
        credentials.setPassword(password);
        return api.login(credentials);
    }

    public Single<ApiResponse> updatePassword(String oldPassword, String newPassword) {
        return api.updatePassword(
                new PasswordChangeRequest(oldPassword, newPassword));
    }
}
