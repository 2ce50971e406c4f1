package c.c.a;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.location.LocationRequest;

/**
 * Stand-in for the location helper library (it can't be had; see README): takes its fixes from
 * the Android LocationManager (GPS, else network) at the request's interval and hands each to the
 * callback.
 * b starts the updates, c stops them, a takes the result of the location settings screen.
 */
public class c_2 implements LocationListener {
    private final LocationManager manager;
    private final LocationRequest request;
    private final e_2 callback;
    private boolean started;

    public c_2(Activity activity, LocationRequest request, boolean debug, e_2 callback) {
        this.manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        this.request = request;
        this.callback = callback;
    }

    @SuppressLint("MissingPermission")
    public void b() {
        if (started) return;
        started = true;
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                manager.requestLocationUpdates(provider, request.getInterval(), 0f, this);
                return;
            }
        }
    }

    public void c() {
        if (!started) return;
        started = false;
        manager.removeUpdates(this);
    }

    public void a(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            callback.i();
            b();
        } else {
            callback.h();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        callback.a(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
