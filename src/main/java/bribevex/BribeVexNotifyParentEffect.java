/*
 * Defines an effect that, when run, passes one fixed customer event to the parent listener's
 * onResult. The constructor captures the event in a suspend lambda and builds the inner effect
 * through Builder with the main dispatcher. getReducer forwards to that inner effect. Equality,
 * hashing and the string form use only the event, so effects built from equal events compare
 * equal.
 */
package bribevex;

import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import app.state.Builder;
import app.state.ReducerProvider;

public final class BribeVexNotifyParentEffect implements ReducerProvider<BribeVex.Deps, BribeVex.BribeVexAction> {
    public final ReducerProvider<BribeVex.Deps, BribeVex.BribeVexAction> innerEffect;
    public final BribeVex.CustomerEvent output;

    @DebugMetadata(c = "com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex$Effects$NotifyParent$1", f = "BribeVex.kt", l = {}, m = "invokeSuspend")
    public static final class NotifyParentLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        // Set by invoke to the dependencies object and cast back to BribeVex.Deps in
        // invokeSuspend.
        public Object L$0;
        public final BribeVex.CustomerEvent $output;

        @Override
        public Object invoke(Object scope, Object deps, Object continuation) {
            // A new lambda is made for every call, bound to that call's continuation, so the
            // instance kept by the constructor, which has a null continuation, holds no per-call
            // state.
            NotifyParentLambda lambda = new NotifyParentLambda(this.$output, (Continuation) continuation);
            lambda.L$0 = deps;
            // The body runs right away, without suspending, and its Unit result is returned
            // directly.
            return lambda.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // A failed incoming result is rethrown here, so onResult is skipped.
            kotlin.ResultKt.throwOnFailure(obj);
            ((BribeVex.Deps) this.L$0).getParentListener().onResult(this.$output);
            return Unit.INSTANCE;
        }

        public NotifyParentLambda(BribeVex.CustomerEvent customerEvent, Continuation<? super NotifyParentLambda> continuation) {
            super(3, (Continuation) continuation);
            this.$output = customerEvent;
        }
    }

    public BribeVexNotifyParentEffect(BribeVex.CustomerEvent output) {
        // A null event throws before any inner effect is created.
        Intrinsics.checkNotNullParameter(output, "output");
        this.output = output;
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        MainCoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher;
        // idle gets the lambda with no continuation; the event is captured now, and the
        // dependencies are supplied later through invoke.
        this.innerEffect = new Builder(dispatcher).idle(new NotifyParentLambda(output, null));
    }

    @Override
    public Function3<CoroutineScope, BribeVex.Deps, Continuation<? super Flow<? extends BribeVex.BribeVexAction>>, Object> getReducer() {
        return this.innerEffect.getReducer();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BribeVexNotifyParentEffect)) {
            return false;
        }
        BribeVexNotifyParentEffect other = (BribeVexNotifyParentEffect) obj;
        // Uses areEqual, which would also treat two nulls as equal, although the constructor
        // rejects null.
        if (!Intrinsics.areEqual(this.output, other.output)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Agrees with equals, since both use only the event.
        return this.output.hashCode();
    }

    public String toString() {
        return "NotifyParent(output=" + this.output + ")";
    }
}
