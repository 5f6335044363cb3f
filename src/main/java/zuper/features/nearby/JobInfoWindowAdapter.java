/*
 * Fills the map's info window for a job marker. The marker title is parsed as an index into the
 * jobs list, so a title that is not a valid number or index throws. That job's work order number,
 * title, category and distance are written into a single view inflated in the constructor.
 * Returning null from getInfoWindow keeps the map's default frame around these contents.
 */
package zuper.features.nearby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

import zuper.libraries.data.model.nearby.NearByJob;

public class JobInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private Context context;
    /**
     * Reused for every marker, and each call overwrites all four text fields, so nothing from an
     * earlier marker remains.
     */
    private View view;
    private List<NearByJob> jobs;

    JobInfoWindowAdapter(Context context, List<NearByJob> jobs) {
        this.context = context;
        this.jobs = jobs;
        this.view = LayoutInflater.from(context).inflate(NearByLayoutIds.JOB_WINDOW, null);
    }

    @Override
    public View getInfoContents(Marker marker) {

        // The marker title holds the index of the job in the list.
        int index = Integer.parseInt(marker.getTitle());

        ((TextView) view.findViewById(NearByViewId.NUMBER)).setText(String.valueOf(jobs.get(index).getWorkOrderNumber()));
        ((TextView) view.findViewById(NearByViewId.TITLE)).setText(jobs.get(index).getJobTitle());
        ((TextView) view.findViewById(NearByViewId.CATEGORY)).setText(jobs.get(index).getJobCategoryName());
        ((TextView) view.findViewById(NearByViewId.DISTANCE)).setText(context.getString(NearByStringIds.DISTANCE_FORMAT, jobs.get(index).getDistance() / 1000));

        return view;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }
}
