/*
 * Routes two kinds of events for ProfileInteractor, chosen by the case id given at construction.
 * ProfileFeature wishes from the profile view open edit content or the password overlay.
 * ProfileEditInput events from edit screens reattach the router either at once or after a
 * one-second delay. Case 0 is bound to the view in ViewSetupFunction, and the other case is handed
 * to FlowConnectorComponent as passwordOutput.
 */
package app.profile.view;

import com.privovik.squire.ribs.profile_flow.profile.ProfileRouter;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import kotlin.jvm.internal.Intrinsics;
import profileedit.ProfileEditContract;

import java.util.concurrent.TimeUnit;

public final class ProfileRoutingConsumer implements Consumer {
    // 0 handles view wishes, any other value handles profile edit events
    public final int caseId;
    public final ProfileInteractor interactor;

    public ProfileRoutingConsumer(ProfileInteractor profileInteractor, int i) {
        this.caseId = i;
        this.interactor = profileInteractor;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0: {
                ProfileInteractor interactor = this.interactor;
                // Case 0 expects only Wish values; any wish type other than the three below falls
                // through and is ignored.
                ProfileFeature.Wish wish = (ProfileFeature.Wish) obj;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                if (wish instanceof ProfileFeature.Wish.Cancel) {
                    // Cancel and Close swap the content for the phone editor and the email editor
                    // respectively.
                    interactor.getRouter().routeToContent(ProfileRouter.Configuration.Content.EditPhone.INSTANCE);
                    return;
                } else if (wish instanceof ProfileFeature.Wish.Close) {
                    interactor.getRouter().routeToContent(ProfileRouter.Configuration.Content.EditEmail.INSTANCE);
                    return;
                } else if (wish instanceof ProfileFeature.Wish.Discard) {
                    // Discard opens the password editor as an overlay, not as content.
                    interactor.getRouter().routeToOverlay(ProfileRouter.Configuration.Overlay.EditPassword.INSTANCE);
                    return;
                } else {
                    return;
                }
            }
            default: {
                ProfileInteractor interactor = this.interactor;
                ProfileEditContract.ProfileEditInput action = (ProfileEditContract.ProfileEditInput) obj;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                if (action instanceof ProfileEditContract.ProfileEditInput.Back) {
                    // Back reattaches the router right away, while Save takes the same step
                    // through RouterAttachRunnable once the timer ends.
                    interactor.getRouter().attach();
                    return;
                } else if (action instanceof ProfileEditContract.ProfileEditInput.Save) {
                    // Reacts one second later on the main thread
                    new CompletableObserveOn(Completable.timer(1L, TimeUnit.SECONDS), AndroidSchedulers.mainThread()).subscribe(new RouterAttachRunnable(interactor));
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
