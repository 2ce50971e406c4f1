/*
 * Static helpers with no shared state; each method works only from its arguments and system
 * services. startActivity and isNetworkAvailable serve the click listeners. toRequestBody builds
 * text/plain request bodies, and getPath turns a picked picture's uri into a file path for
 * FilePickerHelper.
 */
package app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The app's shared helpers: screens, network state, images and request parts.
 */
public class ImageLoader {

    /**
     * Starts cls; finish also closes the calling activity.
     */
    public static void startActivity(Context context, Class<?> cls, boolean finish) {
        context.startActivity(new Intent(context, cls));
        // Closing happens only for an Activity context; with any other context the new screen
        // starts and nothing is closed.
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Returns true only when an active network exists and is connected. A missing connectivity
     * service counts as offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows the picture at url in imageView through Universal Image Loader.
     */
    public static void load(ImageView imageView, String url) {
        // Universal Image Loader's shared instance must be configured before this is called.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView);
    }

    /**
     * A text part; a missing value (such as a push token not yet issued) is sent empty.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /**
     * The file path behind a content or file uri, or null when the provider gives none.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor, and a null cursor from the provider simply falls
        // through to null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the provider does not offer the DATA column.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        return null;
    }
}
