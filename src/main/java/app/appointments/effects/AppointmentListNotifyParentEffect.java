/*
 * Defines an effect that, when run, reports one fixed route to the appointment list's parent
 * listener. The constructor wraps a suspend lambda holding that route in an inner effect built
 * through Builder, which is given the main dispatcher. getReducer hands back that inner effect's
 * reducer. Equality, hash code and string form depend only on the route, so two effects built from
 * equal routes behave as the same value.
 */
package app.appointments.effects;

import kotlin.ResultKt;

import com.privovik.squire.screens.appointment_list.AppointmentList;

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

public final class AppointmentListNotifyParentEffect implements ReducerProvider<AppointmentList.Deps, AppointmentList.Msg> {
    public final ReducerProvider<AppointmentList.Deps, AppointmentList.Msg> innerEffect;
    public final AppointmentList.Route output;

    @DebugMetadata(c = "com.privovik.squire.screens.appointment_list.AppointmentList$Effects$NotifyParent$1", f = "AppointmentList.kt", l = {}, m = "invokeSuspend")
    public static final class NotifyParentLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        // Holds the dependencies passed to invoke, which invokeSuspend reads back and casts to
        // AppointmentList.Deps.
        public Object L$0;
        public final AppointmentList.Route $output;

        @Override
        public Object invoke(Object scope, Object deps, Object continuation) {
            // Each call builds a fresh lambda bound to the caller's continuation, so the instance
            // made in the constructor with a null continuation keeps no per-call state.
            NotifyParentLambda lambda = new NotifyParentLambda(this.$output, (Continuation) continuation);
            lambda.L$0 = deps;
            // Runs the body straight away, without suspending, and returns its Unit result.
            return lambda.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the incoming result carries a failure, so the parent is not notified in
            // that case.
            ResultKt.throwOnFailure(obj);
            ((AppointmentList.Deps) this.L$0).parentListener.onRoute(this.$output);
            return Unit.INSTANCE;
        }

        public NotifyParentLambda(AppointmentList.Route route, Continuation<? super NotifyParentLambda> continuation) {
            super(3, (Continuation) continuation);
            this.$output = route;
        }
    }

    public AppointmentListNotifyParentEffect(AppointmentList.Route output) {
        // A null route throws here, before any inner effect is built.
        Intrinsics.checkNotNullParameter(output, "output");
        this.output = output;
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        MainCoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher;
        // idle receives the lambda with no continuation attached; the route is captured in it, and
        // the dependencies arrive later through invoke.
        this.innerEffect = new Builder(dispatcher).idle(new NotifyParentLambda(output, null));
    }

    @Override
    public Function3<CoroutineScope, AppointmentList.Deps, Continuation<? super Flow<? extends AppointmentList.Msg>>, Object> getReducer() {
        return this.innerEffect.getReducer();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppointmentListNotifyParentEffect)) {
            return false;
        }
        AppointmentListNotifyParentEffect other = (AppointmentListNotifyParentEffect) obj;
        // Routes are compared with areEqual, which also accepts two nulls, though the constructor
        // already rejects a null route.
        if (!Intrinsics.areEqual(this.output, other.output)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Matches equals: effects with equal routes give equal hash codes.
        return this.output.hashCode();
    }

    public String toString() {
        return "NotifyParent(output=" + this.output + ")";
    }
}
