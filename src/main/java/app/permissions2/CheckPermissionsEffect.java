/*
 * Effect that asks the PermissionGateway for the status of each permission in
 * Deps.requestedPermissions and answers with one StatusesLoaded message. The shared INSTANCE
 * builds a CheckPermissionsBody coroutine lambda and hands it to Builder.single. getReducer
 * exposes the builder's reducer as the Msg-producing Function3 the store expects. Each run copies
 * the body, binds the passed Deps and executes it straight away, since the body never suspends.
 */
package app.permissions2;

import app.state.Builder;
import app.state.ReducerProvider;

import com.privovik.features.permissions.Permissions;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Gets statuses of requested permissions
 */
public final class CheckPermissionsEffect implements ReducerProvider<Permissions.Deps, Permissions.Msg> {

    /**
     * Stateless apart from the reducer, so one instance serves every dispatch.
     */
    public static final CheckPermissionsEffect INSTANCE = new CheckPermissionsEffect();

    public final ReducerProvider<Permissions.Deps, Permissions.Msg.StatusesLoaded> effect;

    public CheckPermissionsEffect() {
        CheckPermissionsBody body = new CheckPermissionsBody(null);
        effect = new Builder(null).single(body);
    }

    /**
     * The raw cast widens the StatusesLoaded-typed reducer to the Msg type with no runtime check.
     */
    @Override
    public Function3 getReducer() {
        //noinspection unchecked
        return (Function3<CoroutineScope, Permissions.Deps, Continuation<? super Flow<Permissions.Msg>>, Object>) (Function3) effect.getReducer();
    }

    @DebugMetadata(c = "com.privovik.features.permissions.Permissions$Effects$CheckPermissions$1", f = "Permissions.kt", l = {}, m = "invokeSuspend")
    public static final class CheckPermissionsBody extends SuspendLambda implements Function3<Object, Object, Object, Object> {

        public Object deps;

        public CheckPermissionsBody(Continuation<? super CheckPermissionsBody> completion) {
            super(3, (Continuation) completion);
        }

        // The second argument is the Deps and the third the continuation; the scope in the first
        // is unused. A fresh copy per call keeps one run's deps apart from another's.
        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            CheckPermissionsBody command = new CheckPermissionsBody((Continuation) p3);
            command.deps = (Permissions.Deps) p2;
            return command.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            Permissions.Deps model = (Permissions.Deps) this.deps;
            Iterable permissions = model.requestedPermissions;
            // Presizes the map. For example, 10 permissions give mapCapacity(10) = 14, which is
            // raised to the floor of 16. A non-collection iterable counts as size 10.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(permissions, 10));
            // LinkedHashMap keeps requestedPermissions order. A duplicate permission keeps its
            // first position but takes the later status.
            Map statuses = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Object permission : permissions) {
                PermissionInfo it = (PermissionInfo) permission;
                // Each status comes straight from the gateway; an exception there propagates out
                // of the effect.
                Object value = model.permissionsManager.getStatus(it);
                statuses.put(permission, value);
            }

            return new Permissions.Msg.StatusesLoaded(statuses);
        }

    }

}
