package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The argument must be a Throwable. Any other non-null type fails the cast with
 * ClassCastException.
 */
public final class ResumeRunnableHandler extends Lambda implements Function1 {
    public final xy.l_2<Unit> $continuation;

    public ResumeRunnableHandler(xy.l_2<? super Unit> continuation) {
        super(1);
        this.$continuation = (xy.l_2<Unit>) continuation;
    }

    @Override
    public Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((Throwable) p1, "it");
        xy.l_2.a_2.a($continuation, null, 1, null);
        return Unit.INSTANCE;
    }
}
