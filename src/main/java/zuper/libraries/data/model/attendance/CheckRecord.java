/*
 * One attendance check entry from the server. The checked time, check type and location arrive as
 * strings, and the client can attach a note through the setter.
 */
package zuper.libraries.data.model.attendance;

import com.google.gson.annotations.SerializedName;

public final class CheckRecord {
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("checked_time")
    private String checkedTime;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("type_of_check")
    private String typeOfCheck;
    @SerializedName("employee_timesheet_uid")
    private String employeeTimesheetUid;
    private String note;

    public String getCheckedTime() {
        return checkedTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTypeOfCheck() {
        return typeOfCheck;
    }
}
