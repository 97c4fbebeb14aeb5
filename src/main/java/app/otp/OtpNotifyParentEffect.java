/*
 * Effect that reports one OtpFlow.Completion to the parent listener. The constructor checks output
 * and builds a handler by passing OtpNotifyParentAction to Builder.idle, and getReducer returns
 * that handler's reducer. equals, hashCode and toString depend only on output, so two effects with
 * equal completions are equal.
 */
package app.otp;

import com.privovik.squire.screens.otp.OtpFlow;

import app.state.Builder;
import app.state.ReducerProvider;
import com.privovik.mvu.v2.Effect;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public final class OtpNotifyParentEffect implements ReducerProvider<OtpFlow.Deps, OtpFlow.Msg>, Effect {
    public final ReducerProvider<OtpFlow.Deps, OtpFlow.Msg> handler;
    public final OtpFlow.Completion output;

    public OtpNotifyParentEffect(OtpFlow.Completion completion) {
        Intrinsics.checkNotNullParameter(completion, "output");
        this.output = completion;
        // The action starts with a null continuation as a template; its invoke creates the bound
        // copy that runs.
        this.handler = new Builder().idle(new OtpNotifyParentAction(completion, null));
    }

    @Override // app.state.ReducerProvider
    public Function3<CoroutineScope, OtpFlow.Deps, Continuation<? super Flow<? extends OtpFlow.Msg>>, Object> getReducer() {
        return this.handler.getReducer();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only output is compared; handler does not take part in equality.
        return (obj instanceof OtpNotifyParentEffect) && Intrinsics.areEqual(this.output, ((OtpNotifyParentEffect) obj).output);
    }

    public int hashCode() {
        // output is non-null after the constructor check, so this cannot throw a
        // NullPointerException.
        return this.output.hashCode();
    }

    public String toString() {
        return "NotifyParent(output=" + this.output + ")";
    }
}
