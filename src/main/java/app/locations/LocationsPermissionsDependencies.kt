package app.locations

import android.content.SharedPreferences
import app.permissions.PermissionsInput
import app.permissions.PermissionsOutput
import app.permissions.PermissionsRequestComponent
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import toothpick.Scope

/**
 * What the location permission request under the home shops needs: the shops' scope, what it is
 * told and where its answer goes.
 */
class LocationsPermissionsDependencies(
    private val scope: Scope,
    private val states: ObservableSource<PermissionsInput>,
    private val events: Consumer<PermissionsOutput>
) : PermissionsRequestComponent {
    override fun getPreferences(): SharedPreferences = scope.getInstance(SharedPreferences::class.java)
    override fun getStates(): ObservableSource<PermissionsInput> = states
    override fun getEvents(): Consumer<PermissionsOutput> = events
}
