/*
 * Closes the profile router through the interactor when run, and throws if the interactor's router
 * has not yet been set.
 */
package app.profile.view;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class RouterCloseRunnable implements Action {
    public final ProfileInteractor interactor;

    public RouterCloseRunnable(ProfileInteractor profileInteractor) {
        this.interactor = profileInteractor;
    }

    @Override
    public void run() {
        ProfileInteractor interactor = this.interactor;
        Intrinsics.checkNotNullParameter(interactor, "this$0");
        interactor.getRouter().close();
    }
}
