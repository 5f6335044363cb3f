/*
 * Turns a device navigation key into an intent for EstimatePickerActivity.
 */
package zuper.features.estimate.navigation

import android.content.Context
import android.content.Intent
import zuper.features.estimate.estimatepicker.EstimatePickerActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class EstimatePickerRouter : IntentResolver<NavigationKey.DeviceKey> {
    override fun buildIntent(context: Context, key: NavigationKey.DeviceKey): Intent {
        // A non-null device yields the filter intent built around it; a null device falls back to
        // newIntent with no device.
        return key.device?.let { EstimatePickerActivity.newFilterIntent(context, it) }
            ?: EstimatePickerActivity.newIntent(context)
    }
}
