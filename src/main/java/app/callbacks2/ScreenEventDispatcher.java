/*
 * Routes events from many screens to the objects that own them. It saves a fetched customer, turns
 * appointment-detail effects into router pushes and relay messages, and steers the sign-in,
 * account creation, phone verification and booking-code screens. It also handles the
 * reserve-and-pay, main-flow and permission screens, logs deep links and passes changed emails on.
 * accept switches on kind, casts target and the event, null-checks target, and then tests the
 * event against its subtypes with instanceof, so an event of an unmatched subtype does nothing.
 * Screens open through each owner's router, while results leave through relays, feature wishes or
 * output consumers.
 */
package app.callbacks2;

import androidx.recyclerview.widget.RecyclerView;

import com.privovik.SquireMOTW.R;
import com.privovik.common.external.EmailCreator;
import com.privovik.common.external.MapsNavigator;
import com.privovik.entities.Appointment;
import com.privovik.entities.Customer;
import com.privovik.entities.Service;
import com.privovik.resources.Text;
import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.data.features.consent.Consent;
import com.privovik.squire.data.repositories.CustomerRepository;
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsRouter;
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneBuildParams;
import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformationBuildParams;
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailBuildParams;
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowRouter;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompt;
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.ReserveAndPayRouter;
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature;
import com.privovik.squire.ribs.home_screen.main.appointments.AppointmentsInteractor;
import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;
import com.privovik.squire.utils.DeepLinksAnalytics;

import app.signin.EmailSignInContract;
import app.addtip.AddTipContract;
import editemail.EditEmailComponent;
import app.permissions.PermissionType;
import app.permissions.PermissionsOutput;
import app.permissions.PermissionsRib;
import app.permissions.PermissionsView;
import app.permissions2.SettingsFunctions;
import app.signin2.SignInFlowInteractor;
import app.bookingcode.BookingCodeInteractor;
import app.bookingcode.CardsEvent;
import kotlin.jvm.internal.Intrinsics;
import signin.flow.SignInFlow;
import appointment.details.AppointmentDetailsAction;
import appointment.details.AppointmentDetailsInteractor;
import app.createaccount.CreateAccountEvents;
import app.createaccount.CreateAccountInteractor;
import com.jakewharton.rxrelay2.PublishRelay;
import app.effects.mapping.AppointmentEffects;
import io.reactivex.subjects.Subject;
import lorviDor.LorviDorInteractor;
import lorviDor.CloseActionRunnable;
import androidx.core.view.OneShotPreDrawListener;
import com.badoo.mvicore.feature.Feature;
import app.reschedule.RescheduleContract;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import app.inputpassword.InputPasswordContract;
import app.verifyphone.VerifyPhoneOutput;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.badoo.ribs.core.Router;
import app.signup.SignupContract;
import app.signup.SignupInteractor;
import app.ui.VisibilityCallback;
import io.reactivex.functions.Consumer;
import app.mainflow.MainFlowContract;
import app.mainflow.MainFlowInteractor;
import app.mainflow.MainFlowViewContract;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import booking.reserveandpay.ReserveAndPayRib;
import app.booking.util.BookingUtils;
import app.booking.util.DeepLinkEvent;
import io.reactivex.internal.operators.single.SingleObserveOn;
import ribs.signinphone.SignInPhoneContract;
import app.booking.chooseservice.ChooseServiceUi;
import app.booking.chooseservice.ChooseServiceView;
import app.booking.chooseservice.ScrollListener;

import android.content.Intent;
import com.jakewharton.rxrelay2.BehaviorRelay;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One Consumer shared by many subscribers. kind picks the handler, and target is the object that
 * handler works on. Each branch casts target and the event to its own types, so a kind paired with
 * the wrong target or event fails at the first cast with a ClassCastException. Any kind without
 * its own case goes to the default branch, which treats target as a PermissionsRib.
 */
public final class ScreenEventDispatcher implements Consumer {
    // Selects which subscriber this instance acts as.
    public final int kind;
    /**
     * The owner the selected handler acts on. Its required type depends on kind, because each case
     * casts it before any other step.
     */
    public final Object target;

