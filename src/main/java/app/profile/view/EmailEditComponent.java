/*
 * Supplies the email edit screen with its DI scope, the EmailFlow connector that acts as its
 * SaveButton, and the interactor consumer that takes the screen's ProfileEditInput events. The
 * screen's output source comes from the contract's default implementation, not from this class.
 */
package app.profile.view;

import booking.ui.SaveButton;
import com.privovik.squire.ribs.profile_flow.edit_flow.connectors.EmailFlow;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import profileedit.ProfileEditContract;
import toothpick.Scope;

public final class EmailEditComponent implements ProfileEditContract.ProfileEditComponentInterface {
    public final Scope scope;
    public final ProfileInteractor interactor;
    public final EmailFlow emailFlow;

    public EmailEditComponent(Scope scope,
                              ProfileInteractor interactor,
                              EmailFlow emailFlow) {
        this.scope = scope;
        this.interactor = interactor;
        this.emailFlow = emailFlow;
    }

    @Override
    public ObservableSource<ProfileEditContract.ProfileEditOutput> getInput() {
        return ProfileEditContract.ProfileEditComponentInterface.DefaultImpls.getInput(this);
    }

    @Override
    public Consumer<ProfileEditContract.ProfileEditInput> getOutput() {
        // The screen's inputs go to ProfileInteractor.emailOutput, an ActionConsumer built in the
        // interactor's constructor.
        return interactor.emailOutput;
    }

    @Override
    public Scope getScope() {
        return scope;
    }

    @Override
    public SaveButton getFlowConnector() {
        return emailFlow;
    }
}
