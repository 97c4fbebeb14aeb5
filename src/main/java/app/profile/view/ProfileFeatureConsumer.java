/*
 * Handles two kinds of events for ProfileInteractor, picked by the case id fixed at construction.
 * Navigation news from ProfileFeature becomes router moves and logouts, and password overlay
 * inputs either close the overlay or schedule a delayed reaction. The interactor builds one
 * instance of each case. It binds the first to feature news in onAttach and exposes the second to
 * the overlay through PasswordEditComponent. Every router call goes through getRouter, so the
 * router must be set before any event arrives.
 */
package app.profile.view;

import com.privovik.squire.ribs.profile_flow.profile.ProfileRouter;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;
import app.feature.handlers.MultiCaseActionHandler;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import kotlin.jvm.internal.Intrinsics;
import app.dratevik.PasswordEditContract;

import java.util.concurrent.TimeUnit;

public final class ProfileFeatureConsumer implements Consumer {
    // 0 handles feature navigation, any other value handles password overlay events
    public final int caseId;
    public final ProfileInteractor interactor;

    public ProfileFeatureConsumer(ProfileInteractor profileInteractor, int i) {
        this.caseId = i;
        this.interactor = profileInteractor;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0: {
                ProfileInteractor interactor = this.interactor;
                // The cast throws ClassCastException if anything other than a Navigation reaches
                // case 0.
                ProfileFeature.Navigation action = (ProfileFeature.Navigation) obj;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                // Each Navigation is compared by equality to a singleton instance, so only these
                // five values cause any action and any other value is ignored.
                if (Intrinsics.areEqual(action, ProfileFeature.Navigation.OpenGallery.INSTANCE)) {
                    interactor.getRouter().routeToOverlay(ProfileRouter.Configuration.Overlay.ChoosePhoto.INSTANCE);
                    return;
                } else if (Intrinsics.areEqual(action, ProfileFeature.Navigation.Exit.INSTANCE)) {
                    interactor.getRouter().routeToContent(ProfileRouter.Configuration.Content.Permissions.INSTANCE);
                    return;
                } else if (Intrinsics.areEqual(action, ProfileFeature.Navigation.OpenPermissions.INSTANCE)) {
                    // Closes the router first, then sends InitAction to the authorization feature
                    // through logout.
                    interactor.getRouter().close();
                    interactor.logout();
                    return;
                } else if (Intrinsics.areEqual(action, ProfileFeature.Navigation.Stay.INSTANCE)) {
                    interactor.logout();
                    return;
                } else if (Intrinsics.areEqual(action, ProfileFeature.Navigation.Back.INSTANCE)) {
                    interactor.getRouter().routeToContent(ProfileRouter.Configuration.Content.DrateVik.INSTANCE);
                    return;
                } else {
                    return;
                }
            }
            default: {
                ProfileInteractor interactor = this.interactor;
                // The cast throws ClassCastException if anything other than a PasswordEditInput
                // reaches this case.
                PasswordEditContract.PasswordEditInput action = (PasswordEditContract.PasswordEditInput) obj;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                if (action instanceof PasswordEditContract.PasswordEditInput.Close) {
                    interactor.getRouter().close();
                    // Done goes out through the shared relay only after the router has closed, so
                    // the overlay's reader learns that the overlay was closed.
                    interactor.overlayEvents.accept(PasswordEditContract.PasswordEditOutput.Done.INSTANCE);
                    return;
                } else if (action instanceof PasswordEditContract.PasswordEditInput.Submit) {
                    // Reacts one second later on the main thread
                    new CompletableObserveOn(Completable.timer(1L, TimeUnit.SECONDS), AndroidSchedulers.mainThread()).subscribe(new MultiCaseActionHandler(interactor, 0));
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
