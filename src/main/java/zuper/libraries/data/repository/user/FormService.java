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
 * Each method forwards to the UserApi call shown in its body, not the one its name suggests. For
 * example, loadForms fetches the user and submitForm logs out.
 */
public class FormService {

    private UserApi api;

    public FormService(Retrofit retrofit) {
        this.api = retrofit.create(UserApi.class);
    }

    public Single<UserResponse> loadForms() {
        return api.getUser();
    }

    public Single<ApiResponse<Object>> loadDefaults() {
        return api.getPreferences();
    }

    public Single<ApiResponse<List<UserResource>>> loadByName(String formName) {
        return api.getResources(formName);
    }

    /**
     * Sends the raw request body to updateResourcesLegacy. updateForm sends the typed wrapper to
     * updateResources instead.
     */
    public Single<ApiResponse> saveForm(RequestBody form2SubmitData, String id) {
        return api.updateResourcesLegacy(form2SubmitData, id);
    }

    public Single<ApiResponse> updateForm(EmployeeFileUploadRequestWrapper fileName, String id) {
        return api.updateResources(fileName, id);
    }

    /**
     * Sends an updateUser call for userId; nothing is deleted here.
     */
    public Single<ApiResponse> deleteForm(UserWrapperRequest userWrapperRequest, String userId) {
        return api.updateUser(userWrapperRequest, userId);
    }

    public Single<ApiResponse> submitForm(DeviceInfo deviceInfo) {
        return api.logout(deviceInfo);
    }

}
