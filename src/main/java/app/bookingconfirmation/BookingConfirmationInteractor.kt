package app.bookingconfirmation

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.booking.util.BookingUtils
import app.booking_confirmation.mapping.BookingConfirmationEventMapper
import app.booking_confirmation.mapping.BookingConfirmationInputMapper
import app.booking_confirmation.mapping.BookingConfirmationNewsMapper
import app.booking_confirmation.mapping.BookingConfirmationStateMapper
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using
import com.badoo.ribs.core.Interactor
import com.badoo.ribs.core.builder.BuildParams
import com.privovik.common.external.CalendarEventCreator
import com.privovik.common.external.MapsNavigator
import com.privovik.squire.ribs.booking_flow.booking_confirmation.BookingConfirmationRouter
import com.privovik.squire.ribs.booking_flow.booking_confirmation.feature.BookingConfirmationFeature
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import lanmetec.LanmeTecContract
import tracking.ConfirmationActionTracker
import ui.booking.confirmation.BindingResult
import ui.booking.confirmation.BookingConfirmationEvents
import ui.booking.confirmation.BookingConfirmationViewModel2

/**
 * The booking confirmation step's logic. The parent's input sets the appointment on the feature,
 * the feature's news goes back to the parent as output, and the news that stay inside the step are
 * handled here: directions open the maps app, the recurring settings open as an overlay (whose
 * output refreshes the appointment or closes it), and the appointment goes into the calendar.
 * The view shows the feature's state and sends its clicks as wishes.
 */
class BookingConfirmationInteractor(
    buildParams: BuildParams<*>,
    private val input: ObservableSource<BookingConfirmationEvents.Input>,
    private val output: Consumer<BookingConfirmationEvents.Output>,
    @JvmField val feature: BookingConfirmationFeature,
    @JvmField val mapsNavigator: MapsNavigator,
    @JvmField val calendarEventCreator: CalendarEventCreator,
) : Interactor<BindingResult<*>>(buildParams, feature) {

    /** Set by the builder once the router exists. */
    lateinit var router: BookingConfirmationRouter

    /** Handles the news that the step acts on itself. */
    @JvmField
    val internalNews: Consumer<BookingConfirmationFeature.Event> = Consumer { event ->
        when (event) {
            is BookingConfirmationFeature.Event.ShowDirections ->
                mapsNavigator.navigateTo(event.loc, event.address)
            is BookingConfirmationFeature.Event.OpenSetRecurring ->
                router.pushOverlay(
                    BookingConfirmationRouter.Configuration.Overlay.RecurringPeriodSettings(event.appointmentId)
                )
            is BookingConfirmationFeature.Event.AddToCalendar ->
                calendarEventCreator.addToCalendar(BookingUtils.toCalendarEvent(event.appointment))
            else -> Unit
        }
    }

    /** What the recurring settings overlay reports: a saved period reloads the appointment. */
    @JvmField
    val recurringOutput: Consumer<LanmeTecContract.Output> = Consumer { result ->
        when (result) {
            LanmeTecContract.Output.Saved -> {
                router.popOverlay()
                feature.accept(BookingConfirmationFeature.Wish.RefreshWish)
            }
            LanmeTecContract.Output.Closed -> router.popOverlay()
            is LanmeTecContract.News -> Unit
        }
    }

    override fun onAttach(ribLifecycle: Lifecycle, savedInstanceState: Bundle?) {
        ribLifecycle.createDestroy {
            @Suppress("UNCHECKED_CAST")
            bind(input to feature using { BookingConfirmationInputMapper.INSTANCE.invoke(it) as BookingConfirmationFeature.Wish })
            @Suppress("UNCHECKED_CAST")
            bind(feature.news to output using { BookingConfirmationNewsMapper.INSTANCE.invoke(it) as BookingConfirmationEvents.Output? })
            bind(feature.news to internalNews)
        }
    }

    override fun onViewCreated(view: BindingResult<*>, viewLifecycle: Lifecycle) {
        viewLifecycle.startStop {
            bind(feature to view using { BookingConfirmationStateMapper.INSTANCE.invoke(it) as BookingConfirmationViewModel2.ViewState })
            bind(view to feature using { BookingConfirmationEventMapper.INSTANCE.invoke(it) as BookingConfirmationFeature.Wish })
            // Each confirmation action the customer takes is also tracked as an analytics event.
            bind(view to ConfirmationActionTracker.INSTANCE using { BookingConfirmationEventMapper.INSTANCE.invoke(it) as BookingConfirmationFeature.Wish? })
        }
    }

    companion object {
        /** The feature starts from its empty state. */
        const val INITIAL_STATE = 0
    }
}
