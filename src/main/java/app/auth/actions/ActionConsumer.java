package app.auth.actions;

import app.signin.AuthEmailInteractor;
import app.signin.EmailSignInContract;
import app.signin.EmailSignInView;
import app.createaccount.CreateAccountEvents;
import app.booking.payment.PaymentInformationInteractor;
import app.booking.payment.Screen;
import app.choosetime.ChooseTimeContract;
import app.profile.view.ProfileInteractor;
import app.reschedule.RescheduleInteractor;
import app.rib.screens.AddPromoCodeInteractor;
import app.rib.screens.PromoValidationInput;
import app.signin2.SignInFlow;
import app.signin2.SignInFlowInteractor;
import app.signup.SignupInteractor;

import booking.chooseCardSmall.ChooseCardSmallInteractor;

import com.privovik.squire.ribs.appointment_details_flow.reschedule.feature.RescheduleFeature;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.SignupRouter;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature;
import com.privovik.squire.ribs.booking_flow.choose_card_small.ChooseCardSmallRouter;
import com.privovik.squire.ribs.booking_flow.choose_card_small.feature.ChooseCardSmallFeature;
import com.privovik.squire.ribs.booking_flow.payment_information.PaymentInformationRouter;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import profileedit.ProfileEditContract;

import requiredinfo.RequiredInformationOutput;

import ribs.signinphone.SignInPhoneContract;
import ribs.signinphone.SignInPhoneInteractor;
import ribs.signinphone.SignInPhoneView;

/**
 * One consumer class for the events that interactors handle themselves; {@link #kind} says which
 * interactor {@link #target} is and what it does with the event.
 * 2: the promo code sheet's input from its parent while the view is started (once the parent has
 * taken a validated code, the sheet closes);
 * 4: reschedule's embedded choose-time outputs (the picked time becomes the new time, back closes);
 * 6: phone sign-in view events (back on the first page leaves the step);
 * 7: e-mail sign-in view events (cancel on the first page leaves the step);
 * 8: the sign-in flow's required-information outcomes (entered details go into the flow, a dismissed
 * form ends the flow);
 * 9: sign-up's create-account outputs (e-mail and password go into sign-up, which moves on to names and
 * phone; done or closed goes back);
 * 12: the card chooser's feature events (adding a card opens the add-card form over the chooser; the form
 * closed without a card goes, so adding a card opens it again);
 * 15: the payment screen's effects (paying with Google Pay goes through the agreement prompts and
 * marketing consent first);
 * 20: the profile's e-mail edit (saved reloads the profile; either way the editor closes).
 * Kinds 5 (ValriNix view events: the feature already turns Cancelled into the NotFound
 * outcome), 10 (add-new-card input: its one input, Load, reaches the feature through
 * CardVisibilityBinding), 13 (the location search child's outputs, which have no cases) and 14
 * (choose-location news on the view) have nothing more to do here.
 */
public final class ActionConsumer implements Consumer {
    public final Object target;
    public final int kind;

