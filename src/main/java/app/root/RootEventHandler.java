/*
 * Reacts to three child streams, chosen by eventType, by driving the router and bookingFlowRelay.
 * Appointment list outputs close the list or open the details overlay. Booking events close the
 * overlay, forward results or start sign-in. Processing-screen states replay the last main flow
 * input or open the TormeMex overlay. Values that match no branch are ignored. RootRouteDeps hands
 * bookingFlowRelay to the main flow as its input, so every accept here feeds that flow.
 */
package app.root;

import io.reactivex.functions.Consumer;

import app.appointments.list.AppointmentsListContract;
import app.booking.BookingFlow2;
import app.mainflow.MainFlowContract;
import com.privovik.squire.ribs.root.RootInteractor;
import com.privovik.squire.ribs.root.RootRouter;

public final class RootEventHandler implements Consumer {
    public final int eventType;
    public final RootInteractor interactor;

    public RootEventHandler(RootInteractor interactor, int i) {
        this.eventType = i;
        this.interactor = interactor;
    }

    // eventType selects which child output stream this handler consumes
    @Override
    public final void accept(Object obj) {
        // Only 0 and 1 have cases, so any other value, such as 2, makes obj be read as a
        // ProcessingScreen.ScreenState. If eventType does not match the stream, the cast throws
        // ClassCastException.
        switch (this.eventType) {
            case 0: {
                AppointmentsListContract.Output output = (AppointmentsListContract.Output) obj;
                if (output instanceof AppointmentsListContract.Output.Close) {
                    interactor.getRouter().popBackStack();
                } else if (output instanceof AppointmentsListContract.Output.AppointmentSelected) {
                    // The selected appointment travels inside the overlay configuration.
                    // RootRouterAppointmentDetailsNavigation reads it back from there to build the
                    // details child.
                    interactor.getRouter().pushOverlay(new RootRouter.Configuration.Overlay.AppointmentDetails(((AppointmentsListContract.Output.AppointmentSelected) output).getAppointment()));
                }
                return;
            }
            case 1: {
                BookingFlow2.BookingEvent event = (BookingFlow2.BookingEvent) obj;
                if (event instanceof BookingFlow2.BookingEvent.CloseEvent) {
                    interactor.getRouter().popOverlay();
                    // Reset is sent before the optional Refresh. With refresh true, the last value
                    // the relay receives is Refresh; with refresh false, it is Reset.
                    interactor.bookingFlowRelay.accept(MainFlowContract.MainFlowInput.Reset.INSTANCE);
                    if (((BookingFlow2.BookingEvent.CloseEvent) event).refresh) {
                        interactor.bookingFlowRelay.accept(MainFlowContract.MainFlowInput.Refresh.INSTANCE);
                    }
                } else if (event instanceof BookingFlow2.BookingEvent.AppointmentBookedEvent) {
                    interactor.bookingFlowRelay.accept(new MainFlowContract.MainFlowInput.AppointmentBooked(((BookingFlow2.BookingEvent.AppointmentBookedEvent) event).appointment));
                } else if (event instanceof BookingFlow2.BookingEvent.SignInEvent) {
                    // Sign-in pops the back stack rather than the overlay, unlike CloseEvent, and
                    // only then calls openKyc.
                    interactor.getRouter().popBackStack();
                    BookingFlow2.BookingEvent.SignInEvent signInEvent = (BookingFlow2.BookingEvent.SignInEvent) event;
                    interactor.openKyc(signInEvent.customer, signInEvent.profileState);
                } else if (event instanceof BookingFlow2.BookingEvent.LocationsFilteredEvent) {
                    BookingFlow2.BookingEvent.LocationsFilteredEvent filteredEvent = (BookingFlow2.BookingEvent.LocationsFilteredEvent) event;
                    interactor.bookingFlowRelay.accept(new MainFlowContract.MainFlowInput.LocationsFiltered(filteredEvent.locations, filteredEvent.filter));
                }
                return;
            }
            default: {
                ProcessingScreen.ScreenState state = (ProcessingScreen.ScreenState) obj;
                if (state instanceof ProcessingScreen.ScreenState.Idle) {
                    // replay the latest main flow input
                    MainFlowContract.MainFlowInput lastInput = interactor.bookingFlowRelay.getValue();
                    // getValue returns null until the relay has held a value, so an Idle that
                    // arrives before any input sends nothing.
                    if (lastInput != null) {
                        interactor.bookingFlowRelay.accept(lastInput);
                    }
                } else if (state instanceof ProcessingScreen.ScreenState.Completed) {
                    // Completed opens the TormeMex overlay. Its Close output is handled
                    // by RootActionHandler case 1.
                    interactor.getRouter().pushOverlay(RootRouter.Configuration.Overlay.TormeMex.INSTANCE);
                }
                return;
            }
        }
    }
}
