/*
 * Holds the pure update function of a message-driven permissions screen, where each Msg and the
 * current State yield a new State plus effects. StatusesLoaded splits loaded statuses into granted
 * ones and ones still to request, then picks the current permission. Request either opens settings
 * for a denied permission or marks the current one requested. PermissionResponse records the
 * answer and moves to the next permission. Complete hands the granted set to the parent, while
 * Dismiss emits a permissions check.
 */
package com.privovik.features.permissions

import app.state.Upd
import javax.inject.Inject
import app.state.withEffect
import app.state.withEffects
import app.navigation.FeatureEffects
import app.navigation.ScreenNavigationEffects
import app.permissions2.CheckPermissionsEffect
import app.permissions2.NotifyParentEffect
import app.permissions2.PermissionGateway
import app.permissions2.PermissionInfo
import app.permissions2.PermissionRequestedEffect
import app.permissions2.PermissionStatus
import app.permissions2.PermissionStatus.DENIED
import app.permissions2.PermissionStatus.GRANTED
import app.permissions2.PermissionsStateGetter
import app.permissions2.SettingsRibBuilder
import com.privovik.features.permissions.SettingsScreenKey
import com.github.terrakok.cicerone.Router

object Permissions {

    /**
     * These are handed to the store with update, and update itself never reads them.
     */
    class Deps @Inject constructor(
            val router: Router,
            @JvmField val permissionsManager: PermissionGateway,
            @JvmField val requestedPermissions: Set<PermissionInfo>,
            @JvmField val permissionsListener: PermissionsListener
    )

    /**
     * After StatusesLoaded, granted and to-request keys do not overlap, and currentPermission is
     * null or a to-request key; PermissionResponse keeps both rules.
     */
    data class State(
            val permissionsGranted: Set<PermissionInfo>,
            @JvmField val permissionsToRequest: Map<PermissionInfo, PermissionStatus>,
            @JvmField val currentPermission: PermissionInfo?,
            val isPermissionRequested: Boolean
    )

    sealed class Msg {
        class StatusesLoaded(val permissionsStatuses: Map<PermissionInfo, PermissionStatus>) : Msg()
        object Request : Msg()
        /**
         * The answer is always applied to currentPermission as it stands in state.
         */
        class PermissionResponse(val granted: Boolean) : Msg()
        object Complete : Msg()
        object Dismiss : Msg()
    }

    sealed class Outcome {
        data class Finish(val permissionsGranted: Set<PermissionInfo>) : Outcome()
    }

    interface PermissionsListener {
        fun onOutcome(outcome: Outcome)
    }

    fun update(msg: Msg, state: State): Upd<State, Msg, Deps> {
        return when (msg) {
            is Msg.StatusesLoaded -> {
                // Example: statuses {A: GRANTED, B: DENIED, C: CAN_BE_ASKED} give granted {A} and
                // to-request {B: DENIED, C: CAN_BE_ASKED}, in the loaded order.
                val permissionsGranted = msg.permissionsStatuses
                        .filter { it.value == GRANTED }
                        .keys
                val permissionsToRequest = msg.permissionsStatuses
                        .filter { it.value != GRANTED }
                // On the first load currentPermission is null, so containsKey fails and the first
                // non-granted permission is picked. With every permission granted there is none (null),
                // and the screen completes.
                val currentPermission = if (permissionsToRequest.containsKey(state.currentPermission)) {
                    state.currentPermission
                } else {
                    //the current permission was granted so we move to another permission
                    permissionsToRequest.keys.firstOrNull()
                }
                // isPermissionRequested keeps its previous value here.
                state.copy(permissionsGranted = permissionsGranted,
                        permissionsToRequest = permissionsToRequest,
                        currentPermission = currentPermission
                ).withEffects(emptySet())
            }
            is Msg.Request -> {
                // The status comes from the last load, so any status other than DENIED takes the
                // request path.
                if (state.permissionsToRequest[state.currentPermission] == DENIED) {
                    // a denied permission can only be changed from the system settings
                    state.withEffect(ScreenNavigationEffects(SettingsRibBuilder(), key = SettingsScreenKey))
                } else {
                    state.copy(isPermissionRequested = true)
                            .withEffect(PermissionRequestedEffect(state.currentPermission!!))
                }
            }
            is Msg.PermissionResponse -> {
                val newPermissionsGranted = if (msg.granted) {
                    state.permissionsGranted.toMutableSet().also {
                        it.add(state.currentPermission!!)
                    }
                } else {
                    state.permissionsGranted
                }
                // The permission is dropped whether granted or not, so each one is offered once
                // per load. Removing the last one leaves none (null), and the screen completes.
                val newPermissions = state.permissionsToRequest.toMutableMap().also {
                    it.remove(state.currentPermission!!)
                }
                // This is a fresh State, so isPermissionRequested returns to false. Example:
                // granted {A}, to-request {B, C}, current B, granted=true gives granted {A, B},
                // to-request {C}, current C.
                State(
                        permissionsGranted = newPermissionsGranted,
                        permissionsToRequest = newPermissions,
                        currentPermission = newPermissions.keys.firstOrNull(),
                        isPermissionRequested = false
                ).withEffects(emptySet())
            }
            is Msg.Complete -> state.withEffects(setOf(NotifyParentEffect(Outcome.Finish(state.permissionsGranted)), FeatureEffects(PermissionsStateGetter.INSTANCE)))
            is Msg.Dismiss -> state.withEffect(CheckPermissionsEffect.INSTANCE)
        }
    }
}
