/*
 * RxJava Function that turns an appointment-by-confirmation response into a main-flow action and
 * refuses a response that belongs to a different stored customer. The actor, code and two flags
 * are fixed at construction. apply returns NoOp on a customer mismatch; otherwise it builds
 * LoadedAppointment and, when checkReview is set, also pushes the response's appointments into the
 * in-app review helper's state.
 */
package app.home.signin;

import com.privovik.entities.Appointment;
import com.privovik.entities.Customer;
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;
import com.privovik.squire.ribs.home_screen.main.review.InAppReviewHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import io.reactivex.functions.Function;

public final class AppointmentLoadMapper implements Function {
    public final boolean checkReview;
    public final String code;
    public final MainFlowFeature.Actor feature;
    public final boolean fromSplash;

    @Override
    public final Object apply(Object t) {
        MainFlowFeature.Actor this_onEnterState = this.feature;
        String code = this.code;
        boolean fromSplash = this.fromSplash;
        boolean checkReview = this.checkReview;
        ApptByConfirmationResponse response = (ApptByConfirmationResponse) t;
        Intrinsics.checkNotNullParameter(this_onEnterState, "this$0");
        Intrinsics.checkNotNullParameter(code, "$code");
        Intrinsics.checkNotNullParameter(response, "response");
        Customer currentCustomer = this_onEnterState.customerRepository.getCustomer();
        boolean sameCustomer = true;
        // The ownership check runs only when a stored customer has an id; with no customer or a
        // null id, the response is always accepted.
        if ((currentCustomer == null ? null : currentCustomer.getId()) != null) {
            // A response with no appointment is accepted. Otherwise the stored id must equal the
            // primary appointment's customer id, and a null primary appointment compares as null,
            // which counts as a mismatch.
            if (response.getAppointment() != null) {
                String id = currentCustomer.getId();
                Appointment primaryAppointment = response.getPrimaryAppointment();
                if (!Intrinsics.areEqual(id, primaryAppointment == null ? null : primaryAppointment.getCustomerId())) {
                    sameCustomer = false;
                }
            }
            if (!sameCustomer) {
                // Returning before the review step means a mismatched response also leaves the
                // review helper untouched.
                return MainFlowFeature.Action.NoOp.INSTANCE;
            }
        }
        // The code is passed on only when fromSplash is true; for example, fromSplash false gives
        // null.
        MainFlowFeature.Action.LoadedAppointment loadedAppointment = new MainFlowFeature.Action.LoadedAppointment(response, fromSplash ? code : null);
        if (checkReview) {
            InAppReviewHelper reviewHelper = this_onEnterState.inAppReviewHelper;
            List<Appointment> allAppointments = response.getAllAppointments();
            // Only the appointment list is replaced; newAppointment and bookingFlowCompleted are
            // carried over from the current state.
            InAppReviewHelper.BookingFlowState updatedState = reviewHelper.state.copy(reviewHelper.state.getNewAppointment(), reviewHelper.state.getBookingFlowCompleted(), allAppointments);
            reviewHelper.updateState(updatedState);
        }
        return loadedAppointment;
    }

    public AppointmentLoadMapper(MainFlowFeature.Actor actor, String code, boolean fromSplash, boolean checkReview) {
        this.feature = actor;
        this.code = code;
        this.fromSplash = fromSplash;
        this.checkReview = checkReview;
    }
}
