/*
 * Job-related permissions and options for field employees, parsed by Gson from the jobs section.
 * Most values come through getters, while the job view and the sequential-execution flag are
 * public fields read directly.
 */
package zuper.libraries.data.companyconfig;

import com.google.gson.annotations.SerializedName;

public class JobSettings {
    @SerializedName("require_facial_auth_to_view_jobs")
    private boolean requireFacialAuthToViewJobs;
    @SerializedName("view_jobs_without_check_in")
    private boolean viewJobsWithoutCheckIn;
    @SerializedName("allow_fe_create")
    private boolean allowFeCreate;
    @SerializedName("allow_fe_edit")
    private boolean allowFeEdit;
    @SerializedName("hide_assigned_to_fe")
    private boolean hideAssignedToFe;
    /**
     * This is a boxed Boolean, so a missing key gives null rather than false, and callers that
     * unbox it must check for null first.
     */
    @SerializedName("allow_fe_reschedule")
    private Boolean allowFeReschedule;
    /**
     * Null when the JSON has no on-demand assignment block.
     */
    @SerializedName("on_demand_assignment")
    private OnDemandAssignment onDemandAssignment;
    @SerializedName("prefix")
    private String prefix;
    @SerializedName("job_view")
    public String jobView;
    /**
     * Also boxed and nullable, unlike the primitive flags above.
     */
    @SerializedName("enforce_sequential_execution")
    public Boolean enforceSequentialExecution;


    public Boolean getAllowFeReschedule() {
        return allowFeReschedule;
    }

    public OnDemandAssignment getOnDemandAssignment() {
        return onDemandAssignment;
    }

    public String getPrefix() {
        return prefix;
    }

    public boolean isRequireFacialAuthToViewJobs() {
        return requireFacialAuthToViewJobs;
    }

    public boolean isViewJobsWithoutCheckIn() {
        return viewJobsWithoutCheckIn;
    }

    public boolean isAllowFeCreate() {
        return allowFeCreate;
    }

    public boolean isAllowFeEdit() {
        return allowFeEdit;
    }

    public boolean isHideAssignedToFe() {
        return hideAssignedToFe;
    }
}
