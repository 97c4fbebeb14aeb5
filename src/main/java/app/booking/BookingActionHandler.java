/*
 * Routes output events from three booking sub-screens into the shared BookingInteractor. classId 0
 * takes booking confirmation outputs, 1 takes LorviDor outputs and any other value takes
 * reserve-and-pay outputs. Each branch casts the object to that screen's output type, then sends
 * wishes to the interactor's feature, moves its router or emits a BookingFlow2 event on its
 * output. Every BookAppointment dispatched here follows a SetCustomer wish, so the booking request
 * comes after the customer data is set. An object that does not match the type chosen by classId
 * fails the cast with ClassCastException.
 */
package app.booking;

import com.badoo.mvicore.feature.BaseFeature;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

import com.privovik.squire.ribs.booking_flow.choose_barber.Selection;
import lorviDor.LorviDorContract;
import lorviDor.LorviDorRib;
import com.privovik.entities.Barber;
import com.privovik.entities.Customer;
import com.privovik.entities.SelectedPaymentType;
import com.privovik.squire.ribs.booking_flow.booking.BookingRouter;
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;
import ui.booking.confirmation.BookingConfirmationEvents;
import app.di.MessageView;
import booking.reserveandpay.ReserveAndPayContract;

import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

/**
 * One class serves three event streams, and the classId passed to each instance decides which
 * stream that instance handles.
 */
public final class BookingActionHandler implements Consumer {
    /**
     * Selects the branch of accept that runs; every value other than 0 and 1 falls to the
     * reserve-and-pay branch.
     */
    public final int classId;
    /**
     * Every branch acts through this interactor's feature, router, output, error shower or Google
     * Pay service.
     */
    public final BookingInteractor interactor;

