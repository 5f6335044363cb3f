/*
 * Employee settings held in public fields that callers read directly: an upload permission flag
 * and a shift block.
 */
package zuper.libraries.data.companyconfig;

import com.google.gson.annotations.SerializedName;

public class EmployeeSettings {
    @SerializedName("can_fe_upload_files")
    public boolean canFeUploadFiles;

    @SerializedName("shift")
    public CompConfShiftEntity shift;
}
