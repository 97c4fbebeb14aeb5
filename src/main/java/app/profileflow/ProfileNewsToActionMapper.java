package app.profileflow;

import app.profile.view.ProfileState;

import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Transforms the News from ProfileFeature into the state to switch to.
 * Toast2 becomes Idle; any other News maps to null.
 */
public final class ProfileNewsToActionMapper implements Function1 {
    public static final ProfileNewsToActionMapper INSTANCE = new ProfileNewsToActionMapper();

    /**
     * Matches by equality with the Toast2 singleton, not by type. Every other Navigation yields
     * null. Null argument throws.
     */
    @Override
    public Object invoke(Object obj) {
        ProfileFeature.Navigation news = (ProfileFeature.Navigation) obj;
        Intrinsics.checkNotNullParameter(news, "news");
        if (Intrinsics.areEqual(news, ProfileFeature.Navigation.Toast2.INSTANCE)) {
            return ProfileState.IdleState.INSTANCE;
        }
        return null;
    }
}
