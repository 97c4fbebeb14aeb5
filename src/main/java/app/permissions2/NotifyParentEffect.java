/*
 * Effect that hands a finished Permissions.Outcome to the Deps' permissionsListener; its body
 * returns Unit rather than a message. The constructor captures the outcome in a NotifyParentBody
 * coroutine lambda wrapped by Builder.idle, and getReducer exposes that reducer widened to the Msg
 * type. Equality, hashing and toString depend only on the outcome.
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
 * Delivers results outside the feature
 */
public final class NotifyParentEffect implements ReducerProvider<Permissions.Deps, Permissions.Msg> {

    public final Permissions.Outcome output;

    public final ReducerProvider<Permissions.Deps, Permissions.Msg> effect;

    public NotifyParentEffect(Permissions.Outcome output) {
        // A null outcome is rejected here; hashCode later dereferences it without a check.
        Intrinsics.checkNotNullParameter(output, "output");

        this.output = output;
        NotifyParentBody body = new NotifyParentBody(output, null);
        effect = new Builder(null).idle(body);
    }

    @Override
    public Function3 getReducer() {
        //noinspection unchecked
        return (Function3<CoroutineScope, Permissions.Deps, Continuation<? super Flow<Permissions.Msg>>, Object>) (Function3) effect.getReducer();
    }

    /**
     * Two instances with equal outputs are equal even though each builds its own effect field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotifyParentEffect)) return false;

        NotifyParentEffect that = (NotifyParentEffect) o;

        if (!Intrinsics.areEqual(output, that.output)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return output.hashCode();
    }

    @Override
    public String toString() {
        return "NotifyParent(output=" + output + ")";
    }

    @DebugMetadata(
            c = "com.privovik.features.permissions.Permissions$Effects$NotifyParent$1",
            f = "Permissions.kt",
            l = {},
            m = "invokeSuspend"
    )
    public static final class NotifyParentBody extends SuspendLambda implements Function3<Object, Object, Object, Object> {

        public final Permissions.Outcome output;

        public Object deps;

        public NotifyParentBody(Permissions.Outcome output, Continuation<? super NotifyParentBody> completion) {
            super(3, (Continuation) completion);
            this.output = output;
        }

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            // Copies the captured outcome into a fresh body bound to the Deps (second argument)
            // and the continuation (third); the scope argument is unused.
            NotifyParentBody command = new NotifyParentBody(this.output, (Continuation) p3);
            command.deps = (Permissions.Deps) p2;
            return command.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // deps is set only by invoke, so calling invokeSuspend on a body not created there
            // would fail on a null deps.
            kotlin.ResultKt.throwOnFailure(result);
            ((Permissions.Deps) deps).permissionsListener.onOutcome(output);
            return Unit.INSTANCE;
        }

    }

}
