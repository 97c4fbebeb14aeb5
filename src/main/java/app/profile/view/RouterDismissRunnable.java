/*
 * Calls close on the interactor's router when run, the same step RouterCloseRunnable takes;
 * getRouter throws if the router is unset.
 */
package app.profile.view;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class RouterDismissRunnable implements Action {
    public final ProfileInteractor interactor;

    public RouterDismissRunnable(ProfileInteractor profileInteractor) {
        this.interactor = profileInteractor;
    }

    @Override
    public void run() {
        ProfileInteractor interactor = this.interactor;
        Intrinsics.checkNotNullParameter(interactor, "this$0");
        interactor.getRouter().close();
    }
}
