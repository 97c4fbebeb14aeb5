/*
 * A shared do-nothing slide callback that returns Unit for any pair of appearances and any offset;
 * INSTANCE lets callers reuse one object.
 */
package app.ui.bottomsheet;

import app.layout.IntrinsicHeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Appearance slide listener that ignores every call.
 */
public final class NoOpAppearanceDragListener extends Lambda<Unit>
        implements Function3<IntrinsicHeight, IntrinsicHeight, Float, Unit> {
    public static final NoOpAppearanceDragListener INSTANCE = new NoOpAppearanceDragListener();

    @Override
    public Unit invoke(IntrinsicHeight fromAppearance, IntrinsicHeight toAppearance, Float slideOffset) {
        return Unit.INSTANCE;
    }

    public NoOpAppearanceDragListener() {
        // Passes the arity, 3, to Kotlin's Lambda to match Function3.
        super(3);
    }
}
