/*
 * Shows a dialog that, while on screen, asks a LocationTracker for a location and passes it on
 * through a LocationSelectionListener. The tracker is built in onCreate, gets this dialog as its
 * listener in onStart and loses it again in onStop, so fixes are taken only while the dialog is
 * started. A fix from a mock provider is refused with an info message, and the dialog dismisses
 * itself after any reported location, whether it was forwarded or not.
 */
package zuper.features.jobsUiShared.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import zuper.features.jobsUiShared.JobsUiSharedLayoutIds;
import zuper.features.jobsUiShared.binding.AnimatedLayoutBindingBase;
import zuper.libraries.core.backgroundjob.locationtracker.LocationTracker;
import zuper.libraries.core.backgroundjob.locationtracker.OnLocationListener;
import zuper.libraries.core.base.BaseDialog;
import zuper.libraries.data.config.LocationCache;
import zuper.libraries.utils.MessageDisplayer;

public class LocationCheckDialog  extends BaseDialog implements OnLocationListener {

    /**
     * Set to null in onStop, so it is only usable while the dialog is started.
     */
    private LocationSelectionListener listener;
    private final LocationCache dataSource;
    private LocationTracker locationTracker;

    public LocationCheckDialog(Context context, LocationCache dataSource, LocationSelectionListener listener) {
        super(context);
        this.dataSource = dataSource;
        this.listener = listener;

    }

    // Rejects locations reported by a mock provider and tells the user about it.
    private boolean isLocationReal(Location location) {
        if(location.isFromMockProvider()) {
            MessageDisplayer.showInfoMessage(
                getContext(),"Fieldora detects the usage of Fake GPS location. Please turn off any GPS location modifying apps!", 1);

            return false;
        }
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnimatedLayoutBindingBase binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()), JobsUiSharedLayoutIds.DIALOG_LOCATION_CHECK, null, false);
        // Must run before setContentView, because the window rejects feature requests once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Applied after the content is set, so the dialog spans the full width and wraps its
        // height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        locationTracker = new LocationTracker(getContext().getApplicationContext(), dataSource);
    }

    @Override
    public void onStart() {
        super.onStart();
        locationTracker.setListener(this);
        locationTracker.requestLocation();

    }

    @Override
    public void onStop() {
        super.onStop();
        locationTracker.clearListener();

        listener = null;
    }

    @Override
    public void onLocation(Location location) {
        if(location != null && isLocationReal(location)) {
            listener.onLocationSelected(location);
        }

        // Runs after the listener call, because dismissing stops the dialog and onStop then clears
        // listener.
        dismiss();
    }
}
