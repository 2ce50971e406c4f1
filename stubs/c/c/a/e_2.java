package c.c.a;

import android.location.Location;

/**
 * Stand-in for the location helper library's callback (the library can't be had; see README).
 * a: a new fix; h: the user cancelled turning location on; i: location was turned on.
 */
public interface e_2 {
    void a(Location location);

    void h();

    void i();
}
