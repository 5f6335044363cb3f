/*
 * Carries one attendance check for Gson to serialize: the check type, the position as latitude and
 * longitude, an auth picture, the checked time and whether the check-out was automatic. Callers
 * fill it through setters, and only the checked time can be read back.
 */
package zuper.libraries.data.remote.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceCheck {
    @SerializedName("type_of_check")
    @Expose
    private String checkType;
    /**
     * The coordinates are boxed so a check without a position can leave both null rather than 0.0,
     * which is a real location.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("auth_pic")
    @Expose
    private String authPic;
    @SerializedName("checked_time")
    @Expose
    private String checkedTime;
    @SerializedName("is_auto_check_out")
    private boolean autoCheckOut;

    public void setAuthPic(String authPic) {
        this.authPic = authPic;
    }

    public void setAutoCheckOut(boolean autoCheckOut) {
        this.autoCheckOut = autoCheckOut;
    }

    public String getCheckedTime() {
        return checkedTime;
    }

    public void setCheckedTime(String checkedTime) {
        this.checkedTime = checkedTime;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }
}
