/*
 * Dialog button handler that builds an intent for the system app-details settings screen of this
 * app's own package. It hands that intent to the PermissionDialogBuilder, whose startForResult
 * launches it from the stored activity or fragment target under the stored request code.
 */
package app.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsClickListener implements DialogInterface.OnClickListener {

  public final Context context;
  public final Object target;
  public final int requestCode;
  public final PermissionDialogBuilder host;

  public AppSettingsClickListener(PermissionDialogBuilder host, Context context, Object activity, int requestCode) {
    this.host = host;
    this.context = context;
    this.target = activity;
    this.requestCode = requestCode;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
    intent.setData(uri);
    this.host.startForResult(target, intent, requestCode);
  }
}
