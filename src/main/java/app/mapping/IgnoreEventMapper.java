package app.mapping;

import app.valrinix.ValriNixContract;
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.ValriNixFeature;

import kotlin.jvm.functions.Function1;

// View events of the appointment lookup screen are not turned into wishes.
public final class IgnoreEventMapper implements Function1<ValriNixContract.Intent2, ValriNixFeature.Wish> {
    public static final IgnoreEventMapper INSTANCE = new IgnoreEventMapper();

    /**
     * Returns null for every event, so no view event of this screen produces a wish.
     */
    @Override
    public ValriNixFeature.Wish invoke(ValriNixContract.Intent2 event) {
        return null;
    }
}
