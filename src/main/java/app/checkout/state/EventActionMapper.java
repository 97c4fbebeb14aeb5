/*
 * Translates each checkout UI event into the matching appointment feature event through a chain of
 * type checks. Most events map to stateless singletons. ChangeTip carries its value across, and
 * ToggleTaxes maps to null. An event type outside the chain throws NoWhenBranchMatchedException,
 * so every new CheckoutState.Event subtype needs its own branch here.
 */
package app.checkout.state;

import app.effects.mapping.AppointmentAction;

import appointment.details.CheckoutState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class EventActionMapper implements Function1<CheckoutState.Event, AppointmentAction.Event> {
    public static final EventActionMapper INSTANCE = new EventActionMapper();

    @Override
    public final AppointmentAction.Event invoke(CheckoutState.Event event) {
        AppointmentAction.Event action;
        // The checks are exclusive, so their order matters only for readability; each event
        // matches at most one branch.
        if (event instanceof CheckoutState.Event.Rebook) {
            action = AppointmentAction.Event.Rebook.INSTANCE;
        } else if (event instanceof CheckoutState.Event.EditPayment) {
            action = AppointmentAction.Event.EditPayment.INSTANCE;
        } else if (event instanceof CheckoutState.Event.CallShop) {
            action = AppointmentAction.Event.CallShop.INSTANCE;
        } else if (event instanceof CheckoutState.Event.SetRecurring) {
            action = AppointmentAction.Event.SetRecurring.INSTANCE;
        } else if (event instanceof CheckoutState.Event.Reschedule) {
            action = AppointmentAction.Event.Reschedule.INSTANCE;
        } else if (event instanceof CheckoutState.Event.ShareAppointment) {
            action = AppointmentAction.Event.ShareAppointment.INSTANCE;
        } else if (event instanceof CheckoutState.Event.Directions) {
            action = AppointmentAction.Event.Directions.INSTANCE;
        } else if (event instanceof CheckoutState.Event.AddTip) {
            action = AppointmentAction.Event.AddTip.INSTANCE;
        } else if (event instanceof CheckoutState.Event.ViewShop) {
            action = AppointmentAction.Event.ViewShop.INSTANCE;
        } else if (event instanceof CheckoutState.Event.OpenMap) {
            action = AppointmentAction.Event.OpenMap.INSTANCE;
        } else if (event instanceof CheckoutState.Event.Cancel) {
            action = AppointmentAction.Event.Cancel.INSTANCE;
        } else if (event instanceof CheckoutState.Event.ChangeTip) {
            // This is the only event whose payload is carried across, by copying the tip value
            // into a new ChangeTip.
            action = new AppointmentAction.Event.ChangeTip(((CheckoutState.Event.ChangeTip) event).value);
        } else if (event instanceof CheckoutState.Event.Retry) {
            action = AppointmentAction.Event.Retry.INSTANCE;
        } else if (event instanceof CheckoutState.Event.ToggleTaxes) {
            // The feature has no taxes wish (AppointmentAction.Event lacks one): null is dropped by the
            // connection, so the toggle is only tracked instead of failing the mapping.
            action = null;
        } else {
            // Back is checked last, and anything that is not Back is rejected instead of being
            // mapped.
            if (!(event instanceof CheckoutState.Event.Back)) {
                throw new NoWhenBranchMatchedException();
            }
            action = AppointmentAction.Event.Back.INSTANCE;
        }
        // The result can be null for ToggleTaxes, so callers of invoke must accept a null event.
        return action;
    }
}
