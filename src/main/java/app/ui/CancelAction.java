package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import m3.s_2;

/**
 * Ignores its argument and calls b() on the target each time.
 */
public final class CancelAction extends Lambda implements Function1 {
    public final s_2 $target;

    public CancelAction(s_2 target) {
        super(1);
        this.$target = target;
    }

    @Override
    public Object invoke(Object p1) {
        this.$target.b();
        return Unit.INSTANCE;
    }
}
