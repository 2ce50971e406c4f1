/*
 * Dialog button handler that reports the stored permissions as denied to its target with the
 * stored request code. If the target does not implement PermissionCallbacks, a click does nothing.
 */
package app.permission;

import android.content.DialogInterface;

import java.util.Arrays;

public final class PermissionDeniedListener implements DialogInterface.OnClickListener {

  public final Object target;
  public final int requestCode;
  public final String[] permissions;

  public PermissionDeniedListener(Object target, int requestCode, String[] permissions) {
    this.target = target;
    this.requestCode = requestCode;
    this.permissions = permissions;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Object target = this.target;
    if (target instanceof PermissionCallbacks) {
      ((PermissionCallbacks) target).onPermissionsDenied(requestCode, Arrays.asList(permissions));
    }
  }
}
