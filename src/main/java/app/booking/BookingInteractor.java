/*
 * Drives the booking flow's RIB. It holds the booking feature, the auth feature and a relay pair
 * for each child screen: BehaviorRelay subjects carry inputs to children, and Consumer handlers
 * process their outputs. onAttach binds flow input to feature wishes and feature news to flow
 * output for the create-to-destroy span, then seeds the feature with the signed-in customer.
 * onViewCreated seeds the barber chooser and starts bindings scoped to the view. handleBackPress
 * and showReservationOverlay choose navigation from the top child node, feature state and auth
 * state. The router field must be set before any routing call, because getRouter throws while it
 * is null.
 */
package app.booking;

import kotlin.text.StringsKt;
import com.badoo.mvicore.android.lifecycle.LifecycleExtensionsKt;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.ribs.android.ActivityStarter;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.view.RibView;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.privovik.entities.Customer;
import com.privovik.entities.Shop;
import com.privovik.squire.data.GooglePayService;
import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.data.features.booking.ReservationMode;
import com.privovik.squire.data.network.error.ErrorDelegate;
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.GiftCard;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.ValidationResult;
import com.privovik.squire.ribs.booking_flow.booking.BookingRouter;
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;
import com.privovik.squire.ribs.booking_flow.booking.tools.LocationBookingHelper;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import analytics.tracking.AnalyticsService;
import app.booking.chooseservice.ChooseServiceContract;
import app.booking.payment.PaymentInformationContract;
import app.choosetime.ChooseTimeContract;
import app.rib.screens.AddPromoCodeRib;
import app.rib.screens.PromoValidationInput;
import app.rib.screens.AddPromoCodeOutput;
import booking.reserveandpay.ReserveAndPayContract;
import booking.reserveandpay.ReserveAndPayRib;
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.ReserveAndPayInteractor;
import lorviDor.LorviDorContract;
import lorviDor.LorviDorRib;
import chooselocation.ChooseLocationContract;
import chooselocation.ChooseLocationRouterFactory;
import app.booking.mappers.InputToWish;
import app.booking.mappers.NewsToOutput;
import requiredinfo.RequiredInformationInput;
import requiredinfo.RequiredInformationOutput;
import app.di.MessageView;
import app.di.ScreenStateSource;
import ui.booking.confirmation.BookingConfirmationEvents;
import ui.booking.confirmation.BookingConfirmationRib;

public final class BookingInteractor extends Interactor {
    /**
     * Not assigned in this class. It is read through getRouter, which throws until the field is
     * set.
     */
    public BookingRouter router;
    public final BuildParams<ChooseLocationComponent.Params> buildParams;
    public final AuthorizationFeature authFeature;
    public final Consumer<BookingFeature.News> bookingFeatureRelay;
    public final Consumer<LorviDorContract.Output> barberRelay;
    /**
     * A BehaviorRelay replays its latest value to a new subscriber, so an input pushed before a
     * child screen subscribes still reaches it.
     */
    public final BehaviorRelay<LorviDorContract.Input> barberSubject;
    public final BehaviorRelay<ReserveAndPayContract.Input> confirmSubject;
    public final Consumer<ReserveAndPayContract.Output> confirmRelay;
    public final Consumer<BookingConfirmationEvents.Output> authRelay;
    public final GooglePayService googlePayService;
    public final Consumer<ChooseLocationModel.Action> overlayRelay;
    public final Consumer<PaymentInformationContract.Event2> summaryRelay;
    public final AnalyticsService analyticsService;
    public final Consumer<AddPromoCodeOutput> phoneRelay;
    public final BookingFeature feature;
    /**
     * Receives full feature states, which BookingEventHandler2 type 0 turns into child-screen
     * inputs.
     */
    public final Consumer<BookingFeature.State> bookingOutputRelay;
    public final Consumer<ActivityStarter.ActivityResultEvent> featureStateRelay;
    public final BehaviorRelay<PromoValidationInput> phoneSubject;
    public final BehaviorRelay<BookingConfirmationEvents.Input> authSubject;
    public final BehaviorRelay<RequiredInformationInput> paymentSubject;
    public final BehaviorRelay<PaymentInformationContract.Model> summarySubject;
    public final Consumer<RequiredInformationOutput> paymentRelay;
    public final Consumer<BookingFlow2.BookingAction> customerRelay;
    public final MessageView errorShower;
    public final ErrorDelegate errorDelegate;
    public final Consumer<Boolean> loadingRelay;
    public final LocationBookingHelper locationBookingHelper;
    public final Consumer<ChooseLocationContract.Output> navigationRelay;
    /**
     * Input relay for the location chooser; ResetBarberAction sends ClearSelection here.
     */
    public final BehaviorRelay<ChooseLocationContract.Input> navigateSubject;
    public final Consumer<ChooseServiceContract.Output> serviceRelay;
    public final BehaviorRelay<ChooseServiceContract.Input> serviceSubject;
    public final BehaviorRelay<ChooseTimeContract.Input> waitingListSubject;
    public final Consumer<ChooseTimeContract.Output> waitingListRelay;
    public final ScreenStateSource activityResult;
    /**
     * Flow-level actions in and events out; both are connected to the feature in onAttach.
     */
    public final ObservableSource<BookingFlow2.BookingAction> input;
    public final Consumer<BookingFlow2.BookingEvent> output;

