/*
 * Results sent to a parent consumer about the requested permission.
 */
package app.permissions

sealed class PermissionsOutput {

    object PermissionGranted : PermissionsOutput()
    object PermissionDenied : PermissionsOutput()

}
