package zuper.libraries.data_room.db.dao;

import java.util.List;

import zuper.libraries.data_room.attachment.TrackingRecord;

/**
 * The work_hour_locations table: one TrackingRecord per recorded location.
 */
public interface WorkHourLocationDao {
    void insert(TrackingRecord workHourLocation);

    void deleteAll();

    /**
     * Deletes the rows with an id up to and including maxId, so rows added after a read stay.
     */
    void deleteUpTo(int maxId);

    List<TrackingRecord> getAll();

    /**
     * The row with the highest id, or null when the table is empty.
     */
    TrackingRecord getLatest();
}
