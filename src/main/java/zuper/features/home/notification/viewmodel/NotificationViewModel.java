package zuper.features.home.notification.viewmodel;

import androidx.lifecycle.LiveData;

import java.util.List;

import l.a.l_2;
import l.a.n_2;

import zuper.libraries.core.base.BaseViewModel;
import zuper.libraries.data_room.db.dao.NotificationDao;
import zuper.libraries.data_room.tracking.records.DeviceInfo;

/**
 * Exposes the notification DAO's list and a mark-all-read action.
 */
public class NotificationViewModel extends BaseViewModel {
    private NotificationDao repository;

    public NotificationViewModel(NotificationDao repository) {
        this.repository = repository;
    }

    public LiveData<List<DeviceInfo>> getNotifications(){
        // Hands out the DAO's LiveData directly. The DAO decides when observers are updated.
        return repository.getAll();
    }

    /**
     * Returns immediately without reporting success or failure, and repository.markAllAsRead()
     * runs inside callback c. It is called from onPause, so it may run many times.
     */
    public void markAllAsRead(){
        l_2.x(repository)
                .J(l.a.b0.a.b())
                .z(l.a.b0.a.b())
                .d(new n_2<NotificationDao>() {

                    @Override
                    public void b(l.a.v.b d) {

                    }

                    @Override
                    public void c(NotificationDao notificationDao) {
                        repository.markAllAsRead();
                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
