/*
 * Holds a role's uid and name as private Gson-mapped fields; it has no accessors.
 */
package zuper.libraries.data.model.team;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Role {
    @Expose
    @SerializedName("role_uid")
    private String roleUid;
    @Expose
    @SerializedName("role_name")
    private String roleName;
}
