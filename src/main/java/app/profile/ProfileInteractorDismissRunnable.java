package app.profile;

import app.profile.view.ProfileInteractor;

import io.reactivex.functions.Action;

/**
 * Runs when the timer after a saved profile edit completes: the edit step leaves the back stack, so
 * the profile shows again with the reloaded customer.
 */
public final class ProfileInteractorDismissRunnable implements Action {
    public final ProfileInteractor interactor;

    public ProfileInteractorDismissRunnable(ProfileInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void run() {
        this.interactor.getRouter().popBackStack();
    }
}
