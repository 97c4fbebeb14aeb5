/*
 * Routes each value emitted into a reactive stream to one of seventeen handling branches (0 to 16,
 * plus a default), chosen by the classId given at construction, and reads the owning object from
 * target. Most branches cast target to a screen interactor, cast the value to that screen's
 * output, event or effect type, and turn it into router moves, feature wishes or relay outputs.
 * Branch 0 instead takes the effect set of a store pair and streams each mapped effect into
 * ForwardingConsumer. The same instance may be called many times, but classId and target never
 * change after construction.
 */
package app.feature.handlers;

import app.addtip.AddTipContract;
import dortera.DorteRaContract;
import appointment.details.AppointmentDetailsInteractor;
import app.effects.mapping.AppointmentAction;
import app.bookingconfirmation.BookingConfirmationInteractor;
import app.cards.CardsInteractor;
import app.cards.CardsView;
import booking.chooseCardSmall.ChooseCardSmallContract;
import booking.chooseCardSmall.ChooseCardSmallInteractor;
import chooselocation.ChooseLocationInteractor;
import app.gallery2.ChoosePictureContract;
import app.choosetime.ChooseTimeContract;
import app.choosetime.ChooseTimeInteractor;
import app.choosetime.AppointmentContract;
import app.createaccount.CreateAccountContract;
import app.createaccount.CreateAccountInteractor;
import app.dratevik.DrateVikInteractor;
import app.dratevik.PasswordEditContract;
import app.signin.EmailSignInContract;
import account.events.PasswordEvent;
import app.booking.payment.PaymentInformationInteractor;
import app.profile.view.ProfileInteractor;
import booking.reserveandpay.ReserveAndPayRib;
import app.search.SearchInteractor;
import app.search.SearchWish;
import app.signin.SignInFlowContract;
import app.signin2.SignInFlowInteractor;
import signin.flow.SignInFlowFeature;
import app.booking.util.BookingUtils;
import app.ui.VisibilityCallback;

import io.reactivex.internal.operators.observable.ObservableFromIterable;

import com.privovik.common.external.MapsNavigator;
import com.privovik.entities.Customer;
import com.privovik.squire.data.repositories.CustomerRepository;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature;
import com.privovik.squire.ribs.booking_flow.booking_confirmation.BookingConfirmationRouter;
import com.privovik.squire.ribs.booking_flow.booking_confirmation.feature.BookingConfirmationFeature;
import com.privovik.squire.ribs.booking_flow.choose_location.ChooseLocationRouter;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature;
import com.privovik.squire.ribs.home_screen.cards.CardsRouter;
import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.DrateVikFeature;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;

import kotlin.jvm.functions.Function1;

import java.util.Set;

// Handles an emitted value with the branch selected by classId, using the captured target.
public final class FeatureEffectHandler implements io.reactivex.functions.Consumer {
    /**
     * Selects the branch in accept; it also fixes which types target and the emitted value are
     * cast to, so a mismatched pair fails with a ClassCastException on the first emission.
     */
    public final int classId;
    /**
     * Owner object the selected branch acts on: a store, repository, interactor, relay,
     * appointment id string or callback, depending on classId.
     */
    public final Object target;

