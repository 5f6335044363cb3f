/*
 * Gathers the user calls (profile, preferences, resources, user update and logout) behind a
 * UserApi created once from the Retrofit in the constructor. Every method returns the API's Single
 * untouched, so subscribing, threading and error handling stay with the caller.
 */
package zuper.libraries.data.repository.user;

import java.util.List;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

import zuper.libraries.data.resource.UserResource;
import zuper.libraries.data.remote.api.UserApi;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.remote.employee.DeviceInfo;
import zuper.libraries.data.remote.employee.EmployeeFileUploadRequestWrapper;
import zuper.libraries.data.remote.employee.UserResponse;
import zuper.libraries.data.remote.employee.UserWrapperRequest;

/**
 * Each method forwards to the UserApi call shown in its body.
 */
public class UserRepository {

    private UserApi api;

    public UserRepository(Retrofit retrofit) {
        this.api = retrofit.create(UserApi.class);
    }

    /**
     * Unlike the other calls here, getUser yields a UserResponse rather than an ApiResponse.
     */
    public Single<UserResponse> getUser() {
        return api.getUser();
    }

    /**
     * The preferences come back as an untyped Object, so callers must work out its shape
     * themselves.
     */
    public Single<ApiResponse<Object>> getPreferences() {
        return api.getPreferences();
    }

    public Single<ApiResponse<List<UserResource>>> getResources(String userUid) {
        return api.getResources(userUid);
    }

    /**
     * Sends the raw request body to updateResourcesLegacy. updateResources sends the typed wrapper to
     * updateResources instead.
     */
    public Single<ApiResponse> updateResourcesFromBody(RequestBody body, String userUid) {
        return api.updateResourcesLegacy(body, userUid);
    }

    public Single<ApiResponse> updateResources(EmployeeFileUploadRequestWrapper request, String userUid) {
        return api.updateResources(request, userUid);
    }

    /**
     * Sends an updateUser call for userId.
     */
    public Single<ApiResponse> updateUser(UserWrapperRequest userWrapperRequest, String userId) {
        return api.updateUser(userWrapperRequest, userId);
    }

    /**
     * The device info goes into the logout call as given.
     */
    public Single<ApiResponse> logout(DeviceInfo deviceInfo) {
        return api.logout(deviceInfo);
    }

}
