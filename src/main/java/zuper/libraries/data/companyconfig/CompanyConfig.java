/*
 * Root of the company configuration JSON. Gson fills each section object from its key, and callers
 * reach the timesheet, business hours, customer, job and employee settings through getters. Any
 * section missing from the JSON comes back null, so callers must check before chaining calls.
 */
package zuper.libraries.data.companyconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/***
 * Company config data model
 **/
public class CompanyConfig {
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("company_config_uid")
    private String companyConfigUid;
    @Expose
    @SerializedName("timesheet")
    private Timesheet timesheet;
    @Expose
    @SerializedName("business_hours")
    private BusinessHours businessHours;
    @Expose
    @SerializedName("customers")
    private CustomerSettings customers;
    @Expose
    @SerializedName("sos")
    private Sos sos;
    @Expose
    @SerializedName("jobs")
    private JobSettings jobs;
    @SerializedName("employee")
    private EmployeeSettings employee;

    @SerializedName("estimate")
    public CompConfEstimateEntity estimate;
    @SerializedName("invoice")
    public CompConfInvoiceEntity invoice;
    
    public BusinessHours getBusinessHours() {
        return businessHours;
    }

    public CustomerSettings getCustomers() {
        return customers;
    }

    public EmployeeSettings getEmployee() {
        return employee;
    }

    public JobSettings getJobs() {
        return jobs;
    }

    public Timesheet getTimesheet() {
        return timesheet;
    }
}