    public ActionConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) throws Exception {
        switch (kind) {
            case 2: {
                AddPromoCodeInteractor interactor = (AddPromoCodeInteractor) target;
                // Once the parent has taken a validated code (Reset from booking, Submitted from
                // appointment details) the sheet closes, and its close tells the parent to pop it.
                // Dismiss and Closed come after that pop, and a parent's relay replays them to the
                // next sheet, so they close nothing. No view, no close.
                if ((event instanceof PromoValidationInput.Reset || event instanceof PromoValidationInput.Submitted)
                        && interactor.disposable != null) {
                    interactor.disposable.onClose();
                }
                return;
            }
            case 4: {
                RescheduleInteractor interactor = (RescheduleInteractor) target;
                if (event instanceof ChooseTimeContract.Output.Selected) {
                    interactor.feature.accept(new RescheduleFeature.Wish.SelectTime(
                            ((ChooseTimeContract.Output.Selected) event).slot.getTime()));
                } else if (event instanceof ChooseTimeContract.Output.Back) {
                    interactor.feature.accept(RescheduleFeature.Wish.Dismiss.INSTANCE);
                } else if (event instanceof ChooseTimeContract.Output.Failure) {
                    interactor.feature.accept(new RescheduleFeature.Wish.ShowFailure(((ChooseTimeContract.Output.Failure) event).error));
                }
                return;
            }
            case 6: {
                SignInPhoneInteractor interactor = (SignInPhoneInteractor) target;
                if (event instanceof SignInPhoneView.SignInPhoneEvent.Back
                        && !interactor.feature.getState().getAlreadyShowingCode()) {
                    interactor.output.accept(SignInPhoneContract.Outcome.Dismissed.INSTANCE);
                }
                return;
            }
            case 7: {
                AuthEmailInteractor interactor = (AuthEmailInteractor) target;
                if (event instanceof EmailSignInView.ViewEvent.Cancelled
                        && !interactor.feature.getState().getAlreadyShowingCode()) {
                    interactor.output.accept(EmailSignInContract.Outcome.Dismissed.INSTANCE);
                }
                return;
            }
            case 8: {
                SignInFlowInteractor interactor = (SignInFlowInteractor) target;
                if (event instanceof RequiredInformationOutput.Submitted) {
                    RequiredInformationOutput.Submitted submitted = (RequiredInformationOutput.Submitted) event;
                    interactor.feature.accept(new signin.flow.SignInFlow.Wish.SetUpdatedRequiredInformation(
                            submitted.firstName, submitted.lastName, submitted.phone, submitted.email));
                } else if (event instanceof RequiredInformationOutput.Dismissed) {
                    interactor.outputs.accept(SignInFlow.SignInFlowResult.Dismissed.INSTANCE);
                }
                return;
            }
            case 9: {
                SignupInteractor interactor = (SignupInteractor) target;
                if (event instanceof CreateAccountEvents.NewsEvent.Navigate) {
                    CreateAccountEvents.NewsEvent.Navigate navigate = (CreateAccountEvents.NewsEvent.Navigate) event;
                    interactor.feature.accept(new SignupFeature.Wish.SetEmailAndPassword(navigate.email, navigate.password));
                    interactor.getRouter().push(SignupRouter.Configuration.Content.StepTwo.INSTANCE);
                } else if (event instanceof CreateAccountEvents.Output.Done || event instanceof CreateAccountEvents.Output.Closed) {
                    interactor.getRouter().popBackStack();
                }
                return;
            }
            case 12: {
                ChooseCardSmallInteractor interactor = (ChooseCardSmallInteractor) target;
                // OutputBinding gives the parent nothing for AddNewCard: adding a card stays inside
                // the chooser.
                if (event instanceof ChooseCardSmallFeature.Event.AddNewCard) {
                    interactor.router.pushOverlay(ChooseCardSmallRouter.Configuration.Overlay.AddNewCard.INSTANCE);
                } else if (event instanceof ChooseCardSmallFeature.Event.AddNewCardClosed) {
                    interactor.router.popOverlay();
                }
                return;
            }
            case 15: {
                PaymentInformationInteractor interactor = (PaymentInformationInteractor) target;
                // ShowTips is the one effect that ViewEventMapper leaves to the interactor: the
                // Google Pay tap, which the parent pays for once routeMarketingConsent reports it.
                // The agreement prompts come first when there are any (their Accepted routes on to
                // marketing consent), as ReserveAndPayRib's ShowAgreements does.
                if (event instanceof Screen.Effect.ShowTips) {
                    if (interactor.dorteRa.isEmpty()) {
                        interactor.routeMarketingConsent();
                    } else {
                        interactor.getRouter().push(new PaymentInformationRouter.Configuration.Content.Agreements(
                                new ArrayList<>(interactor.dorteRa)));
                    }
                }
                return;
            }
            case 20: {
                ProfileInteractor interactor = (ProfileInteractor) target;
                if (event instanceof ProfileEditContract.ProfileEditInput.Save) {
                    interactor.feature.accept(ProfileFeature.Wish.Reload.INSTANCE);
                    interactor.getRouter().popBackStack();
                } else if (event instanceof ProfileEditContract.ProfileEditInput.Back) {
                    interactor.getRouter().popBackStack();
                }
                return;
            }
            default:
                return;
        }
    }
}
