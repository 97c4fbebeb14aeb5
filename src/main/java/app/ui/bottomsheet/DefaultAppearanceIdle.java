package app.ui.bottomsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The default reaction to a sheet settling on an appearance: none. */
public final class DefaultAppearanceIdle implements Function2<Object, Object, Unit> {
    public static final DefaultAppearanceIdle instance = new DefaultAppearanceIdle();

    @Override
    public Unit invoke(Object appearance, Object bouncing) {
        return Unit.INSTANCE;
    }
}