    /**
     * Takes the owner first and the branch number second; callers must pair each number with the
     * target type its case casts to.
     */
    public FeatureEffectHandler(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    /**
     * Runs once per emitted value; the casts and null checks at the top of each case throw when
     * the value or target is not what that case expects, and RxJava passes such exceptions to the
     * subscriber's error path.
     */
    @Override
    public final void accept(Object obj) throws Exception {
        // Each case returns on its own, so no case falls through into the next.
        switch (this.classId) {
            // Store pair branch: the pair's first element is the new state, handled by
            // FeatureEventHandler case 0; only the second, a Set of effects, is used here.
            case 0:
                // The null check on the owning object throws at once if target was constructed as
                // null.
                Store2 store = (Store2) this.target;
                kotlin.Pair pair = (kotlin.Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(store, "this$0");
                // The cast assumes the pair's second element is a Set; an empty set produces no
                // emissions and nothing reaches the message relay.
                Set effects = (Set) pair.getSecond();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(effects, "effects");
                // Each effect is mapped and forwarded; the subscription is kept in the store's disposables.
                BookingUtils.disposeWith(new ObservableFromIterable<>(effects).flatMap(new MultiCaseActionHandler(store, 0), false, Integer.MAX_VALUE)
                        .subscribe(new ForwardingConsumer(store, 1), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()), store.runner);
                return;
            // Saves every Customer the stream delivers; the expression check rejects a null
            // customer before the repository is called.
            case 1:
                CustomerRepository customerRepository = (CustomerRepository) this.target;
                Customer customer = (Customer) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customerRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(customer, "it");
                customerRepository.saveCustomer(customer);
                return;
            // Tip screen output on the appointment details screen: an applied tip is both
            // confirmed back to the tip screen and applied to the appointment, while Close pops
            // the back stack.
            case 2:
                AppointmentDetailsInteractor appointmentInteractor = (AppointmentDetailsInteractor) this.target;
                AddTipContract.AddTipOutput tipOutput = (AddTipContract.AddTipOutput) obj;
                int i = AppointmentDetailsInteractor.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appointmentInteractor, "this$0");
                // Any other tip output type is ignored by this branch.
                if (tipOutput instanceof AddTipContract.AddTipOutput.TipApplied) {
                    // The tip screen is told Confirmed before the confirmed tip reaches the
                    // feature as an Apply wish.
                    // (Confirmed is, in the tip screen's inputs, Cancel: the one that closes its sheet.)
                    appointmentInteractor.recurringRequests.accept(AddTipContract.AddTipInput.Cancel.INSTANCE);
                    appointmentInteractor.feature.accept(new AppointmentAction.Wish.Apply(((AddTipContract.AddTipOutput.TipApplied) tipOutput).getAppointment()));
                    return;
                } else if (tipOutput instanceof AddTipContract.AddTipOutput.Close) {
                    appointmentInteractor.getRouter().popBackStack();
                    return;
                } else {
                    return;
                }
            // Email sign-in outcome: each outcome maps to either a flow result for the parent or a
            // wish for the sign-in feature.
            case 3:
                SignInFlowInteractor signInInteractor = (SignInFlowInteractor) this.target;
                EmailSignInContract.Outcome outcome = (EmailSignInContract.Outcome) obj;
                int i2 = SignInFlowInteractor.NO_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signInInteractor, "this$0");
                // The token and customer are copied from the outcome into a DidSignIn result, so
                // the parent receives both in one value.
                if (outcome instanceof EmailSignInContract.Outcome.DidAuthorized) {
                    signInInteractor.outputs.accept(new SignInFlowContract.SignInFlowResult.DidSignIn(((EmailSignInContract.Outcome.DidAuthorized) outcome).getToken(), ((EmailSignInContract.Outcome.DidAuthorized) outcome).getCustomer()));
                    return;
                } else if (outcome instanceof EmailSignInContract.Outcome.Dismissed) {
                    // popBackStack returns false when nothing could be popped; only then is the
                    // whole flow reported Dismissed, so dismissing a nested screen just returns to
                    // the previous one.
                    if (!signInInteractor.getRouter().popBackStack()) {
                        signInInteractor.outputs.accept(SignInFlowContract.SignInFlowResult.Dismissed.INSTANCE);
                        return;
                    }
                    return;
                } else if (outcome instanceof EmailSignInContract.Outcome.Loading) {
                    signInInteractor.feature.accept(SignInFlowFeature.Wish.CheckRequiredInformation.INSTANCE);
                    return;
                } else if (outcome instanceof EmailSignInContract.Outcome.CustomerStateLoaded) {
                    signInInteractor.feature.accept(new SignInFlowFeature.Wish.CustomerStateLoaded(((EmailSignInContract.Outcome.CustomerStateLoaded) outcome).getApptByConfirmationResponse()));
                    return;
                } else {
                    return;
                }
            // Account creation effects map one to one onto the contract's Closed and Created
            // outputs; other effect types produce no output.
            case 4:
                CreateAccountInteractor createAccountInteractor = (CreateAccountInteractor) this.target;
                CreateAccountFeature.Effect effect = (CreateAccountFeature.Effect) obj;
                int i3 = CreateAccountInteractor.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createAccountInteractor, "this$0");
                if (effect instanceof CreateAccountFeature.Effect.Closed) {
                    createAccountInteractor.output.accept(CreateAccountContract.Output.Closed.INSTANCE);
                    return;
                } else if (effect instanceof CreateAccountFeature.Effect.Created) {
                    createAccountInteractor.output.accept(CreateAccountContract.Output.Created.INSTANCE);
                    return;
                } else {
                    return;
                }
            // Booking confirmation events: directions open a maps navigation, OpenSetRecurring
            // pushes an overlay, AddToCalendar writes a calendar entry.
            case 5:
                BookingConfirmationInteractor bookingInteractor = (BookingConfirmationInteractor) this.target;
                BookingConfirmationFeature.Event event = (BookingConfirmationFeature.Event) obj;
                int i4 = BookingConfirmationInteractor.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookingInteractor, "this$0");
                if (event instanceof BookingConfirmationFeature.Event.ShowDirections) {
                    MapsNavigator mapsNavigator = bookingInteractor.mapsNavigator;
                    BookingConfirmationFeature.Event.ShowDirections openMaps = (BookingConfirmationFeature.Event.ShowDirections) event;
                    // Location and address are passed through exactly as carried by the event.
                    mapsNavigator.navigateTo(openMaps.getLoc(), openMaps.getAddress());
                    return;
                } else if (event instanceof BookingConfirmationFeature.Event.OpenSetRecurring) {
                    com.badoo.ribs.core.Router backStack = bookingInteractor.router;
                    // router is a late-set property; if it is still null the branch throws
                    // UninitializedPropertyAccessException naming "router", so the router must be
                    // attached before this event can arrive.
                    if (backStack != null) {
                        backStack.pushOverlay(new BookingConfirmationRouter.Configuration.Overlay.RecurringPeriodSettings(((BookingConfirmationFeature.Event.OpenSetRecurring) event).getAppointmentId()));
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("router");
                        throw null;
                    }
                } else if (event instanceof BookingConfirmationFeature.Event.AddToCalendar) {
                    // The appointment is turned into a calendar event by BookingUtils before it
                    // is added to the calendar.
                    bookingInteractor.calendarEventCreator.addToCalendar(BookingUtils.toCalendarEvent(((BookingConfirmationFeature.Event.AddToCalendar) event).getAppointment()));
                    return;
                } else {
                    return;
                }
            // Small card chooser inputs: only Hide has an effect, closing the view.
            case 6:
                ChooseCardSmallInteractor cardInteractor = (ChooseCardSmallInteractor) this.target;
                ChooseCardSmallContract.Input cardInput = (ChooseCardSmallContract.Input) obj;
                int i5 = ChooseCardSmallInteractor.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardInteractor, "this$0");
                // The Hide value handled here is the one FeatureEventHandler case 9 sends after a
                // payment choice.
                if (cardInput instanceof ChooseCardSmallContract.Input.Hide) {
                    VisibilityCallback visibilityCallback = cardInteractor.view;
                    // With no view attached the Hide input is dropped silently instead of failing.
                    if (visibilityCallback != null) {
                        visibilityCallback.onClose();
                        return;
                    }
                    return;
                }
                return;
            // Location chooser events are split between external maps navigation and pushes or
            // pops on the chooser's own router.
            case 7:
                ChooseLocationInteractor locationInteractor = (ChooseLocationInteractor) this.target;
                ChooseLocationFeature.Event2 locationEvent = (ChooseLocationFeature.Event2) obj;
                int i6 = ChooseLocationInteractor.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationInteractor, "this$0");
                if (locationEvent instanceof ChooseLocationFeature.Event2.OpenMaps) {
                    MapsNavigator locationNavigator = locationInteractor.mapsNavigator;
                    ChooseLocationFeature.Event2.OpenMaps locationMaps = (ChooseLocationFeature.Event2.OpenMaps) locationEvent;
                    // The event's latitude and longitude are wrapped in a LatLon; the second
                    // argument of startNavigation is always null here.
                    locationNavigator.startNavigation(new com.privovik.squire.data.features.shops.LatLon(locationMaps.latitude, locationMaps.longitude), null);
                    return;
                } else if (locationEvent instanceof ChooseLocationFeature.Event2.RequestPermissions) {
                    locationInteractor.getRouter().push(ChooseLocationRouter.Configuration.Content.LocationPermissions.INSTANCE);
                    return;
                } else if (locationEvent instanceof ChooseLocationFeature.Event2.OpenSearch) {
                    locationInteractor.getRouter().push(ChooseLocationRouter.Configuration.Content.LocationsSearch.INSTANCE);
                    return;
                } else if (locationEvent instanceof ChooseLocationFeature.Event2.Close) {
                    locationInteractor.getRouter().popBackStack();
                    return;
                } else {
                    return;
                }
            // Time chooser events become outputs to the parent: Close as Back, the button as
            // Continue, the waiting list link as DateSelected.
            case 8:
                ChooseTimeInteractor timeInteractor = (ChooseTimeInteractor) this.target;
                AppointmentContract.Event timeEvent = (AppointmentContract.Event) obj;
                int i7 = ChooseTimeInteractor.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeInteractor, "this$0");
                if (timeEvent instanceof AppointmentContract.Event.Close) {
                    timeInteractor.output.accept(ChooseTimeContract.Output.Back.INSTANCE);
                    return;
                } else if (timeEvent instanceof AppointmentContract.Event.ButtonClicked) {
                    timeInteractor.output.accept(ChooseTimeContract.Output.Continue.INSTANCE);
                    return;
                } else if (timeEvent instanceof AppointmentContract.Event.WaitingListClicked) {
                    // The waiting list of the shown day.
                    timeInteractor.output.accept(new ChooseTimeContract.Output.DateSelected(timeInteractor.feature.getState().date));
                    return;
                } else {
                    return;
                }
            // Search text changes: each emitted CharSequence is turned into a String and sent as
            // an UpdateQuery wish, one wish per emission.
            case 9:
                SearchInteractor searchInteractor = (SearchInteractor) this.target;
                CharSequence query = (CharSequence) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchInteractor, "this$0");
                // toString is needed because text streams may emit mutable CharSequence instances,
                // while the wish holds an immutable String.
                searchInteractor.feature.accept(new SearchWish.UpdateQuery(query.toString()));
                return;
            // Agreement prompt result on the payment information screen, matched with equals
            // against the singleton Declined and Accepted values.
            case 10:
                PaymentInformationInteractor paymentInteractor = (PaymentInformationInteractor) this.target;
                DorteRaContract.PromptsOutput promptsOutput = (DorteRaContract.PromptsOutput) obj;
                int i8 = PaymentInformationInteractor.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentInteractor, "this$0");
                // On decline the prompt screen is popped first, then the prompt is told it was
                // Dismissed.
                if (kotlin.jvm.internal.Intrinsics.areEqual(promptsOutput, DorteRaContract.PromptsOutput.Declined.INSTANCE)) {
                    paymentInteractor.getRouter().popBackStack();
                    paymentInteractor.agreementsEvents.accept(DorteRaContract.PromptsInput.Dismissed.INSTANCE);
                    return;
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(promptsOutput, DorteRaContract.PromptsOutput.Accepted.INSTANCE)) {
                    paymentInteractor.agreementsEvents.accept(DorteRaContract.PromptsInput.Confirmed.INSTANCE);
                    paymentInteractor.routeMarketingConsent();
                    return;
                } else {
                    return;
                }
            // Same agreement prompt on the reserve and pay screen, matched by type: declining pops
            // back, accepting records the acceptance in the feature and confirms the prompt.
            case 11:
                ReserveAndPayRib reserveAndPay = (ReserveAndPayRib) this.target;
                DorteRaContract.PromptsOutput agreementOutput = (DorteRaContract.PromptsOutput) obj;
                int i9 = ReserveAndPayRib.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reserveAndPay, "this$0");
                // Declining here sends no input back to the prompt, unlike case 10.
                if (agreementOutput instanceof DorteRaContract.PromptsOutput.Declined) {
                    reserveAndPay.getRouter().popBackStack();
                    return;
                } else if (agreementOutput instanceof DorteRaContract.PromptsOutput.Accepted) {
                    reserveAndPay.feature.accept(ReserveAndPayFeature.Wish.AcceptAgreements.INSTANCE);
                    reserveAndPay.promptsInput.accept(DorteRaContract.PromptsInput.Confirmed.INSTANCE);
                    return;
                } else {
                    return;
                }
            // Card list events: AddCardClicked pushes the add card screen; other events are
            // ignored.
            case 12:
                CardsInteractor cardsInteractor = (CardsInteractor) this.target;
                CardsView.Event cardsEvent = (CardsView.Event) obj;
                int i10 = CardsInteractor.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardsInteractor, "this$0");
                if (cardsEvent instanceof CardsView.Event.AddCardClicked) {
                    com.badoo.ribs.core.Router cardsBackStack = cardsInteractor.router;
                    // Same late-set router rule as case 5: a null router throws
                    // UninitializedPropertyAccessException instead of pushing.
                    if (cardsBackStack != null) {
                        cardsBackStack.push(CardsRouter.Configuration.Content.AddNewCard.INSTANCE);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("router");
                        throw null;
                    }
                } else {
                    return;
                }
            // Error handler for loading one appointment: target is the appointment id string, so
            // the log line names the id that failed.
            case 13:
                String appointmentId = (String) this.target;
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appointmentId, "$appointmentId");
                // The throwable is passed to Timber as the first argument so its stack trace is
                // logged with the message.
                timber.log.Timber.e(throwable, "Couldn't load an appointment with id " + appointmentId + ",");
                return;
            // Password field events: target is a BehaviorRelay, which keeps the last password so
            // late subscribers still receive it.
            case 14:
                com.jakewharton.rxrelay2.BehaviorRelay secondInput = (com.jakewharton.rxrelay2.BehaviorRelay) this.target;
                PasswordEvent passwordEvent = (PasswordEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(secondInput, "$secondInput");
                if (passwordEvent instanceof PasswordEvent.PasswordUpdated) {
                    // Only PasswordUpdated carries text; other password events do not reach the second
                    // input.
                    secondInput.accept(((PasswordEvent.PasswordUpdated) passwordEvent).getPassword());
                    return;
                }
                return;
            // Notification screen wishes: Close is forwarded to the parent as the password edit
            // contract's Closed output.
            case 15:
                DrateVikInteractor notificationsInteractor = (DrateVikInteractor) this.target;
                DrateVikFeature.Wish wish = (DrateVikFeature.Wish) obj;
                int i11 = DrateVikInteractor.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationsInteractor, "this$0");
                // Other wish types are left to the feature and produce no output here.
                if (wish instanceof DrateVikFeature.Wish.Close) {
                    notificationsInteractor.output.accept(PasswordEditContract.PasswordEditOutput.Closed.INSTANCE);
                    return;
                }
                return;
            // Picture chooser events on the profile screen: cancelling closes the overlay, a
            // chosen picture becomes an UpdateAvatar wish.
            case 16:
                ProfileInteractor profileInteractor = (ProfileInteractor) this.target;
                ChoosePictureContract.PictureEvent pictureEvent = (ChoosePictureContract.PictureEvent) obj;
                int i12 = ProfileInteractor.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileInteractor, "this$0");
                // popOverlay is used rather than popBackStack, so only the chooser overlay is
                // removed and the profile content stays.
                if (pictureEvent instanceof ChoosePictureContract.PictureEvent.Cancelled) {
                    profileInteractor.getRouter().popOverlay();
                    return;
                } else if (pictureEvent instanceof ChoosePictureContract.PictureEvent.PictureSelected) {
                    profileInteractor.feature.accept(new ProfileFeature.Wish.UpdateAvatar(((ChoosePictureContract.PictureEvent.PictureSelected) pictureEvent).picture));
                    return;
                } else {
                    return;
                }
            default:
                // Every classId without its own case reaches this branch, so the target must then
                // be an Function1.
                Function1 newsCallback = (Function1) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newsCallback, "$newsCallback");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "it");
                newsCallback.invoke(obj);
                return;
        }
    }
}
