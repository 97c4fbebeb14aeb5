/*
 * Supplies the reducer for the positive review answer. A singleton wraps a
 * LoveItCallbackEffectCoroutine in a Builder bound to the main dispatcher and exposes that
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

public final class LoveItCallbackEffect implements ReducerProvider<ReviewPrompt.Deps, ReviewPrompt.Msg> {
    public static final LoveItCallbackEffect INSTANCE = new LoveItCallbackEffect();
    public final ReducerProvider<ReviewPrompt.Deps, ReviewPrompt.Msg> effects;

    public LoveItCallbackEffect() {
        Dispatchers unused = Dispatchers.INSTANCE;
        // The coroutine passed here is a template with no completion. Each reducer run goes
        // through its invoke, which creates a new instance.
        effects = new Builder(MainDispatcherLoader.dispatcher).idle(new LoveItCallbackEffectCoroutine(null));
    }

    @Override // app.state.ReducerProvider
    public Function3<CoroutineScope, ReviewPrompt.Deps, Continuation<? super Flow<? extends ReviewPrompt.Msg>>, Object> getReducer() {
        // Delegates to the provider built in the constructor.
        return this.effects.getReducer();
    }
}
