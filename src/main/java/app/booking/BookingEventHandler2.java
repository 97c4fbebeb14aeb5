/*
 * Handles three streams of the booking flow in one Consumer, and type chooses the branch. Type 0
 * takes a booking feature state and turns it into inputs for the interactor's child-screen relays.
 * Type 1 takes location chooser outputs, and any other value takes required-information outputs.
 * Beyond its type and interactor the handler holds nothing. Every branch acts only on the shared
 * interactor's relays, feature, helper and router. The interactor builds one instance per stream
 * and wires each to the matching relay field.
 */
package app.booking;

import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import com.privovik.entities.Barber;
import com.privovik.entities.Brand;
import com.privovik.entities.ServiceKt;
import com.privovik.entities.Shop;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.ValidationResult;
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;

import java.util.Currency;
import java.util.List;

import app.booking.chooseservice.ChooseServiceContract;
import app.booking.payment.PaymentInformationContract;
import app.choosetime.ChooseTimeContract;
import booking.reserveandpay.ReserveAndPayContract;
import app.booking.util.CancellationPolicyFactory;
import lorviDor.LorviDorContract;
import chooselocation.ChooseLocationContract;
import kotlin.collections.EmptyList;
import requiredinfo.RequiredInformationOutput;
import app.booking.util.BookingUtils;

public final class BookingEventHandler2 implements Consumer {
    // Selects which stream this instance handles.
    public final int type;
    /**
     * Not checked for null in the constructor; each branch checks it before use.
     */
    public final BookingInteractor interactor;

