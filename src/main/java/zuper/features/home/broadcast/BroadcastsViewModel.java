/*
 * Holds the broadcast list state as LiveData of Resource for the screen to observe. loadBroadcasts
 * fetches broadcasts from MiscRepository on the IO scheduler, delivers the result on the main
 * thread, and posts a loading state followed by either success or an error state. Each
 * subscription is registered with the disposables provided by BaseViewModel.
 */
package zuper.features.home.broadcast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import io.reactivex.SingleObserver;

import zuper.libraries.core.base.BaseViewModel;
import zuper.libraries.data.model.broadcast.Broadcast;
import zuper.libraries.data.remote.NoConnectivityException;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data.resource2.Resource;

public class BroadcastsViewModel extends BaseViewModel  {

    private MiscRepository repository;
    /**
     * Callers see it only as read-only LiveData through getBroadcasts, so only this class posts
     * states.
     */
    private MutableLiveData<Resource<List<Broadcast>>> broadcastsLiveData;


    public BroadcastsViewModel(MiscRepository repository) {
        this.repository = repository;
        broadcastsLiveData = new MutableLiveData<>();
    }

    public LiveData<Resource<List<Broadcast>>> getBroadcasts(){
        return broadcastsLiveData;
    }


    public void loadBroadcasts(){

        // loadBroadcasts must be called on the main thread, because RxJava calls onSubscribe
        // synchronously on the subscribing thread and setValue there requires the main thread;
        // later callbacks arrive on the main thread through observeOn.
        repository
                .getMyBroadcasts().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<List<Broadcast>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // A NoConnectivityException becomes an offline error, and any other
                        // failure becomes a generic error with no data and no message.
                        if (e instanceof NoConnectivityException) {
                            broadcastsLiveData.setValue(Resource.offlineError());
                        } else {
                            broadcastsLiveData.setValue(Resource.error(null, null));
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // The loading state is posted here, so observers see it before any result
                        // arrives.
                        getDisposables().add(d);
                        broadcastsLiveData.setValue(Resource.loading(null));
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<Broadcast>> response) {

                        // A response that is unsuccessful or has null data is reported as an
                        // error; for example, isSuccess true with null data still yields
                        // error(null, null), so success always carries a non-null list.
                        if (response.getData() == null || !response.isSuccess()) {
                            broadcastsLiveData.setValue(Resource.error(null, null));
                        } else {
                            broadcastsLiveData.setValue(Resource.success(response.getData()));
                        }
                    }
                });

    }


}
