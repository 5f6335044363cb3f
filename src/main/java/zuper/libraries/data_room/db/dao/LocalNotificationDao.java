package zuper.libraries.data_room.db.dao;

import java.util.List;

import io.reactivex.Single;
import zuper.libraries.data_room.tracking.records.SessionInfo;

/**
 * The local_notifications table: one SessionInfo per scheduled reminder. summary holds the
 * "day,time" lookup key and note the reminder type.
 */
public interface LocalNotificationDao {
    void insert(SessionInfo reminder);

    void deleteAll();

    /**
     * The first reminder whose type is one of types and whose lookup key equals key, or null.
     */
    SessionInfo findReminder(List<String> types, String key);

    void deleteByCode(int code);

    Single<List<SessionInfo>> getAll();

    /** The reminder stored under the notification id code (its priority); an error when there is none. */
    Single<SessionInfo> findById(int code);

    /** Every reminder whose type is one of types. */
    Single<List<SessionInfo>> getByTypes(List<String> types);
}
