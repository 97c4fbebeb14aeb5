package ui.editphone;

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature.EditPhoneFeature;

import booking.barberinstagram.contract.EditPhoneView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps feature state to view content field by field: phone number, loading flag and error pass
 * through (the row is active while nothing loads).
 */
public final class EditPhoneStateToInfo implements Function1 {
    public static final EditPhoneStateToInfo INSTANCE = new EditPhoneStateToInfo();

    @Override
    public Object invoke(Object obj) {
        EditPhoneFeature.State state = (EditPhoneFeature.State) obj;
        Intrinsics.checkNotNullParameter(state, "state");
        return new EditPhoneView.ViewModel(!state.isLoading, state.error, state.phone);
    }
}
