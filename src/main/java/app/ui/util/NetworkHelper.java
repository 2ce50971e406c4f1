/*
 * Wraps ImageLoader.isNetworkAvailable in an instance method. Nothing in this class assigns the
 * static instance field.
 */
package app.ui.util;

import android.content.Context;

import app.helper.ImageLoader;

/**
 * Whether the device is online.
 */
public class NetworkHelper {
    public static NetworkHelper instance;

    public boolean isOnline(Context context) {
        return ImageLoader.isNetworkAvailable(context);
    }
}
