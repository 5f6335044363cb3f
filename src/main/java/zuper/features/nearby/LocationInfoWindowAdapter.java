/*
 * Fills the map's info window for a place marker by copying the marker title into the place name
 * field of one view inflated in the constructor. Returning null from getInfoWindow lets the map
 * draw its default frame and call getInfoContents for the inside.
 */
package zuper.features.nearby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

import zuper.libraries.data.model.nearby.NearByResultEntity;

public class LocationInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private View view;
    private List<NearByResultEntity> locations;

    LocationInfoWindowAdapter(Context context, List<NearByResultEntity> locations) {
        this.locations = locations;
        this.view = LayoutInflater.from(context).inflate(NearByLayoutIds.LOCATION_WINDOW, null);
    }

    @Override
    public View getInfoContents(Marker marker) {
        ((TextView) view.findViewById(NearByViewId.PLACE_NAME)).setText(marker.getTitle());

        return view;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }
}
