/*
 * Basic company profile parsed from JSON, with name, logo, unique id, currency and phone all held
 * as plain strings. The getters return them unchanged, or null when absent.
 */
package zuper.libraries.data.model.company;

import com.google.gson.annotations.SerializedName;

public class Company {
    @SerializedName("company_logo")
    private String companyLogo;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("company_uid")
    private String companyUid;
    @SerializedName("company_currency")
    private String companyCurrency;
    @SerializedName("company_phone")
    private String companyPhone;

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyUid() {
        return companyUid;
    }

    public String getCompanyCurrency() {
        return companyCurrency;
    }
}
