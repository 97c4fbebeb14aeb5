/*
 * A zero-argument Kotlin function that does nothing and returns Unit, shared through one static
 * instance.
 */
package app.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        // Arity 0 marks this Lambda as taking no arguments.
        super(0);
    }


    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
