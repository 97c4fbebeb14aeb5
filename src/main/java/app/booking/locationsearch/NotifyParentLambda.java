/*
 * Suspend lambda that forwards a fixed location-search message to the parent listener found in the
 * dependencies it is given. Each invoke makes a new instance that holds the caller's continuation
 * and those dependencies, then runs the body at once. The body never suspends and returns Unit.
 */
package app.booking.locationsearch;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.Flow;

import com.privovik.squire.ribs.booking_flow.location_search.mvu.MvuLocationSearch;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.privovik.squire.ribs.booking_flow.location_search.mvu.MvuLocationSearch$Effects$NotifyParent$1", f = "MvuLocationSearch.kt", l = {}, m = "invokeSuspend")
public final class NotifyParentLambda extends SuspendLambda implements Function3<CoroutineScope, MvuLocationSearch.Deps, Continuation<? super Flow<? extends MvuLocationSearch.MvuMsg>>, Object> {
    // invoke sets this on the fresh copy just before invokeSuspend reads it; on the template made
    // by the effect it stays null.
    public Object deps;

    public final MvuLocationSearch.SearchMsg output;

    public NotifyParentLambda(MvuLocationSearch.SearchMsg output, Continuation<? super NotifyParentLambda> $completion) {
        super(3, (Continuation) $completion);
        this.output = output;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Throws only when the resume value is a failure; invoke always passes Unit, so this check
        // passes on that path.
        ResultKt.throwOnFailure($result);
        ((MvuLocationSearch.Deps) deps).getParentListener().onSearchMsg(output);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, MvuLocationSearch.Deps deps, Continuation<? super Flow<? extends MvuLocationSearch.MvuMsg>> continuation) {
        // A new instance per call keeps the dependencies of one run apart from another and leaves
        // the shared template untouched.
        NotifyParentLambda notifyParentLambda = new NotifyParentLambda(output, (Continuation) continuation);
        notifyParentLambda.deps = deps;
        return notifyParentLambda.invokeSuspend(Unit.INSTANCE);
    }
}