    public BookingActionHandler(BookingInteractor bookingInteractor, int i) {
        this.classId = i;
        this.interactor = bookingInteractor;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        int i = this.classId;
        // Stays null unless ReserveWithMethod carries a selected card, so SetCustomer then carries
        // no card id.
        String str = null;
        // Stays null for a PlaceholderSelection, so SetBarber(null) is sent.
        Barber barber = null;
        // Counts the pops made by the ReturnToCalendar loop.
        int i2 = 0;
        BookingInteractor bookingInteractor = this.interactor;
        switch (i) {
            case 0:
                BookingConfirmationEvents.Output confirmationEvent = (BookingConfirmationEvents.Output) obj;
                if (confirmationEvent instanceof BookingConfirmationEvents.Output.ReturnToCalendar) {
                    // The feature state is reset before the router is unwound.
                    bookingInteractor.feature.accept(BookingFeature.Wish.ResetState.INSTANCE);
                    // Find the choose-barber screen in the back stack, then pop everything above it
                    Iterator it = bookingInteractor.getRouter().getNode().getChildren().iterator();
                    // Ends as the index of the first LorviDorRib child, or -1 when there is none;
                    // the loop stops at the first match.
                    int i3 = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i3 = -1;
                            break;
                        } else if (it.next() instanceof LorviDorRib) {
                            break;
                        }
                        i3++;
                    }
                    // d() runs size + 1 times. With five entries and LorviDorRib at index 1,
                    // size = 5 - 1 - 2 = 2, so d() runs three times. If none is found, i3 is -1
                    // and d() runs once per entry. If LorviDorRib is the last entry, size is
                    // -1 and d() is not called.
                    int size = (bookingInteractor.getRouter().getNode().getChildren().size() - i3) - 2;
                    // size is computed once before any pop, so popping does not change how many
                    // pops run.
                    if (size >= 0) {
                        while (true) {
                            i2++;
                            bookingInteractor.getRouter().popBackStack();
                            if (i2 - 1 == size) {
                                return;
                            }
                        }
                    }
                } else if (confirmationEvent instanceof BookingConfirmationEvents.Output.Dismiss) {
                    // Dismiss closes the whole flow with flag true, while Back and Failure in the
                    // LorviDor branch close it with false.
                    bookingInteractor.output.accept(new BookingFlow2.BookingEvent.CloseEvent(true));
                } else if (confirmationEvent instanceof BookingConfirmationEvents.Output.SignIn) {
                    // Sign-in is passed to the parent with the event's customer and profile state,
                    // and the feature is not touched.
                    bookingInteractor.output.accept(new BookingFlow2.BookingEvent.SignInEvent(((BookingConfirmationEvents.Output.SignIn) confirmationEvent).customer, ((BookingConfirmationEvents.Output.SignIn) confirmationEvent).profileState));
                }
                // Other confirmation outputs are ignored.
                return;
            case 1:
                BookingInteractor bookingInteractor2 = bookingInteractor;
                LorviDorContract.Output output = (LorviDorContract.Output) obj;
                if (output instanceof LorviDorContract.Output.ChosenBarber) {
                    Selection selection = ((LorviDorContract.Output.ChosenBarber) output).selection;
                    if (selection instanceof Selection.BarberSelection) {
                        barber = ((Selection.BarberSelection) selection).barber;
                    } else if (!(selection instanceof Selection.PlaceholderSelection)) {
                        // Any selection other than a barber or a placeholder is rejected with
                        // NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                    }
                    // The barber is set and consent loading is requested before ChooseService is
                    // pushed.
                    bookingInteractor2.feature.accept(new BookingFeature.Wish.SetBarber(barber));
                    bookingInteractor2.feature.accept(BookingFeature.Wish.LoadConsent.INSTANCE);
                    bookingInteractor2.getRouter().push(BookingRouter.Configuration.Content.ChooseService.INSTANCE);
                } else if (output instanceof LorviDorContract.Output.Back) {
                    bookingInteractor2.output.accept(new BookingFlow2.BookingEvent.CloseEvent(false));
                } else if (output instanceof LorviDorContract.Output.Failure) {
                    // Shows a message with its first argument left at its default, then closes the
                    // flow with flag false.
                    MessageView.DefaultImpls.showMessage$default(bookingInteractor2.errorShower, 0, 1, (Object) null);
                    bookingInteractor2.output.accept(new BookingFlow2.BookingEvent.CloseEvent(false));
                }
                return;
            default:
                ReserveAndPayContract.Output output2 = (ReserveAndPayContract.Output) obj;
                if (output2 instanceof ReserveAndPayContract.Output.Dismiss) {
                    // Dismiss only removes the overlay and leaves the feature state as it is.
                    bookingInteractor.getRouter().popOverlay();
                } else if (output2 instanceof ReserveAndPayContract.Output.StartProcessing) {
                    bookingInteractor.feature.accept(BookingFeature.Wish.StartProcessing.INSTANCE);
                } else if (output2 instanceof ReserveAndPayContract.Output.Processed) {
                    bookingInteractor.feature.accept(BookingFeature.Wish.MarkProcessed.INSTANCE);
                } else if (output2 instanceof ReserveAndPayContract.Output.SubmitCustomer) {
                    // Customer and token are stored with no card id and flag false, then booking
                    // is requested; ConfirmCustomer below does the same.
                    bookingInteractor.feature.accept(new BookingFeature.Wish.SetCustomer(((ReserveAndPayContract.Output.SubmitCustomer) output2).customer, ((ReserveAndPayContract.Output.SubmitCustomer) output2).token, (String) null, false));
                    bookingInteractor.feature.accept(BookingFeature.Wish.BookAppointment.INSTANCE);
                } else if (output2 instanceof ReserveAndPayContract.Output.PayWithMethod) {
                    SelectedPaymentType selectedPaymentType = ((ReserveAndPayContract.Output.PayWithMethod) output2).paymentOption;
                    // Google Pay closes the overlay and starts a payment request. Booking on this
                    // path starts only when BookingEventHandler with classId 1 receives a
                    // successful load result.
                    if (selectedPaymentType instanceof SelectedPaymentType.GooglePay) {
                        bookingInteractor.getRouter().popOverlay();
                        bookingInteractor.googlePayService.requestPayment();
                    } else if (selectedPaymentType instanceof SelectedPaymentType.SelectedCard) {
                        // A saved card passes its id as the third SetCustomer argument, with no
                        // token.
                        bookingInteractor.feature.accept(new BookingFeature.Wish.SetCustomer(((ReserveAndPayContract.Output.PayWithMethod) output2).customer, (String) null, ((SelectedPaymentType.SelectedCard) selectedPaymentType).getCard().getId(), false));
                        bookingInteractor.feature.accept(BookingFeature.Wish.BookAppointment.INSTANCE);
                    } else {
                        // Any other payment type is only logged: no wish is sent and the router is
                        // not touched.
                        Timber.Forest errorReporter = Timber.Forest;
                        errorReporter.e(new IllegalArgumentException("Unexpected payment method: " + ((ReserveAndPayContract.Output.PayWithMethod) output2).paymentOption));
                    }
                } else if (output2 instanceof ReserveAndPayContract.Output.ConsentReceived) {
                    bookingInteractor.feature.accept(new BookingFeature.Wish.SetConsentResults(((ReserveAndPayContract.Output.ConsentReceived) output2).consentResult));
                } else if (output2 instanceof ReserveAndPayContract.Output.ConfirmCustomer) {
                    bookingInteractor.feature.accept(new BookingFeature.Wish.SetCustomer(((ReserveAndPayContract.Output.ConfirmCustomer) output2).customer, ((ReserveAndPayContract.Output.ConfirmCustomer) output2).token, (String) null, false));
                    bookingInteractor.feature.accept(BookingFeature.Wish.BookAppointment.INSTANCE);
                } else if (output2 instanceof ReserveAndPayContract.Output.ReserveWithMethod) {
                    BaseFeature store2 = bookingInteractor.feature;
                    Customer customer = ((ReserveAndPayContract.Output.ReserveWithMethod) output2).customer;
                    SelectedPaymentType paymentOption = ((ReserveAndPayContract.Output.ReserveWithMethod) output2).paymentOption;
                    if (paymentOption instanceof SelectedPaymentType.GooglePay) {
                        // Google Pay is not taken for a reservation without payment; it is logged
                        // and str stays null.
                        Timber.Forest.e("Tried to reserve without payment with GooglePay instead of a card");
                    } else if (paymentOption instanceof SelectedPaymentType.SelectedCard) {
                        str = ((SelectedPaymentType.SelectedCard) paymentOption).getCard().getId();
                    } else {
                        Timber.Forest errorReporter2 = Timber.Forest;
                        errorReporter2.e(new IllegalArgumentException("Tried to reserve with an unexpected payment method: " + ((ReserveAndPayContract.Output.ReserveWithMethod) output2).paymentOption));
                    }
                    // This runs for every payment type, so after a logged error SetCustomer is
                    // still sent with a null card id and BookAppointment is still dispatched.
                    store2.accept(new BookingFeature.Wish.SetCustomer(customer, (String) null, str, false));
                    bookingInteractor.feature.accept(BookingFeature.Wish.BookAppointment.INSTANCE);
                }
                return;
        }
    }
}
