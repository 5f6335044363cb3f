/*
 * Fills the map's info window for a customer marker. The marker title is parsed as an index into
 * the customer list, so a title that is not a number or is out of range throws. The customer's
 * name, optional category and distance are written into one view inflated up front. Because
 * getInfoWindow returns null, the map keeps its default frame and asks getInfoContents only for
 * the inner content.
 */
package zuper.features.nearby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

import zuper.libraries.data.model.nearby.NearByCustomer;

public class CustomerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private Context context;
    /**
     * Inflated once in the constructor and rewritten on every call, so the same view object is
     * returned for each marker.
     */
    private View view;
    private List<NearByCustomer> customers;

    CustomerInfoWindowAdapter(Context context, List<NearByCustomer> customers) {
        this.context = context;
        this.customers = customers;
        this.view = LayoutInflater.from(context).inflate(NearByLayoutIds.CUSTOMER_WINDOW, null);
    }

    @Override
    public View getInfoContents(Marker marker) {

        // The marker title holds the index of the customer in the list.
        int index = Integer.parseInt(marker.getTitle());

        ((TextView) view.findViewById(NearByViewId.CUSTOMER_NAME)).setText(customers.get(index).getCustomerFirstName());

        // Visibility is set in both branches because the shared view still holds whatever the
        // previous marker left in it.
        if (customers.get(index).getCustomerCategoryEntity() != null) {
            view.findViewById(NearByViewId.CATEGORY).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(NearByViewId.CATEGORY)).setText(customers.get(index).getCustomerCategoryEntity().getCategoryName());
        } else {
            view.findViewById(NearByViewId.CATEGORY).setVisibility(View.GONE);
        }

        ((TextView) view.findViewById(NearByViewId.DISTANCE)).setText(context.getString(NearByStringIds.DISTANCE_FORMAT, customers.get(index).getDistance() / 1000));

        return view;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }
}
