/*
 * Shows a customer card with a small map of the customer's coordinates, plus buttons that pass the
 * customer's email, work, mobile or home number, or location to the CustomerDetailView listener.
 * The map is created lazily: the first bind with usable coordinates calls getMapAsync, then
 * onMapReady keeps the GoogleMap and draws the marker, and later binds redraw directly on the kept
 * map. unbind clears the marker and blanks the map type, so a recycled view shows nothing until
 * the next bind draws again. When contact data is missing, an info message is shown instead of
 * calling the listener.
 */
package zuper.features.customers.customerdetail.items

import android.text.TextUtils
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder
import zuper.features.customers.CustomerLayouts
import zuper.features.customers.StringResources
import zuper.features.customers.binding.MapCardBinding
import zuper.features.customers.customerdetail.view.CustomerDetailView
import zuper.libraries.data.customer.Customer
import zuper.libraries.utils.MessageDisplayer

class CustomerInfoItem(
    val customer: Customer,
    private val customerGroupieListener: CustomerDetailView
) : BindableItem<MapCardBinding>(), OnMapReadyCallback {
    /**
     * Set in bind only when the coordinates are usable. showLocationOnMap checks isInitialized
     * before reading it, and the navigate button that reads it is hidden whenever it was never
     * set.
     */
    private lateinit var customerLocation: LatLng

    /**
     * Null until onMapReady runs; bind uses this to choose between starting the async map setup
     * and drawing at once.
     */
    private var map: GoogleMap? = null

    private fun clearMap() {
        map?.apply {
            clear()
            // MAP_TYPE_NONE hides the tiles; showLocationOnMap switches back to the normal type
            // the next time it draws.
            mapType = GoogleMap.MAP_TYPE_NONE
        }
    }

    /**
     * Does nothing until both the map and the location exist, so bind and onMapReady can each call
     * it in whichever order they happen.
     */
    private fun showLocationOnMap() {
        map?.apply {
            if (this@CustomerInfoItem::customerLocation.isInitialized) {
                // Move the camera instantly to location with a zoom of 13.
                moveCamera(CameraUpdateFactory.newLatLngZoom(customerLocation, 13f))
                addMarker(MarkerOptions().position(customerLocation))
                mapType = GoogleMap.MAP_TYPE_NORMAL
            }
        }
    }

    override fun bind(viewBinding: MapCardBinding, position: Int) {
        viewBinding.mapModel = customer
        val customerErrorMessage = viewBinding.root.context.getString(StringResources.customer_location)
        if (customer.geoCordinates == null || customer.geoCordinates.size <= 1) {
            viewBinding.cardMap.visibility = View.GONE
            viewBinding.imageNavigate.visibility = View.GONE
        } else {
            viewBinding.cardMap.visibility = View.VISIBLE
            viewBinding.imageNavigate.visibility = View.VISIBLE
            viewBinding.map.isClickable = false
            val lat = customer.geoCordinates[0].toDouble()
            val lng = customer.geoCordinates[1].toDouble()
            customerLocation = LatLng(lat, lng)
            if (map == null) {
                // The map view is started with onCreate before getMapAsync, which later calls
                // onMapReady on this item.
                viewBinding.map.onCreate(null)
                viewBinding.map.getMapAsync(this)
            } else {
                showLocationOnMap()
            }
        }

        // A non-blank email is passed to showError; a null or blank email shows the
        // unavailable-email message instead.
        viewBinding.settingsButton.setOnClickListener {
            if (customer.customerEmail != null && !customer.customerEmail.isBlank()) {
                customerGroupieListener.showError(customer.customerEmail)
            } else {
                MessageDisplayer.showInfoMessage(
                    viewBinding.root.context,
                    viewBinding.root.context.getString(StringResources.customer_email_unavailable),
                    1
                )
            }
        }

        // Each of the three number buttons follows the same rule: a non-empty number goes to
        // showMessage and then the screen is closed, otherwise the unavailable-number message is
        // shown. This button uses the work number.
        viewBinding.locateButton.setOnClickListener {
            if (customer.customerContactNo != null && !TextUtils.isEmpty(customer.customerContactNo.work)) {
                customerGroupieListener.showMessage(customer.customerContactNo.work)
                customerGroupieListener.closeScreen()
            } else {
                MessageDisplayer.showInfoMessage(
                    viewBinding.root.context,
                    viewBinding.root.context.getString(StringResources.contact_number_unavailable),
                    1
                )
            }
        }

        // Same rule as the button above, using the mobile number.
        viewBinding.zoomOutButton.setOnClickListener {
            if (customer.customerContactNo != null && !TextUtils.isEmpty(customer.customerContactNo.mobile)) {
                customerGroupieListener.showMessage(customer.customerContactNo.mobile)
                customerGroupieListener.closeScreen()
            } else {
                MessageDisplayer.showInfoMessage(
                    viewBinding.root.context,
                    viewBinding.root.context.getString(StringResources.contact_number_unavailable),
                    1
                )
            }
        }

        // Same rule again, using the home number.
        viewBinding.zoomInButton.setOnClickListener {
            if (customer.customerContactNo != null && !TextUtils.isEmpty(customer.customerContactNo.home)) {
                customerGroupieListener.showMessage(customer.customerContactNo.home)
                customerGroupieListener.closeScreen()
            } else {
                MessageDisplayer.showInfoMessage(
                    viewBinding.root.context,
                    viewBinding.root.context.getString(StringResources.contact_number_unavailable),
                    1
                )
            }
        }

        viewBinding.imageNavigate.setOnClickListener {
            customerGroupieListener.showLocation(customerLocation, customer.fullName)
        }

    }

    override fun unbind(viewHolder: GroupieViewHolder<MapCardBinding>) {
        super.unbind(viewHolder)
        clearMap()
    }

    override fun getLayout() = CustomerLayouts.customer_info_item

    /**
     * Two items count as the same when their whole Customer objects are equal, whereas
     * hasSameContentAs compares only customerUid.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is CustomerInfoItem) {
            return other.customer == customer
        } else super.isSameAs(other)
    }

    /**
     * Keeps the map, turns off the map toolbar, and draws the location if bind has already set it.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        if (googleMap != null) {
            map = googleMap
            googleMap.uiSettings.isMapToolbarEnabled = false
            showLocationOnMap()
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is CustomerInfoItem) {
            return other.customer.customerUid == customer.customerUid
        } else super.hasSameContentAs(other)
    }
}
