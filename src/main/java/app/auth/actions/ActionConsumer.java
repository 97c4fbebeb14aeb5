package app.auth.actions;

import app.signin.AuthEmailInteractor;
import app.signin.EmailSignInContract;
import app.signin.EmailSignInView;
import app.signin2.SignInFlow;
import app.signin2.SignInFlowInteractor;

import io.reactivex.functions.Consumer;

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
 * form ends the flow).
 * Kinds that belong to other screens' interactors pass events on to nothing here.
 */
public final class ActionConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ActionConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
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
            default:
                return;
        }
    }
}
