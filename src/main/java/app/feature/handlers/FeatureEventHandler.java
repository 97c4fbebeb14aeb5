/*
 * Routes each value emitted into a reactive stream to one of the branches chosen by classId and
 * acts on the owner in target, as FeatureEffectHandler does for a different set of sources. Case 0
 * feeds the state half of a store pair into the store's state relay, while FeatureEffectHandler
 * case 0 handles the effect half. The other branches turn child screen outputs into router moves,
 * feature wishes or inputs sent back to the child; several reply to the child only after the
 * router or feature has changed, so the order of those calls matters. The permission branch
 * re-runs a permission request when its own permission appears in a result.
 */
package app.feature.handlers;

import app.auth.actions.ActionRunnable;
import app.addtip.AddTipContract;
import appointment.details.AppointmentDetailsInteractor;
import app.effects.mapping.AppointmentAction;
import raldafen.RaldaFenState;
import app.bookingconfirmation.BookingConfirmationInteractor;
import booking.ui.SaveButton;
import lorviDor.AboutAction;
import lorviDor.LorviDorContract;
import lorviDor.LorviDorView;
import booking.chooseCardSmall.ChooseCardSmallContract;
import app.tormemex.TormeMexInteractor;
import app.tormemex.TormeMexOutput;
import app.createaccount.CreateAccountInteractor;
import app.createaccount.status.CreateAccountStatus;
import app.editemail.EmailEvent;
import app.dratevik.DrateVikInteractor;
import app.dratevik.PasswordEditContract;
import onboarding.steps.OnboardingStepsStore;
import app.booking.payment.PaymentInformationContract;
import app.booking.payment.PaymentInformationInteractor;
import app.permissions.PermissionType;
import app.permissions.PermissionsInput;
import app.permissions.PermissionsOutput;
import app.permissions.PermissionsRib;
import app.permissions.PermissionsView;
import app.profile.view.ProfileInteractor;
import app.rib.screens.PromoValidationInput;
import app.rib.screens.AddPromoCodeOutput;
import lanmetec.LanmeTecContract;
import booking.reserveandpay.ReserveAndPayRib;
import locations.LocationUiModel;
import locations.ShopViewHolder;
import app.signin.SignInFlowContract;
import app.signin2.SignInFlowInteractor;
import signin.flow.SignInFlowFeature;
import app.signup.SignupInteractor;
import app.ui.VisibilityCallback;

import com.privovik.entities.Customer;
import com.privovik.entities.SelectedPaymentType;
import com.privovik.entities.Shop;
import com.privovik.squire.data.repositories.CustomerRepository;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature;
import com.privovik.squire.ribs.booking_flow.booking_confirmation.feature.BookingConfirmationFeature;
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;
import com.privovik.squire.ribs.profile_flow.edit_flow.connectors.EmailFlow;
import com.privovik.squire.ribs.profile_flow.edit_flow.connectors.PhoneFlow;
import com.privovik.squire.ribs.utility.choose_environment.feature.TormeMexFeature;
import com.privovik.squireui.buttons.SquareButton;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

// Handles an emitted value with the branch selected by classId, using the captured target.
public final class FeatureEventHandler implements io.reactivex.functions.Consumer {
    /**
     * Picks the branch in accept and, with it, the types target and the emitted value are cast to.
     */
    public final int classId;
    /**
     * Owner the branch acts on: a store, repository, interactor, view, view holder, actor, flow or
     * permission screen, depending on classId.
     */
    public final Object target;

