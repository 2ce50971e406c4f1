/*
 * Turns a rationale dialog click into either a permission request or a denial report. The positive
 * button requests args.permissions from the host under args.requestCode. Any other button reports
 * those permissions as denied to the callbacks, and does nothing when no callbacks were given.
 */
package app.permission;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import java.util.Arrays;

import pub.devrel.easypermissions.RationaleDialogFragment;
import pub.devrel.easypermissions.RationaleDialogFragmentCompat;

/**
 * Click listener for the rationale dialog.
 */
public class RationaleClickListener implements DialogInterface.OnClickListener {

  public Object host;
  public RationaleArgs args;
  public PermissionCallbacks callbacks;

  /**
   * The platform fragment variant always uses its activity as the host.
   */
  public RationaleClickListener(RationaleDialogFragment dialogFragment, RationaleArgs args, PermissionCallbacks callbacks) {
    this.host = dialogFragment.getActivity();
    this.args = args;
    this.callbacks = callbacks;
  }


  public RationaleClickListener(RationaleDialogFragmentCompat dialogFragment, RationaleArgs args, PermissionCallbacks callbacks) {
    // Uses the parent fragment when it is non-null, otherwise the activity.
    this.host = dialogFragment.getParentFragment() != null ? dialogFragment.getParentFragment() : dialogFragment.getActivity();
    this.args = args;
    this.callbacks = callbacks;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (which == DialogInterface.BUTTON_POSITIVE) {
      ActivityCompat.requestPermissions((Activity) host, args.permissions, args.requestCode);
    } else {
      if (callbacks != null) {
        callbacks.onPermissionsDenied(args.requestCode, Arrays.asList(args.permissions));
      }
    }
  }
}
