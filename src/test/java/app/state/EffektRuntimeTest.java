/*
 * Drives EffektRuntime with an integer state and a reducer that adds each message to it, checking
 * that a dispatched message renders its new state and that the effect it starts feeds its own
 * message back through the same reducer. Unconfined dispatchers let the loop finish before the
 * assertions run.
 */
package app.state;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;

public class EffektRuntimeTest {

    /** A message updates the state, its effect runs, and the message the effect sends is applied too. */
    @Test
    public void messageRendersStateAndEffectFeedsItsMessageBack() {
        // The effect ignores its arguments and emits 5 once, which the runtime applies as a
        // further message.
        ReducerProvider<Unit, Integer> addFive = () -> (scope, deps, continuation) -> FlowKt.flowOf(5);
        EffektRuntime<Integer, Integer, Unit> runtime = new EffektRuntime<>(
                () -> new Upd<>(0, Collections.emptySet()),
                (msg, state) -> msg == 1
                        ? Updates.newStateWithEffect(state + msg, addFive)
                        : Updates.newState(state + msg, Collections.<ReducerProvider<Unit, Integer>>emptySet()),
                Unit.INSTANCE,
                Dispatchers.getUnconfined(),
                Dispatchers.getUnconfined(),
                Dispatchers.getUnconfined(),
                CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, error) -> {
                    // Any error raised in an effect fails the test.
                    throw new AssertionError(error);
                }));
        List<Integer> rendered = new ArrayList<>();
        runtime.stateListeners.add(state -> {
            rendered.add(state);
            return Unit.INSTANCE;
        });

        runtime.dispatch(1);

        assertEquals(Arrays.asList(1, 6), rendered);
        assertEquals(Integer.valueOf(6), runtime.getCurrentState());
    }
}
