/*
 * Feeds a MapViewPager with one NearbyPlaceDetailFragment page per NearByResultEntity. Each marker
 * is titled with the result's name, and each page has a camera centred on the result's geometry
 * location. The results list passed in is used in place, so addResults and clearResults change the
 * count and the pages directly.
 */
package zuper.features.nearby.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.nitrico.mapviewpager.MapViewPager;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.LinkedList;
import java.util.List;

import zuper.features.nearby.detail.NearbyPlaceDetailFragment;
import zuper.libraries.data.model.nearby.NearByResultEntity;

public class ResultMapAdapter extends MapViewPager.MultiAdapter {

    List<NearByResultEntity> results;

    public ResultMapAdapter(FragmentManager fm, List<NearByResultEntity> results) {
        super(fm);
        this.results = results;
    }


    /**
     * Appends to the list the adapter was built with; no pager refresh is triggered.
     */
    public void addResults(List<NearByResultEntity> resultEntities) {
        this.results.addAll(resultEntities);
    }
    public void clearResults() {
        this.results.clear();
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public String getMarkerTitle(int page, int position) {

        try {
            // The page index selects the result, so page 2 gives the name of results.get(2). A
            // null name comes back as null, with no fallback.
            return results.get(page).getName();
        } catch (Exception e) {
            // Any exception falls back to "Location", e.g. page ≥ size or a null entry.
            return "Location";
        }

    }

    @Override
    public Fragment getItem(int i) {
        return NearbyPlaceDetailFragment.newInstance(results.get(i));
    }

    @Override
    public List<CameraPosition> getCameraPositions(int i) {

        List<CameraPosition> cameraPositions = new LinkedList<>();
        try {
            if(results.get(i)!=null){
                // Uses getLat and getLng of the geometry location at zoom 15. A null entry yields
                // an empty list.
                cameraPositions.add(CameraPosition.fromLatLngZoom(new LatLng(results.get(i).getGeometry().getLocation().getLat(),results.get(i).getGeometry().getLocation().getLng()),15));
            }
        } catch (Exception e) {
            // A null geometry or location, or an index out of range, is printed, and the list
            // stays empty.
            e.printStackTrace();
        }

        return cameraPositions;
    }
}
