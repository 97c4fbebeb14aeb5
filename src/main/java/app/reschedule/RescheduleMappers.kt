package app.reschedule

import com.privovik.squire.ribs.appointment_details_flow.reschedule.feature.RescheduleFeature
import events.ViewEventConsumer

/*
 * The reschedule screen's bindings: parent input to the feature, feature news to the parent,
 * feature state to the view and the view's actions back to the feature.
 */

/**
 * The sheet's close (its Back, after a reschedule or without one) ends the flow with Cancelled: the details reload the
 * appointment and hand Continue to their parent, whose list reloads, then the sheet goes. Confirmed is the sheet
 * hidden by hand (its Load), which the interactor's view events report.
 */
object FeatureToOutput : (RescheduleFeature.News) -> RescheduleContract.Outcome {
    override fun invoke(news: RescheduleFeature.News): RescheduleContract.Outcome = when (news) {
        is RescheduleFeature.News.Closed -> RescheduleContract.Outcome.Cancelled
    }
}

/** The appointment handed in is the one the feature reschedules. */
object InputToFeature : (RescheduleContract.Event) -> RescheduleFeature.Wish {
    override fun invoke(event: RescheduleContract.Event): RescheduleFeature.Wish = when (event) {
        is RescheduleContract.Event.SetDataEvent -> RescheduleFeature.Wish.SetAppointment(event.appointmentId)
    }
}

object FeatureToView : (RescheduleFeature.State) -> RescheduleViewModel.ViewModel {
    override fun invoke(state: RescheduleFeature.State): RescheduleViewModel.ViewModel =
        RescheduleViewModel.ViewModel(
            processing = state.processing,
            success = state.success,
            dateTime = state.dateTime,
            failMessage = state.failMessage,
            shouldExpand = state.shouldExpand,
            expandHandled = state.expandHandled
        )
}

/**
 * The reschedule button submits; Submit (sent by the view once it has expanded the sheet for a picked time) marks the
 * expand handled; back and dismiss close the sheet; load asks the feature for nothing.
 */
object ViewToFeature : (RescheduleViewModel.RescheduleAction) -> RescheduleFeature.Wish? {
    override fun invoke(action: RescheduleViewModel.RescheduleAction): RescheduleFeature.Wish? = when (action) {
        is RescheduleViewModel.RescheduleAction.Submit -> RescheduleFeature.Wish.ExpandHandled
        is RescheduleViewModel.RescheduleAction.Reschedule -> RescheduleFeature.Wish.Submit
        is RescheduleViewModel.RescheduleAction.Back,
        is RescheduleViewModel.RescheduleAction.Dismiss -> RescheduleFeature.Wish.Dismiss
        is RescheduleViewModel.RescheduleAction.Load -> null
    }
}

/** The shared view-event sink carries only add-tip view events, so no reschedule action goes there. */
object ViewToEventConsumer : (RescheduleViewModel.RescheduleAction) -> ViewEventConsumer.Event? {
    override fun invoke(action: RescheduleViewModel.RescheduleAction): ViewEventConsumer.Event? = null
}
