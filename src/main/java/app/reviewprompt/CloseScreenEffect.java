/*
 * Supplies a reducer that closes the review prompt screen when run. A singleton builds it once: it
 * wraps a CloseScreenEffectCoroutine in a Builder bound to the main dispatcher and hands out that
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

public final class CloseScreenEffect implements ReducerProvider<ReviewPrompt.Deps, ReviewPrompt.Msg> {
    public static final CloseScreenEffect INSTANCE = new CloseScreenEffect();
    public final ReducerProvider<ReviewPrompt.Deps, ReviewPrompt.Msg> effects;

    public CloseScreenEffect() {
        Dispatchers unused = Dispatchers.INSTANCE;
        // The coroutine is made with a null completion because it only serves as a template: its
        // invoke creates a fresh instance for each run.
        effects = new Builder(MainDispatcherLoader.dispatcher).idle(new CloseScreenEffectCoroutine(null));
    }

    @Override // app.state.ReducerProvider
    public Function3<CoroutineScope, ReviewPrompt.Deps, Continuation<? super Flow<? extends ReviewPrompt.Msg>>, Object> getReducer() {
        // Delegates to the provider built once in the constructor.
        return this.effects.getReducer();
    }
}
