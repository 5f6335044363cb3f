// A stand-in for Google Maps (play-services-maps), written from the app's calls: a map that keeps its camera, markers and lines and draws nothing.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
