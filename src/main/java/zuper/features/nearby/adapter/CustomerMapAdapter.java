/*
 * Feeds a MapViewPager with one NearbyCustomerFragment page per nearby customer, plus the map
 * camera position for each page, centred on that customer's service address. The adapter keeps and
 * mutates the very list passed to its constructor. addCustomers and clearCustomers therefore
 * change what getCount, getItem and getCameraPositions see on their next call.
 */
package zuper.features.nearby.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.nitrico.mapviewpager.MapViewPager;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.LinkedList;
import java.util.List;

import zuper.features.nearby.detail.NearbyCustomerFragment;
import zuper.libraries.data.model.nearby.NearByCustomer;

public class CustomerMapAdapter extends MapViewPager.MultiAdapter {

    private List<NearByCustomer> customers;

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list also
     * reach the pager.
     */
    public CustomerMapAdapter(FragmentManager fm, List<NearByCustomer> customers) {
        super(fm);
        this.customers = customers;
    }

    /**
     * Only appends to the shared list; nothing here asks the pager to redraw.
     */
    public void addCustomers(List<NearByCustomer> customers) {
        this.customers.addAll(customers);
    }
    public void clearCustomers() {
        this.customers.clear();
    }

    @Override
    public int getCount() {
        return customers.size();
    }

    @Override
    public String getMarkerTitle(int page, int position) {
        // The marker title is the page index as text, e.g. page 3 gives "3"; position is not read.
        return String.valueOf(page);
    }

    @Override
    public Fragment getItem(int i) {
        // Index i must be below getCount(), or List.get throws.
        return NearbyCustomerFragment.Companion.newInstance(customers.get(i));
    }

    @Override
    public List<CameraPosition> getCameraPositions(int i) {

        List<CameraPosition> cameraPositions = new LinkedList<>();
        try {
            // Element 0 of the geo coordinates is the latitude and element 1 the longitude, at a
            // fixed zoom of 15. A null entry gives an empty list.
            if(customers.get(i)!=null){
                cameraPositions.add(CameraPosition.fromLatLngZoom(new LatLng(customers.get(i).getCustomerServiceAddress().getGeoCordinates().get(0),customers.get(i).getCustomerServiceAddress().getGeoCordinates().get(1)),15));
            }
        } catch (Exception e) {
            // Any failure is printed and the empty list is returned: an index past the end, a null
            // address, null coordinates, or fewer than two coordinates.
            e.printStackTrace();
        }

        return cameraPositions;
    }
}
