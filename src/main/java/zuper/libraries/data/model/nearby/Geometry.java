/*
 * Gson model for the nested "location" object of a nearby-search result, with a plain getter and
 * setter for it.
 */
package zuper.libraries.data.model.nearby;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Geometry {

    @SerializedName("location")
    @Expose
    private NearByLocation location;

    public NearByLocation getLocation() {
        return location;
    }

    public void setLocation(NearByLocation location) {
        this.location = location;
    }
}
