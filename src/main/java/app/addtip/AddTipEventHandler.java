/*
 * Routes callbacks from many screens through one Consumer. Each instance pairs an owner object
 * with an integer kind, and accept casts the owner and payload to the types that kind expects,
 * then calls the matching static handler. Each handler checks that the owner is non-null, tests
 * which variant the payload is with instanceof, and forwards a translated event to the owner's
 * feature, output consumer, relay or router; variants it does not test are ignored. Any throwable
 * from a handler is rethrown unchanged, so checked exceptions leave accept without being wrapped.
 * The owner and kind are fixed at construction, so a wrong pairing only shows up as a
 * ClassCastException on the first event.
 */
package app.addtip;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

import android.content.Intent;
import android.net.Uri;

import com.privovik.SquireMOTW.R;
import com.privovik.common.external.WebPageOpener;
import com.privovik.entities.Appointment;
import com.privovik.entities.Customer;
import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation;
import com.privovik.squire.ribs.auth_flow.garvarix.feature.IxteNexFeature;
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.ValriNixFeature;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature;
import app.signup.SignupInteractor;
import app.verifyphone.VerifyPhoneEvents;
import com.privovik.squire.ribs.booking_flow.choose_barber.LorviDorRouter;
import com.privovik.squire.ribs.booking_flow.choose_barber.feature.LorviDorFeature;
import com.privovik.squire.ribs.booking_flow.choose_card_small.feature.ChooseCardSmallFeature;
import com.privovik.squire.ribs.home_screen.main.appointments.AppointmentsInteractor;
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature;
import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlowRouter;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;
import com.privovik.squire.ribs.profile_flow.edit_flow.connectors.PhoneFlow;

import app.addcard.AddCardContract;
import dortera.DorteRaContract;
import dortera.DorteRaInteractor;
import app.valrinix.ValriNixInteractor;
import appointments.AppointmentsScreen;
import appointments.AppointmentsView;
import garvarix.IxteNexContract;
import garvarix.IxteNexInteractor;
import booking.ui.BookingTimeViewModel;
import booking.ui.SaveButton;
import lorviDor.LorviDorInteractor;
import booking.chooseCardSmall.ChooseCardSmallContract;
import booking.chooseCardSmall.ChooseCardSmallInteractor;
import app.booking.chooseservice.ChooseServiceContract;
import app.booking.chooseservice.ChooseServiceInteractor;
import app.booking.chooseservice.ChooseServiceUi;
import calbevel.CreateAccountOutput;
import kotlin.jvm.internal.Intrinsics;
import locations.LocationsInteractor;
import app.mainflow.MainFlowContract;
import app.mainflow.MainFlowInteractor;
import onboarding.steps.OnboardingStepsStore;
import app.booking.payment.PaymentInformationContract;
import app.booking.payment.PaymentInformationInteractor;
import app.permissions.PermissionsInput;
import app.permissions.PermissionsOutput;
import app.permissions.PermissionsRib;
import phoneverification.PhoneOutput;
import com.badoo.ribs.core.Router;
import app.reschedule.RescheduleContract;
import app.reschedule.RescheduleInteractor;
import app.reschedule.RescheduleViewModel;
import app.ui.VisibilityCallback;

import java.util.Iterator;

public final class AddTipEventHandler implements Consumer {
    /**
     * Receiver of every handler call; its runtime class must match what kind selects, for example
     * AddTipInteractor for 0 and PermissionsRib for any unlisted kind.
     */
    public final Object owner;
    /**
     * Selects the handler: 0 to 14 map to m0 to m14, and every other value, negative ones
     * included, falls through to m15.
     */
    public final int kind;

