package app.auth.actions;

import app.signin.AuthEmailInteractor;
import app.signin.EmailSignInContract;
import app.signin.EmailSignInView;
import app.createaccount.CreateAccountEvents;
import app.profile.view.ProfileInteractor;
import app.signin2.SignInFlow;
import app.signin2.SignInFlowInteractor;
import app.signup.SignupInteractor;

import com.privovik.squire.ribs.auth_flow.signup_flow.signup.SignupRouter;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;

import io.reactivex.functions.Consumer;

import profileedit.ProfileEditContract;

import requiredinfo.RequiredInformationOutput;

import ribs.signinphone.SignInPhoneContract;
import ribs.signinphone.SignInPhoneInteractor;
import ribs.signinphone.SignInPhoneView;

/**
 * One consumer class for the events that interactors handle themselves; {@link #kind} says which
 * interactor {@link #target} is and what it does with the event.
 * 6: phone sign-in view events (back on the first page leaves the step);
 * 7: e-mail sign-in view events (cancel leaves the step);
 * 8: the sign-in flow's required-information outcomes (entered details go into the flow, a dismissed
 * form ends the flow);
 * 9: sign-up's create-account outputs (e-mail and password go into sign-up, which moves on to names and
 * phone; done or closed goes back);
 * 20: the profile's e-mail edit (saved reloads the profile; either way the editor closes).
 * The other kinds (2, 4, 5, 10, 12, 13, 15) belong to other parts' interactors and are handled by nothing
 * here yet.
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
                if (event instanceof EmailSignInView.ViewEvent.Cancelled) {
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
