/*
 * Gson target for the auto check-out block of the check-out settings; each JSON key maps to a
 * field through its SerializedName value, and getters only read the fields.
 */
package zuper.libraries.data.companyconfig;

import com.google.gson.annotations.SerializedName;

public class AutoCheckOut {

    @SerializedName("enabled")
    private boolean enabled;
    /**
     * A missing key leaves this at 0 and leaves both strings below null.
     */
    @SerializedName("check_out_after")
    private int checkOutAfter;
    @SerializedName("check_out_by")
    private String checkOutBy;
    @SerializedName("check_out_type")
    private String checkOutType;

    public int getCheckOutAfter() {
        return checkOutAfter;
    }

    public String getCheckOutBy() {
        return checkOutBy;
    }

    public String getCheckOutType() {
        return checkOutType;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
