package debug.diagnostics;

import android.app.Activity;

import androidx.core.content.ContextCompat;


/**
 * Info about a single permissions status
 */
public final class PermissionStatusInfo implements ValueProvider {

  public final Activity activity;
  public final String permission;

  /**
   * @param activity the active activity
   * @param permission the permission to display the status of
   */
  public PermissionStatusInfo(Activity activity, String permission) {
    this.activity = activity;
    this.permission = permission;
  }

  @Override
  public Object getValue() {
    // The status codes -1 to 3 map to fixed labels. Any other code is shown as "UNKNOWN".
    int permissionStatus = ContextCompat.checkSelfPermission(activity, permission);
    switch (permissionStatus) {
      case 0:
        return "GRANTED";
      case 1:
        return "GRANTED (INSTALL)";
      case -1:
      case 2:
        return "DENIED";
      case 3:
        return "BLOCKED/NOT ASKED";
      default:
        return "UNKNOWN";
    }
  }
}
