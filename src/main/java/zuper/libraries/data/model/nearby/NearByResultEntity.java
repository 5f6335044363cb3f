/*
 * Gson fills this from one place in a nearby search's JSON: its id, name, vicinity, geometry and
 * photo references, each read back through a getter with no logic of its own. Any key missing from
 * the JSON leaves its field null.
 */
package zuper.libraries.data.model.nearby;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One place of a nearby search ("results" of NearbyResponse).
 */
public class NearByResultEntity {

    @SerializedName("place_id")
    @Expose
    private String placeId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("vicinity")
    @Expose
    private String vicinity;

    @SerializedName("geometry")
    @Expose
    private Geometry geometry;

    /**
     * Stays null, not an empty list, when the JSON has no photos key.
     */
    @SerializedName("photos")
    @Expose
    private List<Photo> photos;

    public String getPlaceId() {
        return placeId;
    }

    public String getName() {
        return name;
    }

    public String getVicinity() {
        return vicinity;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    /**
     * Keeps only each photo's reference string.
     */
    public static class Photo {

        @SerializedName("photo_reference")
        @Expose
        private String photoReference;

        public String getPhotoReference() {
            return photoReference;
        }
    }
}
