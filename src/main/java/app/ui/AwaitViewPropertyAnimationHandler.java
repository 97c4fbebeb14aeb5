package app.ui;

/**
 * The argument must be a Throwable. Any other non-null type fails the cast below with
 * ClassCastException.
 */
public final class AwaitViewPropertyAnimationHandler extends gw.l_2 implements fw.l_2 {
    public final xy.l_2<uv.q_2> $continuation;

    public AwaitViewPropertyAnimationHandler(xy.l_2<? super uv.q_2> continuation) {
        super(1);
        this.$continuation = (xy.l_2<uv.q_2>) continuation;
    }

    @Override
    public Object invoke(Object p1) {
        gw.j_2.e((Throwable) p1, "it");
        xy.l_2.a_2.a($continuation, null, 1, null);
        return uv.q_2.a;
    }
}
