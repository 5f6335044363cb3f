/*
 * One page of job messages read from a response: data holds the list, while current_page and
 * total_pages let the caller decide whether to fetch more. Every getter can return null when its
 * key is absent.
 */
package zuper.libraries.data.remote.assignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zuper.libraries.data.activity.JobMessage;

public class JobList {

    @Expose
    @SerializedName(value = "current_page")
    private Integer currentPage;

    @Expose
    @SerializedName(value = "data")
    private List<JobMessage> jobs;

    @Expose
    @SerializedName(value = "total_pages")
    private Integer totalPages;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<JobMessage> getJobs() {
        return jobs;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
