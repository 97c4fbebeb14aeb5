package com.privovik.alerts

import android.animation.ValueAnimator
import app.state.Builder
import app.state.ReducerProvider
import app.ui.awaitAnimationEnd
import com.privovik.alerts.AlertShower.Deps
import com.privovik.alerts.AlertShower.Msg
import com.privovik.alerts.AlertShower.toRequest
import com.privovik.alerts.data.Alert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map

/** Listens to the shared alert channel for as long as the shower lives; each input becomes a request. */
object StartEffect : ReducerProvider<Deps, Msg> by Builder(Dispatchers.Main).withDispatcher({ deps: Deps ->
    deps.alertEvent.flow.map { input -> Msg.Incoming(input.toRequest()) }
})

/** Runs the countdown of a shown alert; when it ends (or is ended by a swipe) the alert goes. */
class AnimateAlert(animator: ValueAnimator, alert: Alert) :
    ReducerProvider<Deps, Msg> by Builder(Dispatchers.Main).single({ _: Deps ->
        animator.start()
        awaitAnimationEnd(animator)
        Msg.Remove(alert)
    })
