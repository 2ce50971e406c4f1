/*
 * Builds a settings-redirect dialog whose positive button sends the user to this app's system
 * settings and whose negative button runs the caller's cancel listener. The positive listener
 * calls back into startForResult on this builder, which launches the intent from whichever
 * Activity or Fragment type the target turns out to be.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

public class PermissionDialogBuilder {
  
  
  public AlertDialog dialog;
  
  public PermissionDialogBuilder(final Object target, Context context, String message, String title, String positiveButtonText, String negativeButtonText, DialogInterface.OnClickListener cancelListener, int requestCode, AppSettingsClickListener okButtonListener) {
    
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(message);
    builder.setTitle(title);
    
    // Empty or null labels fall back to the platform OK and Cancel strings.
    if (TextUtils.isEmpty(positiveButtonText)) {
      positiveButtonText = context.getString(android.R.string.ok);
    }
    if (TextUtils.isEmpty(negativeButtonText)) {
      negativeButtonText = context.getString(android.R.string.cancel);
    }
    
    // A code of zero or less becomes 16061, so the settings round trip always carries a positive
    // request code that the target can match when the result comes back.
    if (requestCode <= 0) {
      requestCode = 16061;
    }
    
    builder.setPositiveButton(positiveButtonText, new AppSettingsClickListener(this, context, target, requestCode));
    builder.setNegativeButton(negativeButtonText, cancelListener);
    
    this.dialog = builder.create();
  }

  @TargetApi(11)
  public final void startForResult(Object target, Intent intent, int requestCode) {
    // A target that is none of these three types starts nothing, and the dialog click then has no
    // effect.
    if (target instanceof Activity) {
      ((Activity) target).startActivityForResult(intent, requestCode);
    } else if (target instanceof Fragment) {
      ((Fragment) target).startActivityForResult(intent, requestCode);
    } else if (target instanceof android.app.Fragment) {
      ((android.app.Fragment) target).startActivityForResult(intent, requestCode);
    }
  }
  
}
