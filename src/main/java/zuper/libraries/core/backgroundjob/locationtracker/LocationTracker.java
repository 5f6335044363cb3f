/*
 * Gets one location fix through the fused location provider and passes it to an optional listener
 * and an optional LocationCache. requestLocation builds the client, callback and high-accuracy
 * request on first use, then starts updates. The callback forwards the latest fix and removes
 * updates after its first result. The constructors decide which of the listener and the cache are
 * set; either may be null, and the callback checks both.
 */
package zuper.libraries.core.backgroundjob.locationtracker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import zuper.libraries.data.config.LocationCache;

public class LocationTracker {

    private FusedLocationProviderClient fusedLocationClient;
    private LocationCache locationSink;
    private LocationCallback locationCallback;
    private Context context;
    private LocationRequest locationRequest;
    private OnLocationListener listener;

    public LocationTracker(@NonNull Context context, @NonNull LocationCache locationSink) {
        this.context = context;
        this.locationSink = locationSink;
    }

    public LocationTracker(@NonNull Context context, @NonNull OnLocationListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public LocationTracker(@NonNull Context context) {
        this.context = context;
    }

    private boolean hasLocationPermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // Without fine location permission the request is skipped silently and no callback fires.
        if (!hasLocationPermission()) {
            return;
        }
        // Results are delivered on the main looper.
        fusedLocationClient.requestLocationUpdates(locationRequest,
                locationCallback,
                Looper.getMainLooper());
    }

    private void stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }


    public void setListener(OnLocationListener listener) {
        this.listener = listener;
    }

    public void requestLocation() {
        timber.log.Timber.d("Triggering one shot location update");
        // The client, callback and request are built once and reused by later calls.
        if (this.fusedLocationClient == null) {
            this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.context);

            // Creates a callback for receiving location events.
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    if (listener != null) {
                        timber.log.Timber.d("Located successfully!");

                        listener.onLocation(locationResult.getLastLocation());
                    }

                    // Mock-provider fixes still reach the listener but are never written to the
                    // cache.
                    if (locationResult.getLastLocation() != null && !locationResult.getLastLocation().isFromMockProvider()) {
                        if (zuper.libraries.core.backgroundjob.locationtracker.LocationTracker.this.locationSink != null)
                            locationSink.setLocation(locationResult.getLastLocation().getLatitude(),
                                    locationResult.getLastLocation().getLongitude());
                    }
                    // Removing updates after the first result makes each request a one-shot fix.
                    stopLocationUpdates();
                }
            };

            locationRequest = new LocationRequest();
            // Asks for a fix every 5 s and accepts one as often as every 2.5 s; only the first one
            // is used.
            locationRequest.setInterval(5000L);
            locationRequest.setFastestInterval(2500L);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }

        startLocationUpdates();
    }

    public void clearListener() {
        this.listener = null;
    }
}
