/*
 * Zero-argument action used as the fragment's result action. Running it dispatches Msg.Complete to
 * the store, the same message ClearPermissionAction sends.
 */
package app.permissions2;

import com.privovik.features.permissions.Permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetRequestAction extends Lambda<Unit> implements Function0<Unit> {

    public final PermissionsFragment fragment;

    public ResetRequestAction(PermissionsFragment $receiver) {
        super(0);
        this.fragment = $receiver;
    }

    @Override
    public Unit invoke() {
        fragment.dispatch(Permissions.Msg.Complete.INSTANCE);
        return Unit.INSTANCE;
    }

}
