/*
 * Callback contract for permission outcomes that extends the EasyPermissions callbacks and passes
 * the request code with the affected permission names.
 */
package app.permission;

import java.util.List;

public interface PermissionCallbacks extends pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    void onPermissionsDenied(int requestCode, List<String> perms);

    void onPermissionsGranted(int requestCode, List<String> perms);
  }
