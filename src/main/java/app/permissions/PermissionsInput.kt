package app.permissions

/**
 * A request closes PermissionsRib's card (the parent was told of the grant); a check asks nothing of it.
 */
sealed class PermissionsInput {

    object PermissionsInputRequest : PermissionsInput()
    object PermissionsInputCheck : PermissionsInput()

}
