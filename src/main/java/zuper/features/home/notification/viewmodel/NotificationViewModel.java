/*
 * Connects the notification screen to the notification DAO, which is its only state and comes in
 * through the constructor. The list is returned straight from the DAO as LiveData. Marking all
 * records read runs on an RxJava IO thread.
 */
package zuper.features.home.notification.viewmodel;

import androidx.lifecycle.LiveData;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;

import zuper.libraries.core.base.BaseViewModel;
import zuper.libraries.data_room.db.dao.NotificationDao;
import zuper.libraries.data_room.tracking.records.DeviceInfo;

public class NotificationViewModel extends BaseViewModel {
    private NotificationDao repository;

    public NotificationViewModel(NotificationDao repository) {
        this.repository = repository;
    }

    /**
     * No caching here: the DAO's LiveData is returned as is.
     */
    public LiveData<List<DeviceInfo>> getNotifications(){
        return repository.getAll();
    }

    public void markAllAsRead(){
        // Observable.just emits the DAO once, so the update runs on the IO scheduler and not on
        // the caller's thread. onNext does the write. onError takes no action, so a failed update
        // is not reported to the screen.
        Observable.just(repository)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<NotificationDao>() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(NotificationDao notificationDao) {
                        repository.markAllAsRead();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
