/*
 * Receives nearby results and a status string parsed by Gson; both getters return the stored
 * values directly, so either is null when its key is absent.
 */
package zuper.libraries.data.remote.filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zuper.libraries.data.model.nearby.NearByResultEntity;

public class NearbyResponse
{
    @Expose
    @SerializedName("results")
    private List<NearByResultEntity> results;

    @Expose
    @SerializedName("status")
    private String status;

    public List<NearByResultEntity> getResults()
    {
        return results;
    }

    public String getStatus()
    {
        return status;
    }

}
