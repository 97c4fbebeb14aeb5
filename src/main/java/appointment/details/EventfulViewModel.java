/*
 * View model contract exposing a stream of appointment-details states and a consumer for effects,
 * inside a scope.
 */
package appointment.details;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import app.setup.ScopeProvider;

public interface EventfulViewModel extends ScopeProvider {
    ObservableSource<AppointmentDetailsState> getState();

    Consumer<AppointmentDetailsAction> getEffects();
}
