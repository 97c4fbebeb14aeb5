/*
 * Effect that asks the PermissionGateway to request one permission and sends no message back. The
 * constructor binds the permission into a PermissionRequestedBody coroutine lambda wrapped by
 * Builder.idle, and getReducer returns that reducer widened to the Msg type. When the store runs
 * the reducer, the body is copied with the current Deps and calls request on the gateway.
 * Equality, hashing and toString use only the permission.
 */
package app.permissions2;

import app.state.Builder;
import app.state.ReducerProvider;

import com.privovik.features.permissions.Permissions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Asks the permission gateway to request the permission
 */
public final class PermissionRequestedEffect implements ReducerProvider<Permissions.Deps, Permissions.Msg> {

    public final PermissionInfo permission;

    public final ReducerProvider<Permissions.Deps, Permissions.Msg> effect;

    public PermissionRequestedEffect(PermissionInfo permission) {
        // A null permission fails here instead of later in hashCode or the gateway call.
        Intrinsics.checkNotNullParameter(permission, "permission");

        this.permission = permission;
        PermissionRequestedBody body = new PermissionRequestedBody(permission, null);
        effect = new Builder(null).idle(body);
    }

    /**
     * The raw cast performs no runtime check on the builder's reducer.
     */
    @Override
    public Function3 getReducer() {
        //noinspection unchecked
        return (Function3<CoroutineScope, Permissions.Deps, Continuation<? super Flow<Permissions.Msg>>, Object>) (Function3) effect.getReducer();
    }

    /**
     * Two effects for equal permissions compare equal, whichever effect instance each one holds.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PermissionRequestedEffect)) return false;

        PermissionRequestedEffect that = (PermissionRequestedEffect) o;

        if (!Intrinsics.areEqual(permission, that.permission)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return permission.hashCode();
    }

    @Override
    public String toString() {
        return "PermissionRequested(permission=" + permission + ")";
    }

    @DebugMetadata(
            c = "com.privovik.features.permissions.Permissions$Effects$PermissionRequested$1",
            f = "Permissions.kt",
            l = {},
            m = "invokeSuspend"
    )
    public static final class PermissionRequestedBody extends SuspendLambda implements Function3<Object, Object, Object, Object> {

        public final PermissionInfo permission;

        public Object deps;

        public PermissionRequestedBody(PermissionInfo permission, Continuation<? super PermissionRequestedBody> completion) {
            super(3, (Continuation) completion);
            this.permission = permission;
        }

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            // A fresh body per invocation keeps the deps of separate runs apart; the first, scope
            // argument is not used.
            PermissionRequestedBody command = new PermissionRequestedBody(this.permission, (Continuation) p3);
            command.deps = (Permissions.Deps) p2;
            return command.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if resumed with a failure. The body never suspends, so it only ever sees
            // the initial Unit.
            kotlin.ResultKt.throwOnFailure(result);
            Permissions.Deps model = (Permissions.Deps) this.deps;
            PermissionGateway permissionsManager = model.permissionsManager;
            // Nothing from the request is read back here; the body returns Unit.
            permissionsManager.request(permission);
            return Unit.INSTANCE;
        }

    }

}
