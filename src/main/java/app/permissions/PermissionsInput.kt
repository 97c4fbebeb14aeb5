package app.permissions

/**
 * PermissionsRib treats both inputs the same way: each one reruns requestPermissions.
 */
sealed class PermissionsInput {

    object PermissionsInputRequest : PermissionsInput()
    object PermissionsInputCheck : PermissionsInput()

    /** The profile passes the RIB's own answer back (FeatureEventHandler kind 16): nothing more to ask. */
    object Granted : PermissionsInput()
    object Denied : PermissionsInput()

}
