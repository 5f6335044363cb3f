/*
 * Hosts a map fragment built in code and returns the point under the camera's centre once the user
 * taps the button. onCreate places the fragment in mapContainer and asks for the map. onMapReady
 * keeps the map in the map field and may move the camera. pickLocation reads the camera target
 * from that field, so it works only after the map has arrived. It then turns the point into an
 * Address through addressAt and finishes.
 */
package zuper.features.shared.locationpicker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import java.io.IOException
import java.util.Locale
import zuper.features.shared.LayoutIds
import zuper.features.shared.R
import zuper.features.shared.databinding.ToolbarBindingBase
import zuper.libraries.core.base.BaseActivity

/**
 * Picks a place on the map: the place under the middle of the map when the user confirms is handed
 * back as "ADDRESS" (an [Address] carrying its coordinates) with RESULT_OK. The map opens on the
 * device's last known position.
 */
class MapLocationPickerActivity : BaseActivity(), OnMapReadyCallback {

    private lateinit var binding: ToolbarBindingBase
    private var map: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_map_location_picker)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.shared_pick_location_title)

        val mapFragment = SupportMapFragment.newInstance()
        // commitNow, rather than commit, has the fragment in the container before getMapAsync is
        // called on the next line.
        supportFragmentManager.beginTransaction().replace(R.id.mapContainer, mapFragment).commitNow()
        mapFragment.getMapAsync(this)
        binding.button.setOnClickListener { pickLocation() }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // With no permission or no cached fix, the camera stays where the map starts. No
        // permission is requested here.
        lastKnownPosition()?.let {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it, DEFAULT_ZOOM))
        }
    }

    private fun lastKnownPosition(): LatLng? {
        // Only fine location is checked, so with it denied this returns null even when coarse
        // location is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The GPS fix is preferred. The network provider's fix is used only when GPS has none, and
        // both may be null.
        val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        return location?.let { LatLng(it.latitude, it.longitude) }
    }

    private fun pickLocation() {
        // Before onMapReady the map is null, so a tap returns without setting a result or
        // finishing.
        val target = map?.cameraPosition?.target ?: return
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_ADDRESS, addressAt(target)))
        finish()
    }

    /**
     * The geocoder's address for the point; when it knows none (or has no service), an address
     * holding only the coordinates.
     */
    private fun addressAt(point: LatLng): Address {
        val found = try {
            // At most one result is asked for. getFromLocation blocks, and here it runs inside the
            // button's click handler.
            Geocoder(this, Locale.getDefault()).getFromLocation(point.latitude, point.longitude, 1)
        } catch (e: IOException) {
            null
        }
        // A null or empty list and an IOException all end in a bare Address. The coordinates are
        // written over in every case, so a centre of 12.97, 77.59 with no match still returns an
        // Address holding just those two numbers.
        val address = found?.firstOrNull() ?: Address(Locale.getDefault())
        address.latitude = point.latitude
        address.longitude = point.longitude
        return address
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes without setResult, so the caller receives RESULT_CANCELED and no
        // extra.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getScreenName(): String = "MAP_LOCATION_PICKER"

    companion object {
        private const val KEY_ADDRESS = "ADDRESS"
        private const val DEFAULT_ZOOM = 16f

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, MapLocationPickerActivity::class.java)
    }
}
