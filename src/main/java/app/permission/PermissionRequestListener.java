/*
 * Dialog button handler that asks the system for the stored permissions under the stored request
 * code on every click, whichever button was pressed. The host is cast to Activity, so it has to be
 * one.
 */
package app.permission;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * Click listener for the request permission dialog.
 */
public final class PermissionRequestListener implements DialogInterface.OnClickListener {

  public final Object host;
  public final String[] permissions;
  public final int requestCode;

  public PermissionRequestListener(Object activity, String[] permissions, int requestCode) {
    this.host = activity;
    this.permissions = permissions;
    this.requestCode = requestCode;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ActivityCompat.requestPermissions((Activity) host, permissions, requestCode);
  }

}
