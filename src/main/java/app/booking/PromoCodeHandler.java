/*
 * Handles incoming flow actions when classId is 0 and payment information screen events for any
 * other classId. A rebook action loads the old appointment into the feature and jumps to time
 * selection, with the service screen beneath it. Payment events set tip, promo, consent or the
 * pay-or-reserve flag on the feature, open a promo overlay built from current state, or start a
 * Google Pay request or the reservation overlay.
 */
package app.booking;

import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import com.privovik.entities.Barber;
import com.privovik.entities.Service;
import com.privovik.entities.Shop;
import com.privovik.squire.ribs.booking_flow.booking.BookingRouter;
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;
import app.booking.payment.PaymentInformationContract;

import java.util.ArrayList;

public final class PromoCodeHandler implements Consumer {
    public final int classId;
    public final BookingInteractor interactor;

    public PromoCodeHandler(BookingInteractor bookingInteractor, int i) {
        this.classId = i;
        this.interactor = bookingInteractor;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.classId;
        BookingInteractor bookingInteractor = this.interactor;
        switch (i) {
            case 0:
                BookingFlow2.BookingAction bookingAction = (BookingFlow2.BookingAction) obj;
                // Only RebookAction is acted on; other actions are ignored.
                if (bookingAction instanceof BookingContract.Input.RebookAction) {
                    bookingInteractor.feature.accept(new BookingFeature.Wish.SetApptForRebook(((BookingContract.Input.RebookAction) bookingAction).appointment));
                    bookingInteractor.feature.accept(BookingFeature.Wish.LoadConsent.INSTANCE);
                    // ChooseService is pushed before ChooseTime, so going back from time selection
                    // lands on the service screen.
                    bookingInteractor.getRouter().push(BookingRouter.Configuration.Content.ChooseService.INSTANCE);
                    bookingInteractor.getRouter().push(BookingRouter.Configuration.Content.ChooseTime.INSTANCE);
                    return;
                }
                return;
            default:
                PaymentInformationContract.Event2 event = (PaymentInformationContract.Event2) obj;
                if (event instanceof PaymentInformationContract.Event2.Pay) {
                    // Pay only pops one screen.
                    bookingInteractor.getRouter().popBackStack();
                } else if (event instanceof PaymentInformationContract.Event2.ChooseTip) {
                    bookingInteractor.feature.accept(new BookingFeature.Wish.SetTipAmount(((PaymentInformationContract.Event2.ChooseTip) event).tipPercentage));
                } else if (event instanceof PaymentInformationContract.Event2.ChooseCustomTip) {
                    bookingInteractor.feature.accept(new BookingFeature.Wish.SetCustomTip(((PaymentInformationContract.Event2.ChooseCustomTip) event).tipAmount));
                } else if (event instanceof PaymentInformationContract.Event2.Dismiss) {
                    Shop shop = bookingInteractor.feature.getState().getShop();
                    // Without a shop in state, the promo overlay is not opened.
                    if (shop != null) {
                        // Chosen barber's id, else the state's fallback barber id, else empty
                        Barber barber = bookingInteractor.feature.getState().getBarber();
                        String barberId = barber == null ? null : barber.getId();
                        if (barberId == null) {
                            barberId = bookingInteractor.feature.getState().getAnyBarberId();
                            if (barberId == null) {
                                barberId = "";
                            }
                        }
                        Iterable services = bookingInteractor.feature.getState().getServices();
                        // The capacity follows the size of services when it is known, else 10; it
                        // only sizes the list.
                        ArrayList serviceIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(services, 10));
                        for (Service service : (Iterable<Service>) services) {
                            // Each service becomes a one-entry map with key "id", so services s1
                            // and s2 give [{id=s1}, {id=s2}].
                            serviceIds.add(MapsKt.mapOf(new Pair<>("id", service.getId())));
                        }
                        // The tip total falls back to 0 without a validation result and the
                        // customer id to null without a customer; the applied promo comes from
                        // state and the last argument is null.
                        bookingInteractor.getRouter().pushOverlay(new BookingRouter.Configuration.Overlay.PromoCode(shop.getId(), shop.getCurrency(), barberId, serviceIds, bookingInteractor.feature.getState().getValidationResult() != null ? bookingInteractor.feature.getState().getValidationResult().getTipTotal() : 0, bookingInteractor.feature.getState().getCustomer() != null ? bookingInteractor.feature.getState().getCustomer().getId() : null, bookingInteractor.feature.getState().getAppliedPromo(), null));
                    }
                } else if (event instanceof PaymentInformationContract.Event2.AddPromoCode) {
                    // Stores a promo of null with result 0.
                    bookingInteractor.feature.accept(new BookingFeature.Wish.SetPromo(null, 0));
                } else if (event instanceof PaymentInformationContract.Event2.RemovePromo) {
                    // Sets the pay-or-reserve flag to false, then starts a Google Pay request.
                    bookingInteractor.feature.accept(new BookingFeature.Wish.SetShouldPayOrJustReserve(false));
                    bookingInteractor.googlePayService.requestPayment();
                } else if (event instanceof PaymentInformationContract.Event2.ToggleGooglePay) {
                    // ToggleGooglePay and Retry differ only in the flag set before the reservation
                    // overlay opens: false here, true for Retry.
                    bookingInteractor.feature.accept(new BookingFeature.Wish.SetShouldPayOrJustReserve(false));
                    bookingInteractor.showReservationOverlay();
                } else if (event instanceof PaymentInformationContract.Event2.Retry) {
                    bookingInteractor.feature.accept(new BookingFeature.Wish.SetShouldPayOrJustReserve(true));
                    bookingInteractor.showReservationOverlay();
                } else if (event instanceof PaymentInformationContract.Event2.SetConsentResults) {
                    bookingInteractor.feature.accept(new BookingFeature.Wish.SetConsentResults(((PaymentInformationContract.Event2.SetConsentResults) event).agreementResult));
                }
                return;
        }
    }
}
