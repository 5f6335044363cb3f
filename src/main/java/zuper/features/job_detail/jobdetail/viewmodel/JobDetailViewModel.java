package zuper.features.job_detail.jobdetail.viewmodel;

import androidx.lifecycle.x;

import java.util.List;

import l.a.r_2;

import zuper.libraries.core.base.BaseViewModel;
import zuper.libraries.data.activity.Activity2;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.remote.NoConnectivityException;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.resource2.Resource;

/**
 * Loads attachment activities for one job and publishes the outcome in jobs as a Resource:
 * loading, success, empty, offline error or error.
 */
public class JobDetailViewModel extends BaseViewModel {

	private x<Resource<List<Activity2>>> jobs;
	private JobRepository dataSource;

	public JobDetailViewModel(JobRepository dataSource) {
		this.dataSource = dataSource;
		this.jobs = new x<>();
	}

	public void loadJobs(String jobId) {
		dataSource.getJobAttachments(1, 10000, jobId)
				.q(l.a.b0.a.b())
				.l(l.a.u.b.a.a())
				.a(new r_2<ApiResponse<List<Activity2>>>() {
					@Override
					public void b(l.a.v.b d) {
						getDisposables().b(d);
						jobs.o(Resource.loading(null));
					}

					@Override
					public void onSuccess(ApiResponse<List<Activity2>> response) {
						// A failed response and a successful one with null data both end as an
						// error with no message; an empty list becomes empty, not success.
						if (response.isSuccess() && response.getData() != null) {
							if (response.getData().size() > 0) {
								jobs.o(Resource.success(response.getData()));
							} else {
								jobs.o(Resource.empty(response.getData()));
							}
						} else {
							jobs.o(Resource.error(null, null));
						}
					}

					@Override
					public void a(Throwable e) {
						if (e instanceof NoConnectivityException) {
							jobs.o(Resource.offlineError());
						} else {
							// The message is null when the throwable carries none.
							jobs.o(Resource.error(e.getMessage(), null));
						}
					}
				});
	}

	public x<Resource<List<Activity2>>> getJobs() {
		return jobs;
	}

}
