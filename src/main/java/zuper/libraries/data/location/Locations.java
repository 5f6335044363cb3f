/*
 * Wraps a list of TrackingRecord entries so Gson writes them as an array under the single JSON key
 * location.
 */
package zuper.libraries.data.location;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import zuper.libraries.data_room.attachment.TrackingRecord;

public class Locations {
    @SerializedName("location")
    private List<TrackingRecord> locations;

    public void setLocations(List<TrackingRecord> locations) {
        this.locations = locations;
    }
}
