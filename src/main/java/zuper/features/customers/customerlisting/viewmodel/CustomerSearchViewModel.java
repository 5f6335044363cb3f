/*
 * Backs customer search and paging. A debounced keyword stream and page-by-page loads both post
 * into customersLiveData, and each Resource is tagged with a page code. Single-customer details
 * and customer quick-filter tags have their own LiveData. The constructor subscribes the search
 * pipeline at once; applyFilter pushes customerFilter's keyword into it, and each keyword that
 * gets through runs a page-1 search with customerFilter. loadCustomers pages with searchFilter
 * instead, and both paths write nextPage from the response.
 */
package zuper.features.customers.customerlisting.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.InterruptedIOException;
import java.util.List;

import timber.log.Timber;
import java.util.concurrent.TimeUnit;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import zuper.libraries.core.base.BaseViewModel;
import zuper.libraries.data.config.ModuleName;
import zuper.libraries.data.customer.Customer;
import zuper.libraries.data.customer.Customer2;
import zuper.libraries.data.customer.CustomerFilter;
import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.filter.QuickFilter;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data.remote.NoConnectivityException;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.resource2.Resource;

public class CustomerSearchViewModel extends BaseViewModel {
  private CustomerDataSource repository;
  private MiscRepository settingsRepository;

  private MutableLiveData<Resource<List<Customer2>>> customersLiveData = new MutableLiveData<>();
  private MutableLiveData<Resource<Customer2>> customerLiveData = new MutableLiveData<>();
  private MutableLiveData<Resource<List<QuickFilter>>> customerTagsLiveData = new MutableLiveData<>();

  /**
   * Public, and written by both search and paging from the response's total page count; it is not
   * incremented here.
   */
  public int nextPage = 1;

  // filters
  private CustomerFilter customerFilter = new CustomerFilter();
  /**
   * Used only by loadCustomers, while customerFilter drives the debounced search. The getters
   * return these same instances, so changes made through them reach the next request.
   */
  private CustomerFilter searchFilter = new CustomerFilter();

  private PublishSubject<String> searchSubject = PublishSubject.create();

  public CustomerSearchViewModel(CustomerDataSource repository, MiscRepository settingsRepository) {
    this.repository = repository;
    this.settingsRepository = settingsRepository;
    subscribeSearch();
  }

  private void subscribeSearch() {
    // A keyword reaches the network only when no newer one arrives for 500 ms, it is non-empty,
    // and it differs from the previous keyword. switchMap drops the earlier inner request when a
    // new keyword arrives. Example: emitting "ab" then "abc" within 500 ms sends one request, for
    // "abc".
    searchSubject.debounce(500, TimeUnit.MILLISECONDS).filter(s -> !TextUtils.isEmpty(s))
      .distinctUntilChanged().switchMap(s -> searchCustomers(s)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<List<Customer2>>>() {

      @Override
      public void onError(Throwable throwable) {
        // An InterruptedIOException posts nothing, so the last posted state stays.
        if (!(throwable instanceof InterruptedIOException)) {
          if (throwable instanceof NoConnectivityException)
            customersLiveData.postValue(Resource.offlineError());
          else {
            Timber.e(throwable);
            customersLiveData.postValue(Resource.error(throwable.getMessage(), null));
          }
        }
      }

      @Override
      public void onSubscribe(Disposable d) {
        // resetSearch leaves this subscription in place; it stops getting keywords because the old
        // subject is no longer fed.
        getDisposables().add(d);
      }

      @Override
      public void onNext(ApiResponse<List<Customer2>> response) {
        if (response.isSuccess() && response.getData() != null) {
          nextPage = response.getTotalPages();
          // Code 1 on each state marks these as first-page results, matching the page codes that
          // loadCustomers posts.
          if (response.getData().size() > 0)
            customersLiveData.postValue(Resource.successWithCode(response.getData(), 1));
          else
            customersLiveData.postValue(Resource.emptyWithCode(null, 1));
        } else
          customersLiveData.postValue(Resource.errorWithCode(null, null, 1));
      }

      @Override
      public void onComplete() {

      }
    });
  }

  // the search runs with customerFilter, not with the emitted text
  private Observable<ApiResponse<List<Customer2>>> searchCustomers(String text) throws Exception {
    // The search always requests page 1 with 10 items. This runs on the debounce's thread, so the
    // loading state is posted.
    customersLiveData.postValue(Resource.loadingWithCode(null, 1));

    // onErrorResumeNext turns a failed request into an empty stream after posting its state, so
    // the outer pipeline never sees the error and keeps listening for later keywords.
    return repository.searchCustomers(1, 10, customerFilter).onErrorResumeNext(throwable -> {
      if (!(throwable instanceof InterruptedIOException)) {
        if (throwable instanceof NoConnectivityException)
          customersLiveData.postValue(Resource.offlineErrorWithCode(1));
        else {
          Timber.e(throwable);
          customersLiveData.postValue(Resource.errorWithCode(throwable.getMessage(), null, 1));
        }
      }
      return Observable.<ApiResponse<List<Customer2>>>empty();
    });
  }

