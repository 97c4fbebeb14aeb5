/*
 * NotifyParentEffect is a CardEntry effect that hands one fixed CardEntry.Effect to the parent
 * listener found in the Deps it runs with. The constructor wraps a NotifyParentAction in a Builder
 * idle reducer, and getReducer returns that reducer. Equality, hashing and toString depend only on
 * the wrapped output, so two instances with equal outputs count as the same effect.
 */
package app.payment;

import app.state.Builder;
import app.state.ReducerProvider;

import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class NotifyParentEffect implements ReducerProvider<CardEntry.Deps, CardEntry.Msg> {
    /**
     * This reducer provider comes from Builder().idle and supplies the reducer that getReducer
     * exposes.
     */
    public final ReducerProvider<CardEntry.Deps, CardEntry.Msg> effects;

    public final CardEntry.Effect output;


    public NotifyParentEffect(CardEntry.Effect effect) {
        Intrinsics.checkNotNullParameter(effect, "output");
        this.output = effect;
        // This template action has no continuation; each invoke call builds a fresh action bound
        // to the caller's continuation.
        NotifyParentAction function3 = new NotifyParentAction(effect, null);
        this.effects = new Builder().idle(function3);
    }

    @Override
    public Function3<CoroutineScope, CardEntry.Deps, Continuation<? super Flow<? extends CardEntry.Msg>>, Object> getReducer() {
        return this.effects.getReducer();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotifyParentEffect)) {
            return false;
        }
        NotifyParentEffect notifyParentEffect = (NotifyParentEffect) other;
        // The effects field is left out of the comparison, because it is derived from output in
        // the constructor.
        if (!Intrinsics.areEqual(this.output, notifyParentEffect.output)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This stays consistent with equals, since both use output alone; output is non-null
        // because the constructor checks it.
        return this.output.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NotifyParent(output=");
        sb.append(this.output);
        sb.append(')');
        return sb.toString();
    }

    @DebugMetadata(c = "com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry$Effects$NotifyParent$1", f = "CardEntry.kt", l = {}, m = "invokeSuspend")
    public static final class NotifyParentAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        public Object deps;
        public final CardEntry.Effect output;

        public NotifyParentAction(CardEntry.Effect effect, Continuation<? super NotifyParentAction> continuation) {
            // The arity of 3 matches Function3: the coroutine scope, the Deps and the
            // continuation.
            super(3, (Continuation<Object>) continuation);
            this.output = effect;
        }

        @Override
        public final Object invokeSuspend(Object object) {
            // If the resumed result holds a failure, it is rethrown here before the output is
            // dispatched.
            ResultKt.throwOnFailure(object);
            ((CardEntry.Deps) this.deps).parentListener.dispatch(this.output);
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            CoroutineScope p12 = (CoroutineScope) p1;
            CardEntry.Deps p22 = (CardEntry.Deps) p2;
            Continuation p32 = (Continuation) p3;
            // A new action is created on every call, so the deps stored on it never leak between
            // runs that use different Deps.
            NotifyParentAction notifyParentAction = new NotifyParentAction(this.output, p32);
            notifyParentAction.deps = p22;
            ResultKt.throwOnFailure(Unit.INSTANCE);
            ((CardEntry.Deps) notifyParentAction.deps).parentListener.dispatch(notifyParentAction.output);
            return Unit.INSTANCE;
        }
    }
}
