/*
 * Fills its fields from a Bundle under fixed keys and builds a non-cancelable rationale dialog
 * from them. Missing int keys read as 0 and missing string keys as null.
 */
package app.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

/**
 * Class to parse arguments within a {@link Bundle}.
 */
public class RationaleArgs {

  public int positiveButton;
  public int negativeButton;
  public String rationale;
  public int requestCode;
  public String[] permissions;

  public RationaleArgs(Bundle args) {
    this.positiveButton = args.getInt("positiveButton");
    this.negativeButton = args.getInt("negativeButton");
    this.rationale = args.getString("rationaleMsg");
    this.requestCode = args.getInt("requestCode");
    this.permissions = args.getStringArray("permissions");
  }

  public AlertDialog createDialog(Context context, DialogInterface.OnClickListener listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setCancelable(false);
    // Button labels are string resource ids, and both buttons share one listener, which tells them
    // apart by its which argument.
    builder.setPositiveButton(positiveButton, listener);
    builder.setNegativeButton(negativeButton, listener);
    builder.setMessage(rationale);
    return builder.create();
  }
}
