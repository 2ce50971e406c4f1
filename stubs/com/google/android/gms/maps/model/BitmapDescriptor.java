package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK (see SupportMapFragment): a marker's picture, by resource id.
 */
public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
