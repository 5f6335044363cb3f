package zuper.features.jobs.joblisting.routes;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.x;

import java.util.List;

import l.a.r_2;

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

/**
 * Loads the jobs module's quick filters, a single job's detail, and paged filtered job results.
 */
public class JobResultsViewModel extends BaseViewModel {

  private x<Resource<List<QuickFilter>>> jobPages;
  private JobRepository repository;
  private x<Resource<List<Job>>> searchResults;
  private x<Resource<Job>> jobDetail;
  private MiscRepository remoteSource;
  /**
   * Starts at 1; after every successful search it holds the response's total page count.
   */
  private int currentPage = 1;

  public JobResultsViewModel(JobRepository repository, MiscRepository remoteSource,
      AppUtils networkUtils) {
    this.jobPages = new x<>();
    this.searchResults = new x<>();
    this.jobDetail = new x<>();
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
   * Posts only when the call succeeds with data. Failures and empty responses leave jobDetail
   * unchanged.
   */
  public void loadJobDetail(String workOrderId) {
    this.repository
        .getJobDetail(workOrderId)
        .q(l.a.b0.a.b())
        .l(l.a.u.b.a.a())
        .a(new r_2<ApiResponse<Job>>() {
          @Override
          public void b(l.a.v.b d) {
            getDisposables().b(d);
          }

          @Override
          public void onSuccess(ApiResponse<Job> response) {
            if (response.isSuccess() && response.getData() != null) {
              jobDetail.o(Resource.success(response.getData()));
            }
          }

          @Override
          public void a(Throwable e) {

          }
        });
  }

  public void loadJobPage() {
    this.remoteSource
        .getModuleItems(1, 100, ModuleName.JOBS.getModuleName())
        .q(l.a.b0.a.b())
        .l(l.a.u.b.a.a())
        .a(new r_2<ApiResponse<List<QuickFilter>>>() {
          @Override
          public void b(l.a.v.b d) {
            getDisposables().b(d);
            jobPages.o(Resource.loading(null));
          }

          @Override
          public void onSuccess(ApiResponse<List<QuickFilter>> response) {
            // isSuccess() is not checked here: any non-null data is posted as success, and null
            // data as empty.
            if (response.getData() != null) {
              jobPages.o(Resource.success(response.getData()));
            } else {
              jobPages.o(Resource.empty(null));
            }
          }

          @Override
          public void a(Throwable e) {
            if (e instanceof NoConnectivityException) {
              jobPages.o(Resource.offlineError());
            } else {
              jobPages.o(Resource.error(null, null));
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
   * Every Resource posted by this call carries page as its code, so observers can tell which page
   * a result belongs to.
   */
  public void searchJobs(int showLoading, WorkOrderFilter workOrderId) {

    // the page number is passed on as the result code
    final int page = showLoading;
    this.repository
        .getFilteredJobs(showLoading, 8, workOrderId)
        .q(l.a.b0.a.b())
        .l(l.a.u.b.a.a())
        .a(new r_2<ApiResponse<List<Job>>>() {
          @Override
          public void b(l.a.v.b d) {
            getDisposables().b(d);
            // Only the first page posts a loading state; later pages load without one.
            if (page == 1) {
              searchResults.o(Resource.loadingWithCode(null, page));
            }
          }

          @Override
          public void onSuccess(ApiResponse<List<Job>> response) {
            if (response.isSuccess() && response.getData() != null) {
              currentPage = response.getTotalPages();
              if (response.getData().size() > 0) {
                searchResults.o(Resource.successWithCode(response.getData(), page));
              } else {
                // An empty page still posts its (empty) list with the page code rather than null.
                searchResults.o(Resource.emptyWithCode(response.getData(), page));
              }
            } else {
              searchResults.o(Resource.errorWithCode(null, null, page));
            }
          }

          @Override
          public void a(Throwable e) {
            if (e instanceof NoConnectivityException) {
              searchResults.o(Resource.offlineErrorWithCode(page));
            } else {
              timber.log.Timber.e(e);
              searchResults.o(Resource.errorWithCode(e.getMessage(), null, page));
            }
          }
        });
  }
}
