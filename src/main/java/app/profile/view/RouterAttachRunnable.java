/*
 * Reattaches the profile router when run; ProfileRoutingConsumer runs it on the main thread one
 * second after a Save edit event.
 */
package app.profile.view;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class RouterAttachRunnable implements Action {
    public final ProfileInteractor interactor;

    public RouterAttachRunnable(ProfileInteractor profileInteractor) {
        this.interactor = profileInteractor;
    }

    @Override
    public void run() {
        ProfileInteractor interactor = this.interactor;
        Intrinsics.checkNotNullParameter(interactor, "this$0");
        interactor.getRouter().attach();
    }
}
