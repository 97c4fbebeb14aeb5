/*
 * Supplies the reducer for the negative review answer. A singleton wraps a
 * NeedsWorkEmailEffectCoroutine in a Builder bound to the main dispatcher and exposes that
 * provider's reducer.
 */
package app.reviewprompt;

import kotlinx.coroutines.flow.Flow;

import com.privovik.squire.ribs.home_screen.main.review.ReviewPrompt;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.jvm.functions.Function3;

import app.state.Builder;
import app.state.ReducerProvider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

public final class NeedsWorkEmailEffect implements ReducerProvider<ReviewPrompt.Deps, ReviewPrompt.Msg> {
    public static final NeedsWorkEmailEffect INSTANCE = new NeedsWorkEmailEffect();
    public final ReducerProvider<ReviewPrompt.Deps, ReviewPrompt.Msg> effects;

    public NeedsWorkEmailEffect() {
        Dispatchers unused = Dispatchers.INSTANCE;
        // The coroutine given here is only a template, since its invoke makes a new instance per
        // run.
        effects = new Builder(MainDispatcherLoader.dispatcher).idle(new NeedsWorkEmailEffectCoroutine(null));
    }

    @Override // app.state.ReducerProvider
    public Function3<CoroutineScope, ReviewPrompt.Deps, Continuation<? super Flow<? extends ReviewPrompt.Msg>>, Object> getReducer() {
        // Delegates to the provider built in the constructor.
        return this.effects.getReducer();
    }
}
