package zuper.features.home.broadcast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.x;

import java.util.List;

import l.a.r_2;

import zuper.libraries.core.base.BaseViewModel;
import zuper.libraries.data.model.broadcast.Broadcast;
import zuper.libraries.data.remote.NoConnectivityException;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data.resource2.Resource;

public class BroadcastsViewModel extends BaseViewModel  {

    private MiscRepository repository;
    private x<Resource<List<Broadcast>>> broadcastsLiveData;


    public BroadcastsViewModel(MiscRepository repository) {
        this.repository = repository;
        broadcastsLiveData = new x<>();
    }

    public LiveData<Resource<List<Broadcast>>> getBroadcasts(){
        return broadcastsLiveData;
    }


    /**
     * Each call starts a new request, and its subscription is added to getDisposables().
     */
    public void loadBroadcasts(){

        repository
                .getServiceTypeList().q(l.a.b0.a.b())
                .l(l.a.u.b.a.a())
                .a(new r_2<ApiResponse<List<Broadcast>>>() {
                    @Override
                    public void a(Throwable e) {
                        // An offline failure gets its own state; every other error becomes a
                        // generic error with no data.
                        if (e instanceof NoConnectivityException) {
                            broadcastsLiveData.o(Resource.offlineError());
                        } else {
                            broadcastsLiveData.o(Resource.error(null, null));
                        }
                    }

                    @Override
                    public void b(l.a.v.b d) {
                        // The disposable is registered first, then loading is posted before any
                        // result can arrive.
                        getDisposables().b(d);
                        broadcastsLiveData.o(Resource.loading(null));
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<Broadcast>> response) {

                        // A null payload counts as an error even when isSuccess() is true, so
                        // SUCCESS always carries non-null data.
                        if (response.getData() == null || !response.isSuccess()) {
                            broadcastsLiveData.o(Resource.error(null, null));
                        } else {
                            broadcastsLiveData.o(Resource.success(response.getData()));
                        }
                    }
                });

    }


}
