/*
 * Gives the password edit overlay its DI scope and links it to two ProfileInteractor streams: the
 * overlayEvents relay, which it reads PasswordEditOutput values from, and passwordOverlayEvents,
 * which takes its PasswordEditInput events.
 */
package app.profile.view;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import app.dratevik.PasswordEditContract;
import toothpick.Scope;

public final class PasswordEditComponent implements PasswordEditContract.PasswordEditComponentInterface {
    public final Scope scope;
    public final ProfileInteractor interactor;

    public PasswordEditComponent(Scope scope,
                                 ProfileInteractor interactor) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public ObservableSource<PasswordEditContract.PasswordEditOutput> getOverlayEvents() {
        // This relay is shared; the interactor pushes Done into it when the overlay is closed.
        return interactor.overlayEvents;
    }

    @Override
    public Scope getScope() {
        return scope;
    }

    @Override
    public Consumer<PasswordEditContract.PasswordEditInput> getPasswordOutput() {
        return interactor.passwordOverlayEvents;
    }
}
