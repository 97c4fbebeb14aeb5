/*
 * Sealed profile state whose one case here is the singleton IdleState.
 */
package app.profile.view

sealed class ProfileState {

    object IdleState: ProfileState()

}