    public AddTipEventHandler(Object owner,
            int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * A null payload passes the casts; each handler then treats it as matching none of its
     * instanceof tests, except m3 and m13, which pass it on as is.
     */
    @Override
    public final void accept(final Object payload) {
        switch (kind) {
            case 0:
                m0((AddTipInteractor) owner,
                        (AddTipContract.AddTipInput) payload);
                return;
            case 1:
                m1((RescheduleInteractor) owner,
                        (RescheduleViewModel.RescheduleAction) payload);
                return;
            case 2:
                m2((IxteNexInteractor) owner,
                        (IxteNexFeature.IxteNexAction) payload);
                return;
            case 3:
                m3((ValriNixInteractor) owner,
                        (Boolean) payload);
                return;
            case 4:
                m4((SignupInteractor) owner,
                        (CreateAccountOutput) payload);
                return;
            case 5:
                m5((DorteRaInteractor) owner,
                        (DorteRaContract.PromptsInput) payload);
                return;
            case 6:
                m6((LorviDorInteractor) owner,
                        (LorviDorFeature.Event) payload);
                return;
            case 7:
                m7((ChooseCardSmallInteractor) owner,
                        (AddCardContract.AddCardOutput) payload);
                return;
            case 8:
                m8((ChooseServiceInteractor) owner,
                        (ChooseServiceUi.UiEvent) payload);
                return;
            case 9:
                m9((PaymentInformationInteractor) owner,
                        (PaymentInformationContract.Model) payload);
                return;
            case 10:
                m10((AppointmentsInteractor) owner,
                        (AppointmentsView.Action) payload);
                return;
            case 11:
                m11((LocationsInteractor) owner,
                        (PermissionsOutput) payload);
                return;
            case 12:
                m12((MainFlowInteractor) owner,
                        (MainFlowFeature.News) payload);
                return;
            case 13:
                m13((BookingTimeViewModel) owner,
                        (OnboardingStepsStore.Action) payload);
                return;
            case 14:
                m14((PhoneFlow) owner,
                        (PhoneOutput) payload);
                return;
            // Catches every kind above 14 or below 0, so an unexpected kind still casts the owner
            // to PermissionsRib and fails with ClassCastException if it is something else.
            default:
                m15((PermissionsRib) owner,
                        (PermissionsInput) payload);
                return;
        }
    }

    /**
     * The cast to the inferred type parameter T is unchecked, so this compiles for any Throwable
     * and rethrows the original object, checked or not, with its stack trace intact. The declared
     * RuntimeException return lets callers write throw sneakyThrow(...), though the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Only on Cancel does this ask the current dismiss listener to close; before a view has been
     * set the listener is null and Cancel is dropped silently.
     */
    private static void m0(AddTipInteractor owner,
            AddTipContract.AddTipInput output) {
        try {
            AddTipInteractor this_ = owner;
            AddTipContract.AddTipInput it = output;
            // Fails fast if the handler was built with a null owner; the payload itself is not
            // checked.
            Intrinsics.checkNotNullParameter(this_, "this$0");
            if (it instanceof AddTipContract.AddTipInput.Cancel) {
                VisibilityCallback visibilityCallback = this_.dismissListener;
                if (visibilityCallback != null) {
                    visibilityCallback.onClose();
                }
            }
            return;
        } catch (Throwable sneakyThrow) {
            throw sneakyThrow(sneakyThrow);
        }
    }

    /**
     * Translates only the Load action into a Confirmed outcome on the owner's output; every other
     * reschedule action is ignored here.
     */
    private static void m1(RescheduleInteractor owner,
            RescheduleViewModel.RescheduleAction output) {
        try {
            RescheduleInteractor this_ = owner;
            RescheduleViewModel.RescheduleAction it = output;
            Intrinsics.checkNotNullParameter(this_, "this$0");
            if (it instanceof RescheduleViewModel.RescheduleAction.Load) {
                this_.output.accept(RescheduleContract.Outcome.Confirmed.INSTANCE);
            }
            return;
        } catch (Throwable sneakyThrow) {
            throw sneakyThrow(sneakyThrow);
        }
    }

    /**
     * Maps five click actions one to one: sign in, sign up, help and back become Output values,
     * while GoogleClicked becomes an Event. All of them go through the same output consumer.
     */
    private static void m2(IxteNexInteractor owner,
            IxteNexFeature.IxteNexAction output) {
        try {
            IxteNexInteractor this_ = owner;
            IxteNexFeature.IxteNexAction it = output;
            Intrinsics.checkNotNullParameter(this_, "this$0");
            if (it instanceof IxteNexFeature.IxteNexAction.SignInClicked) {
                this_.output.accept(IxteNexContract.Output.SignIn.INSTANCE);
            } else if (it instanceof IxteNexFeature.IxteNexAction.SignUpClicked) {
                this_.output.accept(IxteNexContract.Output.SignUp.INSTANCE);
            } else if (it instanceof IxteNexFeature.IxteNexAction.HelpClicked) {
                this_.output.accept(IxteNexContract.Output.Help.INSTANCE);
            } else if (it instanceof IxteNexFeature.IxteNexAction.BackClicked) {
                this_.output.accept(IxteNexContract.Output.Back.INSTANCE);
            } else if (it instanceof IxteNexFeature.IxteNexAction.GoogleClicked) {
                this_.output.accept(IxteNexContract.Event.GoogleSignIn.INSTANCE);
            }
            return;
        } catch (Throwable sneakyThrow) {
            throw sneakyThrow(sneakyThrow);
        }
    }

    /**
     * Wraps the keyboard flag in a wish for every value without filtering, so each visibility
     * change, repeated or not, reaches the feature.
     */
    private static void m3(ValriNixInteractor owner,
            Boolean output) {
        try {
            ValriNixInteractor this_ = owner;
            Intrinsics.checkNotNullParameter(this_, "this$0");
            this_.feature.accept(new ValriNixFeature.Wish.KeyboardVisibilityChanged(output));
            return;
        } catch (Throwable sneakyThrow) {
            throw sneakyThrow(sneakyThrow);
        }
    }

    private static void m4(SignupInteractor owner,
            CreateAccountOutput output) {
        try {
            SignupInteractor this_ = owner;
            CreateAccountOutput it = output;
            Intrinsics.checkNotNullParameter(this_, "this$0");
            if (it instanceof CreateAccountOutput.Submit) {
                // The names and phone wish is sent before Submit, so a feature that handles wishes
                // in order already holds the new values when it submits.
                this_.feature.accept(new SignupFeature.Wish.SetNamesAndPhone(((CreateAccountOutput.Submit) it).firstName, ((CreateAccountOutput.Submit) it).lastName, ((CreateAccountOutput.Submit) it).phone));
                this_.feature.accept(SignupFeature.Wish.Submit.INSTANCE);
                // The same phone is then handed to the verification relay, after the feature has
                // received both wishes.
                this_.verifyPhoneRelay.accept(new VerifyPhoneEvents.PhoneNumberEntered(((CreateAccountOutput.Submit) it).phone));
            } else if (it instanceof CreateAccountOutput.Back) {
                // Back leaves this screen by popping the router's back stack; any other output
                // does nothing.
                this_.getRouter().popBackStack();
            }
            return;
        } catch (Throwable sneakyThrow) {
            throw sneakyThrow(sneakyThrow);
        }
    }

    /**
     * Closes the owner's active view only for a Confirmed prompt input, and only when one is set.
     */
    private static void m5(DorteRaInteractor owner,
            DorteRaContract.PromptsInput output) {
        try {
            DorteRaInteractor this_ = owner;
            DorteRaContract.PromptsInput it = output;
            Intrinsics.checkNotNullParameter(this_, "this$0");
            if (it instanceof DorteRaContract.PromptsInput.Confirmed) {
                VisibilityCallback visibilityCallback = this_.activeView;
                if (visibilityCallback != null) {
                    visibilityCallback.onClose();
                }
            }
            return;
        } catch (Throwable sneakyThrow) {
            throw sneakyThrow(sneakyThrow);
        }
    }

    private static void m6(LorviDorInteractor owner,
            LorviDorFeature.Event output) {
        try {
            LorviDorInteractor this_ = owner;
            LorviDorFeature.Event it = output;
            Intrinsics.checkNotNullParameter(this_, "this$0");
            if (it instanceof LorviDorFeature.Event.BarberSelected) {
                // The router field has to be assigned before a BarberSelected event arrives;
                // otherwise this throws UninitializedPropertyAccessException instead of
                // navigating.
                Router baseRouter = this_.router;
                if (baseRouter != null) {
                    // Pushes rather than replaces, so the current configuration stays on the back
                    // stack beneath the BookingCode one that carries the selected barber.
                    baseRouter.push(new LorviDorRouter.Configuration.Content.BookingCode(((LorviDorFeature.Event.BarberSelected) it).barber));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("router");
                    throw null;
                }
            }
            return;
        } catch (Throwable sneakyThrow) {
            throw sneakyThrow(sneakyThrow);
        }
    }

    private static void m7(ChooseCardSmallInteractor owner,
            AddCardContract.AddCardOutput output) {
        try {
            ChooseCardSmallInteractor this_ = owner;
            AddCardContract.AddCardOutput it = output;
            Intrinsics.checkNotNullParameter(this_, "this$0");
            // Cancelling the add-card step asks the feature to go back, while an added card is
            // reported straight out as the selected card.
            if (it instanceof AddCardContract.AddCardOutput.Cancelled) {
                this_.feature.accept(ChooseCardSmallFeature.Wish.Back.INSTANCE);
            } else if (it instanceof AddCardContract.AddCardOutput.CardAdded) {
                this_.output.accept(new ChooseCardSmallContract.ChooseCardSmallOutput.CardSelected(((AddCardContract.AddCardOutput.CardAdded) it).card));
            }
            return;
        } catch (Throwable sneakyThrow) {
            throw sneakyThrow(sneakyThrow);
        }
    }

    /**
     * Only ProceedClicked produces output, and what it emits is Idle; other UI events are dropped
     * here.
     */
    private static void m8(ChooseServiceInteractor owner,
            ChooseServiceUi.UiEvent output) {
        try {
            ChooseServiceInteractor this_ = owner;
            ChooseServiceUi.UiEvent it = output;
            Intrinsics.checkNotNullParameter(this_, "this$0");
            if (it instanceof ChooseServiceUi.UiEvent.ProceedClicked) {
                this_.output.accept(ChooseServiceContract.Output.Idle.INSTANCE);
            }
            return;
        } catch (Throwable sneakyThrow) {
            throw sneakyThrow(sneakyThrow);
        }
    }

    private static void m9(PaymentInformationInteractor owner,
            PaymentInformationContract.Model model) {
        try {
            PaymentInformationInteractor this_ = owner;
            PaymentInformationContract.Model it = model;
            Intrinsics.checkNotNullParameter(this_, "this$0");
            // Only a Data model is handled; any other Model variant becomes null here and leaves
            // everything unchanged.
            PaymentInformationContract.Model.Data data = it instanceof PaymentInformationContract.Model.Data ? (PaymentInformationContract.Model.Data) it : null;
            if (data != null) {
                // The agreement prompts are rebuilt from the adults-only flag and the last
                // cancellation time on every Data model, whether or not tips are enabled.
                this_.dorteRa = AgreementPromptsFactory.INSTANCE.create(data.isAdultsOnly(), data.getLastCancellationTime());
                // With tips disabled, consentText keeps its previous value and the tip screen gets
                // no new input.
                if (data.tipEnabled) {
                    this_.consentText = data.getShopName();
                    // While validating, NoTip is sent in place of the current percentage and
                    // amount, so the tip screen receives no tip values until validation is over.
                    this_.embeddedEvents.accept(new AddTipContract.AddTipInput.Data(new AppointmentForValidation(null, "", "", Integer.valueOf(data.servicePrice), Integer.valueOf(data.tipAmount), data.getPromo(), data.currency.getCurrencyCode(), null, null, null, data.getTipOptions(), false, 2944, null), data.getValidating() ? AddTipContract.AddTipInput.Data.TipInfo.NoTip.INSTANCE : new AddTipContract.AddTipInput.Data.TipInfo.TipValues(data.tipPercentage, data.tipAmount)));
                }
            }
            return;
        } catch (Throwable sneakyThrow) {
            throw sneakyThrow(sneakyThrow);
        }
    }

    /**
     * Passes the list from ViewAppointmentsAction on unchanged as a ViewAppointments effect; other
     * actions are ignored.
     */
    private static void m10(AppointmentsInteractor owner,
            AppointmentsView.Action output) {
        try {
            AppointmentsInteractor this_ = owner;
            AppointmentsView.Action it = output;
            Intrinsics.checkNotNullParameter(this_, "this$0");
            if (it instanceof AppointmentsView.Action.ViewAppointmentsAction) {
                this_.output.accept(new AppointmentsScreen.Effect.ViewAppointments(((AppointmentsView.Action.ViewAppointmentsAction) it).appointments));
            }
            return;
        } catch (Throwable sneakyThrow) {
            throw sneakyThrow(sneakyThrow);
        }
    }

    private static void m11(LocationsInteractor owner,
            PermissionsOutput output) {
        try {
            LocationsInteractor this_ = owner;
            PermissionsOutput it = output;
            Intrinsics.checkNotNullParameter(this_, "this$0");
            if (it instanceof PermissionsOutput.PermissionGranted) {
                // On a grant, the permission inputs first get a request and then the feature is
                // asked for the current location, in that order.
                this_.permissionInputs.accept(PermissionsInput.PermissionsInputRequest.INSTANCE);
                this_.feature.accept(LocationsFeature.Wish.RequestCurrentLocation.INSTANCE);
            } else if (it instanceof PermissionsOutput.PermissionDenied) {
                // Denial needs the router to be set, as in m6; the back stack is popped before the
                // Check input is sent.
                Router baseRouter = this_.router;
                if (baseRouter != null) {
                    baseRouter.popBackStack();
                    this_.permissionInputs.accept(PermissionsInput.PermissionsInputCheck.INSTANCE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("router");
                    throw null;
                }
            }
            return;
        } catch (Throwable sneakyThrow) {
            throw sneakyThrow(sneakyThrow);
        }
    }

    private static void m12(MainFlowInteractor owner,
            MainFlowFeature.News output) {
        try {
            MainFlowInteractor this_ = owner;
            MainFlowFeature.News it = output;
            Intrinsics.checkNotNullParameter(this_, "this$0");
            // Each News variant has its own branch; a variant that none of them names does
            // nothing.
            if (it instanceof MainFlowFeature.News.Error) {
                this_.output.accept(new MainFlowContract.MainFlowOutput.Failed(((MainFlowFeature.News.Error) it).throwable));
            } else if (it instanceof MainFlowFeature.News.ReferralFailed) {
                // The referrer's appointment failed to load: reported, then home, as a failed referrer lookup.
                new app.mainflow.LocationsEventConsumer(this_, 1).accept(((MainFlowFeature.News.ReferralFailed) it).throwable);
            } else if (it instanceof MainFlowFeature.News.DeeplinkAuthRequired) {
                // A deep link that needs auth only shows an error message; no navigation happens.
                this_.errorShower.showMessage(R.string.error_deeplink_auth);
            } else if (it instanceof MainFlowFeature.News.ConfirmationLoaded) {
                // The reservation is relayed in every case, before the router chooses between
                // Appointments and Locations.
                this_.appointmentsRelay.accept(new AppointmentsScreen.Result.Reservation(((MainFlowFeature.News.ConfirmationLoaded) it).response));
                // With a primary appointment, Appointments replaces the current content and
                // ShowAppointments is emitted; without one, Locations replaces it and nothing is
                // emitted.
                if (((MainFlowFeature.News.ConfirmationLoaded) it).response.getPrimaryAppointment() != null) {
                    this_.getRouter().replace(MainFlowRouter.Configuration.Content.Appointments.INSTANCE);
                    this_.output.accept(MainFlowContract.MainFlowOutput.ShowAppointments.INSTANCE);
                } else {
                    this_.getRouter().replace(MainFlowRouter.Configuration.Content.Locations.INSTANCE);
                }
                // A target code opens the first appointment whose confirmation code equals it. For
                // codes A, X, X and target X, the first X is emitted; with no match, nothing is.
                String targetAppointmentCode = ((MainFlowFeature.News.ConfirmationLoaded) it).targetAppointmentCode;
                if (targetAppointmentCode != null) {
                    Appointment targetAppointment = null;
                    Iterator<Appointment> iterator = ((MainFlowFeature.News.ConfirmationLoaded) it).response.getAllAppointments().iterator();
                    while (iterator.hasNext()) {
                        Appointment next = iterator.next();
                        if (Intrinsics.areEqual(next.getConfirmationCode(), targetAppointmentCode)) {
                            targetAppointment = next;
                            break;
                        }
                    }
                    if (targetAppointment != null) {
                        this_.output.accept(new MainFlowContract.MainFlowOutput.OpenAppointment(targetAppointment));
                    }
                }
                // KYC runs only for a primary appointment, after any OpenAppointment output. A
                // null confirmation code is replaced by an empty string rather than skipping KYC.
                Appointment primary = ((MainFlowFeature.News.ConfirmationLoaded) it).response.getPrimaryAppointment();
                if (primary != null) {
                    String confirmationCode = primary.getConfirmationCode();
                    if (confirmationCode == null) {
                        confirmationCode = "";
                    }
                    Customer customer = primary.getCustomer();
                    if (customer == null) {
                        // No customer in the response: build a placeholder from the appointment's customer id
                        customer = new Customer();
                        String customerId = primary.getCustomerId();
                        // A null customer id likewise becomes an empty string, so setId never
                        // receives null.
                        customer.setId(customerId != null ? customerId : "");
                    }
                    this_.authFeature.accept(new AuthorizationFeature.AuthorizationAction.KycAction(confirmationCode, customer, ((MainFlowFeature.News.ConfirmationLoaded) it).response.getProfileState()));
                } else {
                    // Without a primary appointment no KYC action is sent; the case is only logged
                    // as a warning.
                    Timber.Forest.w("Appointment is null");
                }
            } else if (it instanceof MainFlowFeature.News.OpenUrl) {
                WebPageOpener opener = this_.webPageOpener;
                String url = ((MainFlowFeature.News.OpenUrl) it).url;
                Intrinsics.checkNotNullParameter(url, "url");
                // Builds a VIEW intent for the parsed URL; a null url fails the check above before
                // parsing.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // resolveActivity returns null when no installed activity can handle the intent.
                // In that case the error is logged and nothing opens, rather than startActivity
                // throwing ActivityNotFoundException.
                if (intent.resolveActivity(opener.context.getPackageManager()) != null) {
                    opener.context.startActivity(intent);
                } else {
                    Timber.Forest.e("Couldn't resolve a browser activity");
                }
            } else if (it instanceof MainFlowFeature.News.Launch) {
                // Launch hands the initial routing to the owner's routeOnLaunch.
                this_.routeOnLaunch();
            } else if (it instanceof MainFlowFeature.News.BookingLoaded) {
                // A booking's reservation goes onto home's card only: no list, details or KYC as for a code's load.
                this_.getRouter().replace(MainFlowRouter.Configuration.Content.Appointments.INSTANCE);
                this_.appointmentsRelay.accept(new AppointmentsScreen.Result.Reservation(((MainFlowFeature.News.BookingLoaded) it).response));
            }
            return;
        } catch (Throwable sneakyThrow) {
            throw sneakyThrow(sneakyThrow);
        }
    }

    /**
     * Forwards every action unchanged to dayItems, with no filtering.
     */
    private static void m13(BookingTimeViewModel owner,
            OnboardingStepsStore.Action output) {
        try {
            BookingTimeViewModel this_ = owner;
            OnboardingStepsStore.Action it = output;
            Intrinsics.checkNotNullParameter(this_, "this$0");
            this_.dayItems.accept(it);
            return;
        } catch (Throwable sneakyThrow) {
            throw sneakyThrow(sneakyThrow);
        }
    }

    /**
     * Only a Verified phone output sends Finished to the save button's event subject; other
     * outputs are ignored.
     */
    private static void m14(PhoneFlow owner,
            PhoneOutput output) {
        try {
            PhoneFlow this_ = owner;
            PhoneOutput it = output;
            Intrinsics.checkNotNullParameter(this_, "this$0");
            if (it instanceof PhoneOutput.Verified) {
                this_.getEventsSubject().accept(SaveButton.Action.Finished.INSTANCE);
            }
            return;
        } catch (Throwable sneakyThrow) {
            throw sneakyThrow(sneakyThrow);
        }
    }

    /**
     * A request input closes the callback returned by getRequestDisposable, if there is one; other
     * inputs, such as a check, are ignored here.
     */
    private static void m15(PermissionsRib owner,
            PermissionsInput output) {
        try {
            PermissionsRib this_ = owner;
            PermissionsInput it = output;
            Intrinsics.checkNotNullParameter(this_, "this$0");
            if (it instanceof PermissionsInput.PermissionsInputRequest) {
                VisibilityCallback visibilityCallback = this_.getRequestDisposable();
                if (visibilityCallback != null) {
                    visibilityCallback.onClose();
                }
            }
            return;
        } catch (Throwable sneakyThrow) {
            throw sneakyThrow(sneakyThrow);
        }
    }
}
