/*
 * A suspend lambda that makes the review prompt's router exit. Each invoke copies this template
 * into a new instance that holds the given deps. It then runs the body at once, which finishes
 * without suspending and returns Unit.
 */
package app.reviewprompt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.privovik.squire.ribs.home_screen.main.review.ReviewPrompt;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.privovik.squire.ribs.home_screen.main.review.ReviewPrompt$Effects$CloseScreen$1", f = "ReviewPrompt.kt", l = {}, m = "invokeSuspend")
public final class CloseScreenEffectCoroutine extends SuspendLambda implements Function3<CoroutineScope, ReviewPrompt.Deps, Continuation<? super Unit>, Object> {
    // Holds this run's ReviewPrompt.Deps. invoke sets it and invokeSuspend casts it back. It stays
    // null on the template instance.
    public Object deps;

    public CloseScreenEffectCoroutine(Continuation<? super CloseScreenEffectCoroutine> completion) {
        // Arity 3 matches the scope, deps and continuation parameters of invoke.
        super(3, (Continuation) completion);
    }

    @Override // fw.Function3
    public final Object invoke(CoroutineScope coroutineScope, ReviewPrompt.Deps deps, Continuation<? super Unit> continuation) {
        // Each call builds a new instance, so concurrent runs never share the deps field.
        CloseScreenEffectCoroutine closeScreenEffectCoroutine = new CloseScreenEffectCoroutine((Continuation) continuation);
        closeScreenEffectCoroutine.deps = deps;
        return closeScreenEffectCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result. On the direct start from invoke it is
        // Unit, so this passes.
        ResultKt.throwOnFailure(obj);
        ((ReviewPrompt.Deps) this.deps).getRouter().exit();
        return Unit.INSTANCE;
    }
}
