/*
 * Reacts to results that come back into the booking flow: news from the booking feature, Google
 * Pay activity results and promo-code screen outputs. Appointment news runs the success path: it
 * notifies the parent, closes the overlay, feeds the confirmation input, tracks analytics and
 * pushes the confirmation screen. A successful Google Pay result completes the pay path begun in
 * BookingActionHandler by storing the customer and token and requesting the booking.
 */
package app.booking;

import com.badoo.ribs.android.ActivityStarter;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

import analytics.tracking.AnalyticsEvent;
import analytics.tracking.AnalyticsService;
import com.privovik.entities.Customer;
import com.privovik.squire.data.GooglePayService;
import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.ribs.booking_flow.booking.BookingRouter;
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;
import ui.booking.confirmation.BookingConfirmationEvents;
import app.rib.screens.AddPromoCodeOutput;
import app.rib.screens.PromoValidationInput;

/**
 * classId 0 handles BookingFeature.News, 1 handles Google Pay load results and any other value
 * handles AddPromoCodeOutput. Subtypes not listed are ignored.
 */
public final class BookingEventHandler implements Consumer {
    public final int classId;
    public final BookingInteractor interactor;

    public BookingEventHandler(BookingInteractor bookingInteractor, int i) {
        this.classId = i;
        this.interactor = bookingInteractor;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        switch (this.classId) {
            case 0:
                BookingInteractor bookingInteractor = this.interactor;
                BookingFeature.News news = (BookingFeature.News) obj;
                if (news instanceof BookingFeature.News.AppointmentCreated) {
                    BookingFeature.News.AppointmentCreated appointmentCreatedNews = (BookingFeature.News.AppointmentCreated) news;
                    // isWaitingList picks the event: a waiting-list appointment reports
                    // AddedToWaitingListEvent, and any other appointment reports
                    // AppointmentBookedEvent.
                    bookingInteractor.output.accept(appointmentCreatedNews.getAppointment().isWaitingList() ? new BookingFlow2.BookingEvent.AddedToWaitingListEvent(appointmentCreatedNews.getAppointment()) : new BookingFlow2.BookingEvent.AppointmentBookedEvent(appointmentCreatedNews.getAppointment()));
                    // The overlay is removed before the confirmation content is pushed at the end
                    // of this branch.
                    bookingInteractor.getRouter().popOverlay();
                    // The confirmation input gets the appointment before its screen is pushed
                    // below.
                    bookingInteractor.authSubject.accept(new BookingConfirmationEvents.Input.AppointmentSet(appointmentCreatedNews.getAppointment()));
                    // The payment event leaves its section and category unset.
                    bookingInteractor.analyticsService.trackEvent(appointmentCreatedNews.getAppointment().isWaitingList() ? new AnalyticsEvent("waiting_list_successful", "booking_confirmation", "booking") : new AnalyticsEvent("Payment Success", (String) null, (String) null));
                    bookingInteractor.getRouter().push(BookingRouter.Configuration.Content.Confirmation.INSTANCE);
                    return;
                } else if (news instanceof BookingFeature.News.CustomerRequiredInformationUpdateFailed) {
                    // The failure's throwable is turned into text by the error delegate and shown,
                    // and navigation stays unchanged.
                    bookingInteractor.errorShower.showText(bookingInteractor.errorDelegate.mapError(((BookingFeature.News.CustomerRequiredInformationUpdateFailed) news).getThrowable()));
                    return;
                } else if (news instanceof BookingFeature.News.CustomerRequiredInformationUpdated) {
                    // The profile state is updated before the customer, and the reservation
                    // overlay opens again only after both actions are sent.
                    bookingInteractor.authFeature.accept(new AuthorizationFeature.AuthorizationAction.UpdateProfileStateAction(((BookingFeature.News.CustomerRequiredInformationUpdated) news).getProfileState()));
                    bookingInteractor.authFeature.accept(new AuthorizationFeature.AuthorizationAction.UpdateCustomerAction(((BookingFeature.News.CustomerRequiredInformationUpdated) news).getCustomer()));
                    bookingInteractor.showReservationOverlay();
                    return;
                } else if (news instanceof BookingFeature.News.BookingDoneNews) {
                    // A generic error text is shown in both cases. When rebooking, the flow
                    // restarts with ChooseLocation as a new root; otherwise one screen is popped.
                    bookingInteractor.errorShower.showText(bookingInteractor.errorDelegate.genericText());
                    if (bookingInteractor.feature.getState().isRebooking()) {
                        bookingInteractor.getRouter().newRoot(new BookingRouter.Configuration.Content.ChooseLocation(false));
                        return;
                    } else {
                        bookingInteractor.getRouter().popBackStack();
                        return;
                    }
                } else if (news instanceof BookingFeature.News.BookDiscountConflict) {
                    // A discount conflict pops one screen and shows no message.
                    bookingInteractor.getRouter().popBackStack();
                    return;
                } else {
                    return;
                }
            case 1:
                BookingInteractor bookingInteractor2 = this.interactor;
                ActivityStarter.ActivityResultEvent paymentDataLoaded = (ActivityStarter.ActivityResultEvent) obj;
                GooglePayService googlePayService = bookingInteractor2.googlePayService;
                // A Success result carries a (customer, token) pair, used below.
                GooglePayService.Result<Pair<Customer, String>> parseLoadResult = googlePayService.parseLoadResult(paymentDataLoaded);
                if (parseLoadResult instanceof GooglePayService.Result.Success) {
                    GooglePayService.Result.Success success = (GooglePayService.Result.Success) parseLoadResult;
                    // The fourth argument is true only on this Google Pay path; every other
                    // SetCustomer call passes false.
                    bookingInteractor2.feature.accept(new BookingFeature.Wish.SetCustomer((Customer) ((Pair) success.getValue()).getFirst(), (String) ((Pair) success.getValue()).getSecond(), (String) null, true));
                    bookingInteractor2.feature.accept(BookingFeature.Wish.BookAppointment.INSTANCE);
                    return;
                } else if (parseLoadResult instanceof GooglePayService.Result.Failure) {
                    // A Failure result is ignored.
                    return;
                } else {
                    // Only a null result clears the stored failure; any other unmatched result is
                    // ignored.
                    if (parseLoadResult == null) {
                        bookingInteractor2.feature.accept(BookingFeature.Wish.ClearFailure.INSTANCE);
                        return;
                    }
                    return;
                }
            default:
                BookingInteractor bookingInteractor3 = this.interactor;
                AddPromoCodeOutput promoEvent = (AddPromoCodeOutput) obj;
                if (promoEvent instanceof AddPromoCodeOutput.Validated) {
                    // The promo input is reset before the validated code and result are stored.
                    bookingInteractor3.phoneSubject.accept(PromoValidationInput.Reset.INSTANCE);
                    bookingInteractor3.feature.accept(new BookingFeature.Wish.SetPromo(((AddPromoCodeOutput.Validated) promoEvent).code, ((AddPromoCodeOutput.Validated) promoEvent).result));
                    return;
                } else if (promoEvent instanceof AddPromoCodeOutput.Dismissed) {
                    // Dismissal pops a screen, then tells the promo input to dismiss.
                    bookingInteractor3.getRouter().popBackStack();
                    bookingInteractor3.phoneSubject.accept(PromoValidationInput.Dismiss.INSTANCE);
                    return;
                } else {
                    return;
                }
        }
    }
}