    /**
     * Owner comes first and branch number second; a number paired with the wrong owner type fails
     * at the first cast.
     */
    public FeatureEventHandler(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    /**
     * Called once per emission; a failed cast or null check throws, and RxJava hands that
     * exception to the subscriber's error path.
     */
    @Override
    public final void accept(Object obj) throws Exception {
        // Every case returns at its end, so branches never fall through.
        switch (this.classId) {
            // The pair's first element is pushed into the store's state relay; the effect set in
            // the second element is left for FeatureEffectHandler case 0.
            case 0:
                Store2 store = (Store2) this.target;
                kotlin.Pair pair = (kotlin.Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(store, "this$0");
                store.stateRelay.accept(pair.getFirst());
                return;
            // Each delivered Customer is saved through the repository; a null customer is rejected
            // by the expression check first.
            case 1:
                CustomerRepository customerRepository = (CustomerRepository) this.target;
                Customer customer = (Customer) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customerRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(customer, "it");
                customerRepository.saveCustomer(customer);
                return;
            // Promo code screen outputs on the appointment details screen: a validated code is
            // submitted and applied, a dismissal closes the screen.
            case 2:
                AppointmentDetailsInteractor appointmentInteractor = (AppointmentDetailsInteractor) this.target;
                AddPromoCodeOutput promoOutput = (AddPromoCodeOutput) obj;
                int i = AppointmentDetailsInteractor.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appointmentInteractor, "this$0");
                // Submitted goes to the promo screen before the Apply wish carries the validated
                // code to the feature.
                if (promoOutput instanceof AddPromoCodeOutput.Validated) {
                    appointmentInteractor.routeRequests.onNext(PromoValidationInput.Submitted.INSTANCE);
                    appointmentInteractor.feature.accept(new AppointmentAction.Wish.Apply(((AddPromoCodeOutput.Validated) promoOutput).code));
                    return;
                } else if (promoOutput instanceof AddPromoCodeOutput.Dismissed) {
                    appointmentInteractor.getRouter().popBackStack();
                    appointmentInteractor.routeRequests.onNext(PromoValidationInput.Closed.INSTANCE);
                    return;
                } else {
                    return;
                }
            // Sign-in state: Initial ends the flow as Dismissed, Cancelled selects the email
            // choice and Finished selects the phone choice.
            case 3:
                SignInFlowInteractor signInInteractor = (SignInFlowInteractor) this.target;
                RaldaFenState raldaFenState = (RaldaFenState) obj;
                int i2 = SignInFlowInteractor.NO_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signInInteractor, "this$0");
                // Initial is compared with equals against its singleton, while the other two
                // states are matched by type.
                if (kotlin.jvm.internal.Intrinsics.areEqual(raldaFenState, RaldaFenState.Initial.INSTANCE)) {
                    signInInteractor.outputs.accept(SignInFlowContract.SignInFlowResult.Dismissed.INSTANCE);
                    return;
                } else if (raldaFenState instanceof RaldaFenState.Cancelled) {
                    signInInteractor.feature.accept(SignInFlowFeature.Wish.SelectEmailChoice.INSTANCE);
                    return;
                } else if (raldaFenState instanceof RaldaFenState.Finished) {
                    signInInteractor.feature.accept(SignInFlowFeature.Wish.SelectPhoneChoice.INSTANCE);
                    return;
                } else {
                    return;
                }
            // Account creation progress: Loading shows the busy state with the flag true, Failed
            // shows the error; other outcomes change nothing here.
            case 4:
                CreateAccountInteractor createAccountInteractor = (CreateAccountInteractor) this.target;
                CreateAccountFeature.Outcome outcome = (CreateAccountFeature.Outcome) obj;
                int i3 = CreateAccountInteractor.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createAccountInteractor, "this$0");
                if (outcome instanceof CreateAccountFeature.Outcome.Loading) {
                    createAccountInteractor.outputRelay.accept(new CreateAccountStatus.Input.Loading(true));
                    return;
                } else if (outcome instanceof CreateAccountFeature.Outcome.Failed) {
                    // The error object from the outcome is wrapped in an Error input without being
                    // read or changed.
                    createAccountInteractor.outputRelay.accept(new CreateAccountStatus.Input.Error(((CreateAccountFeature.Outcome.Failed) outcome).error));
                    return;
                } else {
                    return;
                }
            // Result of a nested sign-in on the sign-up screen: a successful sign-in passes token
            // and customer to the feature, a dismissal pops back.
            case 5:
                SignupInteractor signupInteractor = (SignupInteractor) this.target;
                SignInFlowContract.SignInFlowResult signInFlowResult = (SignInFlowContract.SignInFlowResult) obj;
                int i4 = SignupInteractor.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signupInteractor, "this$0");
                if (signInFlowResult instanceof SignInFlowContract.SignInFlowResult.DidSignIn) {
                    signupInteractor.feature.accept(new SignupFeature.Wish.SignedIn(((SignInFlowContract.SignInFlowResult.DidSignIn) signInFlowResult).getToken(), ((SignInFlowContract.SignInFlowResult.DidSignIn) signInFlowResult).getCustomer()));
                    return;
                } else if (signInFlowResult instanceof SignInFlowContract.SignInFlowResult.Dismissed) {
                    signupInteractor.getRouter().popBackStack();
                    return;
                } else {
                    return;
                }
            // Recurring period settings output on booking confirmation: Saved refreshes the
            // booking through the feature, Closed removes the overlay.
            case 6:
                BookingConfirmationInteractor bookingInteractor = (BookingConfirmationInteractor) this.target;
                LanmeTecContract.Output recurringOutput = (LanmeTecContract.Output) obj;
                int i5 = BookingConfirmationInteractor.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookingInteractor, "this$0");
                if (recurringOutput instanceof LanmeTecContract.Output.Saved) {
                    bookingInteractor.feature.accept(BookingConfirmationFeature.Wish.RefreshWish.INSTANCE);
                    return;
                } else if (recurringOutput instanceof LanmeTecContract.Output.Closed) {
                    com.badoo.ribs.core.Router backStack = bookingInteractor.router;
                    // router must already be attached; when null the branch throws
                    // UninitializedPropertyAccessException naming "router" instead of popping.
                    if (backStack != null) {
                        backStack.popOverlay();
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("router");
                        throw null;
                    }
                } else {
                    return;
                }
            // View state on the LorviDorView: only Closing has an effect here.
            case 7:
                LorviDorView barberView = (LorviDorView) this.target;
                LorviDorContract.ViewStates viewStates = (LorviDorContract.ViewStates) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barberView, "this$0");
                if (viewStates instanceof LorviDorContract.ViewStates.Closing) {
                    // The view is marked destroyed before the confirm button's hide runs, so the
                    // flag is already set when the AboutAction handed to hide runs.
                    barberView.isDestroyed = true;
                    ((SquareButton) barberView.binding.confirmButton).hide(new AboutAction(barberView));
                    return;
                }
                return;
            // Tip choices on the payment information screen are passed upward: a percentage as
            // ChooseTip and a custom amount in cents as ChooseCustomTip.
            case 8:
                PaymentInformationInteractor paymentInteractor = (PaymentInformationInteractor) this.target;
                AddTipContract.AddTipOutput tipOutput = (AddTipContract.AddTipOutput) obj;
                int i6 = PaymentInformationInteractor.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentInteractor, "this$0");
                if (tipOutput instanceof AddTipContract.AddTipOutput.TipPercentSelected) {
                    paymentInteractor.output.accept(new PaymentInformationContract.Event2.ChooseTip(((AddTipContract.AddTipOutput.TipPercentSelected) tipOutput).getTipPercent()));
                    return;
                } else if (tipOutput instanceof AddTipContract.AddTipOutput.CustomTipSelected) {
                    paymentInteractor.output.accept(new PaymentInformationContract.Event2.ChooseCustomTip(((AddTipContract.AddTipOutput.CustomTipSelected) tipOutput).getTipInCents()));
                    return;
                } else {
                    return;
                }
            // Small card chooser output on reserve and pay: dismissal pops back, a
            // GooglePaySelected or CardSelected output sets the payment type and then hides the
            // chooser.
            case 9:
                ReserveAndPayRib reserveAndPay = (ReserveAndPayRib) this.target;
                ChooseCardSmallContract.Output cardOutput = (ChooseCardSmallContract.Output) obj;
                int i7 = ReserveAndPayRib.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reserveAndPay, "this$0");
                // The back stack is popped before the chooser is told Dismissed, as in the other
                // dismissal branches.
                if (cardOutput instanceof ChooseCardSmallContract.Output.Dismissed) {
                    reserveAndPay.getRouter().popBackStack();
                    reserveAndPay.chooseCardInput.accept(ChooseCardSmallContract.Input.Dismissed.INSTANCE);
                    return;
                } else if (cardOutput instanceof ChooseCardSmallContract.Output.GooglePaySelected) {
                    reserveAndPay.feature.accept(new ReserveAndPayFeature.Wish.SelectPaymentType(SelectedPaymentType.GooglePay.INSTANCE));
                    reserveAndPay.chooseCardInput.accept(ChooseCardSmallContract.Input.Hide.INSTANCE);
                    return;
                } else if (cardOutput instanceof ChooseCardSmallContract.Output.CardSelected) {
                    // The chosen card is wrapped in a SelectedCard payment type, so both
                    // selections reach the feature through the same SelectPaymentType wish.
                    reserveAndPay.feature.accept(new ReserveAndPayFeature.Wish.SelectPaymentType(new SelectedPaymentType.SelectedCard(((ChooseCardSmallContract.Output.CardSelected) cardOutput).card)));
                    reserveAndPay.chooseCardInput.accept(ChooseCardSmallContract.Input.Hide.INSTANCE);
                    return;
                } else {
                    return;
                }
            // The emitted Unit only signals an action; the shop comes from the model bound to the
            // view holder.
            case 10:
                ShopViewHolder shopViewHolder = (ShopViewHolder) this.target;
                kotlin.Unit unit = (kotlin.Unit) obj;
                int i8 = ShopViewHolder.DEFAULT_VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopViewHolder, "this$0");
                Function1<Shop, kotlin.Unit> bookActionListener = shopViewHolder.bookActionListener;
                LocationUiModel.ShopUiModel shopUiModel = shopViewHolder.shopUiModel;
                // shopUiModel is late-set; if no model was bound yet the branch throws
                // UninitializedPropertyAccessException instead of calling the listener.
                if (shopUiModel != null) {
                    bookActionListener.invoke(shopUiModel.shop);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("shopUiModel");
                    throw null;
                }
            // Main flow actor: each updated customer is saved through the actor's repository,
            // after the null check on the value.
            case 12:
                MainFlowFeature.ActorImpl actor = (MainFlowFeature.ActorImpl) this.target;
                Customer updatedCustomer = (Customer) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actor, "this$0");
                CustomerRepository repository = actor.customerRepository;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(updatedCustomer, "it");
                repository.saveCustomer(updatedCustomer);
                return;
            // Email edit events: only Verified has an effect, enabling the save button through the
            // flow's event subject.
            case 13:
                EmailFlow emailFlow = (EmailFlow) this.target;
                EmailEvent emailEvent = (EmailEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emailFlow, "this$0");
                if (emailEvent instanceof EmailEvent.Verified) {
                    emailFlow.eventsSubject.accept(new SaveButton.Action.SaveButtonEnabled(true));
                    return;
                }
                return;
            // Every onboarding step action is passed to the phone flow's results subject
            // unchanged, with no filtering by type.
            case 14:
                PhoneFlow phoneFlow = (PhoneFlow) this.target;
                OnboardingStepsStore.Action action = (OnboardingStepsStore.Action) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneFlow, "this$0");
                phoneFlow.resultsSubject.accept(action);
                return;
            // Password edit input on the notifications screen: Hide closes the view when one is
            // attached; otherwise nothing happens.
            case 15:
                DrateVikInteractor notificationsInteractor = (DrateVikInteractor) this.target;
                PasswordEditContract.PasswordEditInput passwordEditInput = (PasswordEditContract.PasswordEditInput) obj;
                int i9 = DrateVikInteractor.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationsInteractor, "this$0");
                if (passwordEditInput instanceof PasswordEditContract.PasswordEditInput.Hide) {
                    VisibilityCallback visibilityCallback = notificationsInteractor.view;
                    // A missing view is not an error: the Hide is dropped.
                    if (visibilityCallback != null) {
                        visibilityCallback.onClose();
                        return;
                    }
                    return;
                }
                return;
            // Permission result on the profile screen: granted sends a request input and runs a
            // follow-up action after a short delay, denied sends a check input and pops back.
            case 16:
                ProfileInteractor profileInteractor = (ProfileInteractor) this.target;
                PermissionsOutput permissionsOutput = (PermissionsOutput) obj;
                int i10 = ProfileInteractor.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileInteractor, "this$0");
                if (permissionsOutput instanceof PermissionsOutput.PermissionGranted) {
                    profileInteractor.flowEvents.accept(PermissionsInput.PermissionsInputRequest.INSTANCE);
                    // The follow-up runs 300 milliseconds after the grant; Completable.timer fires
                    // on a background scheduler, so the observeOn below moves the completion onto
                    // the Android main thread.
                    io.reactivex.Completable timer = io.reactivex.Completable.timer(300L, TimeUnit.MILLISECONDS);
                    io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                    // ActionRunnable with owner profileInteractor and number 3 is the action run
                    // once the timer completes.
                    new io.reactivex.internal.operators.completable.CompletableObserveOn(timer, scheduler).subscribe(new ActionRunnable(profileInteractor, 3));
                    return;
                } else if (permissionsOutput instanceof PermissionsOutput.PermissionDenied) {
                    // The check input is sent before the permissions screen is popped from the
                    // back stack.
                    profileInteractor.flowEvents.accept(PermissionsInput.PermissionsInputCheck.INSTANCE);
                    profileInteractor.getRouter().popBackStack();
                    return;
                } else {
                    return;
                }
            // Environment chooser wishes: only Dismiss produces an output, reported as Cancel.
            case 17:
                TormeMexInteractor environmentInteractor = (TormeMexInteractor) this.target;
                TormeMexFeature.Wish wish = (TormeMexFeature.Wish) obj;
                int i11 = TormeMexInteractor.DEFAULT_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(environmentInteractor, "this$0");
                if (wish instanceof TormeMexFeature.Wish.Dismiss) {
                    environmentInteractor.output.accept(TormeMexOutput.Cancel.INSTANCE);
                    return;
                }
                return;
            // Any classId not listed above lands here and treats target as a PermissionsRib and
            // the value as a permission request event.
            default:
                PermissionsRib permissionsRib = (PermissionsRib) this.target;
                com.badoo.ribs.android.PermissionRequester.RequestPermissionsEvent permissionEvent = (com.badoo.ribs.android.PermissionRequester.RequestPermissionsEvent) obj;
                HashMap<PermissionType, PermissionsView.ViewModel> viewModels = PermissionsRib.VIEW_MODELS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionsRib, "this$0");
                // Only events with request code 1 are handled; results for other request codes are
                // ignored.
                if (permissionEvent.getRequestCode() == 1) {
                    if (permissionEvent instanceof com.badoo.ribs.android.PermissionRequester.RequestPermissionsEvent.RequestPermissionsResult) {
                        com.badoo.ribs.android.PermissionRequester.RequestPermissionsEvent.RequestPermissionsResult result = (com.badoo.ribs.android.PermissionRequester.RequestPermissionsEvent.RequestPermissionsResult) permissionEvent;
                        // Granted and denied lists are joined, so the check below asks whether
                        // this screen's permission got any answer at all.
                        List permissions = CollectionsKt.plus(result.getGranted(), result.getDenied());
                        String permission = permissionsRib.permissionType.permission;
                        // For example, granted [A] and denied [B] give [A, B]; if this screen's
                        // permission is B, requestPermissions runs again, and if it is C nothing
                        // happens.
                        if (permissions.contains(permission)) {
                            permissionsRib.requestPermissions();
                            return;
                        }
                        return;
                    } else if (permissionEvent instanceof com.badoo.ribs.android.PermissionRequester.RequestPermissionsEvent.Cancelled) {
                        // A cancelled request is only logged as a warning; no request is repeated.
                        timber.log.Timber.w("Location permission cancelled");
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
