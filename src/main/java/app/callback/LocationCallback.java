/*
 * Single-method listener that receives a Location when one is delivered.
 */
package app.callback;

import android.location.Location;

public interface LocationCallback {

    void onLocationReceived(Location location);
}
