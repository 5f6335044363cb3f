/*
 * Pairs a jobs payload with either a list of shift jobs or one route site detail, depending on
 * which constructor built it; the other of the two stays null.
 */
package zuper.libraries.data.remote.job2;

import java.util.List;

import zuper.libraries.data.activity.Job;
import zuper.libraries.data.route.JobRouteDetail;

public class JobSchedule {

    private List<Job> shifts;
    private JobsPayload jobsPayload;
    private JobRouteDetail site;

    public JobSchedule(List<Job> shifts, JobsPayload jobsPayload) {
        this.shifts = shifts;
        this.jobsPayload = jobsPayload;
    }

    public List<Job> getShifts() {
        return shifts;
    }

    public JobsPayload getJobsPayload() {
        return jobsPayload;
    }

    public JobRouteDetail getSite() {
        return site;
    }

    /**
     * Leaves shifts null, so getShifts returns null for schedules built this way.
     */
    public JobSchedule(JobRouteDetail site, JobsPayload jobsPayload) {
        this.site = site;
        this.jobsPayload = jobsPayload;
    }
}
