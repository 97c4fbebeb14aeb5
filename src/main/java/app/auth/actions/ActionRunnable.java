/*
 * Packs four unrelated RxJava Action bodies into one class, chosen by an integer variant. Each
 * variant casts the target to the type it expects and calls one method on it. A wrong pairing of
 * target and variant fails with ClassCastException only when run is called, not at construction.
 */
package app.auth.actions;

import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationFeatureHandler;
import com.privovik.squire.debugpanel.DebugPagesProvider;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature.MainFlowFeatureHandler;
import com.privovik.squire.ribs.home_screen.main.review.InAppReviewHelper;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;

import app.profile.view.ProfileInteractor;
import io.reactivex.functions.Action;

public final class ActionRunnable implements Action {
    /**
     * 0 clears the device token, 1 restarts through the debug pages provider, 2 updates the in-app
     * review state, and any other value requests storage permission.
     */
    public final int variant;
    public final Object target;

    public ActionRunnable(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void run() {
        // variant selects which action body this instance runs
        switch (this.variant) {
            case 0: {
                AuthorizationFeatureHandler handler = (AuthorizationFeatureHandler) this.target;
                handler.updateDeviceToken(null);
                return;
            }
            case 1: {
                DebugPagesProvider provider = (DebugPagesProvider) this.target;
                provider.restarter.restart();
                return;
            }
            case 2: {
                MainFlowFeatureHandler handler = (MainFlowFeatureHandler) this.target;
                InAppReviewHelper reviewHelper = handler.inAppReviewHelper;
                // Keeps the new appointment and the appointment list, sets only the middle copy
                // argument to true, and pushes the copy back through updateState.
                reviewHelper.updateState(reviewHelper.state.copy(reviewHelper.state.getNewAppointment(), true, reviewHelper.state.getNewAppointmentsList()));
                return;
            }
            // Every variant other than 0, 1 and 2, negatives included, lands here.
            default: {
                ProfileInteractor interactor = (ProfileInteractor) this.target;
                interactor.feature.accept(ProfileFeature.Wish.RequestStoragePermission.INSTANCE);
                return;
            }
        }
    }
}
