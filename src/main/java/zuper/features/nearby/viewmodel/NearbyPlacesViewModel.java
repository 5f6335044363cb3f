/*
 * Holds three loaded lists as LiveData, together with the request filters and the view state for
 * the nearby screen. Each load method subscribes on the io scheduler, delivers on the main thread,
 * and adds its Disposable to the base class's set. It then posts either Resource.success or
 * Resource.error(null, null). The filters are built once in the constructor with null and zero
 * fields, and their getters return that same object each time. Loads run independently and may be
 * called in any order.
 */
package zuper.features.nearby.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;

import zuper.features.nearby.NearByViewState;
import zuper.libraries.core.base.BaseViewModel;
import zuper.libraries.data.activity.JobCategory;
import zuper.libraries.data.activity.JobStatus;
import zuper.libraries.data.activity.JobStatusGroup;
import zuper.libraries.data.customer.Category;
import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.remote.filter.NearByCustomerFilter;
import zuper.libraries.data.remote.filter.NearByJobFilter;
import zuper.libraries.data.remote.filter.NearByLocationFilter;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.resource2.Resource;

public class NearbyPlacesViewModel extends BaseViewModel {
    private NearByLocationFilter photoRequest;
    private NearByCustomerFilter nearbyRequest;
    private NearByViewState searchParams;
    /**
     * Go by the types, not the names: placeDetails carries JobStatus lists, nearbyList
     * JobCategory lists, and topPlaces Category lists.
     */
    private MutableLiveData<Resource<List<JobStatus>>> placeDetails;
    private MutableLiveData<Resource<List<JobCategory>>> nearbyList;
    /**
     * This field is public as well as exposed through getTopPlaces, so code outside the class can
     * post to it directly.
     */
    public MutableLiveData<Resource<List<Category>>> topPlaces;
    private JobRepository repository;
    private NearByJobFilter placeRequest;
    private CustomerDataSource dataStore;

    /**
     * The LiveData start without a value, so observers receive nothing until a load posts.
     */
    public NearbyPlacesViewModel(JobRepository repository, CustomerDataSource dataStore){
        this.repository = repository;
        this.dataStore = dataStore;
        placeDetails = new MutableLiveData<>();
        nearbyList = new MutableLiveData<>();
        topPlaces = new MutableLiveData<>();
        searchParams = new NearByViewState();
        placeRequest = new NearByJobFilter(null,0,null,null,null,null,null, null);
        nearbyRequest = new NearByCustomerFilter(null,0, null,null,null,null );
        photoRequest = new NearByLocationFilter(null,0,null);
    }

    public void loadTopPlaces(){
        // singleOrError turns the category stream into a Single that fails if the source ends
        // empty or emits more than one item; both cases reach onError.
        dataStore.getCustomerCategories().singleOrError().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ApiResponse<List<Category>>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                getDisposables().add(disposable);
            }

            @Override
            public void onSuccess(ApiResponse<List<Category>> listApiResponse) {
                if (listApiResponse.isSuccess()) {
                    // A successful response with null data becomes an empty list, so success here
                    // always carries a list.
                    if (listApiResponse.getData() != null)
                        topPlaces.postValue(Resource.success(listApiResponse.getData()));
                    else
                        topPlaces.postValue(Resource.success(new ArrayList<Category>()));
                } else {
                    // A response with isSuccess false and a thrown error both post
                    // Resource.error(null, null), so observers cannot tell them apart.
                    topPlaces.postValue(Resource.error(null,null));
                }
            }

            @Override
            public void onError(Throwable t) {
                topPlaces.postValue(Resource.error(null,null));

            }
        });
    }

    public LiveData<Resource<List<Category>>> getTopPlaces(){
        return this.topPlaces;
    }

    public NearByCustomerFilter getNearbyRequest(){
        return nearbyRequest;
    }

    public void loadNearbyList() {
        repository.getJobCategories()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<List<JobCategory>>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        getDisposables().add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<JobCategory>> jobStatusGroupApiResponse) {
                        if(jobStatusGroupApiResponse.isSuccess()) {
                            // Unlike the other loads, this one posts the data as it comes, so a
                            // success here may carry null.
                            nearbyList.postValue(Resource.success(jobStatusGroupApiResponse.getData()));
                        } else {
                            nearbyList.postValue(Resource.error(null,null));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        nearbyList.postValue(Resource.error(null,null));
                    }
                });
    }

    public LiveData<Resource<List<JobCategory>>> getNearbyList(){
        return nearbyList;
    }

    public NearByJobFilter getPlaceRequest() {
        return placeRequest;
    }

    public LiveData<Resource<List<JobStatus>>> getPlaceDetails(){
        return placeDetails;
    }

    public NearByLocationFilter getPhotoRequest(){
        return photoRequest;
    }
    public void loadPlaceDetails(String categoryUid){
        // categoryUid is passed to getJobStatuses unchanged.
        repository.getJobStatuses(categoryUid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<JobStatusGroup>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        getDisposables().add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<JobStatusGroup> auth) {
                        if(auth.isSuccess()) {
                            if (auth.getData() != null)
                                placeDetails.postValue(Resource.success(auth.getData().getJobStatuses()));
                            else
                                placeDetails.postValue(Resource.success(new ArrayList<JobStatus>()));
                        } else {
                            placeDetails.postValue(Resource.error(null,null));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the only load in this class that logs its error before posting.
                        timber.log.Timber.e(e);
                        placeDetails.postValue(Resource.error(null,null));
                    }
                });
    }

    /**
     * Returns the NearByViewState made in the constructor until setSearchParams replaces it.
     */
    public NearByViewState getSearchParams() {
        return searchParams;
    }

    public void setSearchParams(NearByViewState searchParams) {
        this.searchParams = searchParams;
    }
}
