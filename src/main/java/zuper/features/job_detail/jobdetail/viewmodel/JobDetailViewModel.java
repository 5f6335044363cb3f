/*
 * Loads a job's activity entries through JobRepository and exposes them as a LiveData of Resource
 * states. loadJobs runs the request on the IO scheduler and observes it on the main thread. It
 * maps each outcome to loading, success, empty, error or offline error. getJobs gives the screen
 * the live data that receives these states.
 */
package zuper.features.job_detail.jobdetail.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.List;


import zuper.libraries.core.base.BaseViewModel;
import zuper.libraries.data.activity.ActivityEntry;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.remote.NoConnectivityException;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.resource2.Resource;

public class JobDetailViewModel extends BaseViewModel {

	/**
	 * Starts with no value, so observers see nothing until loadJobs subscribes.
	 */
	private MutableLiveData<Resource<List<ActivityEntry>>> jobs;
	private JobRepository dataSource;

	public JobDetailViewModel(JobRepository dataSource) {
		this.dataSource = dataSource;
		this.jobs = new MutableLiveData<>();
	}

	public void loadJobs(String jobId) {
		// Each call starts a separate request; earlier ones are not cancelled here, so their
		// results also post.
		dataSource.getJobActivities(1, 10000, jobId)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new io.reactivex.SingleObserver<ApiResponse<List<ActivityEntry>>>() {
					@Override
					public void onSubscribe(io.reactivex.disposables.Disposable d) {
						// The Disposable is kept in the base class's collection rather than
						// dropped.
						getDisposables().add(d);
						// postValue delivers on the main thread later. If a result is posted
						// before that happens, observers see only the result.
						jobs.postValue(Resource.loading(null));
					}

					@Override
					public void onSuccess(ApiResponse<List<ActivityEntry>> response) {
						if (response.isSuccess() && response.getData() != null) {
							// A non-null list of size 0 becomes empty and carries the empty list;
							// a list of size 3, say, becomes success.
							if (response.getData().size() > 0) {
								jobs.postValue(Resource.success(response.getData()));
							} else {
								jobs.postValue(Resource.empty(response.getData()));
							}
						} else {
							// A reply marked unsuccessful, or one with null data, becomes an error
							// with no message and no data.
							jobs.postValue(Resource.error(null, null));
						}
					}

					@Override
					public void onError(Throwable e) {
						// Lack of connectivity gets its own offline state; any other failure
						// carries its message.
						if (e instanceof NoConnectivityException) {
							jobs.postValue(Resource.offlineError());
						} else {
							jobs.postValue(Resource.error(e.getMessage(), null));
						}
					}
				});
	}

	/**
	 * Returns the mutable instance itself, so callers can also post to it.
	 */
	public MutableLiveData<Resource<List<ActivityEntry>>> getJobs() {
		return jobs;
	}

}
