/*
 * Adapts RootInteractor to the BookingFlow2 dependencies. Actions come from bookingEventRelay, and
 * BookingEvent values go to bookingEvents, which is the type RootEventHandler case 1 consumes.
 */
package app.root;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import app.booking.BookingFlow2;
import com.privovik.squire.ribs.root.RootInteractor;
import toothpick.Scope;

public final class RootChatDeps implements BookingFlow2.BookingFlowDependencies {
    public final Scope scope;
    public final RootInteractor interactor;

    public RootChatDeps(Scope scope, RootInteractor interactor) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public ObservableSource getActions() {
        return interactor.bookingEventRelay;
    }

    @Override
    public Consumer<BookingFlow2.BookingEvent> getEvents() {
        return interactor.bookingEvents;
    }

    @Override
    public Scope getScope() {
        // Returned without a null check, so a null scope reaches the child unchanged.
        return scope;
    }
}
