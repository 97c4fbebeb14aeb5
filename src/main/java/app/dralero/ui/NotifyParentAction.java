/*
 * Coroutine lambda that forwards a cart output to the store held in the effect's dependencies.
 * invoke builds a fresh instance bound to the same output, stores the received Deps on it and
 * dispatches at once without suspending. invokeSuspend performs the same dispatch using deps
 * already set on this instance.
 */
package app.dralero.ui;

import kotlin.ResultKt;
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.privovik.squire.screens.booking_flow_v3.cart.DraleRo$Effects$NotifyParent$1", f = "DraleRo.kt", l = {}, m = "invokeSuspend")
public final class NotifyParentAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set by invoke on the fresh copy. invokeSuspend casts it to Deps, so it has to be assigned
    // before that method runs.
    public Object deps;
    public final DraleRo.Output output;

    public NotifyParentAction(DraleRo.Output output, Continuation<? super NotifyParentAction> continuation) {
        super(3, (Continuation) continuation);
        this.output = output;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineScope effectScope = (CoroutineScope) obj;
        DraleRo.Deps deps2 = (DraleRo.Deps) obj2;
        Continuation continuation = (Continuation) obj3;
        DraleRo.Output output2;
        NotifyParentAction notifyParentAction = new NotifyParentAction(output2 = this.output, continuation);
        notifyParentAction.deps = deps2;
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        ((DraleRo.Deps) notifyParentAction.deps).store.dispatch(output2);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((DraleRo.Deps) this.deps).store.dispatch(this.output);
        return Unit.INSTANCE;
    }
}
