/*
 * Check-out settings nested under the timesheet config, including an optional auto check-out
 * block.
 */
package zuper.libraries.data.companyconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckOut {
    @Expose
    @SerializedName("require_facial_auth")
    private boolean requireFacialAuth;
    @SerializedName("auto_check_out")
    private AutoCheckOut autoCheckOut;
    @Expose
    @SerializedName("check_out_message")
    private String checkOutMessage;
    @Expose
    @SerializedName("get_employee_feedback")
    private boolean getEmployeeFeedback;

    public AutoCheckOut getAutoCheckOut() {
        return autoCheckOut;
    }

    public String getCheckOutMessage() {
        return checkOutMessage;
    }

    public boolean isRequireFacialAuth() {
        return requireFacialAuth;
    }
}
