/*
 * Flags that control field-employee access to customers: facial auth, viewing without check-in,
 * create and edit rights, the account manager requirement and geo-location enforcement. All six
 * are primitive booleans, so any key absent from the JSON reads as false.
 */
package zuper.libraries.data.companyconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerSettings {
    @Expose
    @SerializedName("require_facial_auth_to_view_customers")
    private boolean requireFacialAuthToViewCustomers;
    @Expose
    @SerializedName("view_customers_without_check_in")
    private boolean viewCustomersWithoutCheckIn;
    @SerializedName("allow_fe_create")
    private boolean allowFeCreate;
    @SerializedName("allow_fe_edit")
    private boolean allowFeEdit;
    @SerializedName("require_account_manager")
    private boolean requireAccountManager;
    @SerializedName("enforce_geo_location")
    private boolean enforceGeoLocation;

    public boolean isRequireFacialAuthToViewCustomers() {
        return requireFacialAuthToViewCustomers;
    }

    public boolean isViewCustomersWithoutCheckIn() {
        return viewCustomersWithoutCheckIn;
    }

    public boolean isAllowFeCreate() {
        return allowFeCreate;
    }

    public boolean isAllowFeEdit() {
        return allowFeEdit;
    }

    public boolean isEnforceGeoLocation() {
        return enforceGeoLocation;
    }

    public boolean isRequireAccountManager() {
        return requireAccountManager;
    }
}
