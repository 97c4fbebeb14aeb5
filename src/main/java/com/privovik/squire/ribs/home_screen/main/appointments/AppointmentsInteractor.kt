/*
 * Connects the appointments feature to the RIB's input and output streams, and forwards overlay
 * visibility to a view event consumer. On attach, two bindings are made inside createDestroy, so
 * they exist from ON_CREATE to ON_DESTROY of the RIB lifecycle. Feature news pass through
 * AppointmentNewsMapper to output, and input results pass through AppointmentInputMapper into the
 * feature. The overlayVisible stream is observed on the main thread and fed to viewEventConsumer,
 * and a lifecycle observer disposes that subscription on ON_DESTROY. When the view is created, it
 * is handed to start together with the view's own lifecycle.
 */
package com.privovik.squire.ribs.home_screen.main.appointments

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import appointments.AppointmentsScreen as AppointmentsRib
import appointments.AppointmentsView
import appointments.StartStopBlock
import com.privovik.squire.ribs.home_screen.main.appointments.notify
import app.callbacks2.ScreenEventDispatcher
import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature
import io.reactivex.internal.functions.Functions
import app.addtip.AddTipEventHandler
import com.badoo.mvicore.android.lifecycle.createDestroy
import app.appointments.mappers.AppointmentInputMapper
import app.appointments.mappers.AppointmentNewsMapper
import com.badoo.ribs.core.builder.BuildParams
import io.reactivex.functions.Consumer as Relay
import com.badoo.ribs.core.Interactor as InteractorBase
import app.root.OverlayState
import io.reactivex.android.schedulers.AndroidSchedulers as Schedulers
import app.setup.RxErrorHandler
import io.reactivex.ObservableSource as Observable2

class AppointmentsInteractor(
    buildParams: BuildParams<*>,
    val input: Observable2<AppointmentsRib.Result>,
    @JvmField val output: Relay<AppointmentsRib.Effect>,
    @JvmField val feature: AppointmentsFeature,
    private val rootOverlayDisplayNotifier: OverlayState,
) : InteractorBase<AppointmentsView>(buildParams, feature) {

    /**
     * Receives each Boolean that overlayVisible emits in onAttach, always on the main thread
     * because of observeOn.
     */
    val viewEventConsumer: Relay<Boolean> = ScreenEventDispatcher(this, 10) as Relay<Boolean>

    /** Takes the view's actions that leave the card, such as viewing all appointments. */
    @JvmField val actionHandler: Relay<AppointmentsView.Action> = AddTipEventHandler(this, 10) as Relay<AppointmentsView.Action>

    override fun onViewCreated(view: AppointmentsView, viewLifecycle: Lifecycle) {
        // Passes viewLifecycle rather than the RIB lifecycle, so the block's timing follows this
        // view.
        start(viewLifecycle, StartStopBlock(this, view))
    }

    override fun onAttach(ribLifecycle: Lifecycle, savedInstanceState: Bundle?) {
        ribLifecycle.createDestroy {
            bind(notify(feature.news to output, AppointmentNewsMapper.INSTANCE))
            bind(notify(input to feature, AppointmentInputMapper.INSTANCE))
        }

        // The four arguments are onNext, onError, onComplete and onSubscribe: errors go to
        // RxErrorHandler.APPOINTMENTS_LOGGER, and completion and subscription need no handling.
        val disposable = rootOverlayDisplayNotifier.overlayVisible
            .observeOn(Schedulers.mainThread())
            .subscribe(
                viewEventConsumer,
                RxErrorHandler.APPOINTMENTS_LOGGER,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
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
