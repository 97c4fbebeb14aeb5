package app.booking;

import io.reactivex.functions.Consumer;
import kotlin.Pair;

import com.privovik.entities.Barber;
import com.privovik.entities.Service;
import com.privovik.entities.Shop;
import com.privovik.squire.ribs.booking_flow.booking.BookingRouter;
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;
import app.booking.payment.PaymentInformationContract;

import java.util.ArrayList;

/**
 * classId 0 handles BookingFlow.BookingAction, where only RebookAction has an effect. Any other
 * value handles PaymentInformationContract.Event.
 */
public final class PromoCodeHandler implements Consumer {
    public final int classId;
    public final BookingInteractor interactor;

    public PromoCodeHandler(BookingInteractor bookingInteractor, int i) {
        this.classId = i;
        this.interactor = bookingInteractor;
    }

    @Override
    public final void e(Object obj) {
        int i = this.classId;
        BookingInteractor bookingInteractor = this.interactor;
        switch (i) {
            case 0:
                BookingFlow.BookingAction bookingAction = (BookingFlow.BookingAction) obj;
                if (bookingAction instanceof BookingFlow.BookingAction.RebookAction) {
                    bookingInteractor.feature.e(new BookingFeature.Wish.SetApptForRebook(((BookingFlow.BookingAction.RebookAction) bookingAction).appointment));
                    bookingInteractor.feature.e(BookingFeature.Wish.LoadConsent.INSTANCE);
                    // Both configurations go to f() in this order, ChooseService before
                    // ChooseTime. This happens after the rebook appointment and the consent
                    // request are sent.
                    bookingInteractor.getRouter().f(BookingRouter.Configuration.Content.ChooseService.INSTANCE);
                    bookingInteractor.getRouter().f(BookingRouter.Configuration.Content.ChooseTime.INSTANCE);
                    return;
                }
                return;
            default:
                PaymentInformationContract.Event event = (PaymentInformationContract.Event) obj;
                if (event instanceof PaymentInformationContract.Event.Pay) {
                    bookingInteractor.getRouter().d();
                } else if (event instanceof PaymentInformationContract.Event.ChooseTip) {
                    // tipPercentage goes into the same wish that PaymentReadinessHandler fills
                    // with the shop's tier-2 tip.
                    bookingInteractor.feature.e(new BookingFeature.Wish.SetTipAmount(((PaymentInformationContract.Event.ChooseTip) event).tipPercentage));
                } else if (event instanceof PaymentInformationContract.Event.ChooseCustomTip) {
                    bookingInteractor.feature.e(new BookingFeature.Wish.SetCustomTip(((PaymentInformationContract.Event.ChooseCustomTip) event).tipAmount));
                } else if (event instanceof PaymentInformationContract.Event.Dismiss) {
                    Shop shop = ((BookingFeature.State) bookingInteractor.feature.b()).shop;
                    // Without a shop, nothing is routed.
                    if (shop != null) {
                        // Chosen barber's id, else the state's fallback barber id, else empty
                        Barber barber = ((BookingFeature.State) bookingInteractor.feature.b()).barber;
                        String barberId = barber == null ? null : barber.getId();
                        if (barberId == null) {
                            barberId = ((BookingFeature.State) bookingInteractor.feature.b()).anyBarberId;
                            if (barberId == null) {
                                barberId = "";
                            }
                        }
                        Iterable services = ((BookingFeature.State) bookingInteractor.feature.b()).services;
                        // This builds one entry per service, in the state's order, each from the
                        // key "id" and the service id. An empty service list gives an empty list.
                        ArrayList serviceIds = new ArrayList<>(vv.u_2.l(services, 10));
                        for (Service service : (Iterable<Service>) services) {
                            serviceIds.add(vv.m0_2.b(new Pair<>("id", service.getId())));
                        }
                        // Tip total falls back to 0 without a validation result, and customer id
                        // falls back to null without a customer. Mask 128 leaves the eighth
                        // argument, the null after appliedPromo, to its default.
                        bookingInteractor.getRouter().g(new BookingRouter.Configuration.Overlay.PromoCode(shop.getId(), shop.getCurrency(), barberId, serviceIds, ((BookingFeature.State) bookingInteractor.feature.b()).validationResult != null ? ((BookingFeature.State) bookingInteractor.feature.b()).validationResult.getTipTotal() : 0, ((BookingFeature.State) bookingInteractor.feature.b()).customer != null ? ((BookingFeature.State) bookingInteractor.feature.b()).customer.getId() : null, ((BookingFeature.State) bookingInteractor.feature.b()).appliedPromo, null, 128, null));
                    }
                } else if (event instanceof PaymentInformationContract.Event.AddPromoCode) {
                    // Sends no promo and a zero discount.
                    bookingInteractor.feature.e(new BookingFeature.Wish.SetPromo(null, 0));
                } else if (event instanceof PaymentInformationContract.Event.RemovePromo) {
                    // Only Retry sends true. RemovePromo and ToggleGooglePay both send false; the
                    // first then requests payment and the second shows the overlay.
                    bookingInteractor.feature.e(new BookingFeature.Wish.SetShouldPayOrJustReserve(false));
                    bookingInteractor.googlePayService.requestPayment();
                } else if (event instanceof PaymentInformationContract.Event.ToggleGooglePay) {
                    bookingInteractor.feature.e(new BookingFeature.Wish.SetShouldPayOrJustReserve(false));
                    bookingInteractor.showReservationOverlay();
                } else if (event instanceof PaymentInformationContract.Event.Retry) {
                    bookingInteractor.feature.e(new BookingFeature.Wish.SetShouldPayOrJustReserve(true));
                    bookingInteractor.showReservationOverlay();
                } else if (event instanceof PaymentInformationContract.Event.SetConsentResults) {
                    bookingInteractor.feature.e(new BookingFeature.Wish.SetConsentResults(((PaymentInformationContract.Event.SetConsentResults) event).agreementResult));
                }
                return;
        }
    }
}
