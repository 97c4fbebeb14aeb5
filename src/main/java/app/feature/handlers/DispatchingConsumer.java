package app.feature.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.ViewUtils;
import com.privovik.entities.Customer;
import com.privovik.squire.data.GoogleSignInService;
import com.privovik.squire.data.repositories.CustomerRepository;
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowBuildParams;
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.SignupRouter;
import com.privovik.squire.ribs.booking_flow.choose_card_small.feature.ChooseCardSmallFeature;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;
import com.privovik.squire.ribs.booking_flow.location_search.mvu.LocationSearchFragment;
import com.privovik.squire.ribs.booking_flow.location_search.mvu.LocationSearchViewModel;
import com.privovik.squire.ribs.booking_flow.location_search.mvu.MvuLocationSearch;
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature;
import com.privovik.squire.ribs.home_screen.cards.feature.CardsFeature;
import com.privovik.squire.ribs.home_screen.main.locations.LocationsRouter;
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature;
import com.privovik.squire.ribs.profile_flow.edit_flow.connectors.EmailFlow;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.Preconditions;

import appointment.details.AppointmentDetailsAction;
import appointment.details.AppointmentDetailsInteractor;
import app.feature.handlers.AppointmentFeature;
import appointments.AppointmentsView;
import appointments.AppointmentsView2;
import garvarix.IxteNexContract;
import booking.reserveandpay.ReserveAndPayContract;
import booking.reserveandpay.ReserveAndPayRib;
import booking.ui.BookingTimeViewModel;
import booking.ui.SaveButton;
import app.cards.CardsEventHolder;
import app.cards.CardsInteractor;
import booking.chooseCardSmall.ChooseCardSmallInteractor;
import chooselocation.ChooseLocationInteractor;
import app.choosetime.ChooseTimeContract;
import com.privovik.squire.ribs.booking_flow.marketing_consent.ConsentOutcome;
import app.viewbinding.ContactFormBinding;
import app.ui.DimenUtils;
import app.inputpassword.InputPasswordContract;
import app.inputpassword.InputPasswordInteractor;
import locations.LocationsInteractor;
import com.privovik.squire.ribs.booking_flow.location_search.RibMessage;
import app.mainflow.MainFlowContract2;
import app.mainflow.MainFlowView;
import app.di.MessageView;
import onboarding.steps.OnboardingStepsStore;
import app.booking.payment.PaymentInformationContract;
import app.booking.payment.PaymentInformationInteractor;
import app.permissions.PermissionsInput;
import app.permissions.PermissionsOutput;
import app.profile.view.ProfileInteractor;
import app.profile.ProfileInteractorDismissRunnable;
import profileedit.ProfileEditContract;
import profileedit.ProfileEditInput;
import app.reschedule.RescheduleContract;
import app.reschedule.RescheduleInteractor;
import signin.flow.SignInFlow;
import app.signin.SignInFlowContract;
import app.signin2.SignInFlowInteractor;
import ribs.signinphone.SignInPhoneContract;
import app.signup.SignupContract;
import app.signup.SignupInteractor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Consumer that hands each incoming event to one of several handlers, chosen by {@link #kind}.
 */
public final class DispatchingConsumer implements io.reactivex.functions.Consumer {

    /**
     * Set once at construction and never changed. It selects both the handler and the types
     * expected for target and event.
     */
    public final int kind;
    public final Object target;

    public DispatchingConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object event) {
        try {
            // Each kind fixes the expected types of target and event, and both are cast without
            // checks. A kind paired with the wrong target or event fails with ClassCastException,
            // which the catch below rethrows unchanged.
            switch (kind) {
                case 0: {
                    ComponentHolder componentHolder = (ComponentHolder) target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(componentHolder, "$component");
                    componentHolder.inject(event);
                }
                break;
                case 1: {
                    CustomerRepository customerRepo = (CustomerRepository) target;
                    Customer customer = (Customer) event;

                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customerRepo, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(customer, "it");
                    customerRepo.saveCustomer(customer);
                }
                break;
                case 2: {
                    AppointmentDetailsInteractor router = (AppointmentDetailsInteractor) target;
                    RescheduleContract.Outcome it = (RescheduleContract.Outcome) event;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(router, "this$0");
                    if (it instanceof RescheduleContract.Outcome.Confirmed) {
                        // Confirmed calls the router before the refresh. Cancelled sends Refresh,
                        // Close and Continue first and calls the router last. Keep each order,
                        // since listeners see the steps in this sequence.
                        router.getRouter().popBackStack();
                        router.feature.accept(AppointmentFeature.AppointmentAction.Refresh.INSTANCE);
                    } else if (it instanceof RescheduleContract.Outcome.Cancelled) {
                        router.feature.accept(AppointmentFeature.AppointmentAction.Refresh.INSTANCE);
                        router.feature.accept(AppointmentFeature.AppointmentAction.Close.INSTANCE);
                        router.output.accept(AppointmentDetailsAction.Continue.INSTANCE);
                        router.getRouter().popBackStack();
                    }
                }
                break;
                case 3: {
                    RescheduleInteractor interactor = (RescheduleInteractor) target;
                    RescheduleContract.Event it = (RescheduleContract.Event) event;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interactor, "this$0");
                    // Only SetDataEvent is forwarded. The six fields are passed to SetData in the
                    // same order as they appear on the event, and other events are dropped.
                    if (it instanceof RescheduleContract.Event.SetDataEvent) {
                        interactor.routerInputs.accept(
                                new ChooseTimeContract.Input.SetData(
                                        ((RescheduleContract.Event.SetDataEvent) it).shopId,
                                        ((RescheduleContract.Event.SetDataEvent) it).barberId,
                                        ((RescheduleContract.Event.SetDataEvent) it).getShopTimeZone(),
                                        ((RescheduleContract.Event.SetDataEvent) it).appointmentId,
                                        ((RescheduleContract.Event.SetDataEvent) it).services,
                                        ((RescheduleContract.Event.SetDataEvent) it).isReschedule
                                )
                        );
                    }
                }
                break;
                case 4: {
                    SignInFlowInteractor interactor1 = (SignInFlowInteractor) target;
                    SignInPhoneContract.Outcome it = (SignInPhoneContract.Outcome) event;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interactor1, "this$0");
                    if (it instanceof SignInPhoneContract.Outcome.SignedIn) {
                        interactor1.outputs.accept(
                                new SignInFlowContract.SignInFlowResult.DidSignIn(
                                        ((SignInPhoneContract.Outcome.SignedIn) it).token,
                                        ((SignInPhoneContract.Outcome.SignedIn) it).customer
                                )
                        );
                    } else if (it instanceof SignInPhoneContract.Outcome.Dismissed) {
                        // The flow result Dismissed is emitted only when the router call returns
                        // false. When it returns true, the parent hears nothing.
                        if (!interactor1.getRouter().popBackStack()) {
                            interactor1.outputs.accept(SignInFlowContract.SignInFlowResult.Dismissed.INSTANCE);
                        }
                    } else if (it instanceof SignInPhoneContract.Outcome.RequiresInfo) {
                        interactor1.feature.accept(SignInFlow.Wish.CheckRequiredInformation.INSTANCE);
                    }
                    break;
                }
                case 5: {
                    InputPasswordInteractor interactor2 = (InputPasswordInteractor) target;
                    InputPasswordFeature.Wish it2 = (InputPasswordFeature.Wish) event;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interactor2, "this$0");
                    // Wishes other than Submitted and Cancelled produce no outcome.
                    if (it2 instanceof InputPasswordFeature.Wish.Submitted) {
                        interactor2.output.accept(InputPasswordContract.Output.Continue.INSTANCE);
                    } else if (it2 instanceof InputPasswordFeature.Wish.Cancelled) {
                        interactor2.output.accept(InputPasswordContract.Output.Skip.INSTANCE);
                    }
                    break;
                }
                case 6: {
                    SignupInteractor interactor3 = (SignupInteractor) target;
                    IxteNexContract.Event event2 = (IxteNexContract.Event) event;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interactor3, "this$0");
                    // Each auth-home event maps to one action. Dismissed goes to the parent, email
                    // sign-in opens an overlay, and create-account replaces the content. Only
                    // Google sign-in leaves the app through an activity intent.
                    if (event2 instanceof IxteNexContract.Event.Dismissed) {
                        interactor3.outputStream.accept(SignupContract.Output.Canceled.INSTANCE);
                    } else if (event2 instanceof IxteNexContract.Event.EmailSignIn) {
                        com.badoo.ribs.core.Router router1 = interactor3.getRouter();
                        SignInFlowBuildParams.EmailSignInBuildParams emailSignInBuildParams = SignInFlowBuildParams.EmailSignInBuildParams.INSTANCE;
                        router1.pushOverlay(new SignupRouter.Configuration.Overlay.SignInFlow(emailSignInBuildParams));
                    } else if (event2 instanceof IxteNexContract.Event.CreateAccount) {
                        interactor3.getRouter().push(SignupRouter.Configuration.Content.CreateAccount.INSTANCE);
                    } else if (event2 instanceof IxteNexContract.Event.GoogleSignIn) {
                        GoogleSignInService googleSignInService = interactor3.googleSignInService;
                        // The Google sign-in service must be present before any options are built.
                        // When it is null, the NullPointerException is rethrown by the catch
                        // below.
                        Objects.requireNonNull(googleSignInService);

                        // Sign-in options requesting an ID token for the app's server client id
                        GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                        optionsBuilder.requestEmail();
                        optionsBuilder.requestProfile();
                        String clientId = googleSignInService.activity.getString(R.string.googleClientId);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clientId, "activity.getString(R.string.googleClientId)");
                        // The ID token is asked for with the server client id (requestIdToken below).
                        // An empty googleClientId string resource fails here, before the client or
                        // the intent is created.
                        Preconditions.checkNotEmpty(clientId);
                        String previousClientId = optionsBuilder.build().getServerClientId();
                        // Any server client id already on the builder must equal this one. A
                        // different id throws IllegalArgumentException and sign-in never starts.
                        Preconditions.checkArgument(previousClientId == null || previousClientId.equals(clientId),
                                "two different server client ids provided");
                        optionsBuilder.requestIdToken(clientId);
                        GoogleSignInOptions options = optionsBuilder.build();

                        Activity activity = googleSignInService.activity;
                        com.google.android.gms.auth.api.signin.GoogleSignInClient client = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(activity, Preconditions.checkNotNull(options));

                        // The sign-in intent of the client's implementation
                        Intent intent = client.getSignInIntent();
                        // The result comes back through the activity's onActivityResult under this
                        // request code. The code matched there must stay the same as
                        // googleSignInService.requestCode.
                        googleSignInService.activity.startActivityForResult(intent, googleSignInService.requestCode);
                    }
                    break;
                }
                case 7: {
                    ChooseCardSmallInteractor interactor4 = (ChooseCardSmallInteractor) target;
                    Boolean isReadyToPayWithGoogle = (Boolean) event;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interactor4, "this$0");
                    com.badoo.mvicore.feature.BaseFeature wishRelay = interactor4.feature;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isReadyToPayWithGoogle, "isReadyToPayWithGoogle");
                    wishRelay.accept(new ChooseCardSmallFeature.Wish.ReadyToPay(isReadyToPayWithGoogle));
                }
                break;
                case 8: {
                    ChooseLocationInteractor chooseLocationInteractor = (ChooseLocationInteractor) target;
                    PermissionsOutput result = (PermissionsOutput) event;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chooseLocationInteractor, "this$0");
                    // Refresh is sent for every permission result, before the branch. Results
                    // other than granted or denied cause only the refresh.
                    chooseLocationInteractor.feature.accept(ChooseLocationFeature.Wish.Refresh.INSTANCE);
                    if (result instanceof PermissionsOutput.PermissionGranted) {
                        chooseLocationInteractor.permissionSubject.accept(PermissionsInput.PermissionsInputRequest.INSTANCE);
                    } else if (result instanceof PermissionsOutput.PermissionDenied) {
                        // On denial the router call comes before the check request goes to the
                        // permission subject.
                        chooseLocationInteractor.getRouter().popBackStack();
                        chooseLocationInteractor.permissionSubject.accept(PermissionsInput.PermissionsInputCheck.INSTANCE);
                    }
                }
                break;
                case 9: {
                    LocationSearchFragment this_ = (LocationSearchFragment) target;
                    RibMessage it = (RibMessage) event;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_, "this$0");
                    LocationSearchViewModel searchViewModel = (LocationSearchViewModel) this_.viewModel.getValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                    searchViewModel.dispatch(new MvuLocationSearch.MvuMsg.RibMsg(it));
                }
                break;
                case 10: {
                    PaymentInformationInteractor interactor5 = (PaymentInformationInteractor) target;
                    ConsentOutcome it = (ConsentOutcome) event;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interactor5, "this$0");
                    // Both outcomes end with RemovePromo. On Accepted, the consent results go out
                    // first, so listeners receive them before the promo removal.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(it, ConsentOutcome.Dismissed.INSTANCE)) {
                        interactor5.getRouter().popBackStack();
                        interactor5.output.accept(PaymentInformationContract.Event2.RemovePromo.INSTANCE);
                    } else if (it instanceof ConsentOutcome.Accepted) {
                        interactor5.getRouter().popBackStack();
                        interactor5.output.accept(
                                new PaymentInformationContract.Event2.SetConsentResults(
                                        ((ConsentOutcome.Accepted) it).result
                                )
                        );
                        interactor5.output.accept(PaymentInformationContract.Event2.RemovePromo.INSTANCE);
                    }
                }
                break;
                case 11: {
                    ReserveAndPayRib rib = (ReserveAndPayRib) target;
                    ConsentOutcome it = (ConsentOutcome) event;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rib, "this$0");
                    if (kotlin.jvm.internal.Intrinsics.areEqual(it, ConsentOutcome.Dismissed.INSTANCE)) {
                        rib.getRouter().popBackStack();
                    } else if (it instanceof ConsentOutcome.Accepted) {
                        rib.getRouter().popBackStack();
                        // ConsentReceived goes to the output before the Continue wish reaches the
                        // feature. Dismissed only calls the router and continues nothing.
                        rib.output.accept(
                                new ReserveAndPayContract.Output.ConsentReceived(
                                        ((ConsentOutcome.Accepted) it).result
                                )
                        );
                        rib.feature.accept(ReserveAndPayFeature.Wish.Continue.INSTANCE);
                    }
                }
                break;
                case 12: {
                    ContactFormBinding this_2 = (ContactFormBinding) target;
                    Boolean it = (Boolean) event;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_2, "$this_apply");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "keyboardIsShown");
                    // Scrolling happens only while the keyboard is shown and some field in the
                    // form holds focus. Hiding the keyboard never scrolls back.
                    if (it) {
                        if (this_2.formLayout.getFocusedChild() != null) {
                            ScrollView scrollView = this_2.scrollView;
                            int x = (int) this_2.formLayout.getX();
                            int y = (int) this_2.formLayout.getY();
                            Resources resources = ViewUtils.context(this_2).getResources();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context().resources");
                            // The target is the form's own position plus 32 dp, converted to
                            // pixels for the current screen density. For example, at a density
                            // factor of 2 this is 64 pixels below the form's top.
                            scrollView.smoothScrollTo(x, y + DimenUtils.dpToPx(32, resources));
                        }
                    }
                }
                break;
                case 13: {
                    CardsInteractor interactor6 = (CardsInteractor) target;
                    CardsFeature.Outcome outcome = (CardsFeature.Outcome) event;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interactor6, "this$0");
                    // ErrorShown shows the default message. Other outcomes are ignored.
                    if (outcome instanceof CardsFeature.Outcome.Dismissed) {
                        interactor6.output.accept(CardsEventHolder.Event.Dismiss.INSTANCE);
                    } else if (outcome instanceof CardsFeature.Outcome.ErrorShown) {
                        MessageView.MessageViewDefaults.show(interactor6.errorShower, 0, 1, null);
                    }
                }
                break;
                case 14: {
                    AppointmentsView2 appointmentsView = (AppointmentsView2) target;
                    kotlin.Unit it = (kotlin.Unit) event;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appointmentsView, "this$0");
                    // The emitted value is not read. Every emission triggers one Refresh action.
                    appointmentsView.events.accept(AppointmentsView.Action.Refresh.instance);
                }
                break;
                case 15: {
                    LocationsInteractor interactor7 = (LocationsInteractor) target;
                    LocationsFeature.News news = (LocationsFeature.News) event;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interactor7, "this$0");
                    if (news instanceof LocationsFeature.News.LocationPermissionDenied) {
                        com.badoo.ribs.core.Router router2 = interactor7.router;
                        if (router2 != null) {
                            router2.push(LocationsRouter.Configuration.Content.PermissionsRequest.INSTANCE);
                            // The permission-denied branch returns at once, so the same news never
                            // also reaches the ShopsCleared check below.
                            return;
                        } else {
                            // With no router set, this branch ends in a throw, and the permission
                            // screen is never requested.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("router");
                            throw null;
                        }
                    }
                    // News other than permission denial and ShopsCleared produces no output.
                    if (news instanceof LocationsFeature.News.ShopsCleared) {
                        interactor7.output.accept(app.locations.LocationsScreen.Effect.Reset.INSTANCE);
                    }
                }
                break;
                case 16: {
                    MainFlowView this_3 = (MainFlowView) target;
                    MainFlowContract2.MainFlowMode mode = (MainFlowContract2.MainFlowMode) event;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_3, "this$0");
                    // Modes other than Home are ignored.
                    if ((mode instanceof MainFlowContract2.MainFlowMode.Home)) {
                        NestedScrollView container = null;
                        View firstChild = this_3.binding.contentContainer.getChildAt(0);
                        // Only a NestedScrollView as the first child of the content container is
                        // handled. Any other first child, or an empty container, leaves both the
                        // scroll position and the app bar as they are.
                        if (firstChild instanceof NestedScrollView) {
                            container = (NestedScrollView) firstChild;
                        }
                        if (container != null) {
                            container.fullScroll(View.FOCUS_UP);
                            this_3.binding.appBar.setLifted(false);
                        }
                    }
                }
                break;
                case 17: {
                    EmailFlow emailFlow = (EmailFlow) target;
                    OnboardingStepsStore.Action action = (OnboardingStepsStore.Action) event;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emailFlow, "this$0");
                    emailFlow.resultsSubject.accept(action);
                }
                break;
                case 18: {
                    BookingTimeViewModel model = (BookingTimeViewModel) target;
                    InputPasswordContract.Outcome outcome2 = (InputPasswordContract.Outcome) event;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
                    // Only the Forgot outcome reaches the footer. All other password outcomes are
                    // ignored here.
                    if (outcome2 instanceof InputPasswordContract.Outcome.Forgot) {
                        model.actions.accept(SaveButton.Action.Forgot.INSTANCE);
                    }
                }
                break;
                case 19: {
                    ProfileEditInput profileEditInput = (ProfileEditInput) target;
                    OnboardingStepsStore.Wish wish = (OnboardingStepsStore.Wish) event;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileEditInput, "this$0");
                    // Only CheckRequiredInformation closes the editor, and it is reported to the
                    // parent as Dismissed.
                    if (wish instanceof OnboardingStepsStore.Wish.CheckRequiredInformation) {
                        profileEditInput.output.accept(ProfileEditContract.Outcome.Dismissed.INSTANCE);
                    }
                }
                break;
                default: {
                    // Every kind outside 0 to 19 lands here. A new kind added without its own case
                    // is treated as a profile consumer and fails the cast if the target is
                    // anything else.
                    ProfileInteractor otherInteractor = (ProfileInteractor) target;
                    ProfileEditContract.Outcome it = (ProfileEditContract.Outcome) event;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otherInteractor, "this$0");
                    // Outcomes other than Dismissed and Saved are ignored.
                    if (it instanceof ProfileEditContract.Outcome.Dismissed) {
                        otherInteractor.getRouter().popBackStack();
                    } else if (it instanceof ProfileEditContract.Outcome.Saved) {
                        // The editor close and the Reload wish happen at once. Only the dismiss
                        // runnable waits for the timer.
                        otherInteractor.closeEditor();
                        otherInteractor.feature.accept(ProfileFeature.Wish.Reload.INSTANCE);
                        // Dismiss one second later on the main thread
                        io.reactivex.Completable timer = io.reactivex.Completable.timer(1L, TimeUnit.SECONDS);
                        io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                        new io.reactivex.internal.operators.completable.CompletableObserveOn(timer, scheduler).subscribe(new ProfileInteractorDismissRunnable(otherInteractor));
                    }
                }
                break;
            }
        } catch (Throwable t) {
            // Every throwable, checked or not, leaves e() as it was thrown, without wrapping.
            // Callers can therefore receive checked exceptions that e() does not declare.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type only lets callers write "throw sneakyThrow(t)" so the
        // compiler sees the branch end. This method never returns normally.
        throw (T) thrown;
    }
}
