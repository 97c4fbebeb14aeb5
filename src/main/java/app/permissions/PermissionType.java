/*
 * PermissionType pairs each of its two permission kinds with the Android permission name string
 * for that kind.
 */
package app.permissions;

public enum PermissionType {
    LOCATION("android.permission.ACCESS_FINE_LOCATION"),
    STORAGE("android.permission.READ_EXTERNAL_STORAGE");


    public final String permission;

    PermissionType(String permission) {
        this.permission = permission;
    }
}
