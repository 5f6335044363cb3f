package zuper.libraries.data_room.db.dao;

import java.util.List;

import zuper.libraries.data_room.attachment.TrackingRecord;

/**
 * The work_hour_locations table: one TrackingRecord per recorded location.
 */
public interface WorkHourLocationDao {
    void insert(TrackingRecord workHourLocation);

    void deleteAll();

    List<TrackingRecord> getAll();

    /**
     * The row with the highest id, or null when the table is empty.
     */
    TrackingRecord getLatest();
}
