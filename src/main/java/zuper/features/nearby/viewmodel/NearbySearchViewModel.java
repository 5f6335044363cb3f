package zuper.features.nearby.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.x;

import java.util.List;

import l.a.r_2;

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

/**
 * Runs three nearby searches and holds three filter values. Each search publishes loading, then
 * success, empty or an error on its own holder.
 */
public class NearbySearchViewModel extends BaseViewModel {
    // LiveData holding the search results for places.
    private x<Resource<List<NearByResultEntity>>> searchResults;
    private x<Resource<List<NearByJob>>> jobs;
    private x<Resource<List<NearByCustomer>>> customers;
    private x<NearByLocationFilter> photoData;
    private x<NearByJobFilter> placeData ;
    private x<NearByCustomerFilter> nearbyData ;

    private MiscRepository repository;
    private AppUtils networkHelper;


    /**
     * The setters store filters through m. The load methods take their filter as an argument and
     * do not read these holders.
     */
    public void setNearbyData(NearByCustomerFilter nearByCustomerFilter) {
        nearbyData.m(nearByCustomerFilter);
    }

    public void setPlaceData(NearByJobFilter nearByJobFilter) {
        placeData.m(nearByJobFilter);
    }

    public void setPhotoData(NearByLocationFilter searchLocationRequest) {
        photoData.m(searchLocationRequest);
    }

    public LiveData<Resource<List<NearByCustomer>>> getCustomers(){
        return customers;
    }

    public LiveData<NearByCustomerFilter> getNearbyData(){
        return nearbyData;
    }
    public void loadCustomers(NearByCustomerFilter nearByCustomerFilter){
        repository.getNearbyCustomers(nearByCustomerFilter)
                .q(l.a.b0.a.b())
                .l(l.a.u.b.a.a())
                .a(new r_2<ApiResponse<List<NearByCustomer>>>() {
                    @Override
                    public void a(Throwable e) {
                        // NoConnectivityException becomes offlineError, which keeps being offline
                        // apart from every other failure.
                        if(e instanceof NoConnectivityException){
                            customers.o(Resource.offlineError());
                        } else {
                            customers.o(Resource.error(null,null));
                        }
                    }

                    @Override
                    public void b(l.a.v.b d) {
                        getDisposables().b(d);
                        // Each subscription publishes loading from b, right after its disposable
                        // is registered.
                        customers.o(Resource.loading(null));
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<NearByCustomer>> listApiResponse) {
                        // isSuccess is not checked here; the size of the data alone decides. For
                        // example, 0 items publishes empty, not success with an empty list.
                        if(listApiResponse.getData().size()>0) {
                            customers.o(Resource.success(listApiResponse.getData()));
                        } else {
                            customers.o(Resource.empty(null));
                        }
                    }
                });
    }

    public LiveData<NearByJobFilter> getPlaceData(){
        return placeData;
    }

    public void loadJobs(NearByJobFilter nearByJobFilter){
        repository.getNearbyJobs(nearByJobFilter)
                .q(l.a.b0.a.b())
                .l(l.a.u.b.a.a())
                .a(new r_2<ApiResponse<List<NearByJob>>>() {
                    @Override
                    public void a(Throwable e) {
                        // Unlike loadCustomers, the Throwable is also passed to t.a.a.b before it
                        // is mapped.
                        timber.log.Timber.e(e);
                        if(e instanceof NoConnectivityException){
                            jobs.o(Resource.offlineError());
                        } else {
                            jobs.o(Resource.error(null,null));
                        }
                    }

                    @Override
                    public void b(l.a.v.b d) {
                        getDisposables().b(d);
                        jobs.o(Resource.loading(null));
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<NearByJob>> listApiResponse) {
                        if(listApiResponse.getData().size()>0) {
                            jobs.o(Resource.success(listApiResponse.getData()));
                        } else {
                            jobs.o(Resource.empty(null));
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
     * location, radius and vehicleType go straight to getLocationInfo, with no range check here.
     */
    public void searchNearby(String location, int radius,String vehicleType){
        repository.getLocationInfo(location,radius,vehicleType)
                .q(l.a.b0.a.b())
                .l(l.a.u.b.a.a())
                .a(new r_2<ApiResponse<NearbyResponse>>() {
                    @Override
                    public void a(Throwable e) {
                        // Offline detection here goes through networkHelper.isNoConnectivityError
                        // rather than an instanceof check.
                        if(networkHelper.isNoConnectivityError(e)){
                            searchResults.o(Resource.offlineError());
                        } else {
                            searchResults.o(Resource.error(null,null));
                        }
                    }

                    @Override
                    public void b(l.a.v.b d) {
                        getDisposables().b(d);
                        searchResults.o(Resource.loading(null));
                    }

                    @Override
                    public void onSuccess(ApiResponse<NearbyResponse> searchResults1) {
                        // "OK" with results gives success. "OK" with 0 results, or "ZERO_RESULTS",
                        // gives empty. Any other status, or isSuccess false, gives error; for
                        // example, status "OVER_QUERY_LIMIT" publishes error.
                        if(searchResults1.isSuccess() && searchResults1.getData().getStatus().equals("OK")) {
                            if(searchResults1.getData().getResults().size()>0) {
                                searchResults.o(Resource.success(searchResults1.getData().getResults()));
                            } else {
                                searchResults.o(Resource.empty(null));
                            }
                        } else if(searchResults1.isSuccess() && searchResults1.getData().getStatus().equals("ZERO_RESULTS")){
                            searchResults.o(Resource.empty(null));
                        } else{
                            searchResults.o(Resource.error(null,null));
                        }
                    }
                });
    }

    /**
     * All six holders are created here and never reassigned in this class, so observers attached
     * early see every later value.
     */
    public NearbySearchViewModel(MiscRepository repository, AppUtils networkHelper) {
        this.repository = repository;
        this.networkHelper = networkHelper;
        searchResults = new x<>();
        jobs = new x<>();
        customers = new x<>();
        photoData = new x<>();
        placeData = new x<>();
        nearbyData = new x<>();
    }

    public LiveData<Resource<List<NearByResultEntity>>> getSearchResults() {
        return searchResults;
    }
}
