/*
 * Serves as a base activity that tracks the device position and passes each fix to one registered
 * LocationCallback. On every resume that has fine or coarse location permission, it builds a c_2
 * helper once and then calls b() on it. The helper gets a 10-second balanced-power request and
 * this activity as its callback. On pause, or on a resume without permission, c() is called on the
 * helper. The helper reports back through the e_2 methods: a(Location) stores the fix and forwards
 * it, while h() and i() show toasts. getCurrentLatLng and getLastLatLng both read the stored fix.
 */
package pk.valletia.gov.motorwayhumsafar.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import c.c.a.c_2;
import c.c.a.e_2;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;

import app.callback.LocationCallback;

import java.util.ArrayList;

public class MotorwayHumsafarActivity extends AppCompatActivity implements e_2 {
    public String className = this.getClass().getName();
    public Activity activity;
    /**
     * Only one listener is held: setting another replaces the previous one, and setting null stops
     * forwarding.
     */
    public LocationCallback locationListener;

    public MotorwayHumsafarActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Runs the superclass onCreate and keeps the activity that the home button later finishes;
     * until this runs, activity is null.
     */
    public void initialize(Bundle savedInstanceState, final Activity activity) {
        super.onCreate(savedInstanceState);
        this.activity = activity;
    }

    /**
     * Written only by a(Location), so it stays null until the helper delivers the first fix.
     */
    private Location lastLocation = null;

    public void setLocationListener(LocationCallback locationListener) {
        this.locationListener = locationListener;
    }

    @Override
    public void a(final Location location) {
        // The fix is stored before the listener runs, so a listener that calls getLastLatLng
        // already sees the new position.
        lastLocation = location;
        if (locationListener != null) {
            locationListener.onLocationReceived(lastLocation);
        }
    }

    /**
     * Created on the first resume that has permission and reused afterwards; it stays null if
     * permission was never granted, which is why each call on it checks for null first.
     */
    private c_2 locationHelper = null;

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (locationHelper == null) {
                LocationRequest locationRequest = new LocationRequest();
                // 10000 ms, so fixes are asked for about every 10 seconds at balanced power
                // accuracy.
                locationRequest.setInterval(10000);
                locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                locationHelper = new c_2(this,
                        locationRequest,
                        false,
                        this);
            }
            if (locationHelper != null)
                locationHelper.b();
        } else {
            // Without permission, c() is called on a helper left from an earlier resume; if there
            // is none, nothing happens.
            if (locationHelper != null)
                locationHelper.c();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called on each pause, matching the b() call made on each resume that has permission.
        if (locationHelper != null)
            locationHelper.c();
    }

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 5 is forwarded to the location helper
        if (requestCode == 5) {
            if (locationHelper != null)
                locationHelper.a(resultCode);
        }
    }

    @Override
    public void h() {
        Toast.makeText(this, "Location Cancelled", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void i() {
        Toast.makeText(this, "Location On", Toast.LENGTH_SHORT).show();
    }


    /**
     * The last fix, or null before the first one.
     */
    public LatLng getCurrentLatLng() {
        return lastLocation != null ? getLastLatLng() : null;
    }

    /**
     * Unlike getCurrentLatLng, this never returns null: before the first fix it returns 0,0, so
     * callers that move a map camera with it go to that point.
     */
    public LatLng getLastLatLng() {

        if (lastLocation != null) {
            return new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        } else {
            return new LatLng(0, 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity given to initialize, and the event still goes on to the
        // superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
