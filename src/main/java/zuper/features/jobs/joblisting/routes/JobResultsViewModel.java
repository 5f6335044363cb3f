/*
 * Loads data for the job results screen: quick filters for the jobs module, a single job's detail,
 * and pages of jobs that match a WorkOrderFilter. Each request runs on the io scheduler, delivers
 * on the main thread, registers its Disposable with the base class, and posts a Resource to the
 * matching LiveData. Search results carry the requested page number as the Resource code, so
 * observers can tell which page an update belongs to. currentPage is refreshed from each
 * successful search response.
 */
package zuper.features.jobs.joblisting.routes;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import io.reactivex.SingleObserver;

import zuper.libraries.core.base.BaseViewModel;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.activity.Job;
import zuper.libraries.data.activity.WorkOrderFilter;
import zuper.libraries.data.config.ModuleName;
import zuper.libraries.data.filter.QuickFilter;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data.remote.NoConnectivityException;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.resource2.Resource;

public class JobResultsViewModel extends BaseViewModel {

  private MutableLiveData<Resource<List<QuickFilter>>> jobPages;
  private JobRepository repository;
  private MutableLiveData<Resource<List<Job>>> searchResults;
  private MutableLiveData<Resource<Job>> jobDetail;
  private MiscRepository remoteSource;
  /**
   * Starts at 1 and is overwritten by the total page count that the last successful search
   * reports.
   */
  private int currentPage = 1;

  public JobResultsViewModel(JobRepository repository, MiscRepository remoteSource,
      AppUtils networkUtils) {
    this.jobPages = new MutableLiveData<>();
    this.searchResults = new MutableLiveData<>();
    this.jobDetail = new MutableLiveData<>();
    this.repository = repository;
    this.remoteSource = remoteSource;
  }

  public LiveData<Resource<List<Job>>> getSearchResults() {
    return searchResults;
  }

  public LiveData<Resource<Job>> getJobDetail() {
    return jobDetail;
  }

  /**
   * Only a successful response with data is published. Failures and errors post nothing, so
   * observers keep their previous value.
   */
  public void loadJobDetail(String workOrderId) {
    this.repository
        .getJobDetail(workOrderId)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<ApiResponse<Job>>() {
          @Override
          public void onSubscribe(io.reactivex.disposables.Disposable d) {
            getDisposables().add(d);
          }

          @Override
          public void onSuccess(ApiResponse<Job> response) {
            if (response.isSuccess() && response.getData() != null) {
              jobDetail.postValue(Resource.success(response.getData()));
            }
          }

          @Override
          public void onError(Throwable e) {

          }
        });
  }

  /**
   * Requests page 1 with up to 100 quick filters for the jobs module name.
   */
  public void loadJobPage() {
    this.remoteSource
        .getQuickFilters(1, 100, ModuleName.JOBS.getModuleName())
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<ApiResponse<List<QuickFilter>>>() {
          @Override
          public void onSubscribe(io.reactivex.disposables.Disposable d) {
            getDisposables().add(d);
            jobPages.postValue(Resource.loading(null));
          }

          @Override
          public void onSuccess(ApiResponse<List<QuickFilter>> response) {
            // isSuccess is not checked here: any non-null data counts as success and null data as
            // empty.
            if (response.getData() != null) {
              jobPages.postValue(Resource.success(response.getData()));
            } else {
              jobPages.postValue(Resource.empty(null));
            }
          }

          @Override
          public void onError(Throwable e) {
            // Offline is detected by exception type here rather than through AppUtils.
            if (e instanceof NoConnectivityException) {
              jobPages.postValue(Resource.offlineError());
            } else {
              jobPages.postValue(Resource.error(null, null));
            }
          }
        });
  }

  public LiveData<Resource<List<QuickFilter>>> getJobPages() {
    return jobPages;
  }

  public int getCurrentPage() {
    return this.currentPage;
  }

  /**
   * Fetches the given page with a fixed page size of 8, using the WorkOrderFilter as the query.
   * Every Resource it posts carries that page as its code; for example, a call for page 3 posts
   * successWithCode(data, 3).
   */
  public void searchJobs(int showLoading, WorkOrderFilter workOrderId) {

    // the page number is passed on as the result code
    final int page = showLoading;
    this.repository
        .getFilteredJobs(showLoading, 8, workOrderId)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<ApiResponse<List<Job>>>() {
          @Override
          public void onSubscribe(io.reactivex.disposables.Disposable d) {
            getDisposables().add(d);
            // Loading is posted only for page 1, so fetching later pages never puts a loading
            // state over results already shown.
            if (page == 1) {
              searchResults.postValue(Resource.loadingWithCode(null, page));
            }
          }

          @Override
          public void onSuccess(ApiResponse<List<Job>> response) {
            if (response.isSuccess() && response.getData() != null) {
              // currentPage changes only when the response succeeds with non-null data, an empty
              // list included.
              currentPage = response.getTotalPages();
              // An empty page becomes emptyWithCode rather than success, still tagged with its
              // page number.
              if (response.getData().size() > 0) {
                searchResults.postValue(Resource.successWithCode(response.getData(), page));
              } else {
                searchResults.postValue(Resource.emptyWithCode(response.getData(), page));
              }
            } else {
              searchResults.postValue(Resource.errorWithCode(null, null, page));
            }
          }

          @Override
          public void onError(Throwable e) {
            if (e instanceof NoConnectivityException) {
              searchResults.postValue(Resource.offlineErrorWithCode(page));
            } else {
              // Errors other than connectivity errors are logged through Timber, and their message
              // is passed into the error Resource.
              timber.log.Timber.e(e);
              searchResults.postValue(Resource.errorWithCode(e.getMessage(), null, page));
            }
          }
        });
  }
}
