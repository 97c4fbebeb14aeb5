/*
 * Two consumers share one class, picked by classId. Handler 0 reacts to every authorization state.
 * Handler 1 is the flow's input handler, fed both by the parent's input stream and by the child
 * screens' listeners. Each turns its value into feature actions, router navigation or results
 * pushed into the child result relays, which reach a child only while it is subscribed.
 */
package app.mainflow;

import appointments.AppointmentsScreen;
import app.booking.util.BookingUtils;
import app.locations.LocationsScreen;
import app.mainflow.MainFlowContract.MainFlowInput;
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationFeatureState;
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationFeatureState.AuthState;
import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlowRouter;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class AuthEventConsumer implements Consumer {
    // Selects which of the two handlers this instance runs
    public final int classId;
    public final MainFlowInteractor owner;

    public AuthEventConsumer(MainFlowInteractor mainFlowInteractor, int classId) {
        this.classId = classId;
        this.owner = mainFlowInteractor;
    }

    @Override
    public final void accept(Object value) {
        switch (this.classId) {
            case 0: {
                MainFlowInteractor interactor = this.owner;
                AuthorizationFeatureState authState = (AuthorizationFeatureState) value;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                // The feature hears about every auth state first, before any child is updated,
                // whatever the state type.
                interactor.feature.accept(new MainFlowFeature.Action.AuthStateChanged(authState.getState()));
                AuthState state = authState.getState();
                String reservationCode;
                // Only KYC and signed-in states carry a reservation code; every other state leaves
                // it null.
                if (state instanceof AuthState.KycState) {
                    reservationCode = ((AuthState.KycState) state).getReservationCode();
                } else if (state instanceof AuthState.SignedInState) {
                    reservationCode = ((AuthState.SignedInState) state).getReservationCode();
                } else {
                    reservationCode = null;
                }

                Object activeChild = BookingUtils.extractShop(interactor.getRouter().getActiveChild());
                // The locations screen gets Done on any auth change, with or without a code. The
                // appointments screen gets the code only when it is non-null, and an empty string
                // still counts. Any other active child gets nothing here. For example, a signed-in
                // state with code ABC while appointments is active yields ReservationCode(ABC).
                if (activeChild instanceof LocationsScreen) {
                    interactor.locationsRelay.accept(LocationsScreen.Result.Done.INSTANCE);
                } else if (activeChild instanceof AppointmentsScreen && reservationCode != null) {
                    interactor.appointmentsRelay.accept(new AppointmentsScreen.Result.ReservationCode(reservationCode));
                }
                return;
            }
            default: {
                MainFlowInteractor interactor = this.owner;
                MainFlowInput mapped = (MainFlowInput) value;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                // Reload reruns the launch routing, which picks between locations, a reservation
                // or the referral lookup.
                if (mapped instanceof MainFlowInput.Reload) {
                    interactor.routeOnLaunch();
                } else if (mapped instanceof MainFlowInput.ToggleCard) {
                    // The signed-in flag decides the card toggle: true shows the signed-in card
                    // and false opens the reservation, each with the same reservation code.
                    if (((MainFlowInput.ToggleCard) mapped).getSignedIn()) {
                        interactor.feature.accept(new MainFlowFeature.Action.ShowSignedIn(((MainFlowInput.ToggleCard) mapped).getReservationCode()));
                    } else {
                        interactor.feature.accept(new MainFlowFeature.Action.OpenReservation(((MainFlowInput.ToggleCard) mapped).getReservationCode()));
                    }
                } else if (mapped instanceof MainFlowInput.OpenShop) {
                    // These three inputs are also what the locations listener sends in for its
                    // OpenShop, OpenMap and ShowReviews effects.
                    interactor.feature.accept(new MainFlowFeature.Action.OpenShop(((MainFlowInput.OpenShop) mapped).getShop()));
                } else if (mapped instanceof MainFlowInput.OpenMap) {
                    interactor.feature.accept(new MainFlowFeature.Action.OpenMap(((MainFlowInput.OpenMap) mapped).getLocation()));
                } else if (mapped instanceof MainFlowInput.ShowReviews) {
                    interactor.feature.accept(new MainFlowFeature.Action.ShowReviews(((MainFlowInput.ShowReviews) mapped).getShop()));
                } else if (mapped instanceof MainFlowInput.OpenAppointment) {
                    // The result goes out after any navigation. A PublishRelay delivers only to
                    // subscribers present at that moment.
                    // It navigates only when appointments is not already active, so an active
                    // screen is not replaced.
                    if (!(BookingUtils.extractShop(interactor.getRouter().getActiveChild()) instanceof AppointmentsScreen)) {
                        interactor.getRouter().navigateTo(MainFlowRouter.Configuration.Content.Appointments.INSTANCE);
                    }
                    interactor.appointmentsRelay.accept(new AppointmentsScreen.Result.Reservation(((MainFlowInput.OpenAppointment) mapped).getAppointment()));
                } else if (mapped instanceof MainFlowInput.CloseFlow) {
                    // CloseFlow and ShowDetails map to different feature actions, Dismiss and
                    // Close, so they are not interchangeable.
                    interactor.feature.accept(MainFlowFeature.Action.Dismiss.INSTANCE);
                } else if (mapped instanceof MainFlowInput.ShowDetails) {
                    interactor.feature.accept(MainFlowFeature.Action.Close.INSTANCE);
                } else if (mapped instanceof MainFlowInput.Restart) {
                    // Restart routes first and dismisses after, so the launch routing is chosen
                    // before the feature handles Dismiss; the appointments screen's own Dismiss
                    // effect arrives here as Restart.
                    interactor.routeOnLaunch();
                    interactor.feature.accept(MainFlowFeature.Action.Dismiss.INSTANCE);
                } else if (mapped instanceof MainFlowInput.ShowDetailsWith) {
                    // Shop details go straight to the locations relay without any navigation, so
                    // they take effect only if the locations screen is subscribed.
                    interactor.locationsRelay.accept(new LocationsScreen.Result.ShowShop(((MainFlowInput.ShowDetailsWith) mapped).getShop(), ((MainFlowInput.ShowDetailsWith) mapped).getPosition()));
                } else if (mapped instanceof MainFlowInput.ShowReservation) {
                    // The visibility flag likewise goes to the appointments relay only, with no
                    // navigation first, unlike OpenAppointment.
                    interactor.appointmentsRelay.accept(new AppointmentsScreen.Result.ViewVisible(((MainFlowInput.ShowReservation) mapped).getVisible()));
                } else if (mapped instanceof MainFlowInput.ShowTitle) {
                    interactor.feature.accept(new MainFlowFeature.Action.ShowTitle(((MainFlowInput.ShowTitle) mapped).getTitle()));
                } else if (mapped instanceof MainFlowInput.ShortLink) {
                    interactor.feature.accept(new MainFlowFeature.Action.ShortLink(((MainFlowInput.ShortLink) mapped).getLink()));
                } else if (mapped instanceof MainFlowInput.AppointmentBooked) {
                    // A booking in either flow: the feature loads it onto the card and weighs the review prompt.
                    interactor.feature.accept(new MainFlowFeature.Action.AppointmentBooked(((MainFlowInput.AppointmentBooked) mapped).getAppointment()));
                }
                // An input matching none of these types is ignored.
                return;
            }
        }
    }
}