    public BookingInteractor(BuildParams<ChooseLocationComponent.Params> buildParams, MessageView errorShower, ErrorDelegate errorDelegate, ObservableSource<BookingFlow2.BookingAction> input, Consumer<BookingFlow2.BookingEvent> output, BookingFeature feature, GooglePayService googlePayService, ScreenStateSource activityResult, AuthorizationFeature authFeature, LocationBookingHelper locationBookingHelper, AnalyticsService analyticsService) {
        super(buildParams, feature);
        // Each dependency is checked for null before it is stored, so a missing one fails at
        // construction rather than at first use.
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(errorShower, "errorShower");
        Intrinsics.checkNotNullParameter(errorDelegate, "errorDelegate");
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(googlePayService, "googlePayService");
        Intrinsics.checkNotNullParameter(activityResult, "activityResult");
        Intrinsics.checkNotNullParameter(authFeature, "authFeature");
        Intrinsics.checkNotNullParameter(locationBookingHelper, "locationBookingHelper");
        Intrinsics.checkNotNullParameter(analyticsService, "analyticsService");
        this.buildParams = buildParams;
        this.errorShower = errorShower;
        this.errorDelegate = errorDelegate;
        this.input = input;
        this.output = output;
        this.feature = feature;
        this.googlePayService = googlePayService;
        this.activityResult = activityResult;
        this.authFeature = authFeature;
        this.locationBookingHelper = locationBookingHelper;
        this.analyticsService = analyticsService;
        // BehaviorRelay.create gives no default value, so a child sees nothing on a subject until
        // its first accept.
        this.navigateSubject = BehaviorRelay.create();
        this.barberSubject = BehaviorRelay.create();
        this.serviceSubject = BehaviorRelay.create();
        this.waitingListSubject = BehaviorRelay.create();
        this.summarySubject = BehaviorRelay.create();
        this.confirmSubject = BehaviorRelay.create();
        this.authSubject = BehaviorRelay.create();
        BehaviorRelay<PromoValidationInput> subject = BehaviorRelay.create();
        this.phoneSubject = subject;
        BehaviorRelay<RequiredInformationInput> subject2 = BehaviorRelay.create();
        this.paymentSubject = subject2;
        // Each handler instance serves the stream picked by its index.
        this.bookingFeatureRelay = new BookingEventHandler(this, 0);
        this.featureStateRelay = new BookingEventHandler(this, 1);
        // BookingEventHandler2 index 1 handles location chooser outputs.
        this.navigationRelay = new BookingEventHandler2(this, 1);
        this.barberRelay = new BookingActionHandler(this, 1);
        this.serviceRelay = new TimeSelectionHandler(this, 1);
        this.waitingListRelay = new PaymentReadinessHandler(this, 1);
        this.summaryRelay = new PromoCodeHandler(this, 1);
        this.phoneRelay = new BookingEventHandler(this, 2);
        // Index 2 falls to BookingEventHandler2's default branch, which handles
        // required-information outputs.
        this.paymentRelay = new BookingEventHandler2(this, 2);
        this.confirmRelay = new BookingActionHandler(this, 2);
        // Index 0 turns booking states into child-screen inputs.
        this.bookingOutputRelay = new BookingEventHandler2(this, 0);
        this.authRelay = new BookingActionHandler(this, 0);
        this.overlayRelay = new TimeSelectionHandler(this, 0);
        this.loadingRelay = new PaymentReadinessHandler(this, 0);
        this.customerRelay = new PromoCodeHandler(this, 0);
    }