  public void loadCustomer(String customerUid) {
    // Copies the detail fields into a Customer2 so the result has the same type as list rows; a
    // response that is not successful maps to error without throwing.
    repository.getCustomer(customerUid).<Resource<Customer2>>map(response -> {
      if (response.isSuccess()) {
        Customer2 customer2 = new Customer2();
        Customer customer = response.getData();
        customer2.setUid(customer.getCustomerUid());
        customer2.setFirstName(customer.getCustomerFirstName());
        customer2.setLastName(customer.getCustomerLastName());
        customer2.setCompanyName(customer.getCustomerCompanyName());
        customer2.setEmail(customer.getCustomerEmail());
        customer2.setContactNumber(customer.getCustomerContactNo());
        customer2.setActive(customer.isActive());
        customer2.setJobCount(customer.getNoOfJobs());
        return Resource.success(customer2);
      } else
        return Resource.error(null, null);
    }).singleOrError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Resource<Customer2>>() {
      @Override
      public void onError(Throwable throwable) {
        Timber.e(throwable);
        if (throwable instanceof NoConnectivityException) {
          customerLiveData.postValue(Resource.offlineError());
        } else
          customerLiveData.postValue(Resource.error(null, null));
      }

      @Override
      public void onSubscribe(Disposable d) {
        getDisposables().add(d);
        customerLiveData.postValue(Resource.loading(null));
      }

      @Override
      public void onSuccess(Resource<Customer2> resource) {
        customerLiveData.postValue(resource);
      }
    });
  }

  public LiveData<Resource<Customer2>> getCustomerLiveData() {
    return customerLiveData;
  }

  public void loadCustomers(int page) {
    // Requests 10 items per page with searchFilter. The page number rides on every posted state,
    // so observers can tell a first page from an appended one.
    repository.searchCustomers(page, 10, searchFilter).singleOrError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ApiResponse<List<Customer2>>>() {
      @Override
      public void onError(Throwable throwable) {
        if (throwable instanceof NoConnectivityException) {
          customersLiveData.postValue(Resource.offlineErrorWithCode(page));
        } else
          customersLiveData.postValue(Resource.errorWithCode(throwable.getMessage(), null, page));
      }

      @Override
      public void onSubscribe(Disposable d) {
        getDisposables().add(d);
        // setValue, unlike postValue elsewhere, needs the main thread, and onSubscribe runs on the
        // caller's thread, so loadCustomers must be called from the main thread.
        customersLiveData.setValue(Resource.loadingWithCode(null, page));
      }

      @Override
      public void onSuccess(ApiResponse<List<Customer2>> response) {
        // A failed, null or empty response posts empty rather than error, and nextPage changes
        // only when rows arrive. Example: page 3 with no rows posts emptyWithCode for 3 and leaves
        // nextPage as it was.
        if (response.isSuccess() && response.getData() != null && response.getData().size() > 0) {
          customersLiveData.postValue(Resource.successWithCode(response.getData(), page));
          nextPage = response.getTotalPages();
        } else
          customersLiveData.postValue(Resource.emptyWithCode(null, page));
      }
    });
  }

  public void loadCustomerTags() {
    // Asks for the first 100 quick filters of the customers module in a single page.
    settingsRepository.getQuickFilters(1, 100, ModuleName.CUSTOMERS.getModuleName())
      .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ApiResponse<List<QuickFilter>>>() {
      @Override
      public void onError(Throwable throwable) {
        // handle network failure
        if (throwable instanceof NoConnectivityException)
          customerTagsLiveData.postValue(Resource.offlineError());
        else
          customerTagsLiveData.postValue(Resource.error(null, null));
      }

      @Override
      public void onSubscribe(Disposable d) {
        getDisposables().add(d);
        customerTagsLiveData.postValue(Resource.loading(null));
      }

      @Override
      public void onSuccess(ApiResponse<List<QuickFilter>> response) {
        // isSuccess is not checked: any non-null list, even an empty one, posts success.
        if (response.getData() != null)
          customerTagsLiveData.postValue(Resource.success(response.getData()));
        else
          customerTagsLiveData.postValue(Resource.empty(null));
      }
    });
  }

  public LiveData<Resource<List<Customer2>>> getCustomersLiveData() {
    return customersLiveData;
  }

  public LiveData<Resource<List<QuickFilter>>> getCustomerTagsLiveData() {
    return customerTagsLiveData;
  }

  public CustomerFilter getCustomerFilter() {
    return customerFilter;
  }

  public CustomerFilter getSearchFilter() {
    return searchFilter;
  }

  public void resetSearch() {
    // A new subject also restarts distinctUntilChanged, so applying the last keyword again runs a
    // new search.
    searchSubject = PublishSubject.create();
    subscribeSearch();
  }


  public void applyFilter() {
    // The keyword passes through the debounce, so the search starts at least 500 ms later; an
    // empty keyword is filtered out and starts no search.
    searchSubject.onNext(customerFilter.getKeyword());
  }


  public void setSearchFilter(CustomerFilter searchFilter) {
    this.searchFilter = searchFilter;
  }
}
