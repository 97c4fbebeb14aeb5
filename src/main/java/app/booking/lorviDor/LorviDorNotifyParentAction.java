/*
 * Coroutine body behind the NotifyParent effect. Given the flow's Deps, it passes the stored
 * Effect to parentListener.onOutput and finishes with Unit without suspending. The instance made
 * by the effect has no continuation and acts as a template, while invoke builds a copy per run.
 */
package app.booking.lorviDor;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingLorviDorFlow;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingLorviDorFlow$Effects$NotifyParent$1", f = "BookingLorviDorFlow.kt", l = {}, m = "invokeSuspend")
public final class LorviDorNotifyParentAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set only on the copy made by invoke; it stays null on the template.
    public Object deps;
    public final BookingLorviDorFlow.Effect output;

    public LorviDorNotifyParentAction(BookingLorviDorFlow.Effect effect, Continuation<? super LorviDorNotifyParentAction> continuation) {
        super(3, (Continuation) continuation);
        this.output = effect;
    }

    // A fresh action per call keeps each run's deps and continuation apart, then notifies the
    // listener directly and returns Unit.
    @Override
    public Object invoke(Object scope, Object deps, Object continuation) {
        LorviDorNotifyParentAction action = new LorviDorNotifyParentAction(this.output, (Continuation) continuation);
        action.deps = (BookingLorviDorFlow.Deps) deps;
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        ((BookingLorviDorFlow.Deps) action.deps).parentListener.onOutput(this.output);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((BookingLorviDorFlow.Deps) this.deps).parentListener.onOutput(this.output);
        return Unit.INSTANCE;
    }
}
