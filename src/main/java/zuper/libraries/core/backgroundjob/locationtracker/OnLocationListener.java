/*
 * Callback that LocationTracker invokes with each result's last location, possibly null.
 */
package zuper.libraries.core.backgroundjob.locationtracker;

import android.location.Location;

public interface OnLocationListener {
    void onLocation(Location location);
}
