package com.privovik.squire.ribs.home_screen.main.appointments

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import appointments.AppointmentsRib
import appointments.AppointmentsView
import appointments.StartStopBlock
import com.badoo.mvicore.binder.using as notify
import app.callbacks2.ScreenEventDispatcher
import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature
import io.reactivex.internal.functions.Functions
import handlers.OverlayVisibilityHandler
import lifecycle.bindCreateDestroy
import lifecycle.start
import app.appointments.mappers.AppointmentInputMapper
import app.appointments.mappers.AppointmentNewsMapper
import com.badoo.ribs.core.builder.BuildParams
import io.reactivex.functions.Consumer as Relay
import ribs.InteractorBase
import app.root.OverlayState
import schedulers.Schedulers
import app.setup.RxErrorHandler
import io.reactivex.ObservableSource as Observable2

class AppointmentsInteractor(
    buildParams: BuildParams<*>,
    val input: Observable2<AppointmentsRib.Input>,
    val output: Relay<AppointmentsRib.Output>,
    private val feature: AppointmentsFeature,
    private val rootOverlayDisplayNotifier: OverlayState,
) : InteractorBase<AppointmentsRib, AppointmentsView>(buildParams, feature) {

    val viewEventConsumer: Relay<AppointmentsView.Event> = ScreenEventDispatcher(this, 10)

    override fun onViewAttached(view: AppointmentsView, viewLifecycle: Lifecycle) {
        start(viewLifecycle, StartStopBlock(this, view))
    }

    override fun onAttach(ribLifecycle: Lifecycle, savedInstanceState: Bundle?) {
        // Both bindings are made on create and released on destroy of the RIB lifecycle, so
        // neither outlives the RIB.
        bindCreateDestroy(ribLifecycle) {
            bind(notify(feature.state to output, AppointmentNewsMapper))
            bind(notify(input to feature, AppointmentInputMapper))
        }

        // Visibility changes are delivered on the UI scheduler, and errors go to the appointments
        // logger. Completion and the subscription callback are ignored.
        val disposable = rootOverlayDisplayNotifier.overlayVisible
            .observeOn(Schedulers.UI())
            .subscribe(
                OverlayVisibilityHandler(this, 10),
                RxErrorHandler.APPOINTMENTS_LOGGER,
                Functions.EMPTY_ACTION,
                Functions.EMPTY_CONSUMER
            )

        // The overlay subscription lives until the RIB is destroyed
        ribLifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                disposable.dispose()
            }
        })
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
