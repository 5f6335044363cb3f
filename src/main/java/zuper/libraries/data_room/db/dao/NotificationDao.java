/*
 * Declares the DeviceInfo operations: insert one row, observe all rows and the unread count as
 * LiveData, mark rows read, and delete by action uid.
 */
package zuper.libraries.data_room.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import zuper.libraries.data_room.tracking.records.DeviceInfo;

public interface NotificationDao {
    void insert(DeviceInfo notification);

    LiveData<List<DeviceInfo>> getAll();

    LiveData<Integer> getUnreadCount();

    void markAllAsRead();

    void markReadByAction(String actionUid);

    void deleteByAction(String actionUid);
}
