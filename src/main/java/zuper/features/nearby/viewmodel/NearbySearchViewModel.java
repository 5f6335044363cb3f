/*
 * Runs three remote searches through MiscRepository: places by location, jobs by filter and
 * customers by filter. Each result is exposed as a LiveData of Resource. Each search subscribes on
 * io, observes on the main thread and registers its Disposable. It posts loading when the
 * subscription starts, then success, empty, offline error or error. Three more LiveData hold the
 * last filters the screen set, and a load uses only the filter passed to it as an argument.
 */
package zuper.features.nearby.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import io.reactivex.SingleObserver;

import zuper.libraries.core.base.BaseViewModel;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data.model.nearby.NearByCustomer;
import zuper.libraries.data.model.nearby.NearByJob;
import zuper.libraries.data.model.nearby.NearByResultEntity;
import zuper.libraries.data.remote.NoConnectivityException;
import zuper.libraries.data.remote.filter.NearByCustomerFilter;
import zuper.libraries.data.remote.filter.NearByJobFilter;
import zuper.libraries.data.remote.filter.NearByLocationFilter;
import zuper.libraries.data.remote.filter.NearbyResponse;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.resource2.Resource;

public class NearbySearchViewModel extends BaseViewModel {
    // LiveData holding the search results for places.
    private MutableLiveData<Resource<List<NearByResultEntity>>> searchResults;
    /**
     * jobs and customers each hold the latest outcome of loadJobs and loadCustomers.
     */
    private MutableLiveData<Resource<List<NearByJob>>> jobs;
    private MutableLiveData<Resource<List<NearByCustomer>>> customers;
    /**
     * photoData, placeData and nearbyData only hold the last filter passed to their setters.
     */
    private MutableLiveData<NearByLocationFilter> photoData;
    private MutableLiveData<NearByJobFilter> placeData ;
    private MutableLiveData<NearByCustomerFilter> nearbyData ;

    private MiscRepository repository;
    /**
     * Used only to classify errors in searchNearby.
     */
    private AppUtils networkHelper;


    /**
     * setValue must run on the main thread or LiveData throws, unlike the postValue calls that the
     * loads use.
     */
    public void setNearbyData(NearByCustomerFilter nearByCustomerFilter) {
        nearbyData.setValue(nearByCustomerFilter);
    }

    public void setPlaceData(NearByJobFilter nearByJobFilter) {
        placeData.setValue(nearByJobFilter);
    }

    public void setPhotoData(NearByLocationFilter searchLocationRequest) {
        photoData.setValue(searchLocationRequest);
    }

    public LiveData<Resource<List<NearByCustomer>>> getCustomers(){
        return customers;
    }

    public LiveData<NearByCustomerFilter> getNearbyData(){
        return nearbyData;
    }
    public void loadCustomers(NearByCustomerFilter nearByCustomerFilter){
        repository.getNearbyCustomers(nearByCustomerFilter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<List<NearByCustomer>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // A NoConnectivityException becomes Resource.offlineError so the screen
                        // can show an offline state; every other error becomes a generic error.
                        if(e instanceof NoConnectivityException){
                            customers.postValue(Resource.offlineError());
                        } else {
                            customers.postValue(Resource.error(null,null));
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        getDisposables().add(d);
                        // Loading is posted as the subscription starts, so observers may see it
                        // before the outcome.
                        customers.postValue(Resource.loading(null));
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<NearByCustomer>> listApiResponse) {
                        // Only the size of the data decides the result and isSuccess is not
                        // checked. For example, 3 customers post success, while 0 post
                        // Resource.empty.
                        if(listApiResponse.getData().size()>0) {
                            customers.postValue(Resource.success(listApiResponse.getData()));
                        } else {
                            customers.postValue(Resource.empty(null));
                        }
                    }
                });
    }

    public LiveData<NearByJobFilter> getPlaceData(){
        return placeData;
    }

    public void loadJobs(NearByJobFilter nearByJobFilter){
        repository.getNearbyJobs(nearByJobFilter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<List<NearByJob>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Job errors are logged, while customer errors are not.
                        timber.log.Timber.e(e);
                        if(e instanceof NoConnectivityException){
                            jobs.postValue(Resource.offlineError());
                        } else {
                            jobs.postValue(Resource.error(null,null));
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        getDisposables().add(d);
                        jobs.postValue(Resource.loading(null));
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<NearByJob>> listApiResponse) {
                        // Same rule as for customers: a non-empty list is success and an empty
                        // list is Resource.empty.
                        if(listApiResponse.getData().size()>0) {
                            jobs.postValue(Resource.success(listApiResponse.getData()));
                        } else {
                            jobs.postValue(Resource.empty(null));
                        }
                    }
                });
    }

    public LiveData<Resource<List<NearByJob>>> getJobs(){
        return jobs;
    }

    public LiveData<NearByLocationFilter> getPhotoData(){
        return photoData;
    }

    /**
     * location, radius and vehicleType go straight to getNearbyLocations, with no range check here.
     */
    public void searchNearby(String location, int radius,String vehicleType){
        repository.getNearbyLocations(location,radius,vehicleType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<NearbyResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Offline detection here goes through AppUtils.isNoConnectivityError
                        // rather than an instanceof check.
                        if(networkHelper.isNoConnectivityError(e)){
                            searchResults.postValue(Resource.offlineError());
                        } else {
                            searchResults.postValue(Resource.error(null,null));
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        getDisposables().add(d);
                        searchResults.postValue(Resource.loading(null));
                    }

                    @Override
                    public void onSuccess(ApiResponse<NearbyResponse> searchResults1) {
                        // If isSuccess is true, the status is "OK" and there are, say, 4 results,
                        // success is posted. "OK" with 0 results, or "ZERO_RESULTS", posts empty.
                        // Any other status, or isSuccess false, posts error. The status strings
                        // are compared exactly and case-sensitively.
                        if(searchResults1.isSuccess() && searchResults1.getData().getStatus().equals("OK")) {
                            if(searchResults1.getData().getResults().size()>0) {
                                searchResults.postValue(Resource.success(searchResults1.getData().getResults()));
                            } else {
                                searchResults.postValue(Resource.empty(null));
                            }
                        } else if(searchResults1.isSuccess() && searchResults1.getData().getStatus().equals("ZERO_RESULTS")){
                            searchResults.postValue(Resource.empty(null));
                        } else{
                            searchResults.postValue(Resource.error(null,null));
                        }
                    }
                });
    }

    /**
     * All six LiveData start without a value until a setter or a load fills them.
     */
    public NearbySearchViewModel(MiscRepository repository, AppUtils networkHelper) {
        this.repository = repository;
        this.networkHelper = networkHelper;
        searchResults = new MutableLiveData<>();
        jobs = new MutableLiveData<>();
        customers = new MutableLiveData<>();
        photoData = new MutableLiveData<>();
        placeData = new MutableLiveData<>();
        nearbyData = new MutableLiveData<>();
    }

    public LiveData<Resource<List<NearByResultEntity>>> getSearchResults() {
        return searchResults;
    }
}
