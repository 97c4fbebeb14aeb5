/*
 * Coroutine body behind the OTP NotifyParent effect. Given the flow's Deps, it hands the stored
 * Completion to parentListener.onCompletion and returns Unit without suspending. The instance
 * built by the effect has no continuation and serves as a template, and invoke makes a copy per
 * run.
 */
package app.otp;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.privovik.squire.screens.otp.OtpFlow;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.privovik.squire.screens.otp.OtpFlow$Effects$NotifyParent$1", f = "OtpFlow.kt", l = {}, m = "invokeSuspend")
public final class OtpNotifyParentAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Assigned only on the copy created by invoke; null on the template.
    public Object deps;
    public final OtpFlow.Completion output;

    public OtpNotifyParentAction(OtpFlow.Completion completion, Continuation<? super OtpNotifyParentAction> continuation) {
        super(3, (Continuation) continuation);
        this.output = completion;
    }

    // Each call builds a new action so each run keeps its own deps and continuation, then reports
    // the completion directly.
    @Override
    public Object invoke(Object scope, Object deps, Object continuation) {
        OtpNotifyParentAction action = new OtpNotifyParentAction(this.output, (Continuation) continuation);
        action.deps = (OtpFlow.Deps) deps;
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        ((OtpFlow.Deps) action.deps).parentListener.onCompletion(this.output);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((OtpFlow.Deps) this.deps).parentListener.onCompletion(this.output);
        return Unit.INSTANCE;
    }
}
