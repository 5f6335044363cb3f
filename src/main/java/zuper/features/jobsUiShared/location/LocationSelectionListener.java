/*
 * Callback through which a chosen Location is handed to its receiver.
 */
package zuper.features.jobsUiShared.location;

import android.location.Location;

public interface LocationSelectionListener {
    void onLocationSelected(Location location);
}