    @Override
    public boolean handleBackPress() {
        // lastOrNull gives the top child, or null when there are no children. Null matches no
        // instanceof check and ends in the last branch.
        Node currentNode = (Node) CollectionsKt.lastOrNull(getRouter().getNode().getChildren());
        boolean handled = true;
        if (currentNode instanceof BookingConfirmationRib) {
            // The confirmation screen decides back handling itself, including whether to return
            // false.
            return currentNode.handleBackPress();
        }
        if (currentNode instanceof ReserveAndPayInteractor) {
            // A failed booking is cleared before leaving the screen.
            if (this.feature.getState().getFailed()) {
                // handled stays true. The first press only clears the failure, and a later press
                // reaches the screen.
                this.feature.accept(BookingFeature.Wish.ClearFailure.INSTANCE);
            } else {
                handled = currentNode.handleBackPress();
            }
            return handled;
        } else if (currentNode instanceof AddPromoCodeRib) {
            // The promo code screen handles back itself.
            return currentNode.handleBackPress();
        } else {
            // Go back until the first screen of the flow is shown.
            if (this.buildParams.getPayload().getLocationInfo() instanceof ChooseLocationComponent.LocationInfo.SelectedLocation) {
                // With a preselected location the flow starts at LorviDor, otherwise at the
                // location chooser. On that first screen false is returned and the router is not
                // called.
                if (!(currentNode instanceof LorviDorRib)) {
                    // Example: with no children, currentNode is null and is not a LorviDorRib, so
                    // popBackStack runs and true is returned.
                    getRouter().popBackStack();
                    return true;
                }
            } else if (!(currentNode instanceof ChooseLocationRouterFactory)) {
                getRouter().popBackStack();
                return true;
            }
            return false;
        }
    }

