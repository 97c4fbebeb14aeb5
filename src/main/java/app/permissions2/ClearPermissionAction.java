/*
 * Zero-argument action that dispatches Msg.Complete to the fragment's store. render runs it
 * through runAction when the permission queue empties while a permission is still drawn.
 */
package app.permissions2;

import com.privovik.features.permissions.Permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearPermissionAction extends Lambda<Unit> implements Function0<Unit> {

    public final PermissionsFragment fragment;

    public ClearPermissionAction(PermissionsFragment $receiver) {
        super(0);
        this.fragment = $receiver;
    }

    @Override
    public Unit invoke() {
        fragment.dispatch(Permissions.Msg.Complete.INSTANCE);
        return Unit.INSTANCE;
    }

}