    public BookingEventHandler2(BookingInteractor bookingInteractor, int type) {
        this.type = type;
        this.interactor = bookingInteractor;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Any type other than 0 or 1 falls to the default branch, so the interactor's index 2
        // selects required-information handling.
        switch (this.type) {
            case 0: {
                BookingFeature.State bookingState = (BookingFeature.State) obj;
                BookingInteractor bookingInteractor = this.interactor;
                Intrinsics.checkNotNullParameter(bookingInteractor, "this$0");
                Barber barber = bookingState.getBarber();
                // The barber is sent again as SelectBarber on every state emission, not only when
                // it changes.
                if (barber != null) {
                    bookingInteractor.barberSubject.accept(new LorviDorContract.Input.SelectBarber(barber));
                }
                Shop shop = bookingState.getShop();
                if (shop != null) {
                    // The barber's own multiple-services flag wins when it is set. A null barber
                    // or null flag falls back to the shop's. Example: barber flag false with shop
                    // true gives false; barber null with shop true gives true.
                    Boolean barberAllowsMultipleServices = bookingState.getBarber() == null ? null : bookingState.getBarber().getAllowMultipleServices();
                    bookingInteractor.serviceSubject.accept(new ChooseServiceContract.Input.SetIds(shop.getId(), BookingUtils.getShopCurrency(bookingState.getShop()), bookingState.getBarber() == null ? null : bookingState.getBarber().getId(), barberAllowsMultipleServices == null ? bookingState.getShop().getAllowMultipleServices() : barberAllowsMultipleServices.booleanValue(), bookingState.getServices()));
                    // A null shop timezone falls back to America/Denver. The setup also carries
                    // the shop's waiting-list permission.
                    bookingInteractor.waitingListSubject.accept(new ChooseTimeContract.Input.Setup(bookingState.getShop().getId(), bookingState.getBarber() == null ? null : bookingState.getBarber().getId(), bookingState.getShop().getTimezone() == null ? "America/Denver" : bookingState.getShop().getTimezone(), bookingState.getServices(), bookingState.getShop().getCanAddToWaitingList()));
                    bookingInteractor.barberSubject.accept(new LorviDorContract.Input.SetShop(bookingState.getShop().getId(), bookingState.getShop().getAllowBookWithAnyBarber()));
                }
                // For summary and confirmation, a chosen barber takes priority over the any-barber
                // option from state.
                Barber barber2 = bookingState.getBarber();
                if (barber2 == null) {
                    barber2 = bookingState.getAnyBarber();
                }
                Shop shop2 = bookingState.getShop();
                ValidationResult validationResult = bookingState.getValidationResult();
                // Summary and confirm inputs go out only when shop, a barber and a validation
                // result all exist. Until then those relays keep whatever value they last held.
                if (shop2 != null && barber2 != null && validationResult != null) {
                    // Missing parts get defaults: tip percentage 0, gift card amount null,
                    // covers-total false, and an empty tips list. Tips are enabled by the barber's
                    // flag when it is non-null, else by the shop's. The waiting-list flag is true
                    // whenever a waiting-list date is set.
                    bookingInteractor.summarySubject.accept(new PaymentInformationContract.Model.Data(shop2.getName(), BookingUtils.getShopCurrency(shop2), validationResult.getTotal(), validationResult.getServiceTotal(), ServiceKt.names(bookingState.getServices()), validationResult.getTipTotal(), validationResult.getTip() == null ? 0 : validationResult.getTip().getPercentage(), validationResult.getTaxAndFeesTotal(), bookingState.getAppliedPromo(), validationResult.getPromoTotal(), validationResult.getGiftCard() == null ? null : Integer.valueOf(validationResult.getGiftCard().getAppliedAmount()), validationResult.getGiftCard() == null ? false : validationResult.getGiftCard().getCoversTotal(), bookingState.getValidating(), validationResult.getTips() == null ? (List) EmptyList.INSTANCE : validationResult.getTips(), bookingState.getCanPayWithGoogle(), bookingState.getWaitingListDate() != null, shop2.getAdultsOnly(), CancellationPolicyFactory.INSTANCE.create(bookingState.getDateTime(), shop2.getTimezone(), barber2.getCanCustomerCancel(), barber2.getAdvanceCancelMins()), barber2.getTipEnabled() == null ? shop2.getTipEnabled() : barber2.getTipEnabled().booleanValue(), bookingState.reservationMode(), validationResult.getMembershipDiscounts()));
                    BehaviorRelay<ReserveAndPayContract.Input> subject = bookingInteractor.confirmSubject;
                    String id = shop2.getId();
                    String name = shop2.getName();
                    if (name == null) {
                        name = "";
                    }
                    Brand brand = shop2.getBrand();
                    String name2 = brand == null ? null : brand.getName();
                    // Currency.getInstance throws on a null or unknown ISO 4217 code. That stops
                    // this call before the confirm input is sent, but the summary sent above stays
                    // sent.
                    Currency instance = Currency.getInstance(shop2.getCurrency());
                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance(shop.currency)");
                    ReserveAndPayContract.Input.Setup.ShopInfo shopInfo = new ReserveAndPayContract.Input.Setup.ShopInfo(id, name, name2, instance, shop2.getAdultsOnly());
                    String id2 = barber2.getId();
                    // A null barber id throws here, so the any-barber fallback must carry an id
                    // for confirmation to be set up.
                    Intrinsics.checkNotNull(id2);
                    String firstName = barber2.getFirstName();
                    if (firstName == null) {
                        firstName = "";
                    }
                    // The cancellation policy is built again from the same arguments used for the
                    // summary above.
                    subject.accept(new ReserveAndPayContract.Input.Setup(shopInfo, new ReserveAndPayContract.Input.Setup.BarberInfo(id2, firstName, barber2.getAdvanceCancelMins(), barber2.getCanCustomerCancel()), validationResult.getTotal(), CancellationPolicyFactory.INSTANCE.create(bookingState.getDateTime(), shop2.getTimezone(), barber2.getCanCustomerCancel(), barber2.getAdvanceCancelMins()), bookingState.getCustomer(), bookingState.getWaitingListDate() != null, bookingState.getUserAuthorized(), bookingState.getCanPayWithGoogle()));
                }
                return;
            }
            case 1: {
                ChooseLocationContract.Output event = (ChooseLocationContract.Output) obj;
                BookingInteractor bookingInteractor = this.interactor;
                Intrinsics.checkNotNullParameter(bookingInteractor, "this$0");
                // Closing the location chooser emits CloseEvent(false) on the flow's output.
                if (event instanceof ChooseLocationContract.Output.Close) {
                    bookingInteractor.output.accept(new BookingFlow2.BookingEvent.CloseEvent(false));
                } else if (event instanceof ChooseLocationContract.Output.LocationSelected) {
                    Shop shop = ((ChooseLocationContract.Output.LocationSelected) event).shop;
                    // The helper gets the shop plus two callbacks and decides which one runs.
                    // ResetBarberAction clears the chooser selection. OpenBarberChooserAction
                    // configures the barber chooser, records the location and routes to it.
                    bookingInteractor.locationBookingHelper.selectLocation(shop, new ResetBarberAction(bookingInteractor), new OpenBarberChooserAction(bookingInteractor, shop));
                } else if (event instanceof ChooseLocationContract.Output.LocationsFiltered) {
                    Consumer<BookingFlow2.BookingEvent> relay = bookingInteractor.output;
                    relay.accept(new BookingFlow2.BookingEvent.LocationsFilteredEvent(((ChooseLocationContract.Output.LocationsFiltered) event).filter, ((ChooseLocationContract.Output.LocationsFiltered) event).shops));
                }
                // Location outputs of any other type are ignored.
                return;
            }
            default: {
                RequiredInformationOutput event = (RequiredInformationOutput) obj;
                BookingInteractor bookingInteractor = this.interactor;
                Intrinsics.checkNotNullParameter(bookingInteractor, "this$0");
                // A dismiss only removes the overlay; the customer data in the feature is left
                // unchanged.
                if (event instanceof RequiredInformationOutput.Dismissed) {
                    bookingInteractor.getRouter().popOverlay();
                } else if (event instanceof RequiredInformationOutput.Submitted) {
                    Intrinsics.checkNotNullExpressionValue(event, "output");
                    RequiredInformationOutput.Submitted output = (RequiredInformationOutput.Submitted) event;
                    BookingFeature bookingFeature = bookingInteractor.feature;
                    String str = output.firstName;
                    String str2 = output.lastName;
                    String str3 = output.phone;
                    String str4 = output.email;
                    // The wish goes out before popOverlay, so the feature holds the submitted
                    // name, phone and email by the time the overlay is gone.
                    bookingFeature.accept(new BookingFeature.Wish.UpdateCustomerRequiredInformation(str, str2, str3, str4));
                    bookingInteractor.getRouter().popOverlay();
                }
                // Any other required-information output does nothing.
                return;
            }
        }
    }
}
