package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK (see SupportMapFragment).
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
