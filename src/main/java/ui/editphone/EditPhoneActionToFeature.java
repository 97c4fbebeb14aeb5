/*
 * Stateless singleton function used through INSTANCE. It casts its untyped input to an
 * InstagramInfoAction, rejects null, and builds a new wish that carries the action's getActivate
 * value.
 */
package ui.editphone;

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature.EditPhoneFeature;

import booking.barberinstagram.contract.EditPhoneView;
import booking.barberinstagram.contract.InstagramInfoContract;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

/**
 * Turns the parent's actions into feature wishes. Only Activate is mapped, to Wish.Activate; any
 * other action type throws NoWhenBranchMatchedException.
 */
public final class EditPhoneActionToFeature implements Function1 {
    /**
     * The mapper holds no state, so one shared instance serves all callers.
     */
    public static final EditPhoneActionToFeature INSTANCE = new EditPhoneActionToFeature();

    @Override
    public Object invoke(Object obj) {
        InstagramInfoContract.InstagramInfoAction action = (InstagramInfoContract.InstagramInfoAction) obj;
        // A null input throws here, before any type check.
        Intrinsics.checkNotNullParameter(action, "input");
        if (action instanceof InstagramInfoContract.InstagramInfoAction.Activate) {
            return new EditPhoneFeature.Wish.Activate(((InstagramInfoContract.InstagramInfoAction.Activate) action).getActivate());
        }
        throw new NoWhenBranchMatchedException();
    }
}
