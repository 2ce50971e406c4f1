package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Maps SDK's map (see SupportMapFragment): it keeps the camera, the markers and
 * the my-location settings the app gives it, and draws nothing.
 */
public class GoogleMap {
    /**
     * The markers on the map, oldest first (a stand-in's own member, for a try or a test).
     */
    public final List<Marker> markers = new ArrayList<>();
    /**
     * The target stays null until moveCamera, while the Maps SDK starts with a LatLng target.
     */
    private CameraPosition cameraPosition = new CameraPosition(null, 2f);
    private boolean myLocationEnabled;
    OnMyLocationButtonClickListener myLocationButtonClickListener;

    /**
     * The flag is only stored, while the Maps SDK throws SecurityException without location
     * permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    public void stopAnimation() {
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public interface OnMyLocationButtonClickListener {
        /**
         * False lets the map centre on the device's location.
         */
        default boolean onMyLocationButtonClick() {
            return false;
        }
    }

    public interface OnCameraIdleListener {
        default void onCameraIdle() {
        }
    }
}
