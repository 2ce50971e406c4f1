package app.permission;

import android.content.DialogInterface;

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
    // The clicked button is ignored, so any button passes the stored host, permissions and request
    // code on unchanged.
    c.e.b.w.e_2.a(host, permissions, requestCode);
  }

}
