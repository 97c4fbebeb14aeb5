package app.ui.bottomsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The default reaction to a sheet sliding between two appearances: none. */
public final class DefaultAppearanceMoving implements Function3<Object, Object, Object, Unit> {
    public static final DefaultAppearanceMoving instance = new DefaultAppearanceMoving();

    @Override
    public Unit invoke(Object current, Object next, Object progress) {
        return Unit.INSTANCE;
    }
}
