/*
 * Parses the user profile response that UserApi.getUser returns. Besides the BaseResponse fields,
 * it reads the user details from data and the shift list from work_hours.
 */
package zuper.libraries.data.remote.employee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zuper.libraries.data.companyprefs.UserDetails;
import zuper.libraries.data.user.Shift;
import zuper.libraries.data.remote.response.BaseResponse;

public class UserResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private UserDetails data;
    /**
     * Stays null when work_hours is absent from the response.
     */
    @SerializedName("work_hours")
    @Expose
    private List<Shift> workHours = null;

    public UserDetails getData() {
        return data;
    }

    public List<Shift> getWorkHours() {
        return workHours;
    }
}
