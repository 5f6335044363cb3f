/*
 * Carries only whether resuming work needs facial auth; an absent key and a false value both give
 * false.
 */
package zuper.libraries.data.companyconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/***
 * Resume work response entity
 **/
public class ResumeWork {
    @Expose
    @SerializedName("require_facial_auth")
    private boolean requireFacialAuth;

    public boolean isRequireFacialAuth() {
        return requireFacialAuth;
    }
}
