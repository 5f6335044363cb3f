package zuper.libraries.data.companyconfig;

import com.google.gson.annotations.SerializedName;

/** The company's punch settings; WorkHoursUpdateJob reads its automatic punch-out. */
public class PunchConfig {
    @SerializedName("auto_punch_out")
    private AutoPunchOut autoPunchOut;

    public AutoPunchOut getAutoPunchOut() {
        return autoPunchOut;
    }
}
