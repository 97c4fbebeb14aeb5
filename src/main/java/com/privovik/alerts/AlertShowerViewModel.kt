/*
 * Keeps the list of alerts on screen and turns each message into a new list, plus effects when
 * needed. A Show request appends an alert with no animator. Msg.Shown, sent by the fragment,
 * builds a ValueAnimator, stores it on the matching alert and emits AnimateAlert with it. Remove
 * drops an alert by uid. The store starts from an empty list paired with StartEffect.
 */
package com.privovik.alerts

import com.privovik.alerts.AnimateAlert
import com.privovik.alerts.StartEffect
import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.SavedStateHandle
import com.privovik.alerts.AlertShower.Deps
import com.privovik.alerts.AlertShower.Msg
import com.privovik.alerts.AlertShower.Request
import com.privovik.alerts.AlertShower.State
import com.privovik.alerts.data.Alert
import com.privovik.common.utils.AssertionException
import app.state.Upd
import com.privovik.common.logging.ErrorReporter
import app.ui.flow.StoreViewModel
import app.state.newState
import app.state.newStateWithEffect
import javax.inject.Inject
import kotlin.math.min
import kotlin.math.roundToInt

class AlertShowerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: Deps
) : StoreViewModel<State, Msg, Deps>(
    newStateWithEffect(State(emptyList()), StartEffect),
    WithStartEffect,
    UpdateFunction(AlertShower),
    deps,
    savedStateHandle
) {
    /**
     * Keeps the given state and pairs it with StartEffect, the same effect the initial state
     * carries.
     */
    private object WithStartEffect : (State) -> Upd<State, Msg, Deps> {
        override operator fun invoke(state: State): Upd<State, Msg, Deps> = newStateWithEffect(state, StartEffect)
    }

    private class UpdateFunction(private val receiver: AlertShower) :
        (Msg, State) -> Upd<State, Msg, Deps> {
        override operator fun invoke(c: Msg, state: State): Upd<State, Msg, Deps> {
            return with(receiver) {
                when (c) {
                    is Msg.Incoming -> {
                        when (val a = c.request) {
                            is Request.Show -> {
                                // The uid is milliseconds since boot. Two Show requests in the
                                // same millisecond get equal uids, and Remove would then drop
                                // both.
                                val alert = Alert(
                                    alertUid = SystemClock.elapsedRealtime(),
                                    duration = a.duration,
                                    message = a.message,
                                    type = a.type,
                                    animator = null
                                )
                                // Appending keeps alerts in arrival order. The empty set means no
                                // effect is emitted.
                                newState(state.copy(alerts = state.alerts + alert), emptySet())
                            }
                        }
                    }
                    is Msg.Shown -> {
                        // The match uses ==, so the message's alert must equal the stored one, not
                        // just share its uid.
                        val alert = state.alerts.firstOrNull { it == c.alert }

                        // An alert may only start its timer once.
                        if (!(alert != null && alert.animator == null)) {
                            val exception = AssertionException("Failed requirement")
                            if ("release" != "release") {
                                throw exception
                            }
                            ErrorReporter.report(exception)
                            return newState(state, emptySet())
                        }

                        val animationStartTime = SystemClock.elapsedRealtime()
                        val alertDuration = c.alert.duration
                        // Both clock reads happen back to back, so this is usually 0.
                        val elapsedTime = SystemClock.elapsedRealtime() - animationStartTime

                        // Scales elapsed time to 0..720. For example, a duration of 3000 with 1500
                        // elapsed gives 360. With 0 elapsed it is 0. If both duration and elapsed
                        // time are 0, the division gives NaN, which roundToInt rejects.
                        val alertCurrentInt =
                            min(720, ((720 * elapsedTime).toFloat() / alertDuration).roundToInt())

                        // In the example above, 1500 ms are left.
                        val alertTimeLeft = c.alert.duration - elapsedTime

                        // The animator is only configured here, not started. It runs from the
                        // current value to 720 over the time left, for example 360→720 over 1500
                        // ms.
                        ValueAnimator().apply {
                            setIntValues(alertCurrentInt, 720)
                            setDuration(alertTimeLeft)
                            interpolator = AccelerateDecelerateInterpolator()
                        }.let { animator ->
                            newStateWithEffect(
                                state.copy(
                                    alerts = state.alerts.map { listAlert ->
                                        if (listAlert == alert) {
                                            // Only the matched alert gets the animator. The
                                            // fragment passes it into its row, and a swipe ends
                                            // it.
                                            listAlert.copy(animator = animator)
                                        } else {
                                            listAlert
                                        }
                                    }
                                ),
                                AnimateAlert(animator, c.alert)
                            )
                        }
                    }
                    is Msg.Remove -> {
                        // Removal matches on uid rather than ==, so it still finds the alert after
                        // its animator was set.
                        val a = c.alert
                        newState(
                            state.copy(alerts = state.alerts.filterNot { it.alertUid == a.alertUid }),
                            emptySet()
                        )
                    }
                }
            }
        }
    }
}
