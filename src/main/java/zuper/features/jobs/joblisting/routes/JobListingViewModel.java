/*
 * Holds the job listing screen's state. It loads job categories, and the statuses of one category,
 * from JobRepository, relays sort events posted by the sort sheet, and keeps the current
 * FilterState. Each load runs on the io scheduler, delivers on the main thread, registers its
 * Disposable with the base class, and publishes a Resource into its LiveData. The filter stays
 * null until initFilter, resetFilter, setFilter or restoreFilter assigns one, so one of these must
 * run before getFilter is used.
 */
package zuper.features.jobs.joblisting.routes;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;

import zuper.features.jobs.joblisting.FilterState;
import zuper.features.jobs.joblisting.util.FilterAndSortEvent;
import zuper.libraries.core.base.BaseViewModel;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.activity.JobCategory;
import zuper.libraries.data.activity.JobStatus;
import zuper.libraries.data.activity.JobStatusGroup;
import zuper.libraries.data.activity.WorkOrderFilter;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data_room.util.DateUtils2;

public class JobListingViewModel extends BaseViewModel {
  /**
   * Status list for the category last requested by loadJobStatuses. A later request overwrites an
   * earlier result.
   */
  private MutableLiveData<Resource<List<JobStatus>>> options;
  private JobRepository repository;
  private FilterState filter;
  private AppUtils networkUtils;
  private MutableLiveData<Resource<List<JobCategory>>> jobListings = new MutableLiveData<>();
  /**
   * Sort choices from the sort sheet. Because they are delivered with postValue, only the latest
   * of several posts made before the main thread runs may reach observers.
   */
  private MutableLiveData<FilterAndSortEvent> sortEvents = new MutableLiveData<>();

  public JobListingViewModel(JobRepository repository, AppUtils networkUtils) {
    this.options = new MutableLiveData<>();
    this.repository = repository;
    this.networkUtils = networkUtils;
  }

  public void initFilter() {
    this.filter = new FilterState();
  }

  public LiveData<Resource<List<JobCategory>>> getJobListings() {
    return jobListings;
  }

  public LiveData<FilterAndSortEvent> getSortEvents() {
    return sortEvents;
  }

  public void loadJobListings() {
    this.repository
        .getJobCategories()
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<ApiResponse<java.util.List<JobCategory>>>() {
          @Override
          public void onSubscribe(io.reactivex.disposables.Disposable d) {
            getDisposables().add(d);
            // Loading is posted as soon as the request is subscribed, before any response arrives.
            jobListings.postValue(Resource.loading(null));
          }

          @Override
          public void onSuccess(
              ApiResponse<java.util.List<JobCategory>> response) {
            // A successful but empty list becomes empty rather than success, so the screen can
            // tell "no categories" apart from data. A failed response becomes a bare error with no
            // message.
            if (response.isSuccess()) {
              if (response.getData().size() > 0) {
                jobListings.postValue(Resource.success(response.getData()));
              } else {
                jobListings.postValue(Resource.empty(null));
              }
            } else {
              jobListings.postValue(Resource.error(null, null));
            }
          }

          @Override
          public void onError(Throwable e) {
            // Errors that AppUtils classifies as connectivity errors become offlineError. Any
            // other throwable becomes a generic error.
            if (networkUtils.isNoConnectivityError(e)) {
              jobListings.postValue(Resource.offlineError());
            } else {
              jobListings.postValue(Resource.error(null, null));
            }
          }
        });
  }

  public MutableLiveData<Resource<List<JobStatus>>> getFilterOptions() {
    return options;
  }

  /**
   * No loading state is posted for statuses, unlike loadJobListings.
   */
  public void loadJobStatuses(String categoryUid) {
    this.repository
        .getJobStatuses(categoryUid)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<ApiResponse<JobStatusGroup>>() {
          @Override
          public void onSubscribe(io.reactivex.disposables.Disposable d) {
            getDisposables().add(d);
          }

          @Override
          public void onSuccess(ApiResponse<JobStatusGroup> response) {
            if (response.isSuccess()) {
              // Null data on a successful response is published as an empty list instead of an
              // error.
              if (response.getData() != null) {
                options.postValue(Resource.success(response.getData().getJobStatuses()));
              } else {
                options.postValue(Resource.success(new ArrayList<>()));
              }
            } else {
              options.postValue(Resource.error(null, null));
            }
          }

          @Override
          public void onError(Throwable e) {
            options.postValue(Resource.error(null, null));
          }
        });
  }

  public FilterState getFilter() {
    return filter;
  }

  /**
   * Differs from initFilter only in setting priority to 1 on the fresh state.
   */
  public void resetFilter() {
    this.filter = new FilterState();
    this.filter.priority = 1;
  }

  public void postSortEvent(FilterAndSortEvent event) {
    sortEvents.postValue(event);
  }

  public void setFilter(FilterState filter) {
    this.filter = filter;
  }

  /**
   * Rebuilds a FilterState from a saved WorkOrderFilter and replaces the current one. Client and
   * search keyword are always cleared, and a null priority becomes 0.
   */
  public void restoreFilter(WorkOrderFilter filter) {
    FilterState state = new FilterState();
    state.assigneeUid = filter.getAssigneeUid();
    state.siteUid = filter.getSiteUid();
    state.clientUid = null;
    state.branchUid = filter.getBranchUid();
    state.searchKeyword = null;
    state.workflowUid = filter.getWorkflowUid();
    if (filter.getPriority() != null) {
      state.priority = filter.getPriority();
    } else {
      state.priority = 0;
    }
    // Both strings must be non-empty before either is converted. If a conversion throws, both
    // dates are cleared, so the state never holds only half a range.
    if (!TextUtils.isEmpty(filter.getClientUid()) && !TextUtils.isEmpty(filter.getStatusFilter())) {
      try {
        state.scheduledFrom = DateUtils2.formatIsoToDisplayDate(filter.getClientUid());
        state.scheduledTo = DateUtils2.formatIsoToDisplayDate(filter.getStatusFilter());
      } catch (Exception e) {
        state.scheduledFrom = null;
        state.scheduledTo = null;
      }
    }
    // The statuses are copied into a new ArrayList, so later changes to the WorkOrderFilter's list
    // do not alter this state.
    if (filter.getSelectedStatuses() != null) {
      state.selectedStatuses =
          new ArrayList<>(filter.getSelectedStatuses());
    }
    this.filter = state;
  }
}
