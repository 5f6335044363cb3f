/*
 * Loads customer categories into a LiveData of Resource states and holds the list screen's filter.
 * loadCustomers fetches on the IO scheduler and posts loading, then success, empty, offline or
 * error to customers. The filter is a feature-level CustomerFilter that callers create, set or
 * clear, or build from the data-layer CustomerFilter through updateFilterFromCustomer. filterState
 * separately carries a state object with a label.
 */
package zuper.features.customers.customerlisting.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import zuper.features.customers.customerlisting.CustomerFilter;
import zuper.features.customers.customerlisting.state.CustomerFilterState;
import zuper.libraries.core.base.BaseViewModel;
import zuper.libraries.data.customer.Category;
import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.resource2.Resource;

public class CustomerListViewModel extends BaseViewModel {
  public MutableLiveData<Resource<List<Category>>> customers = new MutableLiveData<>();
  private CustomerDataSource repository;
  private zuper.libraries.core.util.AppUtils networkHelper;
  private MutableLiveData<CustomerFilterState> filterState = new MutableLiveData<>();
  /**
   * Null until createFilter, setFilter or updateFilterFromCustomer runs, and null again after
   * clearFilter.
   */
  private CustomerFilter filter;

  public CustomerListViewModel(CustomerDataSource repository, zuper.libraries.core.util.AppUtils networkHelper) {
    this.repository = repository;
    this.networkHelper = networkHelper;
  }

  public void clearFilter() {
    filter = null;
  }

  public void loadCustomers() {
    // singleOrError makes the stream a Single, so a stream that completes with no item or emits
    // more than one goes to onError.
    repository.getCustomerCategories().singleOrError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ApiResponse<List<Category>>>() {
      @Override
      public void onError(Throwable e) {
        if (networkHelper.isNoConnectivityError(e)) {
          customers.postValue(Resource.offlineError());
        } else
          customers.postValue(Resource.error(null, null));
      }

      @Override
      public void onSubscribe(Disposable d) {
        getDisposables().add(d);
        customers.postValue(Resource.loading(null));
      }

      @Override
      public void onSuccess(ApiResponse<List<Category>> response) {
        if (response.isSuccess()) {
          // A successful response with a null or empty list posts empty, not success.
          if (response.getData() != null && response.getData().size() > 0)
            customers.postValue(Resource.success(response.getData()));
          else
            customers.postValue(Resource.empty(null));
        } else
          customers.postValue(Resource.error(null, null));
      }
    });
  }

  public MutableLiveData<Resource<List<Category>>> getCustomers() {
    return customers;
  }

  public LiveData<CustomerFilterState> getFilterState() {
    return filterState;
  }

  public CustomerFilter getFilter() {
    return filter;
  }

  public void createFilter() {
    filter = new CustomerFilter();
  }

  public void setFilterState(CustomerFilterState filterState) {
    // postValue lets this be called from any thread; observers get the value on a later
    // main-thread pass.
    this.filterState.postValue(filterState);
  }

  public void setFilter(CustomerFilter filter) {
    this.filter = filter;
  }

  public void updateFilterFromCustomer(zuper.libraries.data.customer.CustomerFilter filter) {
    // Builds a new object instead of mutating the current filter. Example: page 4, dateFrom 2 and
    // dateTo 10 give jobCountPosition 4, minJobs 2 and maxJobs 10; page 4 with dateTo null keeps
    // only the position; a null page gives position 0.
    CustomerFilter customerFilter = new CustomerFilter();
    customerFilter.name = filter.getKeyword();
    customerFilter.typeValue = filter.getCategory();
    if (filter.getPage() != null) {
      customerFilter.jobCountPosition = filter.getPage();
      // the min/max job counts are only taken over for position 4
      if (filter.getPage().intValue() == 4 && filter.getDateFrom() != null && filter.getDateTo() != null) {
        customerFilter.minJobs = filter.getDateFrom();
        customerFilter.maxJobs = filter.getDateTo();
      }
    } else
      customerFilter.jobCountPosition = 0;

    if (filter.getTags() != null)
      customerFilter.tags = new ArrayList(filter.getTags());

    this.filter = customerFilter;
  }
}
