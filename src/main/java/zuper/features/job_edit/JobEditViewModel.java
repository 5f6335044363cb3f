/*
 * Loads a customer's addresses and sends a job address update, and exposes each outcome as
 * LiveData of a Resource. Both requests subscribe on the RxJava io scheduler, observe on the
 * Android main thread, and register their Disposable with the base class's getDisposables(). Each
 * request posts loading as soon as it subscribes, then exactly one of success, empty, error or
 * offlineError. The two LiveData streams are independent, so an address search and an update can
 * be in flight at once without overwriting each other's state.
 */
package zuper.features.job_edit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import io.reactivex.disposables.Disposable;

import zuper.libraries.core.base.BaseViewModel;
import zuper.libraries.data.customer.Address2;
import zuper.libraries.data.customer.Customer;
import zuper.libraries.data.remote.NoConnectivityException;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.remote.assignment.JobDetails;
import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.resource2.Resource;

public class JobEditViewModel extends BaseViewModel {
    /**
     * Despite its name, holds the JobRepository that updateAddress uses to post the job's address.
     */
    private JobRepository addressRepository;
    private CustomerDataSource remoteRepository;

    /**
     * Sequence per search: loading, then either success with a non-empty list, empty, error or
     * offlineError.
     */
    private MutableLiveData<Resource<List<Address2>>> addresses;

    /**
     * Carries no payload. A successful update posts success with null data, so observers act on
     * the status alone.
     */
    private MutableLiveData<Resource<String>> updateStatus;

    public JobEditViewModel(JobRepository jobRepository, CustomerDataSource customerDataSource) {
        addressRepository = jobRepository;
        remoteRepository = customerDataSource;

        updateStatus = new MutableLiveData<>();

        addresses = new MutableLiveData<>();
    }

    /**
     * singleOrError turns the customer stream into a Single, which fails if the stream emits no
     * item or more than one. That failure lands in onError below as a generic error.
     */
    public void searchAddresses(String customerUid) {
        // Loads the customer and posts all of its addresses
                 remoteRepository.getCustomer(customerUid).singleOrError()
                         .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                         .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                         .subscribe(new io.reactivex.SingleObserver<ApiResponse<Customer>>() {
                             @Override
                             public void onError(Throwable error) {
                                 // A NoConnectivityException posts offlineError so the screen can
                                 // show an offline state. Any other failure, including
                                 // singleOrError's emptiness failure, posts error with both
                                 // arguments null.
                                 if (error instanceof NoConnectivityException) {
                                     addresses.postValue(Resource.offlineError());
                                 } else {
                                     addresses.postValue(Resource.error(null, null));
                                 }

                             }

                             @Override
                             public void onSubscribe(Disposable disposable) {
                                 // Keeps the subscription in the base class's disposable
                                 // collection so it can be disposed along with the view model's
                                 // other subscriptions.
                                 getDisposables().add(disposable);
                                 // Loading is posted at subscription time, before any network
                                 // result, so observers see loading first.
                                 addresses.postValue(Resource.loading(null));
                             }

                             @Override
                             public void onSuccess(ApiResponse<Customer> value) {
                                 // A null response, a null customer, a null address list or a list
                                 // with zero addresses all post empty. For example, a customer
                                 // with 0 addresses yields Resource.empty(null), never success
                                 // with an empty list.
                                 if (value == null || value.getData() == null ||
                                         value.getData().getAllAddresses() == null
                                         || value.getData().getAllAddresses().size() <= 0) {
                                     addresses.postValue(Resource.empty(null));
                                 } else {
                                     addresses.postValue(Resource.success(value.getData().getAllAddresses()));
                                 }
                             }

                         });


    }

    public LiveData<Resource<List<Address2>>> getAddresses() {
        return addresses;
    }

    public LiveData<Resource<String>> getUpdateStatus() {
        return updateStatus;
    }

    /**
     * Posts the whole JobDetails request through the job repository and reports the outcome on
     * updateStatus.
     */
    public void updateAddress(JobDetails request) {
                 addressRepository.postJobAddress(request)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.SingleObserver<ApiResponse>() {
                            @Override
                            public void onError(Throwable error) {
                                // Logs every failure before classifying it, so non-connectivity
                                // errors that reach the UI only as a generic error remain
                                // traceable.
                                timber.log.Timber.d("updateAddress onError " + error);
                                if (error instanceof NoConnectivityException) {
                                    updateStatus.postValue(Resource.offlineError());
                                } else {
                                    updateStatus.postValue(Resource.error(null, null));
                                }

                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                getDisposables().add(disposable);
                                updateStatus.postValue(Resource.loading(null));
                            }

                            @Override
                            public void onSuccess(ApiResponse value) {
                                // A response that arrives but reports isSuccess() false is still
                                // shown as an error, the same as a transport failure.
                                if (value.isSuccess()) {
                                    updateStatus.postValue(Resource.success(null));
                                } else {
                                    updateStatus.postValue(Resource.error(null, null));
                                }
                            }

                        });


    }

}
