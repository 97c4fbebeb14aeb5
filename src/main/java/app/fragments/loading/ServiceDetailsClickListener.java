package app.fragments.loading;

import android.view.View;

import app.bookingcode.BookingCodeView;
import app.permissions.PermissionsRequestView;
import app.permissions.PermissionsView;
import app.profile.view.ProfileViewImpl;
import app.reviewprompt.ReviewPromptFragment;
import garvarix.IxteNexViewImpl;
import com.privovik.squire.ribs.auth_flow.garvarix.feature.IxteNexFeature;
import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature;
import com.privovik.squire.ribs.home_screen.main.review.ReviewPrompt;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;

/**
 * Shared click listener, the same shape as ActionClickListener and ExtendedActionClickListener:
 * {@code id} selects which handler runs on {@code target}, and the target's type is fixed by the
 * id, checked only on click.
 */
public final class ServiceDetailsClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public ServiceDetailsClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 1: {
                IxteNexViewImpl ixteNexViewImpl = (IxteNexViewImpl) this.target;
                ixteNexViewImpl.events.accept(new IxteNexFeature.Wish.HandleAction(IxteNexFeature.IxteNexAction.GoogleClicked.INSTANCE));
                return;
            }
            case 2: {
                // The unlock button submits the entered code, as the keyboard's done action does.
                BookingCodeView bookingCodeView = (BookingCodeView) this.target;
                bookingCodeView.events.accept(BookingCodeFeature.Event.Submit.INSTANCE);
                return;
            }
            case 8: {
                // Notifications: Dismiss yields StateReset, which the feature routes to the
                // notification settings (Content.DrateVik).
                ProfileViewImpl profileViewImpl = (ProfileViewImpl) this.target;
                profileViewImpl.relay.accept(ProfileFeature.Wish.Dismiss.INSTANCE);
                return;
            }
            case 9: {
                // Needs work here pairs with Positive (love it) at id 13 in
                // ExtendedActionClickListener.
                ReviewPromptFragment reviewPromptFragment = (ReviewPromptFragment) this.target;
                reviewPromptFragment.send(ReviewPrompt.Msg.Negative.INSTANCE);
                return;
            }
            case 11: {
                // Close sends the same state as a tap on the scrim (DismissCallback).
                PermissionsRequestView permissionsRequestView = (PermissionsRequestView) this.target;
                permissionsRequestView.events.accept(PermissionsView.PermissionsViewState.PermissionsViewStateGranted.INSTANCE);
                return;
            }
            default:
                // Any other id does nothing.
                return;
        }
    }
}
