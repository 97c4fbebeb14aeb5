/*
 * Wires a profile edit screen to a BookingTimeViewModel that serves as its SaveButton flow
 * connector. It also passes the DI scope and ProfileInteractor.passwordOutput, which consumes the
 * screen's ProfileEditInput events. The output source comes from the contract's default
 * implementation.
 */
package app.profile.view;

import booking.ui.BookingTimeViewModel;
import booking.ui.SaveButton;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import profileedit.ProfileEditContract;
import toothpick.Scope;

public final class FlowConnectorComponent implements ProfileEditContract.ProfileEditComponentInterface {
    public final Scope scope;
    public final ProfileInteractor interactor;
    public final BookingTimeViewModel flowConnector;

    public FlowConnectorComponent(Scope scope,
                                  ProfileInteractor interactor,
                                  BookingTimeViewModel flowConnector) {
        this.scope = scope;
        this.interactor = interactor;
        this.flowConnector = flowConnector;
    }

    @Override
    public ObservableSource<ProfileEditContract.ProfileEditOutput> getInput() {
        return ProfileEditContract.ProfileEditComponentInterface.DefaultImpls.getInput(this);
    }

    @Override
    public Consumer<ProfileEditContract.ProfileEditInput> getOutput() {
        // passwordOutput is a ProfileRoutingConsumer in its non-zero case. Back reattaches the
        // router at once, and Save does so one second later.
        return interactor.passwordOutput;
    }

    @Override
    public Scope getScope() {
        return scope;
    }

    @Override
    public SaveButton getFlowConnector() {
        return flowConnector;
    }
}
