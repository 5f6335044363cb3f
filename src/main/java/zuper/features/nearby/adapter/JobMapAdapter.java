/*
 * Feeds a MapViewPager with one NearByJobFragment page per nearby job, and with a camera position
 * at each job's customer service address. It works on the list passed to its constructor, so
 * addJobs and clearJobs change the page count and the pages directly. Every page fragment it
 * creates gets the same JobStatusUpdateListener given at construction.
 */
package zuper.features.nearby.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.nitrico.mapviewpager.MapViewPager;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.LinkedList;
import java.util.List;

import zuper.features.nearby.detail.NearByJobFragment;
import zuper.features.shared.listener.JobStatusUpdateListener;
import zuper.libraries.data.model.nearby.NearByJob;

public class JobMapAdapter extends MapViewPager.MultiAdapter {

    private List<NearByJob> jobs;
    private JobStatusUpdateListener listener;
    public JobMapAdapter(FragmentManager fm, List<NearByJob> jobs, JobStatusUpdateListener listener) {
        super(fm);
        // Keeps the caller's list itself, not a copy made here.
        this.jobs = jobs;
        // Shared by every fragment built in getItem. It may be null if the caller passes null,
        // because nothing here checks it.
        this.listener = listener;
    }

    /**
     * Mutates the shared list only; the pager is not told to refresh here.
     */
    public void addJobs(List<NearByJob> jobs) {
        this.jobs.addAll(jobs);
    }
    public void clearJobs() {
        this.jobs.clear();
    }

    @Override
    public int getCount() {
        return jobs.size();
    }

    @Override
    public String getMarkerTitle(int page, int position) {
        // Gives the page index as a string, e.g. "0" for the first page, whatever the position is.
        return String.valueOf(page);
    }

    @Override
    public Fragment getItem(int i) {
        NearByJobFragment nearByJobFragment = NearByJobFragment.Companion.newInstance(jobs.get(i));
        // The listener is attached after newInstance, so the fragment has it before the pager adds
        // the fragment.
        nearByJobFragment.setJobStatusUpdateListener(listener);
        return nearByJobFragment;
    }

    @Override
    public List<CameraPosition> getCameraPositions(int i) {

        List<CameraPosition> cameraPositions = new LinkedList<>();

        try {
            // Builds one camera at zoom 15 from coordinates [latitude, longitude]. A null job adds
            // nothing.
            if(jobs.get(i)!=null){
                cameraPositions.add(CameraPosition.fromLatLngZoom(new LatLng(jobs.get(i).getCustomerServiceAddress().getGeoCordinates().get(0),jobs.get(i).getCustomerServiceAddress().getGeoCordinates().get(1)),15));
            }
        } catch (Exception e) {
            // A missing address, null coordinates or a list with fewer than two values lands here,
            // and an empty list is returned.
            e.printStackTrace();
        }

        return cameraPositions;
    }
}
