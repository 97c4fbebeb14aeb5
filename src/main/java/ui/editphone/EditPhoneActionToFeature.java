package ui.editphone;

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature.EditPhoneFeature;

import booking.barberinstagram.contract.EditPhoneView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

/**
 * Turns view events into feature wishes. Only PhoneEntered is mapped, to SetPhone; any other event
 * type throws NoWhenBranchMatchedException.
 */
public final class EditPhoneActionToFeature implements Function1 {
    public static final EditPhoneActionToFeature INSTANCE = new EditPhoneActionToFeature();

    @Override
    public Object invoke(Object obj) {
        EditPhoneView.Event action = (EditPhoneView.Event) obj;
        Intrinsics.checkNotNullParameter(action, "input");
        if (action instanceof EditPhoneView.Event.PhoneEntered) {
            return new EditPhoneFeature.Wish.SetPhone(((EditPhoneView.Event.PhoneEntered) action).phoneNumber);
        }
        throw new NoWhenBranchMatchedException();
    }
}
