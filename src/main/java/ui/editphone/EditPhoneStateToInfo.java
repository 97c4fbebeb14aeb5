package ui.editphone;

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature.EditPhoneFeature;

import editphone.EditPhoneViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps feature state to view content field by field: phone number, loading flag and error pass
 * through unchanged.
 */
public final class EditPhoneStateToInfo implements Function1 {
    public static final EditPhoneStateToInfo INSTANCE = new EditPhoneStateToInfo();

    @Override
    public Object invoke(Object obj) {
        EditPhoneFeature.State state = (EditPhoneFeature.State) obj;
        Intrinsics.checkNotNullParameter(state, "state");
        return new EditPhoneViewModel.Content(state.phoneNumber, state.isLoading, state.error);
    }
}
