/*
 * Declares the Retrofit endpoints for signing in, requesting a password reset, changing a password
 * and face authentication. Each call returns an RxJava Single that runs the request on
 * subscription and emits one parsed body or an error.
 */
package zuper.libraries.data.remote.api;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.remote.response.AuthStatusData;
import zuper.libraries.data.remote.model.login.LoginCredentials;
import zuper.libraries.data.remote.model.login.LoginRequest;
import zuper.libraries.data.remote.model.login.LoginResponse;
import zuper.libraries.data.remote.model.password.PasswordChangeRequest;

public interface AuthApi {

    /**
     * Unlike the other calls here, the login body is parsed straight into LoginResponse rather
     * than into an ApiResponse envelope.
     */
    @POST("api/user/login")
    Single<LoginResponse> login(@Body LoginCredentials credentials);

    @POST("api/user/forgot_password")
    Single<ApiResponse> forgotPassword(@Body LoginRequest trialAccountRequest);

    @POST("api/user/update_password")
    Single<ApiResponse> updatePassword(@Body PasswordChangeRequest trialAccountRequest);

    @Multipart
    @POST("api/authentication/face")
    Single<ApiResponse<AuthStatusData>> authenticateFace(@Part MultipartBody.Part image);

}
