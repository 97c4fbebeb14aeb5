/*
 * Turns each Boolean from the keyboard flow into a ProfileFeature wish carrying the same flag, so
 * ProfileInteractor can bind that flow straight into the feature.
 */
package app.profile.view;

import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BooleanToPasswordFeatureMapper extends Lambda<ProfileFeature.Wish> implements Function1<Boolean, ProfileFeature.Wish> {
    public static final BooleanToPasswordFeatureMapper INSTANCE = new BooleanToPasswordFeatureMapper();

    public BooleanToPasswordFeatureMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final ProfileFeature.Wish invoke(Boolean bool) {
        // A null value fails here before unboxing. For example, true becomes
        // UpdateKeyboardState(true).
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        boolean it = bool.booleanValue();
        return new ProfileFeature.Wish.UpdateKeyboardState(it);
    }
}
