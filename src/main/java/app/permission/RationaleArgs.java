package app.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;

import b.b.k.k;

/**
 * Class to parse arguments within a {@link Bundle}.
 */
public class RationaleArgs {

  public int positiveButton;
  public int negativeButton;
  public String rationale;
  public int requestCode;
  public String[] permissions;

  /**
   * Missing int keys read as 0 and missing string keys as null, as Bundle getters return.
   */
  public RationaleArgs(Bundle args) {
    this.positiveButton = args.getInt("positiveButton");
    this.negativeButton = args.getInt("negativeButton");
    this.rationale = args.getString("rationaleMsg");
    this.requestCode = args.getInt("requestCode");
    this.permissions = args.getStringArray("permissions");
  }

  public k createDialog(Context context, DialogInterface.OnClickListener listener) {
    k.a_2 builder = new k.a_2(context);
    AlertController.b_2 params = builder.a;
    params.r = false;
    params.i = params.a.getText(positiveButton);
    // The same listener is stored for both labels, so one listener must tell the buttons apart.
    params.k = listener;
    params.l = params.a.getText(negativeButton);
    params.n = listener;
    params.h = rationale;
    return builder.a();
  }
}
