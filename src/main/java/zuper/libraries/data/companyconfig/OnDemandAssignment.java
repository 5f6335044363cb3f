/*
 * On-demand job assignment options: whether it is on and whether a rejection unassigns the job,
 * both false by default.
 */
package zuper.libraries.data.companyconfig;

import com.google.gson.annotations.SerializedName;

public class OnDemandAssignment {
    @SerializedName("is_enabled")
    private boolean isEnabled;
    @SerializedName("unassign_on_reject")
    private boolean unassignOnReject;

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isUnassignOnReject() {
        return unassignOnReject;
    }
}
