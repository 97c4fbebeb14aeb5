/*
 * An effect whose reducer passes one fixed Confirmation to the parentListener held in the flow's
 * Deps. The constructor wraps a NotifyParentSuspendFunction in a Builder idle reducer, and
 * getReducer only forwards to that delegate. Equality, hash code and toString depend on the
 * confirmation alone, so two effects carrying equal outputs compare equal and hash alike.
 */
package app.bookingconfirm;

import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlow;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import app.state.Builder;

import app.state.ReducerProvider;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class NotifyParentEffect
    implements ReducerProvider<BookingConfirmationFlow.Deps, BookingConfirmationFlow.Msg> {

  public final BookingConfirmationFlow.Confirmation output;
  public final ReducerProvider<BookingConfirmationFlow.Deps, BookingConfirmationFlow.Msg> delegate;

  public NotifyParentEffect(BookingConfirmationFlow.Confirmation confirmation) {
    Intrinsics.checkNotNullParameter(confirmation, "output");
    this.output = confirmation;
    NotifyParentSuspendFunction suspendFunction =
        new NotifyParentSuspendFunction(confirmation, null);

    // The delegate is built once per effect and returned on every getReducer call. The suspend
    // function created here stays a template with no deps.
    this.delegate = new Builder().idle(suspendFunction);
  }

  @Override
  public Function3<CoroutineScope, BookingConfirmationFlow.Deps, Continuation<? super Flow<? extends BookingConfirmationFlow.Msg>>, Object> getReducer() {
    return this.delegate.getReducer();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof NotifyParentEffect)) {
      return false;
    }
    NotifyParentEffect notifyParentEffect = (NotifyParentEffect) obj;
    // Intrinsics.areEqual tolerates null on either side, although the constructor already rejects
    // a null output.
    if (!Intrinsics.areEqual(this.output, notifyParentEffect.output)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return this.output.hashCode();
  }

  @Override
  public String toString() {
    return "NotifyParent(output=" + this.output + ")";
  }

    /**
     * Suspend body whose only work is calling parentListener.onOutput with the captured
     * confirmation. It has no suspension points.
     */
    @DebugMetadata(c = "com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlow$Effects$NotifyParent$1", f = "BookingConfirmationFlow.kt", l = {}, m = "invokeSuspend")
  public static final class NotifyParentSuspendFunction extends SuspendLambda
      implements Function3<Object, Object, Object, Object> {

    public final BookingConfirmationFlow.Confirmation output;
    // Set per run on the fresh copy made in invoke, never on the template, so the template's deps
    // stays null.
    public Object deps;

    public NotifyParentSuspendFunction(BookingConfirmationFlow.Confirmation confirmation, Continuation<Object> continuation) {
      super(3, continuation);
      this.output = confirmation;
    }

    // Binds a fresh copy to the given deps and runs its body at once.
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
      BookingConfirmationFlow.Deps deps = (BookingConfirmationFlow.Deps) obj2;
      Continuation continuation = (Continuation) obj3;
      final NotifyParentSuspendFunction suspendFunction = new NotifyParentSuspendFunction(this.output, continuation);
      suspendFunction.deps = deps;
      final Unit result = Unit.INSTANCE;
        // The result is Unit rather than a failure, so this does not throw. The listener is then
        // called synchronously inside invoke, without going through invokeSuspend.
        kotlin.ResultKt.throwOnFailure(result);
        ((BookingConfirmationFlow.Deps) suspendFunction.deps).parentListener.onOutput(output);
      return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      // A failed resumption result is rethrown before any notification. This path relies on deps
      // having been set; on the template it is null and the call throws NullPointerException.
      kotlin.ResultKt.throwOnFailure(obj);
      ((BookingConfirmationFlow.Deps) this.deps).parentListener.onOutput(this.output);
      return Unit.INSTANCE;
    }
  }
}
