package app.permissions

/**
 * PermissionsRib treats both inputs the same way: each one reruns requestPermissions.
 */
sealed class PermissionsInput {

    object PermissionsInputRequest : PermissionsInput()
    object PermissionsInputCheck : PermissionsInput()

}