    public ScreenEventDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // The try wraps every branch, so any Throwable, checked or not, reaches sneakyThrow below.
        try {
            switch (kind) {
                case 0:
                    {
                        CustomerRepository customerRepository = (CustomerRepository) target;
                        Customer customer = (Customer) obj;
                        Intrinsics.checkNotNullParameter(customerRepository, "this$0");
                        // A null customer fails here with a NullPointerException, so saveCustomer
                        // is never called with null.
                        Intrinsics.checkNotNullExpressionValue(customer, "it");
                        customerRepository.saveCustomer(customer);
                        return;
                    }
                case 1:
                    {
                        AppointmentDetailsInteractor appointmentDetailsInteractor = (AppointmentDetailsInteractor) target;
                        // The effect itself is not null-checked; a null effect matches no
                        // instanceof test below and is ignored.
                        AppointmentEffects.Effect effect = (AppointmentEffects.Effect) obj;
                        Intrinsics.checkNotNullParameter(appointmentDetailsInteractor, "this$0");
                        if (effect instanceof AppointmentEffects.Effect.ShowOnMap) {
                            MapsNavigator mapsNavigator = appointmentDetailsInteractor.mapsNavigator;
                            AppointmentEffects.Effect.ShowOnMap showOnMap = (AppointmentEffects.Effect.ShowOnMap) effect;
                            mapsNavigator.navigateTo(showOnMap.latitude, showOnMap.longitude);
                        } else if (effect instanceof AppointmentEffects.Effect.ShowPromoCode) {
                            Router router = appointmentDetailsInteractor.getRouter();
                            Appointment appointment = ((AppointmentEffects.Effect.ShowPromoCode) effect).appointment;
                            // The promo code screen is pushed as content that carries the whole
                            // appointment from the effect.
                            router.push(new AppointmentDetailsRouter.Configuration.Content.PromoCode(appointment));
                        } else if (effect instanceof AppointmentEffects.Effect.ShowAddTip) {
                            // The AddTip screen is routed before the appointment goes out on the
                            // relay, which keeps nothing for a screen that subscribes later.
                            appointmentDetailsInteractor.getRouter().push(AppointmentDetailsRouter.Configuration.Content.AddTip.INSTANCE);
                            PublishRelay<AddTipContract.AddTipInput> publishRelay = appointmentDetailsInteractor.recurringRequests;
                            Appointment appointment = ((AppointmentEffects.Effect.ShowAddTip) effect).appointment;
                            publishRelay.accept(new AddTipContract.AddTipInput.AppointmentInput(appointment));
                        } else if (effect instanceof AppointmentEffects.Effect.ShowReschedule) {
                            // Reschedule data goes onto the BehaviorRelay before the screen is
                            // routed; a BehaviorRelay replays its latest value, so a screen that
                            // subscribes after the push still gets this SetDataEvent.
                            BehaviorRelay<Object> subject = appointmentDetailsInteractor.validationRelay;
                            AppointmentEffects.Effect.ShowReschedule showReschedule = (AppointmentEffects.Effect.ShowReschedule) effect;
                            String appointmentId = showReschedule.appointmentId;
                            String shopId = showReschedule.shopId;
                            String barberId = showReschedule.barberId;
                            String startTime = showReschedule.startTime;
                            int serviceId = showReschedule.serviceId;
                            // The reschedule screen gets a one-element list whose Service is built
                            // only to carry serviceId. Every other field is set to an empty
                            // string, false, zero, null or an empty RealmList.
                            List services = CollectionsKt.listOf(new Service("", false, 0, false, 0, false, serviceId, false, 0, "", 0, null,
                                    0, new io.realm.RealmList<>(), new io.realm.RealmList<>()));
                            boolean isRecurring = showReschedule.isRecurring;
                            subject.accept(new RescheduleContract.Event.SetDataEvent(appointmentId, shopId, barberId, startTime, services, isRecurring));
                            appointmentDetailsInteractor.getRouter().push(AppointmentDetailsRouter.Configuration.Content.Reschedule.INSTANCE);
                        } else if (effect instanceof AppointmentEffects.Effect.AddToCalendar) {
                            // BookingUtils converts the appointment into a calendar event, which
                            // is then passed to the calendar creator.
                            appointmentDetailsInteractor.calendarEventCreator.addToCalendar(BookingUtils.toCalendarEvent(((AppointmentEffects.Effect.AddToCalendar) effect).appointment));
                        } else if (effect instanceof AppointmentEffects.Effect.Back) {
                            // When popBackStack returns false, Dismiss is sent on output; when it
                            // returns true, nothing more happens.
                            if (!appointmentDetailsInteractor.getRouter().popBackStack()) {
                                appointmentDetailsInteractor.output.accept(AppointmentDetailsAction.Dismiss.INSTANCE);
                            }
                        } else if (effect instanceof AppointmentEffects.Effect.ShowRecurringSettings) {
                            Router router = appointmentDetailsInteractor.getRouter();
                            String appointmentId = ((AppointmentEffects.Effect.ShowRecurringSettings) effect).appointmentId;
                            // Recurring settings open as an overlay rather than as content, keyed
                            // only by the appointment id.
                            router.pushOverlay(new AppointmentDetailsRouter.Configuration.Overlay.RecurringPeriodSettings(appointmentId));
                        }
                        return;
                    }
                case 2:
                    {
                        SignInFlowInteractor signInFlowInteractor = (SignInFlowInteractor) target;
                        SignInFlow.Navigation navigation = (SignInFlow.Navigation) obj;
                        Intrinsics.checkNotNullParameter(signInFlowInteractor, "this$0");
                        // The email and phone screens get build params copied field by field from
                        // the navigation event, while the complete-profile overlay takes names,
                        // phone and email from the feature's current state.
                        if (navigation instanceof SignInFlow.Navigation.ShowAuthEmail) {
                            Router router = signInFlowInteractor.getRouter();
                            SignInFlow.Navigation.ShowAuthEmail showAuthEmail = (SignInFlow.Navigation.ShowAuthEmail) navigation;
                            String email = showAuthEmail.getEmail();
                            String customerId = showAuthEmail.getCustomerId();
                            boolean skipFirstPage = showAuthEmail.getSkipFirstPage();
                            AuthEmailBuildParams params = new AuthEmailBuildParams(email, customerId, skipFirstPage);
                            router.push(new SignInFlowRouter.Configuration.Content.AuthEmail(params));
                        } else if (navigation instanceof SignInFlow.Navigation.ShowAuthPhone) {
                            Router router = signInFlowInteractor.getRouter();
                            SignInFlow.Navigation.ShowAuthPhone showAuthPhone = (SignInFlow.Navigation.ShowAuthPhone) navigation;
                            String customerId = showAuthPhone.getCustomerId();
                            String phone = showAuthPhone.getPhone();
                            boolean skipFirstPage = showAuthPhone.getSkipFirstPage();
                            SignInPhoneBuildParams params = new SignInPhoneBuildParams(customerId, phone, skipFirstPage);
                            router.push(new SignInFlowRouter.Configuration.Content.AuthPhone(params));
                        } else if (Intrinsics.areEqual(navigation, SignInFlow.Navigation.ShowCompleteProfile.INSTANCE)) {
                            Router router = signInFlowInteractor.getRouter();
                            String firstName = ((SignInFlow.State) signInFlowInteractor.feature.getState()).getFirstName();
                            String lastName = ((SignInFlow.State) signInFlowInteractor.feature.getState()).getLastName();
                            String phone = ((SignInFlow.State) signInFlowInteractor.feature.getState()).getPhone();
                            String email = ((SignInFlow.State) signInFlowInteractor.feature.getState()).getEmail();
                            RequiredInformationBuildParams params = new RequiredInformationBuildParams(firstName, lastName, phone, email);
                            router.pushOverlay(new SignInFlowRouter.Configuration.Overlay.RequiredInformation(params));
                        } else if (navigation instanceof SignInFlow.Navigation.ProceedToSignIn) {
                            // The relay is chosen from the signing choice held in state, not from
                            // anything in the navigation event.
                            SignInFlow.SigningChoice signingChoice = ((SignInFlow.State) signInFlowInteractor.feature.getState()).getSigningChoice();
                            int ordinal;
                            // A null choice, or one that is neither Email nor Phone, gives -1.
                            // That value matches neither branch below, so the ProceedToSignIn
                            // event is dropped without sending an intent.
                            if (signingChoice == null) {
                                ordinal = -1;
                            } else {
                                ordinal = signingChoice == SignInFlow.SigningChoice.Email ? 1 : signingChoice == SignInFlow.SigningChoice.Phone ? 2 : -1;
                            }
                            // 1 sends a ProceedSendCode intent on the email relay, and 2 sends a
                            // ProceedSignIn intent on the phone relay. Both take the last name,
                            // phone and email from the navigation; it carries no first name.
                            if (ordinal != 1) {
                                if (ordinal == 2) {
                                    BehaviorRelay<SignInPhoneContract.Wish> phoneRelay = signInFlowInteractor.phoneRelay;
                                    SignInFlow.Navigation.ProceedToSignIn proceed = (SignInFlow.Navigation.ProceedToSignIn) navigation;
                                    String lastName = proceed.getLastName();
                                    String phone = proceed.getPhone();
                                    String email = proceed.getEmail();
                                    // Argument order differs from the email intent: phone first,
                                    // then a null slot, then last name and email.
                                    phoneRelay.accept(new SignInPhoneContract.Intent.ProceedSignIn(phone, null, lastName, email));
                                }
                            } else {
                                BehaviorRelay<EmailSignInContract.Intent> emailRelay = signInFlowInteractor.emailRelay;
                                SignInFlow.Navigation.ProceedToSignIn proceed = (SignInFlow.Navigation.ProceedToSignIn) navigation;
                                String lastName = proceed.getLastName();
                                String phone = proceed.getPhone();
                                String email = proceed.getEmail();
                                // Here the null slot comes first, followed by last name, phone and
                                // email.
                                emailRelay.accept(new EmailSignInContract.Intent.ProceedSendCode(null, lastName, phone, email));
                            }
                        }
                        return;
                    }
                case 3:
                    {
                        CreateAccountInteractor createAccountInteractor = (CreateAccountInteractor) target;
                        InputPasswordContract.Output output = (InputPasswordContract.Output) obj;
                        Intrinsics.checkNotNullParameter(createAccountInteractor, "this$0");
                        // Continue submits the form, PasswordEntered forwards the password and its
                        // validity as a FieldsEntered wish, and Skip cancels.
                        if (output instanceof InputPasswordContract.Output.Continue) {
                            createAccountInteractor.feature.accept(CreateAccountFeature.Wish.Submit.INSTANCE);
                        } else if (output instanceof InputPasswordContract.Output.Skip) {
                            // Cancel reaches the feature before Done leaves on output.
                            createAccountInteractor.feature.accept(CreateAccountFeature.Wish.Cancel.INSTANCE);
                            createAccountInteractor.output.accept(CreateAccountEvents.Output.Done.INSTANCE);
                        } else if (output instanceof InputPasswordContract.Output.PasswordEntered) {
                            Feature wishSink = createAccountInteractor.feature;
                            InputPasswordContract.Output.PasswordEntered passwordEntered = (InputPasswordContract.Output.PasswordEntered) output;
                            String password = passwordEntered.password;
                            boolean isValid = passwordEntered.isValid;
                            wishSink.accept(new CreateAccountFeature.Wish.FieldsEntered(password, isValid));
                        }
                        return;
                    }
                case 4:
                    {
                        SignupInteractor signupInteractor = (SignupInteractor) target;
                        VerifyPhoneOutput signupEvent = (VerifyPhoneOutput) obj;
                        Intrinsics.checkNotNullParameter(signupInteractor, "this$0");
                        // Verification results become feature wishes; only Close leaves this
                        // component, as Finished on the output stream.
                        if (signupEvent instanceof VerifyPhoneOutput.VerifyPhone) {
                            signupInteractor.feature.accept(SignupFeature.Wish.PhoneVerified.INSTANCE);
                        } else if (signupEvent instanceof VerifyPhoneOutput.RequestCode) {
                            signupInteractor.feature.accept(SignupFeature.Wish.RequestPhoneCode.INSTANCE);
                        } else if (signupEvent instanceof VerifyPhoneOutput.Close) {
                            signupInteractor.outputStream.accept(SignupContract.Output.Finished.INSTANCE);
                        }
                        return;
                    }
                case 5:
                    {
                        BookingCodeInteractor bookingCodeInteractor = (BookingCodeInteractor) target;
                        CardsEvent.Input effect = (CardsEvent.Input) obj;
                        Intrinsics.checkNotNullParameter(bookingCodeInteractor, "this$0");
                        if (effect instanceof CardsEvent.Input.Dismiss) {
                            // attachedView can be null, and in that case Dismiss has no effect.
                            VisibilityCallback visibilityCallback = bookingCodeInteractor.attachedView;
                            if (visibilityCallback != null) {
                                visibilityCallback.onClose();
                            }
                        }
                        return;
                    }
                case 6:
                    {
                        LorviDorInteractor lorviDorInteractor = (LorviDorInteractor) target;
                        CardsEvent.Output viewEvent = (CardsEvent.Output) obj;
                        Intrinsics.checkNotNullParameter(lorviDorInteractor, "this$0");
                        if (viewEvent instanceof CardsEvent.Output.Closed) {
                            // Closed waits one second and then runs CloseActionRunnable on the main
                            // thread with the same event.
                            Single single = Single.timer(1L, TimeUnit.SECONDS);
                            Scheduler scheduler = AndroidSchedulers.mainThread();
                            // ignoreElement drops the timer's value, so only the timer's
                            // completion, observed on the main thread, triggers the runnable.
                            new SingleObserveOn(single, scheduler).ignoreElement().subscribe(new CloseActionRunnable(lorviDorInteractor, viewEvent));
                        } else if (viewEvent instanceof CardsEvent.Output.Back) {
                            Router baseRouter = lorviDorInteractor.router;
                            // If the router was never set, this branch throws before Dismiss is sent.
                            if (baseRouter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("router");
                                throw null;
                            }
                            // The result of popBackStack is not checked, so Dismiss is sent on
                            // actions whether or not anything was popped.
                            baseRouter.popBackStack();
                            lorviDorInteractor.actions.accept(CardsEvent.Input.Dismiss.INSTANCE);
                        }
                        return;
                    }
                case 8:
                    {
                        ChooseServiceView chooseServiceView = (ChooseServiceView) target;
                        ChooseServiceUi.Effect effect = (ChooseServiceUi.Effect) obj;
                        Intrinsics.checkNotNullParameter(chooseServiceView, "this$0");
                        if (effect instanceof ChooseServiceUi.Effect.ScrollToServicePosition) {
                            RecyclerView recyclerView = (RecyclerView) chooseServiceView.binding.serviceList;
                            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.serviceList");
                            // The scroll is deferred to the next pre-draw pass of the list;
                            // OneShotPreDrawListener runs the ScrollListener once and then removes
                            // itself.
                            OneShotPreDrawListener.add(recyclerView, new ScrollListener(recyclerView, chooseServiceView, effect));
                        }
                        return;
                    }
                case 9:
                    {
                        ReserveAndPayRib reserveAndPayRib = (ReserveAndPayRib) target;
                        ReserveAndPayFeature.Output output = (ReserveAndPayFeature.Output) obj;
                        Intrinsics.checkNotNullParameter(reserveAndPayRib, "this$0");
                        // The agreements and payment-choice outputs push content screens;
                        // marketing consent takes the shop name from the feature's state and the
                        // two prompt flags from the event's consent.
                        if (output instanceof ReserveAndPayFeature.Output.ShowAgreements) {
                            Router router = reserveAndPayRib.getRouter();
                            List<AgreementPrompt> agreements = ((ReserveAndPayFeature.Output.ShowAgreements) output).agreements;
                            router.push(new ReserveAndPayRouter.Configuration.Content.DorteRa(agreements));
                        } else if (output instanceof ReserveAndPayFeature.Output.ChoosePayment) {
                            reserveAndPayRib.getRouter().push(ReserveAndPayRouter.Configuration.Content.ChoosePaymentMethod.INSTANCE);
                        } else if (output instanceof ReserveAndPayFeature.Output.ShowMarketingConsent) {
                            Router router = reserveAndPayRib.getRouter();
                            ReserveAndPayFeature.State.MarketingState marketingState = ((ReserveAndPayFeature.State) reserveAndPayRib.feature.getState()).marketingState;
                            String shopName;
                            // A missing marketing state and a null shop name both fall back to an
                            // empty string, so MarketingConsent never receives a null name.
                            if (marketingState == null || (shopName = marketingState.shopName) == null) {
                                shopName = "";
                            }
                            Consent consent = ((ReserveAndPayFeature.Output.ShowMarketingConsent) output).consent;
                            boolean showPhonePrompt = consent.getShowPhonePrompt();
                            boolean showEmailPrompt = consent.getShowEmailPrompt();
                            router.push(new ReserveAndPayRouter.Configuration.Content.MarketingConsent(shopName, showPhonePrompt, showEmailPrompt));
                        }
                        return;
                    }
                case 10:
                    {
                        AppointmentsInteractor appointmentsInteractor = (AppointmentsInteractor) target;
                        Boolean hidden = (Boolean) obj;
                        Intrinsics.checkNotNullParameter(appointmentsInteractor, "this$0");
                        Feature wishSink = appointmentsInteractor.feature;
                        // The event reports hidden, so the value is inverted: true sends
                        // SetViewVisible(false) and false sends SetViewVisible(true). A null
                        // Boolean throws here on unboxing.
                        boolean visible = !hidden;
                        wishSink.accept(new AppointmentsFeature.Wish.SetViewVisible(visible));
                        return;
                    }
                case 11:
                    {
                        MainFlowInteractor mainFlowInteractor = (MainFlowInteractor) target;
                        MainFlowViewContract.Action action = (MainFlowViewContract.Action) obj;
                        Intrinsics.checkNotNullParameter(mainFlowInteractor, "this$0");
                        if (action instanceof MainFlowViewContract.Action.NavigateAccount) {
                            // In the lookup mode the header's button is "Find my appointment": the lookup by code.
                            if (mainFlowInteractor.feature.getState().screen == MainFlowFeature.State.Screen.Lookup) {
                                mainFlowInteractor.output.accept(MainFlowContract.MainFlowOutput.ShowLookup.INSTANCE);
                                return;
                            }
                            // Outside the lookup screen the auth state decides: only a KycState
                            // leads to ShowAccount, and any other state, null included, leads to
                            // ShowAuth.
                            AuthorizationFeature.AuthorizationFeatureState.AuthState authState = ((AuthorizationFeature.AuthorizationFeatureState) mainFlowInteractor.authFeature.getState()).getState();
                            if ((authState instanceof AuthorizationFeature.AuthorizationFeatureState.AuthState.KycState ? (AuthorizationFeature.AuthorizationFeatureState.AuthState.KycState) authState
                                    : null) == null) {
                                mainFlowInteractor.output.accept(MainFlowContract.MainFlowOutput.ShowAuth.INSTANCE);
                            } else {
                                mainFlowInteractor.output.accept(MainFlowContract.MainFlowOutput.ShowAccount.INSTANCE);
                            }
                        } else if (action instanceof MainFlowViewContract.Action.NavigateFaq) {
                            mainFlowInteractor.output.accept(MainFlowContract.MainFlowOutput.ShowFaq.INSTANCE);
                        } else if (action instanceof MainFlowViewContract.Action.NavigateSignIn) {
                            mainFlowInteractor.output.accept(MainFlowContract.MainFlowOutput.ShowSignInPage.INSTANCE);
                        } else if (action instanceof MainFlowViewContract.Action.NavigatePrivacy) {
                            mainFlowInteractor.output.accept(MainFlowContract.MainFlowOutput.ShowPrivacy.INSTANCE);
                        } else if (action instanceof MainFlowViewContract.Action.NavigateHome) {
                            mainFlowInteractor.output.accept(MainFlowContract.MainFlowOutput.ShowHome.INSTANCE);
                        } else if (action instanceof MainFlowViewContract.Action.OpenLink) {
                            Consumer<MainFlowContract.MainFlowOutput> relay = mainFlowInteractor.output;
                            MainFlowViewContract.Action.OpenLink openLink = (MainFlowViewContract.Action.OpenLink) action;
                            String url = openLink.url;
                            String title = openLink.title;
                            // The url and title from OpenLink pass through unchanged in a ShowLink
                            // output.
                            relay.accept(new MainFlowContract.MainFlowOutput.ShowLink(url, title));
                        } else if (action instanceof MainFlowViewContract.Action.OpenAppointments) {
                            // The drawer's "Appointments": the root opens the list, which loads them itself.
                            mainFlowInteractor.output.accept(MainFlowContract.MainFlowOutput.ShowAppointments.INSTANCE);
                        } else if (action instanceof MainFlowViewContract.Action.Dismiss) {
                            // The drawer's "Log out": the root signs the customer out.
                            mainFlowInteractor.output.accept(MainFlowContract.MainFlowOutput.SignOut.INSTANCE);
                        } else if (action instanceof MainFlowViewContract.Action.ContactSupport) {
                            EmailCreator emailCreator = mainFlowInteractor.emailCreator;
                            String customerId = mainFlowInteractor.authFeature.getCustomerId();
                            // A null customer id is replaced by "0" before it goes into the email
                            // body.
                            String supportCustomerId = customerId == null ? "0" : customerId;
                            Intrinsics.checkNotNullParameter(emailCreator, "<this>");
                            String string = emailCreator.activity.getString(R.string.name);
                            Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.name)");
                            Text.ResText text = new Text.ResText(R.string.support_email_address, null);
                            // The body resource receives three values in this order: the app name
                            // from R.string.name, a fixed string literal, and the customer id or
                            // "0".
                            List list = CollectionsKt.listOf(new String[]{string, "1.2.13.1", supportCustomerId});
                            // The recipient comes from a string resource, and the second argument
                            // is passed as null.
                            emailCreator.sendEmail(text, null, new Text.ResText(R.string.support_email_text, list));
                        }
                        return;
                    }
                case 12:
                    {
                        MainFlowFeature.Handler handler = (MainFlowFeature.Handler) target;
                        DeepLinkEvent deepLinkEvent = (DeepLinkEvent) obj;
                        Intrinsics.checkNotNullParameter(handler, "this$0");
                        DeepLinksAnalytics deepLinksAnalytics = handler.analytics;
                        // A null deep-link event fails here with a NullPointerException before it
                        // reaches analytics.
                        Intrinsics.checkNotNullExpressionValue(deepLinkEvent, "it");
                        deepLinksAnalytics.track(deepLinkEvent);
                        return;
                    }
                case 13:
                    {
                        // Here target is a Subject, not an owner object. Only EmailChanged outputs
                        // are forwarded to it, carrying the new email, and other outputs are
                        // dropped.
                        Subject subject = (Subject) target;
                        EditEmailComponent.EditEmailOutput editEmailOutput = (EditEmailComponent.EditEmailOutput) obj;
                        Intrinsics.checkNotNullParameter(subject, "$secondInput");
                        if (editEmailOutput instanceof EditEmailComponent.EditEmailOutput.EmailChanged) {
                            subject.onNext(((EditEmailComponent.EditEmailOutput.EmailChanged) editEmailOutput).email);
                        }
                        return;
                    }
                default:
                    {
                        PermissionsRib permissionsRib = (PermissionsRib) target;
                        PermissionsView.PermissionsViewState permissionsViewState = (PermissionsView.PermissionsViewState) obj;
                        HashMap<PermissionType, PermissionsView.ViewModel> hashMap = PermissionsRib.PermissionsRibCompanion.getPermissionConfigs();
                        Intrinsics.checkNotNullParameter(permissionsRib, "this$0");
                        if (permissionsViewState instanceof PermissionsView.PermissionsViewState.PermissionsViewStateInitial) {
                            // In the initial state the permission is first recorded as true in
                            // shared preferences, using the permission's own string as the key,
                            // and then requested with request code 1. apply writes to disk
                            // asynchronously, but the in-memory value is set before the request
                            // starts.
                            permissionsRib.getSharedPreferences().edit().putBoolean(permissionsRib.getPermissionType().permission, true).apply();
                            permissionsRib.permissionRequester.requestPermissions(permissionsRib, 1, new String[]{permissionsRib.getPermissionType().permission});
                        } else if (permissionsViewState instanceof PermissionsView.PermissionsViewState.PermissionsViewStateDenied) {
                            // In the denied state the settings screen is opened through an intent
                            // that SettingsFunctions builds from the context the starter provides.
                            permissionsRib.getActivityStarter().startActivity(context -> (Intent) SettingsFunctions.settingsIntent.create(context));
                        } else if (permissionsViewState instanceof PermissionsView.PermissionsViewState.PermissionsViewStateGranted) {
                            permissionsRib.getOutput().accept(PermissionsOutput.PermissionDenied.INSTANCE);
                        }
                        return;
                    }
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw is never reached; the caught throwable
            // leaves accept with its own type and no wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the handlers without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the throwable is thrown as it is,
        // without a wrapper and without a throws clause on accept.
        throw (T) thrown;
    }
}
