/*
 * A shared do-nothing appearance-change callback that returns Unit whatever appearance and animate
 * flag it gets; INSTANCE can be reused.
 */
package app.ui.bottomsheet;

import app.layout.IntrinsicHeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Appearance change listener that ignores every call.
 */
public final class NoOpAppearanceListener extends Lambda<Unit> implements Function2<IntrinsicHeight, Boolean, Unit> {
    public static final NoOpAppearanceListener INSTANCE = new NoOpAppearanceListener();

    @Override
    public Unit invoke(IntrinsicHeight appearance, Boolean shouldAnimate) {
        return Unit.INSTANCE;
    }

    public NoOpAppearanceListener() {
        // Arity 2 for Kotlin's Lambda, matching Function2.
        super(2);
    }
}
