/*
 * Gives the permission request what it needs. Its states and events come in from the builder. The
 * preferences, the permission requester and the activity starter are looked up in the shops' scope
 * on each call instead of being held.
 */
package app.locations

import com.badoo.ribs.android.ActivityStarter
import com.badoo.ribs.android.PermissionRequester
import com.privovik.squire.android.main.MainActivity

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
    override fun getPermissionRequester(): PermissionRequester = scope.getInstance(PermissionRequester::class.java)
    /**
     * The starter is the router of the MainActivity instance that the scope provides, so the
     * request starts activities through that activity.
     */
    override fun getRouter(): ActivityStarter = scope.getInstance(MainActivity::class.java).router
}
