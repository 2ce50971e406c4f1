package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK (see SupportMapFragment): what a new marker shows and where.
 */
public final class MarkerOptions {
    /**
     * Package-private fields take the place of the SDK's public getPosition, getTitle and getIcon.
     */
    LatLng position;
    String title;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
