package zuper.libraries.data.repository.user;

import java.util.List;

import l.a.p_2;

import o.f0;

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

    public p_2<UserResponse> loadForms() {
        return api.getUser();
    }

    public p_2<ApiResponse<Object>> loadDefaults() {
        return api.getPreferences();
    }

    public p_2<ApiResponse<List<UserResource>>> loadByName(String formName) {
        return api.getResources(formName);
    }

    /**
     * Sends the raw request body to updateResourcesLegacy. updateForm sends the typed wrapper to
     * updateResources instead.
     */
    public p_2<ApiResponse> saveForm(f0 form2SubmitData, String id) {
        return api.updateResourcesLegacy(form2SubmitData, id);
    }

    public p_2<ApiResponse> updateForm(EmployeeFileUploadRequestWrapper fileName, String id) {
        return api.updateResources(fileName, id);
    }

    /**
     * Sends an updateUser call for userId; nothing is deleted here.
     */
    public p_2<ApiResponse> deleteForm(UserWrapperRequest userWrapperRequest, String userId) {
        return api.updateUser(userWrapperRequest, userId);
    }

    public p_2<ApiResponse> submitForm(DeviceInfo deviceInfo) {
        return api.logout(deviceInfo);
    }

}
