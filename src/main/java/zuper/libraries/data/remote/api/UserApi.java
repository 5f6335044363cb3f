/*
 * Declares the Retrofit calls for the signed-in user: fetching and updating the profile, reading
 * and uploading resource files, fetching preferences and logging out. Every call returns a Single,
 * and the user-scoped calls take the user uid as the path value.
 */
package zuper.libraries.data.remote.api;

import java.util.List;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import zuper.libraries.data.resource.UserResource;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.remote.employee.DeviceInfo;
import zuper.libraries.data.remote.employee.EmployeeFileUploadRequestWrapper;
import zuper.libraries.data.remote.employee.UserResponse;
import zuper.libraries.data.remote.employee.UserWrapperRequest;

public interface UserApi {

    @GET("api/user")
    Single<UserResponse> getUser();

    /**
     * Posts to the same resources endpoint as updateResources, but sends a caller-built raw body
     * instead of a Gson-serialized wrapper.
     */
    @Deprecated
    @POST("api/users/{user_uid}/resources")
    Single<ApiResponse> updateResourcesLegacy(@Body RequestBody requestBody, @Path("user_uid") String userUid);

    @POST("api/users/{user_uid}/resources")
    Single<ApiResponse> updateResources(@Body EmployeeFileUploadRequestWrapper requestWrapper, @Path("user_uid") String userUid);

    @PUT("api/user/{user_uid}/update")
    Single<ApiResponse> updateUser(@Body UserWrapperRequest requestBody, @Path("user_uid") String userUid);

    @GET("api/users/{user_uid}/resources")
    Single<ApiResponse<List<UserResource>>> getResources(@Path("user_uid") String userUid);

    @POST("api/user/logout")
    Single<ApiResponse> logout(@Body DeviceInfo deviceInfo);

    /**
     * With Object as the data type, Gson yields generic maps, lists and primitives, so callers
     * must inspect the structure themselves.
     */
    @GET("api/user/preferences")
    Single<ApiResponse<Object>> getPreferences();
}