    @Override
    public void onAttach(Lifecycle ribLifecycle, Bundle bundle) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
        // Built once per create through createDestroy. Every connection made on the binder is
        // disposed on destroy.
        final class LifecycleBindings extends Lambda implements Function1 {
            LifecycleBindings() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Binder binder = (Binder) o;
                Intrinsics.checkNotNullParameter(binder, "$this$createDestroy");
                BookingInteractor interactor = BookingInteractor.this;
                // News goes two ways, mapped to flow events on output and unmapped to
                // bookingFeatureRelay. Flow input likewise goes mapped into feature wishes and
                // unmapped to customerRelay.
                binder.bind(ConnectionKt.using(new Pair<>(interactor.feature.getNews(), interactor.output), NewsToOutput.INSTANCE));
                binder.bind(new Pair<>(interactor.feature.getNews(), interactor.bookingFeatureRelay));
                binder.bind(ConnectionKt.using(new Pair<>(interactor.input, interactor.feature), InputToWish.INSTANCE));
                binder.bind(new Pair<>(interactor.input, interactor.customerRelay));
                // A customer comes only from SignedInState or KycState. Logged-out and other
                // states seed no customer.
                AuthorizationFeature.AuthorizationFeatureState.AuthState authState = interactor.authFeature.getState().getState();
                Customer customer;
                if (authState instanceof AuthorizationFeature.AuthorizationFeatureState.AuthState.SignedInState) {
                    customer = ((AuthorizationFeature.AuthorizationFeatureState.AuthState.SignedInState) authState).getUser();
                } else if (authState instanceof AuthorizationFeature.AuthorizationFeatureState.AuthState.KycState) {
                    customer = ((AuthorizationFeature.AuthorizationFeatureState.AuthState.KycState) authState).getUser();
                } else {
                    customer = null;
                }
                if (customer != null) {
                    String phone = customer.getPhone();
                    // setPhone is called on the Customer returned by getUser before SetCustomer.
                    // It keeps only digits, '+', '.', '&' and '^'. Example: '+1 (555) 010-0000'
                    // becomes '+15550100000', and a null phone stays null.
                    customer.setPhone(phone != null ? phone.replaceAll("[^.0-9&^\\+]", "") : null);
                    interactor.feature.accept(new BookingFeature.Wish.SetCustomer(customer, "", null, false));
                }
                return Unit.INSTANCE;
            }
        }
        LifecycleExtensionsKt.createDestroy(ribLifecycle, new LifecycleBindings());
    }

    @Override
    public void onViewCreated(RibView ribView, Lifecycle viewLifecycle) {
        Shop shop;
        // The view must be a ChooseLocationModel, or the cast throws.
        ChooseLocationModel chooseLocationModel = (ChooseLocationModel) ribView;
        Intrinsics.checkNotNullParameter(chooseLocationModel, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        ChooseLocationComponent.LocationInfo locationInfo = this.buildParams.getPayload().getLocationInfo();
        // Only a SelectedLocation payload supplies a shop; any other location info leaves shop
        // null.
        ChooseLocationComponent.LocationInfo.SelectedLocation selectedLocation = locationInfo instanceof ChooseLocationComponent.LocationInfo.SelectedLocation ? (ChooseLocationComponent.LocationInfo.SelectedLocation) locationInfo : null;
        if (selectedLocation == null) {
            shop = null;
        } else {
            shop = selectedLocation.getShop();
        }
        String shopId = shop == null ? null : shop.getId();
        // SetShop is sent even with no preselected shop, using an empty id and false for
        // any-barber. The barber chooser's relay therefore holds a value from view creation on.
        this.barberSubject.accept(new LorviDorContract.Input.SetShop(shopId == null ? "" : shopId, shop == null ? false : shop.getAllowBookWithAnyBarber()));
        // BookingStreamsBinder's connections are active only between the view's start and stop
        // events.
        LifecycleExtensionsKt.startStop(viewLifecycle, new BookingStreamsBinder(this, chooseLocationModel));
    }

    public final BookingRouter getRouter() {
        BookingRouter bookingRouter = this.router;
        if (bookingRouter != null) {
            return bookingRouter;
        }
        // This call always throws, so the following throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("router");
        throw null;
    }

    // Books right away when a gift card covers the total and the profile is complete;
    // otherwise asks for missing customer details or shows the reserve-and-pay overlay.
    public final void showReservationOverlay() {
        boolean coveredByGiftCard;
        boolean signedIn;
        ReservationMode reservationMode;
        GiftCard giftCard;
        ValidationResult validationResult = this.feature.getState().getValidationResult();
        boolean profileComplete = false;
        // Counted as covered only when a validation result and its gift card both exist and the
        // card covers the total.
        if (validationResult == null || (giftCard = validationResult.getGiftCard()) == null || !giftCard.getCoversTotal()) {
            coveredByGiftCard = false;
        } else {
            coveredByGiftCard = true;
        }
        AuthorizationFeature.AuthorizationFeatureState.AuthState authState = this.authFeature.getState().getState();
        // KycState counts as signed in here, although canReserve below requires SignedInState.
        if ((authState instanceof AuthorizationFeature.AuthorizationFeatureState.AuthState.KycState) || (authState instanceof AuthorizationFeature.AuthorizationFeatureState.AuthState.SignedInState)) {
            signedIn = true;
        } else {
            signedIn = false;
        }
        AuthorizationFeature.AuthorizationFeatureState.AuthState authState2 = this.authFeature.getState().getState();
        if (authState2 instanceof AuthorizationFeature.AuthorizationFeatureState.AuthState.KycState) {
            // A KycState profile state is read directly. A SignedInState one may be null, and then
            // counts as incomplete.
            profileComplete = ((AuthorizationFeature.AuthorizationFeatureState.AuthState.KycState) authState2).getProfileState().isComplete();
        } else if (authState2 instanceof AuthorizationFeature.AuthorizationFeatureState.AuthState.SignedInState) {
            ApptByConfirmationResponse.ProfileState profileState = ((AuthorizationFeature.AuthorizationFeatureState.AuthState.SignedInState) authState2).getProfileState();
            if (profileState != null && profileState.isComplete()) {
                profileComplete = true;
            }
        } else if (!(authState2 instanceof AuthorizationFeature.AuthorizationFeatureState.AuthState.LoggedOutState)) {
            // LoggedOutState leaves profileComplete false; any other auth state throws.
            throw new NoWhenBranchMatchedException();
        }
        // Worked cases: card covers, signed in and complete books at once. Signed in but
        // incomplete opens RequiredInformation whatever the card. Logged out, or signed in and
        // complete without a covering card, opens ReserveAndPay.
        if (coveredByGiftCard && signedIn && profileComplete) {
            this.feature.accept(BookingFeature.Wish.BookAppointment.INSTANCE);
        } else if (signedIn && !profileComplete) {
            BookingRouter router = getRouter();
            Customer customer = this.feature.getState().getCustomer();
            String str = null;
            // A missing customer or field becomes an empty string, so the overlay always receives
            // non-null values.
            String firstName = customer == null ? null : customer.getFirstName();
            if (firstName == null) {
                firstName = "";
            }
            Customer customer2 = this.feature.getState().getCustomer();
            String lastName = customer2 == null ? null : customer2.getLastName();
            if (lastName == null) {
                lastName = "";
            }
            Customer customer3 = this.feature.getState().getCustomer();
            String email = customer3 == null ? null : customer3.getEmail();
            if (email == null) {
                email = "";
            }
            Customer customer4 = this.feature.getState().getCustomer();
            if (customer4 != null) {
                str = customer4.getPhone();
            }
            if (str == null) {
                str = "";
            }
            // The phone argument comes before the email argument here.
            router.pushOverlay(new BookingRouter.Configuration.Overlay.RequiredInformation(firstName, lastName, str, email));
        } else {
            // Reserving needs exactly SignedInState and no waiting-list date. Example: KycState,
            // or any set waiting-list date, gives false.
            boolean canReserve = (this.authFeature.getState().getState() instanceof AuthorizationFeature.AuthorizationFeatureState.AuthState.SignedInState) && this.feature.getState().getWaitingListDate() == null;
            if (this.feature.getState().getReserveOptionSelected()) {
                reservationMode = this.feature.getState().reservationMode();
            } else {
                // Unless the reserve option is selected, the mode is ReservationForbidden,
                // whatever reservationMode() would return.
                reservationMode = ReservationMode.ReservationForbidden.INSTANCE;
            }
            getRouter().pushOverlay(new BookingRouter.Configuration.Overlay.ReserveAndPay(coveredByGiftCard, canReserve, this.feature.getState().getConsent(), reservationMode));
        }
    }
}
