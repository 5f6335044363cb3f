package zuper.features.shared.locationpicker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zuper.features.shared.SharedViewIds

/** The picker, injected through the app's wiring, opens on the device's position and hands back the place picked. */
@RunWith(RobolectricTestRunner::class)
class MapLocationPickerActivityTest {

    @Test
    fun thePlaceUnderTheMapIsHandedBackWithItsCoordinates() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5072; longitude = -0.1276 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        val activity = Robolectric.buildActivity(MapLocationPickerActivity::class.java,
            MapLocationPickerActivity.createIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<android.view.View>(SharedViewIds.button).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getParcelableExtra<Address>("ADDRESS")!!
        assertEquals(51.5072, picked.latitude, 1e-6)
        assertEquals(-0.1276, picked.longitude, 1e-6)
    }
}
