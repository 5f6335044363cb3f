/*
 * Callback the adapter uses to pass a tapped notification record to its host.
 */
package zuper.features.home.notification;

import zuper.libraries.data_room.tracking.records.DeviceInfo;

public interface NotificationClickListener {
    void onNotificationClick(DeviceInfo device);
}
