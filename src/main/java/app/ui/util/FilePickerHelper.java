/*
 * The screen first calls methodRequiresPermission, then forwards its onActivityResult to
 * handleActivityResult. cameraFile links the two calls by holding the file the camera was told to
 * write. If any of the three permissions is missing, the helper asks for them through
 * EasyPermissions with the same request code. Nothing here reopens the chooser after permission is
 * granted.
 */
package app.ui.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

import app.helper.ImageLoader;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarApplication;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Picks a picture for a screen: with the camera and storage permissions held, a chooser offers the
 * gallery and the camera under the helper's request code; the screen hands that result back
 * through handleActivityResult, and the listener gets the picture's path.
 */
public class FilePickerHelper {

    public final Activity activity;
    public final Fragment fragment;
    public final FilePickerListener listener;
    public final int requestCode;
    /**
     * Replaced with a new timestamped name on every launch. After a cancelled or gallery-only
     * pick, this file does not exist, so handleActivityResult reports nothing for it.
     */
    public File cameraFile;
    public String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public FilePickerHelper(Activity activity, Fragment fragment, FilePickerListener listener, int requestCode) {
        this.activity = activity;
        this.fragment = fragment;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    public void methodRequiresPermission() {
        if (EasyPermissions.hasPermissions(activity, permissions)) {
            cameraFile = new File(MotorwayHumsafarApplication.filesDir, "camera_" + System.currentTimeMillis() + ".jpg");
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The FileProvider authority must be the package name plus .fileprovider, and its path
            // configuration must cover filesDir, or getUriForFile throws.
            camera.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile));
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
            gallery.setType("image/*");
            Intent chooser = Intent.createChooser(gallery, "Select picture");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            // A non-null fragment receives the result in its own onActivityResult. The androidx
            // Fragment accepts only request codes that fit in 16 bits.
            if (fragment != null) {
                fragment.startActivityForResult(chooser, requestCode);
            } else {
                activity.startActivityForResult(chooser, requestCode);
            }
        } else {
            EasyPermissions.requestPermissions(activity, "Camera and storage are needed to attach pictures",
                    requestCode, permissions);
        }
    }

    /**
     * A gallery result carries the picture's uri; a camera result has none, and the picture is
     * the file the camera was given.
     */
    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. A uri in data takes priority over the camera file. getPath
        // may return null, so the listener can receive a null path together with a valid uri.
        if (data != null && data.getData() != null) {
            listener.onFilePicked(ImageLoader.getPath(activity, data.getData()), requestCode, data.getData());
        } else if (cameraFile != null && cameraFile.exists()) {
            listener.onFilePicked(cameraFile.getPath(), requestCode, Uri.fromFile(cameraFile));
        }
    }

    public interface FilePickerListener {
        void onFilePicked(String path, int requestCode, Uri uri);
    }
}
